/*
 * Stand-in for the host's bounding box: a to c the low corner, d to f the high one.
 */
package net.minecraft.server;

public class AxisAlignedBB {

	public double a, b, c, d, e, f;

	public AxisAlignedBB c(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		a = minX;
		b = minY;
		c = minZ;
		d = maxX;
		e = maxY;
		f = maxZ;
		return this;
	}

	boolean meets(AxisAlignedBB o) {
		return o.d > a && o.a < d && o.e > b && o.b < e && o.f > c && o.c < f;
	}
}
