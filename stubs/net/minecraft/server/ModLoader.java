/*
 * Stand-in for the host's ModLoader: finds the mod_ classes where its own classes are, sets each
 * mod's @MLProp static fields from config/NAME.cfg in the server's folder, builds the mods, and
 * keeps what they register: armour indexes, shaped recipes, entity and tile entity names, and the
 * mods to tick.
 */
package net.minecraft.server;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

public class ModLoader {

	private static MinecraftServer server;
	static List<BaseMod> mods = new ArrayList<BaseMod>();
	static List<BaseMod> tickMods = new ArrayList<BaseMod>();
	static HashMap<String, Class> entityClasses = new HashMap<String, Class>();
	static HashMap<Class, String> entityNames = new HashMap<Class, String>();
	static HashMap<String, Class> tileEntityClasses = new HashMap<String, Class>();
	static HashMap<Class, String> tileEntityNames = new HashMap<Class, String>();
	private static List<Object[]> recipes = new ArrayList<Object[]>();
	private static int nextArmor = 5;
	private static int nextEntityId = 150;

	static void init(MinecraftServer s) {
		server = s;
		File dir;
		try {
			dir = new File(ModLoader.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		String[] names = new File(dir, "net/minecraft/server").list();
		for (String n : names) {
			if (n.startsWith("mod_") && n.endsWith(".class") && !n.contains("$"))
				load("net.minecraft.server." + n.substring(0, n.length() - 6));
		}
	}

	private static void load(String className) {
		String simple = className.substring(className.lastIndexOf('.') + 1);
		try {
			Class c = Class.forName(className);
			Properties props = new Properties();
			File cfg = new File(server.a("config"), simple + ".cfg");
			if (cfg.exists()) {
				try (FileInputStream in = new FileInputStream(cfg)) {
					props.load(in);
				}
			}
			for (Field f : c.getDeclaredFields()) {
				String v = props.getProperty(f.getName());
				if (v == null || !f.isAnnotationPresent(MLProp.class) || !Modifier.isStatic(f.getModifiers()))
					continue;
				v = v.trim();
				f.setAccessible(true);
				if (f.getType() == int.class)
					f.setInt(null, Integer.parseInt(v));
				else if (f.getType() == boolean.class)
					f.setBoolean(null, Boolean.parseBoolean(v));
				else
					f.set(null, v);
			}
			BaseMod mod = (BaseMod) c.getDeclaredConstructor().newInstance();
			mods.add(mod);
			System.out.println("Loaded mod " + simple + " " + mod.Version());
		} catch (Throwable e) {
			System.out.println("Failed to load mod " + simple + ": " + e);
		}
	}

	public static MinecraftServer getMinecraftServerInstance() {
		return server;
	}

	public static int AddArmor(String name) {
		return nextArmor++;
	}

	/** The block registers itself by id when built; nothing else is needed without clients. */
	public static void RegisterBlock(Block block) {
	}

	public static void RegisterTileEntity(Class c, String name) {
		tileEntityClasses.put(name, c);
		tileEntityNames.put(c, name);
	}

	public static void RegisterEntityID(Class c, String name, int id) {
		entityClasses.put(name, c);
		entityNames.put(c, name);
	}

	public static int getUniqueEntityId() {
		return nextEntityId++;
	}

	public static void SetInGameHook(BaseMod mod, boolean enable, boolean useClock) {
		tickMods.remove(mod);
		if (enable)
			tickMods.add(mod);
	}

	/** A shaped recipe: pattern rows, then character and ingredient pairs. */
	public static void AddRecipe(ItemStack result, Object[] params) {
		int h = 0;
		while (params[h] instanceof String)
			h++;
		int w = ((String) params[0]).length();
		ItemStack[] cells = new ItemStack[w * h];
		for (int r = 0; r < h; r++) {
			String row = (String) params[r];
			for (int c = 0; c < row.length(); c++) {
				for (int p = h; p < params.length; p += 2)
					if (params[p].equals(row.charAt(c)))
						cells[r * w + c] = (ItemStack) params[p + 1];
			}
		}
		recipes.add(new Object[] {result, w, h, cells});
	}

	/** The result of the nine crafting cells, row by row, or null; a recipe may sit anywhere in the grid and be mirrored. */
	static ItemStack craft(ItemStack[] grid) {
		for (Object[] r : recipes) {
			int w = (Integer) r[1], h = (Integer) r[2];
			for (int dx = 0; dx <= 3 - w; dx++)
				for (int dy = 0; dy <= 3 - h; dy++)
					for (int m = 0; m < 2; m++)
						if (matches(grid, (ItemStack[]) r[3], w, h, dx, dy, m == 1))
							return (ItemStack) r[0];
		}
		return null;
	}

	private static boolean matches(ItemStack[] grid, ItemStack[] cells, int w, int h, int dx, int dy, boolean mirror) {
		for (int x = 0; x < 3; x++) {
			for (int y = 0; y < 3; y++) {
				int cx = x - dx, cy = y - dy;
				ItemStack want = cx >= 0 && cx < w && cy >= 0 && cy < h ? cells[cy * w + (mirror ? w - 1 - cx : cx)] : null;
				ItemStack got = grid[y * 3 + x];
				if (want == null ? got != null : got == null || got.id != want.id || got.getData() != want.getData())
					return false;
			}
		}
		return true;
	}
}
