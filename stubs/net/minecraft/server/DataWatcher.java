/*
 * Stand-in for the host's entity data watcher: numbered slots that the host keeps in step with
 * clients.
 */
package net.minecraft.server;

import java.util.TreeMap;

public class DataWatcher {

	TreeMap<Integer, Object> slots = new TreeMap<Integer, Object>();

	public void a(int slot, Object value) {
		slots.put(slot, value);
	}

	public byte a(int slot) {
		return (Byte) slots.get(slot);
	}

	public void watch(int slot, Object value) {
		slots.put(slot, value);
	}
}
