/*
 * Stand-in for the host's block: registers itself by id; the setters chain as on the host.
 */
package net.minecraft.server;

public class Block {

	public static Block[] byId = new Block[256];
	public static final StepSound i = new StepSound("stone");
	public static final Block STONE = new Block(1, Material.STONE);
	public static final Block WOOL = new Block(35, Material.CLOTH);

	public final int id;
	public Material material;
	public String name;
	public float hardness, resistance;

	protected Block(int i, Material m) {
		id = i;
		material = m;
		byId[i] = this;
	}

	protected Block(int i, int texture, Material m) {
		this(i, m);
	}

	public Block c(float f) {
		hardness = f;
		return this;
	}

	public Block b(float f) {
		resistance = f;
		return this;
	}

	public Block a(StepSound s) {
		return this;
	}

	public Block a(String s) {
		name = s;
		return this;
	}

	/** Sets the block's bounds; the stand-in needs no block shapes. */
	public void a(float f, float f1, float f2, float f3, float f4, float f5) {
	}

	/** A right click on the block; true when the block took it. */
	public boolean interact(World world, int x, int y, int z, EntityHuman player) {
		return false;
	}
}
