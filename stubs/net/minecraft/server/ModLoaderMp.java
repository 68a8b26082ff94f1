/*
 * Stand-in for the host's ModLoaderMp: sends mod packets and chat to the players' connections.
 * The entity tracker registrations keep nothing, as the stand-in has no clients to track for.
 */
package net.minecraft.server;

public class ModLoaderMp {

	public static void RegisterEntityTrackerEntry(Class entityClass, int id) {
	}

	public static void RegisterEntityTracker(Class entityClass, int range, int interval) {
	}

	public static void SendPacketTo(BaseModMp mod, EntityPlayer player, Packet230ModLoader packet) {
		player.connection.add(packet.line());
	}

	public static void SendPacketToAll(BaseModMp mod, Packet230ModLoader packet) {
		ModLoader.getMinecraftServerInstance().serverConfigurationManager.sendAll(packet);
	}

	public static void sendChatToAll(String s) {
		ModLoader.getMinecraftServerInstance().serverConfigurationManager.sendAll(new Packet3Chat(s));
	}
}
