/*
 * Stand-in for the host's chat packet.
 */
package net.minecraft.server;

public class Packet3Chat extends Packet {

	public String message;

	public Packet3Chat(String s) {
		message = s;
	}

	String line() {
		return "chat " + message;
	}
}
