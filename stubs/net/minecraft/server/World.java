/*
 * Stand-in for the host's world: flat stone ground with its top block at y 63, blocks set over it,
 * the loaded entities and tile entities, and one tick of all of them.
 */
package net.minecraft.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class World {

	public boolean isStatic = false;
	public Random random = new Random();
	public WorldProvider worldProvider = new WorldProvider();
	public List entityList = new ArrayList();
	HashMap<String, Integer> blocks = new HashMap<String, Integer>();
	HashMap<String, TileEntity> tileEntities = new HashMap<String, TileEntity>();

	int getTypeId(int x, int y, int z) {
		Integer id = blocks.get(x + "," + y + "," + z);
		return id != null ? id : y >= 0 && y <= 63 ? Block.STONE.id : 0;
	}

	void setTypeId(int x, int y, int z, int id) {
		String key = x + "," + y + "," + z;
		blocks.put(key, id);
		tileEntities.remove(key);
		if (Block.byId[id] instanceof BlockContainer) {
			TileEntity t = ((BlockContainer) Block.byId[id]).a_();
			t.world = this;
			t.x = x;
			t.y = y;
			t.z = z;
			tileEntities.put(key, t);
		}
	}

	public Material getMaterial(int x, int y, int z) {
		int id = getTypeId(x, y, z);
		return id == 0 ? Material.AIR : Block.byId[id].material;
	}

	/** The height above the highest block at x, z. */
	public int f(int x, int z) {
		for (int y = 127; y >= 0; y--)
			if (getTypeId(x, y, z) != 0)
				return y + 1;
		return 0;
	}

	public TileEntity getTileEntity(int x, int y, int z) {
		return tileEntities.get(x + "," + y + "," + z);
	}

	public boolean addEntity(Entity e) {
		entityList.add(e);
		return true;
	}

	/** The other entities whose boxes meet the box. */
	public List getEntities(Entity e, AxisAlignedBB box) {
		List found = new ArrayList();
		for (Object o : entityList)
			if (o != e && !((Entity) o).dead && ((Entity) o).boundingBox.meets(box))
				found.add(o);
		return found;
	}

	public List b(Entity e, AxisAlignedBB box) {
		return getEntities(e, box);
	}

	/** The nearest player within r of x, y, z, or null. */
	public EntityHuman a(double x, double y, double z, double r) {
		EntityHuman nearest = null;
		double best = r * r;
		for (Object o : entityList) {
			if (o instanceof EntityHuman && !((Entity) o).dead) {
				EntityHuman h = (EntityHuman) o;
				double d = (h.locX - x) * (h.locX - x) + (h.locY - y) * (h.locY - y) + (h.locZ - z) * (h.locZ - z);
				if (d <= best) {
					best = d;
					nearest = h;
				}
			}
		}
		return nearest;
	}

	/** Ticks every entity, moves riders with their vehicles, drops the dead and ticks the tile entities. */
	void tick() {
		for (Object o : new ArrayList(entityList))
			if (!((Entity) o).dead)
				((Entity) o).m_();
		for (Object o : entityList) {
			Entity e = (Entity) o;
			if (e.vehicle != null && e.vehicle.dead)
				e.mount(e.vehicle);
			else if (e.vehicle != null)
				e.setPosition(e.vehicle.locX, e.vehicle.locY + e.vehicle.length, e.vehicle.locZ);
		}
		entityList.removeIf(o -> ((Entity) o).dead);
		for (TileEntity t : new ArrayList<TileEntity>(tileEntities.values()))
			t.g_();
	}
}
