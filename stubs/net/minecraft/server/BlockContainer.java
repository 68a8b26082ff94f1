/*
 * Stand-in for the host's block with a tile entity: the world makes it with a_() when the block is
 * set.
 */
package net.minecraft.server;

public abstract class BlockContainer extends Block {

	protected BlockContainer(int i, int texture, Material m) {
		super(i, texture, m);
	}

	protected abstract TileEntity a_();
}
