/*
 * Runs the jobs of the mod from the stand-in server's console, one server process a test, each in a
 * folder of its own.
 */
package net.minecraft.server;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JobsTest {

	/**
	 * JUnit gives each test a fresh folder and deletes it afterwards, so one test's config,
	 * settings and saves never reach another; several run calls within one test share the same
	 * folder.
	 */
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/**
	 * Starts a separate JVM for each call, with config/mod_Teams.cfg always written and
	 * teams.properties written only when props is not null, so a settings file written by an
	 * earlier call in the same test is still there. The output is read to the end, which blocks
	 * until the child process exits; stderr is merged in, so exceptions show up in the returned
	 * text.
	 */
	private String run(String cfg, String props, String... commands) throws Exception {
		File d = dir.getRoot();
		new File(d, "config").mkdir();
		Files.writeString(new File(d, "config/mod_Teams.cfg").toPath(), cfg);
		if (props != null)
			Files.writeString(new File(d, "teams.properties").toPath(), props);
		String classes = new File(MinecraftServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", classes, "net.minecraft.server.MinecraftServer")
				.directory(d).redirectErrorStream(true).start();
		// One command per line with stop appended, and input is closed next; either one ends the
		// child's read loop.
		p.getOutputStream().write((String.join("\n", commands) + "\nstop\n").getBytes(StandardCharsets.UTF_8));
		p.getOutputStream().close();
		return new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	private static final String PROPS = "spawnAtBanners=true\nscoreLimit=10\nflagResetTime=1200\n";

	@Test
	public void startLoadsGametypeByName() throws Exception {
		// With an empty config no gametype is set, and the run must report Capture The Flag; the
		// second run expects an unknown name to be reported and Team Deathmatch to be loaded
		// instead.
		assertTrue(run("", PROPS).contains("Loaded gametype Capture The Flag"));
		String out = run("gametype=Nope\n", PROPS);
		assertTrue(out.contains("Failed to load gametype Nope") && out.contains("Loaded gametype Team Deathmatch"));
	}

	@Test
	public void loginBalancesTeams() throws Exception {
		List<String> commands = new ArrayList<String>();
		// Raises a row of stone at y 64 and z 0, for x from -10 to 9.
		for (int x = -10; x < 10; x++)
			commands.add("block " + x + " 64 0 1");
		for (String name : "A B C D E F".split(" "))
			commands.add("login " + name);
		commands.add("packets A");
		commands.add("login N nether");
		String out = run("", PROPS, commands.toArray(new String[0]));
		// Each player stands on the column it was scattered to: only the row at z 0 is raised.
		Matcher m = Pattern.compile("[A-F] logged in as entity \\d+ at \\S+ (\\S+) (\\S+)").matcher(out);
		while (m.find())
			assertTrue(m.group(0), m.group(1).equals(m.group(2).equals("0.50") ? "65.00" : "64.00"));
		// Entity ids count up from 1 in each fresh process: A to F take 1 to 6, so N, in the
		// nether world, is entity 7.
		assertTrue(out.contains("N logged in as entity 7 at 0.50 64.00 0.50"));
		assertTrue(out.contains("A joined Blues") && out.contains("B joined Reds") && out.contains("C joined Blues"));
		assertTrue(out.contains("packet 1 11"));
	}

	@Test
	public void friendlyFireOffBlocksTeamMates() throws Exception {
		String out = run("friendlyFire=false\n", PROPS, "login A", "login B", "login C", "hit A C 5", "hit A B 5");
		// Per the team order asserted in loginBalancesTeams, A and C are both Blues and B is a
		// Red, so only the hit on B lowers health, from 20 to 15.
		assertTrue(out.contains("C health 20") && out.contains("B health 15"));
	}

	@Test
	public void tdmKillWinsRound() throws Exception {
		String out = run("gametype=Tdm\n", "spawnAtBanners=true\nscoreLimit=1\n", "login A", "login B", "hit A B 20", "packets A");
		assertTrue(out.contains("Blues§f won the round!") && out.contains("Scores : "));
	}

	@Test
	public void bannerHangsGivesHelmetAndIsSpawnPoint() throws Exception {
		String out = run("", PROPS, "login A", "login B", "hold A 24172 1 14", "block 100 64 100 1", "block 100 65 100 1",
				"use A 100 64 100 1", "use A 100 64 100 2", "move B 100 64 97", "click B 3", "inv B", "respawn B", "login C", "packets C");
		// Face 1 is a top face, which ItemBanner refuses, so the first use places nothing; the
		// face 2 use then makes the banner entity 3, after players 1 and 2.
		assertTrue(out.contains("nothing happened"));
		assertTrue(out.contains("slot 0: 24170:0 x1"));
		// The respawn x must be 90.50 to 110.50, near the banner at x 100.
		assertTrue(out.matches("(?s).*B respawned as entity \\d+ at (9\\d|10\\d|110)\\.50 .*"));
		assertTrue(out.contains("packet 0 0 14 3"));
	}

	@Test
	public void flagStolenAndCaptured() throws Exception {
		// Each flag is placed one block above the used block; A's flag becomes entity 3 and B's
		// entity 4.
		String out = run("", PROPS, "login A", "login B", "hold A 24173 1 11", "use A 0 63 0 1", "hold B 24173 1 14", "use B 5 63 5 1",
				"click A 4", "click A 3", "tick", "click A 4", "click A 4", "click B 4", "click B 3", "click B 4");
		assertTrue(out.contains("A stole the") && out.contains("A captured the") && out.contains("Scores: "));
		// A flag its team returned is home again, so the team can capture at it.
		assertTrue(out.contains("B returned the") && out.contains("B captured the"));
	}

	@Test
	public void itemSpawnerDropsAndSaves() throws Exception {
		// Item 1 is stone, used on block 252.
		String out = run("itemSpawnerDelay=1\n", PROPS, "login A", "block 0 64 0 252", "hold A 1 3", "use A 0 64 0 1", "move A 0 64 0",
				"tick", "entities", "save w", "load w", "tick 41", "entities");
		// The dropped item is not written by the save, so only the tile entity of block 252 comes
		// back; an EntityItem must be listed again after 41 ticks.
		assertTrue(out.matches("(?s).*EntityItem 0\\.50 64\\.50 0\\.50.*loaded 0 entities and 1 tile entities.*EntityItem.*"));
	}

	@Test
	public void noSettingsFileUsesDefaults() throws Exception {
		// This call has to come first, because each later call in this test writes
		// teams.properties into the same folder.
		assertTrue(run("", null).contains("Error reading teams.properties."));
		assertTrue(run("", "scoreLimit=10\n").contains("Loaded mod mod_Teams"));
		assertTrue(run("gametype=Tdm\n", "flagResetTime=5\n").contains("Loaded mod mod_Teams"));
	}
	@Test
	public void recipesFollowSettings() throws Exception {
		// Each craft lists nine cells row by row: 0 is an empty cell, and id:data sets the data
		// value.
		String out = run("canCraftFlags=true\n", PROPS, "login A", "craft A 35:14 35:14 35:14 35:14 0 35:14 0 0 0",
				"craft A 280 35:3 35:3 280 35:3 35:3 280 0 0", "craft A 35:1 0 0 35:1 0 0 35:1 0 0");
		assertTrue(out.contains("crafted 24170:0 x1") && out.contains("crafted 24173:3 x1") && out.contains("no recipe"));
	}

	@Test
	public void logoutLeavesTeamOnNextTick() throws Exception {
		String out = run("", PROPS, "login A", "logout A", "tick");
		assertTrue(out.contains("A quit Blues"));
	}

	@Test
	public void ctfKillDropsCarriedFlagWhichReturns() throws Exception {
		// B's flag is entity 3; after B's 20 damage kills A, A drops it, and flagResetTime 3 lets
		// it go back within the 5 ticks.
		String out = run("", "spawnAtBanners=true\nscoreLimit=0\nflagResetTime=3\n", "login A", "login B", "hold B 24173 1 14",
				"use B 5 63 5 1", "click A 3", "hit B A 20", "tick 5", "entities", "packets B");
		assertTrue(out.contains("A dropped the") && out.contains("won the round!") && out.contains("flag returned to base"));
		// vehicle=none shows that the returned flag rides no one, back at the spot where it was
		// placed.
		assertTrue(out.contains("3 EntityFlag 5.50 64.00 5.50 vehicle=none"));
	}

	@Test
	public void bannerSurvivesSaveAndLoad() throws Exception {
		String out = run("", PROPS, "login A", "hold A 24172 1 9", "block 30 64 30 1", "block 30 65 30 1", "use A 30 64 30 5",
				"save w", "load w", "entities");
		// Face 5 gives ItemBanner direction 3; the only saved and loaded entity is the banner.
		assertTrue(out.contains("loaded 1 entities") && out.contains("EntityBanner 31.06 64.50 30.50 vehicle=none dead=false watcher={16=57}"));
	}
	@Test
	public void recolouredBannerIsWhatSpawningReads() throws Exception {
		String out = run("", PROPS, "login A", "login B", "hold A 24172 1 13", "block 100 64 100 1", "block 100 65 100 1",
				"use A 100 64 100 2", "hold A 24174", "move A 100 64 97", "click A 3", "respawn B");
		assertTrue(out.matches("(?s).*B respawned as entity \\d+ at (9\\d|10\\d|110)\\.50 .*"));
	}
}
