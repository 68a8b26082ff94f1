/*
 * Stand-in for the host's tile entity: it knows its world and block, ticks with g_() and saves its
 * registered name and x, y, z.
 */
package net.minecraft.server;

public class TileEntity {

	public World world;
	public int x, y, z;

	public void g_() {
	}

	public void a(NBTTagCompound nbt) {
		x = nbt.e("x");
		y = nbt.e("y");
		z = nbt.e("z");
	}

	public void b(NBTTagCompound nbt) {
		nbt.a("id", ModLoader.tileEntityNames.get(getClass()));
		nbt.a("x", x);
		nbt.a("y", y);
		nbt.a("z", z);
	}
}
