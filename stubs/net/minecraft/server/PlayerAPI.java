/*
 * Stand-in for the host's PlayerAPI: keeps the registered player base classes and gives each new
 * player one instance of each.
 */
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

public class PlayerAPI {

	private static List<Class> baseClasses = new ArrayList<Class>();

	public static void RegisterPlayerBase(Class c) {
		baseClasses.add(c);
	}

	public static PlayerBase getPlayerBase(EntityPlayer player, Class c) {
		for (PlayerBase b : player.playerBases)
			if (b.getClass() == c)
				return b;
		return null;
	}

	static List<PlayerBase> makeBases(EntityPlayer player) {
		List<PlayerBase> bases = new ArrayList<PlayerBase>();
		try {
			for (Class c : baseClasses)
				bases.add((PlayerBase) c.getConstructor(EntityPlayer.class).newInstance(player));
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		return bases;
	}
}
