/*
 * Sets up a team-based multiplayer mod on a ModLoader server: sixteen wool-coloured helmets,
 * banner and flag items, an item-spawner block, optional crafting recipes, and a team roster built
 * from sixteen configurable team names. The constructor fixes the order of setup: names are copied
 * into teamNames and counted into numTeams, the gametype class is loaded by name and instantiated,
 * and only then are teams built, because registerTeams first asks gametypeInstance whether it
 * builds them itself. Game rules (attack permission, kills, spawn points, per-tick logic, login
 * handling) go to that gametype instance through static wrappers. Each player's team ID lives in a
 * PlayerBaseTeams attachment read by getTeamID, and clients are updated with Packet230ModLoader
 * messages: type 0 from the banner senders, type 1 at login, type 2 from updateFlag.
 */
package net.minecraft.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class mod_Teams extends BaseModMp {
	
	/**
	 * Helmet order from White through Black matches the wool damage values 0 to 15 used in
	 * AddRecipes and the slot order of teamNames.
	 */
	public static Item helmetWhite = new ItemArmor(23900, 0, ModLoader.AddArmor("White"), 0).a("HelmetWhite");
	public static Item helmetOrange = new ItemArmor(23901, 0, ModLoader.AddArmor("Orange"), 0).a("HelmetOrange");
	public static Item helmetMagenta = new ItemArmor(23902, 0, ModLoader.AddArmor("Magenta"), 0).a("HelmetMagenta");
	public static Item helmetLBlue = new ItemArmor(23903, 0, ModLoader.AddArmor("LBlue"), 0).a("HelmetLBlue");
	public static Item helmetYellow = new ItemArmor(23904, 0, ModLoader.AddArmor("Yellow"), 0).a("HelmetYellow");
	public static Item helmetLime = new ItemArmor(23905, 0, ModLoader.AddArmor("Lime"), 0).a("HelmetLime");
	public static Item helmetPink = new ItemArmor(23906, 0, ModLoader.AddArmor("Pink"), 0).a("HelmetPink");
	public static Item helmetGrey = new ItemArmor(23907, 0, ModLoader.AddArmor("Grey"), 0).a("HelmetGrey");
	public static Item helmetLGrey = new ItemArmor(23908, 0, ModLoader.AddArmor("LGrey"), 0).a("HelmetLGrey");
	public static Item helmetCyan = new ItemArmor(23909, 0, ModLoader.AddArmor("Cyan"), 0).a("HelmetCyan");
	public static Item helmetPurple = new ItemArmor(23910, 0, ModLoader.AddArmor("Purple"), 0).a("HelmetPurple");
	public static Item helmetBlue = new ItemArmor(23911, 0, ModLoader.AddArmor("Blue"), 0).a("HelmetBlue");
	public static Item helmetBrown = new ItemArmor(23912, 0, ModLoader.AddArmor("Brown"), 0).a("HelmetBrown");
	public static Item helmetGreen = new ItemArmor(23913, 0, ModLoader.AddArmor("Green"), 0).a("HelmetGreen");
	public static Item helmetRed = new ItemArmor(23914, 0, ModLoader.AddArmor("Red"), 0).a("HelmetRed");
	public static Item helmetBlack = new ItemArmor(23915, 0, ModLoader.AddArmor("Black"), 0).a("HelmetBlack");
	
	/**
	 * One banner item whose stack damage (0 to 15) selects the wool colour in the banner recipes.
	 */
	public static Item banner = new ItemBanner(23916).a("Banner");
	
	/**
	 * One flag item whose stack damage (0 to 15) selects the wool colour in the flag recipes.
	 */
	public static Item flag = new ItemFlag(23917).a("Flag");
	
	public static Item superStick = new Item(23918).a("SuperStick");
	
	@MLProp
	private static int blockIdItemSpawner = 252;
	public static Block itemSpawner = (new BlockItemSpawner(blockIdItemSpawner, 0)).c(-1F).b(6000000F).a(Block.i).a("itemSpawner");
	
	@MLProp
	public static boolean helmetsFromBanners = true;
	
	@MLProp
	public static boolean canCraftBanners = false;
	
	@MLProp
	public static boolean canCraftHelmets = true;
	
	@MLProp
	public static boolean canCraftFlags = false;
	
	@MLProp
	public static boolean friendlyFire = true;
	
	@MLProp
	public static boolean canBreakBanners = false;
	
	@MLProp
	public static int itemSpawnerDelay = 120;
	
	/**
	 * Appended to "Gametype" to find the rules class in initGametype, so the default "Ctf" looks
	 * up GametypeCtf.
	 */
	@MLProp
	public static String gametype = "Ctf";
	
	/**
	 * Passed to every Team built in registerTeams and to the gametype's makeTeams.
	 */
	@MLProp
	public static int teamSizes = 10;
	
	/**
	 * The literal string "null", not a Java null, marks a colour slot with no team; with the
	 * defaults only Blues and Reds are active, giving numTeams 2.
	 */
	@MLProp
	public static String whiteTeamName = "null";
	
	@MLProp
	public static String magentaTeamName = "null";
	
	@MLProp
	public static String orangeTeamName = "null";
	
	@MLProp
	public static String lBlueTeamName = "null";
	
	@MLProp
	public static String yellowTeamName = "null";
	
	@MLProp
	public static String limeTeamName = "null";
	
	@MLProp
	public static String pinkTeamName = "null";
	
	@MLProp
	public static String greyTeamName = "null";
	
	@MLProp
	public static String lGreyTeamName = "null";
	
	@MLProp
	public static String cyanTeamName = "null";
	
	@MLProp
	public static String purpleTeamName = "null";
	
	@MLProp
	public static String blueTeamName = "Blues";
	
	@MLProp
	public static String brownTeamName = "null";
	
	@MLProp
	public static String greenTeamName = "null";
	
	@MLProp
	public static String redTeamName = "Reds";
	
	@MLProp
	public static String blackTeamName = "null";
	
	/**
	 * Count of team names that are not "null"; also the length of teams when registerTeams builds
	 * it and the loop bound in teamWithID.
	 */
	public static int numTeams; //Number of teams
	
	/**
	 * Players added at login and removed by OnTickInGame once the server's player list no longer
	 * holds them.
	 */
	public static List playerEntities = new ArrayList();
	
	public static List flagList = new ArrayList();
	
	/**
	 * Holds EntityBanner objects; updateAllBanners casts each entry and replays its state to a
	 * player.
	 */
	public static List bannerList = new ArrayList();
	
	/**
	 * Compact array of the active teams, so an index here is not a colour; teams[i].teamID holds
	 * the colour slot, which is why lookups go through teamWithID.
	 */
	public static Team[] teams; 
	
	public static String[] teamNames = new String[16]; //The names of all of the teams
	
	/**
	 * Lowered by 1/numTeams for each departure in OnTickInGame; with two teams a quitting player
	 * takes 0.5 off.
	 */
	public static double averageTeamSize;
	
	/**
	 * The mod instance that ModLoaderMp sends packets from; it is set in the constructor, so the
	 * static packet senders rely on the constructor having run.
	 */
	private static mod_Teams inst;
	
	/**
	 * Keyed by player name so respawn can put the stored team back on the new player object;
	 * values are unboxed as Integer.
	 */
	public static Map playerTeams = new HashMap(); //Team IDs by player name, restored on respawn
	
	public static Class gametypeClass;
	
	public static Gametype gametypeInstance;
	
	/**
	 * Runs all setup once, in an order where each step needs the one before: team names, the
	 * gametype, then the teams.
	 */
	public mod_Teams() {
		// Every player then carries a PlayerBaseTeams, whose team field is what getTeamID and
		// respawn read and write.
		PlayerAPI.RegisterPlayerBase(PlayerBaseTeams.class);
		
		teamNames[0] = whiteTeamName;
		teamNames[1] = orangeTeamName;
		teamNames[2] = magentaTeamName;
		teamNames[3] = lBlueTeamName;
		teamNames[4] = yellowTeamName;
		teamNames[5] = limeTeamName;
		teamNames[6] = pinkTeamName;
		teamNames[7] = greyTeamName;
		teamNames[8] = lGreyTeamName;
		teamNames[9] = cyanTeamName;
		teamNames[10] = purpleTeamName;
		teamNames[11] = blueTeamName;
		teamNames[12] = brownTeamName;
		teamNames[13] = greenTeamName;
		teamNames[14] = redTeamName;
		teamNames[15] = blackTeamName;
		
		numTeams = 0;
		
		// Counts only the slots whose name is not "null"; registerTeams uses the same test, so the
		// count equals the number of teams it creates.
		for (int i=0; i<16; i++) {
			if (!teamNames[i].equals("null"))
				numTeams++;
		}
		
		ModLoader.RegisterBlock(itemSpawner);
		ModLoader.RegisterTileEntity(TileEntityItemSpawner.class, "itemSpawner");
		
		// Must come before registerTeams, which calls makeTeams on gametypeInstance.
		initGametype();
		registerTeams();
		
		ModLoader.RegisterEntityID(EntityBanner.class, "Banner", 104);
		ModLoader.RegisterEntityID(EntityFlag.class, "Flag", ModLoader.getUniqueEntityId());
		ModLoaderMp.RegisterEntityTrackerEntry(EntityFlag.class, 226);
		ModLoaderMp.RegisterEntityTracker(EntityFlag.class, 160, 3);
		
		inst = this;
		
		// Turns on the per-tick hook, so OnTickInGame runs each server tick.
		ModLoader.SetInGameHook(this, true, true);
		
		AddRecipes();
	}
	
	/**
	 * Each config flag adds sixteen recipes, one per wool damage value, so the wool colour chosen
	 * sets the helmet, banner damage or flag damage produced.
	 */
	public void AddRecipes() {
		if (canCraftHelmets) {
			// Five wool in a helmet shape: a full top row and the two outer slots of the row
			// below.
			ModLoader.AddRecipe(new ItemStack(helmetWhite), new Object[] {"XXX", "X X", 'X', new ItemStack(Block.WOOL, 1, 0)});
			ModLoader.AddRecipe(new ItemStack(helmetOrange), new Object[] {"XXX", "X X", 'X', new ItemStack(Block.WOOL, 1, 1)});
			ModLoader.AddRecipe(new ItemStack(helmetMagenta), new Object[] {"XXX", "X X", 'X', new ItemStack(Block.WOOL, 1, 2)});
			ModLoader.AddRecipe(new ItemStack(helmetLBlue), new Object[] {"XXX", "X X", 'X', new ItemStack(Block.WOOL, 1, 3)});
			ModLoader.AddRecipe(new ItemStack(helmetYellow), new Object[] {"XXX", "X X", 'X', new ItemStack(Block.WOOL, 1, 4)});
			ModLoader.AddRecipe(new ItemStack(helmetLime), new Object[] {"XXX", "X X", 'X', new ItemStack(Block.WOOL, 1, 5)});
			ModLoader.AddRecipe(new ItemStack(helmetPink), new Object[] {"XXX", "X X", 'X', new ItemStack(Block.WOOL, 1, 6)});
			ModLoader.AddRecipe(new ItemStack(helmetGrey), new Object[] {"XXX", "X X", 'X', new ItemStack(Block.WOOL, 1, 7)});
			ModLoader.AddRecipe(new ItemStack(helmetLGrey), new Object[] {"XXX", "X X", 'X', new ItemStack(Block.WOOL, 1, 8)});
			ModLoader.AddRecipe(new ItemStack(helmetCyan), new Object[] {"XXX", "X X", 'X', new ItemStack(Block.WOOL, 1, 9)});
			ModLoader.AddRecipe(new ItemStack(helmetPurple), new Object[] {"XXX", "X X", 'X', new ItemStack(Block.WOOL, 1, 10)});
			ModLoader.AddRecipe(new ItemStack(helmetBlue), new Object[] {"XXX", "X X", 'X', new ItemStack(Block.WOOL, 1, 11)});
			ModLoader.AddRecipe(new ItemStack(helmetBrown), new Object[] {"XXX", "X X", 'X', new ItemStack(Block.WOOL, 1, 12)});
			ModLoader.AddRecipe(new ItemStack(helmetGreen), new Object[] {"XXX", "X X", 'X', new ItemStack(Block.WOOL, 1, 13)});
			ModLoader.AddRecipe(new ItemStack(helmetRed), new Object[] {"XXX", "X X", 'X', new ItemStack(Block.WOOL, 1, 14)});
			ModLoader.AddRecipe(new ItemStack(helmetBlack), new Object[] {"XXX", "X X", 'X', new ItemStack(Block.WOOL, 1, 15)});
		}
		
		if (canCraftBanners) {
			// A single column of three wool of one colour gives a banner with that colour as its
			// damage.
			ModLoader.AddRecipe(new ItemStack(banner, 1, 0), new Object[] {"X", "X", "X", 'X', new ItemStack(Block.WOOL, 1, 0)});
			ModLoader.AddRecipe(new ItemStack(banner, 1, 1), new Object[] {"X", "X", "X", 'X', new ItemStack(Block.WOOL, 1, 1)});
			ModLoader.AddRecipe(new ItemStack(banner, 1, 2), new Object[] {"X", "X", "X", 'X', new ItemStack(Block.WOOL, 1, 2)});
			ModLoader.AddRecipe(new ItemStack(banner, 1, 3), new Object[] {"X", "X", "X", 'X', new ItemStack(Block.WOOL, 1, 3)});
			ModLoader.AddRecipe(new ItemStack(banner, 1, 4), new Object[] {"X", "X", "X", 'X', new ItemStack(Block.WOOL, 1, 4)});
			ModLoader.AddRecipe(new ItemStack(banner, 1, 5), new Object[] {"X", "X", "X", 'X', new ItemStack(Block.WOOL, 1, 5)});
			ModLoader.AddRecipe(new ItemStack(banner, 1, 6), new Object[] {"X", "X", "X", 'X', new ItemStack(Block.WOOL, 1, 6)});
			ModLoader.AddRecipe(new ItemStack(banner, 1, 7), new Object[] {"X", "X", "X", 'X', new ItemStack(Block.WOOL, 1, 7)});
			ModLoader.AddRecipe(new ItemStack(banner, 1, 8), new Object[] {"X", "X", "X", 'X', new ItemStack(Block.WOOL, 1, 8)});
			ModLoader.AddRecipe(new ItemStack(banner, 1, 9), new Object[] {"X", "X", "X", 'X', new ItemStack(Block.WOOL, 1, 9)});
			ModLoader.AddRecipe(new ItemStack(banner, 1, 10), new Object[] {"X", "X", "X", 'X', new ItemStack(Block.WOOL, 1, 10)});
			ModLoader.AddRecipe(new ItemStack(banner, 1, 11), new Object[] {"X", "X", "X", 'X', new ItemStack(Block.WOOL, 1, 11)});
			ModLoader.AddRecipe(new ItemStack(banner, 1, 12), new Object[] {"X", "X", "X", 'X', new ItemStack(Block.WOOL, 1, 12)});
			ModLoader.AddRecipe(new ItemStack(banner, 1, 13), new Object[] {"X", "X", "X", 'X', new ItemStack(Block.WOOL, 1, 13)});
			ModLoader.AddRecipe(new ItemStack(banner, 1, 14), new Object[] {"X", "X", "X", 'X', new ItemStack(Block.WOOL, 1, 14)});
			ModLoader.AddRecipe(new ItemStack(banner, 1, 15), new Object[] {"X", "X", "X", 'X', new ItemStack(Block.WOOL, 1, 15)});
		}
		
		if (canCraftFlags) {
			// A stick down the left column with a two-by-two block of wool beside it gives a flag
			// with the wool's colour as its damage.
			ModLoader.AddRecipe(new ItemStack(flag, 1, 0), new Object[]{"SWW", "SWW", "S  ", 'S', new ItemStack(Item.STICK), 'W', new ItemStack(Block.WOOL, 1, 0)});
			ModLoader.AddRecipe(new ItemStack(flag, 1, 1), new Object[]{"SWW", "SWW", "S  ", 'S', new ItemStack(Item.STICK), 'W', new ItemStack(Block.WOOL, 1, 1)});
			ModLoader.AddRecipe(new ItemStack(flag, 1, 2), new Object[]{"SWW", "SWW", "S  ", 'S', new ItemStack(Item.STICK), 'W', new ItemStack(Block.WOOL, 1, 2)});
			ModLoader.AddRecipe(new ItemStack(flag, 1, 3), new Object[]{"SWW", "SWW", "S  ", 'S', new ItemStack(Item.STICK), 'W', new ItemStack(Block.WOOL, 1, 3)});
			ModLoader.AddRecipe(new ItemStack(flag, 1, 4), new Object[]{"SWW", "SWW", "S  ", 'S', new ItemStack(Item.STICK), 'W', new ItemStack(Block.WOOL, 1, 4)});
			ModLoader.AddRecipe(new ItemStack(flag, 1, 5), new Object[]{"SWW", "SWW", "S  ", 'S', new ItemStack(Item.STICK), 'W', new ItemStack(Block.WOOL, 1, 5)});
			ModLoader.AddRecipe(new ItemStack(flag, 1, 6), new Object[]{"SWW", "SWW", "S  ", 'S', new ItemStack(Item.STICK), 'W', new ItemStack(Block.WOOL, 1, 6)});
			ModLoader.AddRecipe(new ItemStack(flag, 1, 7), new Object[]{"SWW", "SWW", "S  ", 'S', new ItemStack(Item.STICK), 'W', new ItemStack(Block.WOOL, 1, 7)});
			ModLoader.AddRecipe(new ItemStack(flag, 1, 8), new Object[]{"SWW", "SWW", "S  ", 'S', new ItemStack(Item.STICK), 'W', new ItemStack(Block.WOOL, 1, 8)});
			ModLoader.AddRecipe(new ItemStack(flag, 1, 9), new Object[]{"SWW", "SWW", "S  ", 'S', new ItemStack(Item.STICK), 'W', new ItemStack(Block.WOOL, 1, 9)});
			ModLoader.AddRecipe(new ItemStack(flag, 1, 10), new Object[]{"SWW", "SWW", "S  ", 'S', new ItemStack(Item.STICK), 'W', new ItemStack(Block.WOOL, 1, 10)});
			ModLoader.AddRecipe(new ItemStack(flag, 1, 11), new Object[]{"SWW", "SWW", "S  ", 'S', new ItemStack(Item.STICK), 'W', new ItemStack(Block.WOOL, 1, 11)});
			ModLoader.AddRecipe(new ItemStack(flag, 1, 12), new Object[]{"SWW", "SWW", "S  ", 'S', new ItemStack(Item.STICK), 'W', new ItemStack(Block.WOOL, 1, 12)});
			ModLoader.AddRecipe(new ItemStack(flag, 1, 13), new Object[]{"SWW", "SWW", "S  ", 'S', new ItemStack(Item.STICK), 'W', new ItemStack(Block.WOOL, 1, 13)});
			ModLoader.AddRecipe(new ItemStack(flag, 1, 14), new Object[]{"SWW", "SWW", "S  ", 'S', new ItemStack(Item.STICK), 'W', new ItemStack(Block.WOOL, 1, 14)});
			ModLoader.AddRecipe(new ItemStack(flag, 1, 15), new Object[]{"SWW", "SWW", "S  ", 'S', new ItemStack(Item.STICK), 'W', new ItemStack(Block.WOOL, 1, 15)});
		}
	}
	
	/**
	 * Tries the configured name under the net.minecraft.server package, then without a package,
	 * then falls back to GametypeTdm; only when Tdm also fails does the error stop start-up.
	 */
	public void initGametype() {
		//Find the gametype class
		try {
			gametypeClass = Class.forName("net.minecraft.server.Gametype" + gametype);
		}
		catch (Throwable e) {
			try {
				gametypeClass = Class.forName("Gametype" + gametype);
			}
			catch (Throwable e1) {
				System.out.println("Failed to load gametype " + gametype);
				System.out.println("Loading Tdm");
				
				try {
					gametypeClass = Class.forName("net.minecraft.server.GametypeTdm");
				}
				catch (Throwable e2) {
					try {
						gametypeClass = Class.forName("GametypeTdm");
					}
					catch (Throwable e3) {
						System.out.println("Failed to load Tdm");
						throw new RuntimeException(e3);
					}
				}
			}
		}
		
		//Make a new instance
		try {
			// The gametype class needs a public no-argument constructor; any failure here is
			// rethrown as a RuntimeException.
			gametypeInstance = (Gametype) gametypeClass.getDeclaredConstructor().newInstance();
		}
		catch (Exception e) {
			System.out.println("Failed to create instance of the gametype");
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * If makeTeams returns false, teams is filled in colour order from the non-"null" names; with
	 * the defaults, teams[0] is Blues with teamID 11 and teams[1] is Reds with teamID 14.
	 */
	public void registerTeams() {
		
		if (!gametypeInstance.makeTeams(numTeams, teamSizes)) { //This returns true if the gametype wants to initialise the teams itself
			teams = new Team[numTeams]; 
			int i = 0;
			for (int j=0; j<16; j++) {
				if (!teamNames[j].equals("null")) {
					teams[i] = new Team(teamSizes, j, teamNames[j]);
					i++;
				}
			}
		}
	}
	
	/**
	 * Sends banner state to every client as packet type 0, with ints in the order direction,
	 * colour, entity id, which is the same order updateAllBanners uses.
	 */
	public static void sendBannerInfo(int id, int direction, int colour) {
		
		int[] data = new int[] {direction, colour, id};
		
		Packet230ModLoader packet = new Packet230ModLoader();
		
		packet.packetType = 0;
		packet.dataInt = data;
				
		ModLoaderMp.SendPacketToAll(inst, packet);
	}
	
	/**
	 * Sends flag state to every client as packet type 2; isDown is encoded as 1 or 0 in the middle
	 * slot.
	 */
	public static void updateFlag(int id, int colour, boolean isDown) {
		
		int[] data = new int[] {colour, isDown ? 1 : 0, id};
		
		Packet230ModLoader packet = new Packet230ModLoader();
		
		packet.packetType = 2;
		packet.dataInt = data;
				
		ModLoaderMp.SendPacketToAll(inst, packet);
	}
	
	/**
	 * Whether p1 may hit p2 is left to the gametype.
	 */
	public static boolean canAttackPlayer(EntityPlayer p1, EntityPlayer p2) {
		return gametypeInstance.canAttackPlayer(p1, p2);
	}
	
	public static void playerKilled(Entity entity, EntityPlayer player) {
		gametypeInstance.playerKilled(entity, player);
	}
	
	/**
	 * Linear scan of the compact teams array for a matching colour slot; returns null if no active
	 * team has that ID, so callers must cope with null.
	 */
	public static Team teamWithID(int id) { //Find the team object given a team ID
		
		for (int i=0; i<numTeams; i++) { 
			if (teams[i].teamID == id) {
				return teams[i];
			}
		}
		
		return null;
	}
	
	/**
	 * Maps a colour slot 0 to 15 to a two-character section-sign formatting code for chat; any
	 * other value gives a single space.
	 */
	public static String getTeamColour(int i) {
		switch(i) {
		case 0:
			return "§f";
		case 1:
			return "§c";
		case 2:
			return "§5";
		case 3:
			return "§b";
		case 4:
			return "§e";
		case 5:
			return "§a";
		case 6:
			return "§d";
		case 7:
			return "§8";
		case 8:
			return "§7";
		case 9:
			return "§3";
		case 10:
			return "§9";
		case 11:
			return "§1";
		case 12:
			return "§6";
		case 13:
			return "§2";
		case 14:
			return "§4";
		case 15:
			return "§0";
		default:
			return " ";
		}
	}
	
	/**
	 * Order matters: the player is tracked, sent every banner, handed to the gametype, and only
	 * then is the team ID read, so the type 1 packet carries the team value the player holds after
	 * playerLoggedIn.
	 */
	public void HandleLogin(EntityPlayer p) { //Handle a player logging in
		playerEntities.add(p);
		
		updateAllBanners(p);
		
		gametypeInstance.playerLoggedIn(p);
		
		Packet230ModLoader packet = new Packet230ModLoader();
		
		int[] data = new int[1];
		data[0] = getTeamID(p);
				
		packet.packetType = 1;
		packet.dataInt = data;
		
		ModLoaderMp.SendPacketTo(inst, p, packet);
	}
	
	public void OnTickInGame(MinecraftServer server) {
				
		// An explicit iterator is used so disconnected players can be removed with iter.remove
		// while looping over playerEntities.
		Iterator iter = playerEntities.iterator();
		
		while (iter.hasNext()) { //Find players who are no longer connected
			EntityPlayer entity = (EntityPlayer) iter.next();
			
			if ( !( ModLoader.getMinecraftServerInstance().serverConfigurationManager.players.contains(entity) ) ) {
				teamWithID(getTeamID(entity)).removeTeamMember(entity);
				iter.remove();
				// getTeamID still works after removal because it reads the player's own
				// attachment, not the list.
				System.out.println(entity.name + " quit " + teamNames[getTeamID(entity)]);
				averageTeamSize -= 1D / numTeams; //Decrement the average team size
			}			
		}
		
		gametypeInstance.onGametypeTick();
	}
	
	public static ChunkCoordinates getSpawnPoint(EntityPlayer entityplayer) {
		return gametypeInstance.getSpawnPoint(entityplayer);
	}
	
	/**
	 * Copies the saved team ID back onto the new player's PlayerBaseTeams and resends the banners;
	 * a name with no saved entry is left unchanged.
	 */
	public static void respawn(EntityPlayer player) {
		if (playerTeams.containsKey(player.name)) {
			((PlayerBaseTeams) PlayerAPI.getPlayerBase(player, PlayerBaseTeams.class)).team = (Integer) (playerTeams.get(player.name));
			updateAllBanners(player);
		}
	}
	
	public static Team getTeam(EntityPlayer player) {
		return teamWithID(getTeamID(player));
	}
	
	/**
	 * Sends one type 0 packet per tracked banner to a single player, so a newly joined or
	 * respawned client learns of banners placed earlier.
	 */
	public static void updateAllBanners(EntityPlayer player) {
		for (int i=0; i<bannerList.size(); i++) {
			EntityBanner banner = (EntityBanner) bannerList.get(i);
			
			int[] data = new int[] {banner.direction, banner.bannerColour, banner.id};
			
			Packet230ModLoader packet = new Packet230ModLoader();
			
			packet.packetType = 0;
			packet.dataInt = data;
					
			ModLoaderMp.SendPacketTo(inst, player, packet);
		}
	}
		
	/**
	 * Broadcasts the text to all players as a chat packet and also prints it to the server
	 * console.
	 */
	public static void sendMessage(String s) {
		ModLoader.getMinecraftServerInstance().serverConfigurationManager.sendAll(new Packet3Chat(s));
		System.out.println(s);
	}
	
	@Override
	public String Version() {
		return "1.7.3v3";
	}
	
	/**
	 * Overload for EntityHuman; the cast needs the object to actually be an EntityPlayer.
	 */
	public static int getTeamID(EntityHuman entityplayer) {
		return getTeamID((EntityPlayer) entityplayer);
	}
	
	/**
	 * Reads the team field of the player's PlayerBaseTeams, which exists because the constructor
	 * registered that class with PlayerAPI.
	 */
	public static int getTeamID(EntityPlayer player) {
		return ((PlayerBaseTeams) PlayerAPI.getPlayerBase(player, PlayerBaseTeams.class)).team;
	}
}
