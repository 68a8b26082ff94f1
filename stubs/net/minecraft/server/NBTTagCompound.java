/*
 * Stand-in for the host's NBT compound: named values for saving entities and tile entities.
 * A missing name reads as 0, as on the host.
 */
package net.minecraft.server;

import java.util.HashMap;

public class NBTTagCompound {

	HashMap<String, Object> map = new HashMap<String, Object>();

	public void a(String s, byte b) {
		map.put(s, b);
	}

	public void a(String s, short h) {
		map.put(s, h);
	}

	public void a(String s, int i) {
		map.put(s, i);
	}

	public void a(String s, double d) {
		map.put(s, d);
	}

	public void a(String s, String t) {
		map.put(s, t);
	}

	private Number number(String s) {
		return map.containsKey(s) ? (Number) map.get(s) : 0;
	}

	public byte c(String s) {
		return number(s).byteValue();
	}

	public short d(String s) {
		return number(s).shortValue();
	}

	public int e(String s) {
		return number(s).intValue();
	}

	public double h(String s) {
		return number(s).doubleValue();
	}

	public String i(String s) {
		return (String) map.get(s);
	}
}
