/*
 * Stand-in for the host's network packet: here a packet is delivered as one line of text to the
 * player's connection.
 */
package net.minecraft.server;

public abstract class Packet {

	abstract String line();
}
