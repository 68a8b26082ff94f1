/*
 * Stand-in for the host's entity: each takes the next entity id, makes its data watcher and then
 * calls b(); it has a position, a bounding box, riding links and the host's hooks.
 */
package net.minecraft.server;

import java.util.Random;

public abstract class Entity {

	private static int nextEntityId = 1;

	public int id = nextEntityId++;
	public World world;
	public double locX, locY, locZ;
	public float yaw, lastYaw, pitch;
	public float height, width = 0.6F, length = 1.8F;
	public AxisAlignedBB boundingBox = new AxisAlignedBB();
	public boolean dead;
	public Entity vehicle, passenger;
	public int dimension;
	public Random random = new Random();
	protected DataWatcher datawatcher = new DataWatcher();

	public Entity(World w) {
		world = w;
		setPosition(0, 0, 0);
		b();
	}

	protected void b() {
	}

	protected void b(float w, float l) {
		width = w;
		length = l;
	}

	public void setPosition(double x, double y, double z) {
		locX = x;
		locY = y;
		locZ = z;
		float f = width / 2F;
		boundingBox.c(x - f, y - height, z - f, x + f, y - height + length, z + f);
	}

	public void setPositionRotation(double x, double y, double z, float f, float f1) {
		yaw = lastYaw = f;
		pitch = f1;
		setPosition(x, y, z);
	}

	/** Called each tick. */
	public void m_() {
	}

	/** Whether the entity can be hit. */
	public boolean l_() {
		return false;
	}

	public boolean damageEntity(Entity attacker, int damage) {
		return false;
	}

	/** Marks the entity as hit; the stand-in moves nothing. */
	protected void af() {
	}

	public void die() {
		dead = true;
	}

	/** A right click by a player; true when the entity took it. */
	public boolean a(EntityHuman human) {
		return false;
	}

	/** Rides e, or gets off when e already is the vehicle. */
	public void mount(Entity e) {
		if (vehicle != null)
			vehicle.passenger = null;
		if (e == vehicle) {
			vehicle = null;
			return;
		}
		if (e.passenger != null)
			e.passenger.vehicle = null;
		vehicle = e;
		e.passenger = this;
	}

	public void a(NBTTagCompound nbt) {
	}

	public void b(NBTTagCompound nbt) {
	}
}
