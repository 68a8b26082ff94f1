/*
 * Stand-in for the host's player list: the connected players and sending to all of them.
 */
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

public class ServerConfigurationManager {

	public List<EntityPlayer> players = new ArrayList<EntityPlayer>();

	public void sendAll(Packet packet) {
		for (EntityPlayer p : players)
			p.connection.add(packet.line());
	}
}
