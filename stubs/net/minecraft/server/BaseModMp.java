/*
 * Stand-in for the host's ModLoaderMp mod base class: a mod is told of each player's login.
 */
package net.minecraft.server;

public abstract class BaseModMp extends BaseMod {

	public void HandleLogin(EntityPlayer player) {
	}
}
