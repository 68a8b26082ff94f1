/*
 * Stand-in for the host's block material: whether a block is solid enough to build on.
 */
package net.minecraft.server;

public class Material {

	public static final Material AIR = new Material(false);
	public static final Material STONE = new Material(true);
	public static final Material CLOTH = new Material(true);

	private boolean buildable;

	Material(boolean b) {
		buildable = b;
	}

	public boolean isBuildable() {
		return buildable;
	}
}
