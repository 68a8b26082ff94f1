/*
 * Stand-in for the host's ModLoaderMp mod packet: a type and a row of ints.
 */
package net.minecraft.server;

public class Packet230ModLoader extends Packet {

	public int packetType;
	public int[] dataInt = new int[0];

	String line() {
		StringBuilder s = new StringBuilder("packet " + packetType);
		for (int i : dataInt)
			s.append(' ').append(i);
		return s.toString();
	}
}
