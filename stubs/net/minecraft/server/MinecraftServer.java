/*
 * Stand-in for the host's server, and the start: run in the server's folder, it loads the mods as
 * ModLoader does and reads one console command a line, playing the part of the players' clients.
 * See README.md for the commands.
 */
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MinecraftServer {

	public ServerConfigurationManager serverConfigurationManager = new ServerConfigurationManager();
	public List<WorldServer> worlds = new ArrayList<WorldServer>();
	private File folder;

	public MinecraftServer(File dir) {
		folder = dir;
		worlds.add(new WorldServer());
		worlds.add(new WorldServer());
		worlds.get(1).worldProvider.e = true;
		ModLoader.init(this);
	}

	/** The named file in the server's folder. */
	public File a(String s) {
		return new File(folder, s);
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		MinecraftServer server = new MinecraftServer(new File("."));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			String[] w = line.trim().split("\\s+");
			if (w[0].isEmpty())
				continue;
			try {
				System.out.println(server.command(w));
			} catch (ArrayIndexOutOfBoundsException e) {
				System.out.println("missing arguments: " + line.trim());
			} catch (NumberFormatException e) {
				System.out.println("bad number: " + line.trim());
			} catch (IllegalArgumentException e) {
				System.out.println(e.getMessage());
			} catch (Throwable e) {
				System.out.println("error: " + e);
			}
		}
		System.out.println("Stopped");
	}

	private WorldServer world() {
		return worlds.get(0);
	}

	private EntityPlayer player(String name) {
		for (EntityPlayer p : serverConfigurationManager.players)
			if (p.name.equals(name))
				return p;
		throw new IllegalArgumentException("unknown player: " + name);
	}

	/** A player by name or an entity by id. */
	private Entity entity(String s) {
		if (!s.matches("\\d+"))
			return player(s);
		for (Object o : world().entityList)
			if (((Entity) o).id == Integer.parseInt(s))
				return (Entity) o;
		throw new IllegalArgumentException("unknown entity: " + s);
	}

	private static int num(String s) {
		return Integer.parseInt(s);
	}

	private String at(Entity e) {
		return String.format(Locale.ROOT, "%.2f %.2f %.2f", e.locX, e.locY, e.locZ);
	}

	/** Puts a new player into its world, where its player bases' playerInit runs. */
	private String place(EntityPlayer p, String what) {
		serverConfigurationManager.players.add(p);
		p.world.addEntity(p);
		p.playerInit();
		return p.name + " " + what + " as entity " + p.id + " at " + at(p);
	}

	String command(String[] w) throws Exception {
		WorldServer world = world();
		switch (w[0]) {
		case "login": {
			for (EntityPlayer p : serverConfigurationManager.players)
				if (p.name.equals(w[1]))
					return w[1] + " is already logged in";
			boolean nether = w.length > 2 && w[2].equals("nether");
			EntityPlayer p = new EntityPlayer(worlds.get(nether ? 1 : 0), w[1]);
			p.dimension = nether ? -1 : 0;
			String s = place(p, "logged in");
			for (BaseMod mod : ModLoader.mods)
				if (mod instanceof BaseModMp)
					((BaseModMp) mod).HandleLogin(p);
			return s;
		}
		case "logout": {
			EntityPlayer p = player(w[1]);
			serverConfigurationManager.players.remove(p);
			p.die();
			return w[1] + " logged out";
		}
		case "respawn": {
			EntityPlayer old = player(w[1]);
			serverConfigurationManager.players.remove(old);
			old.die();
			EntityPlayer p = new EntityPlayer(world, w[1]);
			p.connection = old.connection;
			return place(p, "respawned");
		}
		case "tick": {
			int n = w.length > 1 ? num(w[1]) : 1;
			for (int i = 0; i < n; i++) {
				world.tick();
				for (BaseMod mod : new ArrayList<BaseMod>(ModLoader.tickMods))
					mod.OnTickInGame(this);
			}
			return "ticked " + n;
		}
		case "hold": {
			EntityPlayer p = player(w[1]);
			int id = num(w[2]);
			if (id != 0 && (id < 256 ? Block.byId[id] == null : id >= Item.byId.length || Item.byId[id] == null))
				return "unknown item id: " + id;
			p.inventory.items[0] = id == 0 ? null : new ItemStack(id, w.length > 3 ? num(w[3]) : 1, w.length > 4 ? num(w[4]) : 0);
			return w[1] + " holds " + p.G();
		}
		case "move": {
			Entity e = player(w[1]);
			e.setPosition(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
			return w[1] + " at " + at(e);
		}
		case "block": {
			int id = num(w[4]);
			if (id != 0 && (id >= 256 || Block.byId[id] == null))
				return "unknown block id: " + id;
			world.setTypeId(num(w[1]), num(w[2]), num(w[3]), id);
			return "block " + w[1] + " " + w[2] + " " + w[3] + " is " + id;
		}
		case "use": {
			EntityPlayer p = player(w[1]);
			int x = num(w[2]), y = num(w[3]), z = num(w[4]);
			Block b = Block.byId[world.getTypeId(x, y, z)];
			if (b != null && b.interact(world, x, y, z, p))
				return "the block took it";
			ItemStack s = p.G();
			if (s != null && s.id >= 256 && Item.byId[s.id] != null && Item.byId[s.id].a(s, p, world, x, y, z, num(w[5])))
				return "used, " + w[1] + " holds " + p.G();
			return "nothing happened";
		}
		case "click": {
			EntityPlayer p = player(w[1]);
			return "clicked " + w[2] + ": " + entity(w[2]).a(p);
		}
		case "hit": {
			Entity attacker = entity(w[1]), target = entity(w[2]);
			boolean r = target.damageEntity(attacker, num(w[3]));
			return target instanceof EntityPlayer ? w[2] + " health " + ((EntityPlayer) target).health : "hit " + w[2] + ": " + r;
		}
		case "craft": {
			EntityPlayer p = player(w[1]);
			ItemStack[] grid = new ItemStack[9];
			for (int i = 0; i < 9; i++) {
				String[] c = w[2 + i].split(":");
				if (num(c[0]) != 0)
					grid[i] = new ItemStack(num(c[0]), 1, c.length > 1 ? num(c[1]) : 0);
			}
			ItemStack r = ModLoader.craft(grid);
			if (r == null)
				return "no recipe";
			p.inventory.pickup(r);
			return "crafted " + r;
		}
		case "entities": {
			StringBuilder s = new StringBuilder();
			for (Object o : world.entityList) {
				Entity e = (Entity) o;
				s.append(e.id).append(' ').append(e.getClass().getSimpleName());
				if (e instanceof EntityPlayer)
					s.append('(').append(((EntityPlayer) e).name).append(')');
				s.append(' ').append(at(e)).append(" vehicle=").append(e.vehicle == null ? "none" : "" + e.vehicle.id);
				s.append(" dead=").append(e.dead).append(" watcher=").append(e.datawatcher.slots).append('\n');
			}
			return s.append(world.entityList.size()).append(" entities").toString();
		}
		case "inv": {
			EntityPlayer p = player(w[1]);
			StringBuilder s = new StringBuilder();
			for (int i = 0; i < p.inventory.items.length; i++)
				if (p.inventory.items[i] != null)
					s.append("slot ").append(i).append(": ").append(p.inventory.items[i]).append('\n');
			return s.length() == 0 ? w[1] + " has nothing" : s.toString().trim();
		}
		case "packets": {
			EntityPlayer p = player(w[1]);
			String s = p.connection.isEmpty() ? "no packets for " + w[1] : String.join("\n", p.connection);
			p.connection.clear();
			return s;
		}
		case "save":
			return save(world, a(w[1]));
		case "load":
			return load(world, a(w[1]));
		default:
			return "unknown command: " + w[0];
		}
	}

	/** Writes the set blocks, every registered entity with its position, and every tile entity. */
	private String save(WorldServer world, File file) throws Exception {
		List<Map> entities = new ArrayList<Map>(), tiles = new ArrayList<Map>();
		for (Object o : world.entityList) {
			Entity e = (Entity) o;
			String name = ModLoader.entityNames.get(e.getClass());
			if (name == null || e.dead)
				continue;
			NBTTagCompound nbt = new NBTTagCompound();
			nbt.a("id", name);
			nbt.a("PosX", e.locX);
			nbt.a("PosY", e.locY);
			nbt.a("PosZ", e.locZ);
			e.b(nbt);
			entities.add(nbt.map);
		}
		for (TileEntity t : world.tileEntities.values()) {
			NBTTagCompound nbt = new NBTTagCompound();
			t.b(nbt);
			tiles.add(nbt.map);
		}
		// Blocks, entities and tile entities go into one file by Java object serialization, unlike
		// the host, which stores its worlds as NBT.
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
			out.writeObject(new Object[] {world.blocks, entities, tiles});
		}
		return "saved " + entities.size() + " entities and " + tiles.size() + " tile entities";
	}

	/** Replaces the world's blocks, entities other than players, and tile entities with the saved ones. */
	private String load(WorldServer world, File file) throws Exception {
		Object[] data;
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
			data = (Object[]) in.readObject();
		}
		for (Object o : world.entityList)
			if (!(o instanceof EntityPlayer))
				((Entity) o).die();
		world.entityList.removeIf(o -> ((Entity) o).dead);
		world.blocks.clear();
		world.tileEntities.clear();
		for (Map.Entry<String, Integer> b : ((HashMap<String, Integer>) data[0]).entrySet()) {
			String[] p = b.getKey().split(",");
			world.setTypeId(num(p[0]), num(p[1]), num(p[2]), b.getValue());
		}
		for (Map m : (List<Map>) data[1]) {
			NBTTagCompound nbt = new NBTTagCompound();
			nbt.map.putAll(m);
			Entity e = (Entity) ModLoader.entityClasses.get(nbt.i("id")).getConstructor(World.class).newInstance(world);
			e.setPosition(nbt.h("PosX"), nbt.h("PosY"), nbt.h("PosZ"));
			e.a(nbt);
			world.addEntity(e);
		}
		for (Map m : (List<Map>) data[2]) {
			NBTTagCompound nbt = new NBTTagCompound();
			nbt.map.putAll(m);
			TileEntity t = (TileEntity) ModLoader.tileEntityClasses.get(nbt.i("id")).getDeclaredConstructor().newInstance();
			t.a(nbt);
			t.world = world;
			world.tileEntities.put(t.x + "," + t.y + "," + t.z, t);
		}
		return "loaded " + ((List) data[1]).size() + " entities and " + ((List) data[2]).size() + " tile entities";
	}
}
