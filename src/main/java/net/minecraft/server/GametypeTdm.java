/*
 * Runs team deathmatch rules on top of the shared team state in mod_Teams. A kill by a player on
 * another team scores a point for the killer's team, and reaching scoreLimit ends the round: the
 * win and losses are recorded, every score is reset and the board is sent to chat. The static
 * settings scoreLimit and spawnAtBanners are read from teams.properties each time an instance is
 * built. Joining players are placed to keep team sizes even, and each spawn is a random banner of
 * the player's team or the world spawn.
 */
package net.minecraft.server;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Random;

public class GametypeTdm extends Gametype {

	public static int scoreLimit;
	public static boolean spawnAtBanners;

	public GametypeTdm() {
		super();
		getProperties();
	}

	@Override
	public void playerKilled(Entity entity, EntityPlayer player) {
		// Only kills by another player count; a null or non-player killer, or a kill within the
		// same team, changes nothing.
		if(entity!=null && entity instanceof EntityPlayer){
			EntityPlayer pl = (EntityPlayer) entity;
			if(mod_Teams.getTeamID(pl)!=mod_Teams.getTeamID(player)){
				mod_Teams.getTeam(pl).score++;
				ModLoaderMp.sendChatToAll(mod_Teams.getTeamColour(mod_Teams.getTeamID(pl))+pl.name+"\247f killed "+mod_Teams.getTeamColour(mod_Teams.getTeamID(player))+player.name);
				// With scoreLimit 10, a team on 9 that gets another kill reaches 10 and wins the
				// round.
				if(mod_Teams.getTeam(pl).score>=scoreLimit){
					mod_Teams.getTeam(pl).roundsWon++;
					ModLoaderMp.sendChatToAll(mod_Teams.getTeamColour(mod_Teams.getTeamID(pl))+mod_Teams.teamNames[mod_Teams.getTeamID(pl)]+"\247f won the round! ");
					// Every team's score returns to zero, the winner's included, and each team
					// other than the winner records a loss.
					for(int i=0;i<mod_Teams.numTeams;i++){
						mod_Teams.teams[i].score=0;
						if(mod_Teams.teams[i].teamID!=mod_Teams.getTeamID(pl)){
							mod_Teams.teams[i].roundsLost++;
						}
					}
					StringBuilder score = new StringBuilder();
					score.append("Scores : ");
					for(int i=0;i<mod_Teams.numTeams;i++){
						score.append(mod_Teams.getTeamColour(mod_Teams.teams[i].teamID)+mod_Teams.teamNames[mod_Teams.teams[i].teamID]+": "+mod_Teams.teams[i].score+" ");

					}

					ModLoaderMp.sendChatToAll(score.toString());
				}
			}
		}
	}

	@Override
	public void onGametypeTick() {
	}

	@Override
	public boolean makeTeams(int numTeams, int teamSize)
	{
		// Builds no teams and returns false; this gametype assigns players one at a time in
		// playerLoggedIn.
		return false;
	}


	@Override
	public boolean canAttackPlayer(EntityPlayer player1, EntityPlayer player2) {
		// Teammates can hurt each other only while friendlyFire is on.
		return mod_Teams.getTeamID(player1)!=mod_Teams.getTeamID(player2) || mod_Teams.friendlyFire;
	}


	@Override
	public void getProperties() {
		Properties p = new Properties();

		try (FileInputStream in = new FileInputStream(ModLoader.getMinecraftServerInstance().a("teams.properties"))) {
			// Any IOException, including a missing file, falls back to banner spawning on and a
			// limit of 10; so does a missing key.
			p.load(in);

			String s = p.getProperty("spawnAtBanners", "true");
			// Only the exact text "true" turns banner spawning on; any other value turns it off.
			if (s.equals("true"))
			{
				spawnAtBanners = true;
			} else {
				spawnAtBanners = false;
			}
			s = p.getProperty("scoreLimit", "10");
			scoreLimit = Integer.parseInt(s.trim());

		}
		catch (IOException ioexception)
		{
			System.out.println("Error reading teams.properties.");
			spawnAtBanners = true;
			scoreLimit = 10;
		}
	}


	@Override
	public void playerLoggedIn(EntityPlayer entityplayer) {
		for (int i=0;i<mod_Teams.numTeams;i++){
			// averageTeamSize grows by 1/numTeams on each join. With two teams starting at 0, the
			// first player joins team 0 and the average becomes 0.5. The second player skips team
			// 0 (1 > 0.5) and joins team 1, raising the average to 1.0. A full team that rejects
			// the player lets the loop try the next one.
			if(mod_Teams.teams[i].numPlayers<=mod_Teams.averageTeamSize){
				if(mod_Teams.teams[i].addTeamMember(entityplayer)){
					System.out.println(entityplayer.name+" joined "+mod_Teams.teamNames[mod_Teams.teams[i].teamID]);
					ModLoaderMp.sendChatToAll(entityplayer.name+" joined "+mod_Teams.teamNames[mod_Teams.teams[i].teamID]);
					mod_Teams.averageTeamSize+=1.0/mod_Teams.numTeams;
					mod_Teams.playerTeams.put(entityplayer.name, mod_Teams.teams[i].teamID);
					break;
				}
			}
		}

	}

	@Override
	public ChunkCoordinates getSpawnPoint(EntityPlayer player) {
		if(spawnAtBanners){
			// Collects banners from the loaded entities of the player's own dimension.
			List list = ((WorldServer)player.world).entityList;
			ArrayList banners = new ArrayList();
			for(int i=0;i<list.size();i++){
				if(list.get(i) instanceof EntityBanner){
					banners.add(list.get(i));
				}
			}
			if(banners.isEmpty()){
				return ((WorldServer)player.world).getSpawn();
			} else {
				ArrayList teambanners = new ArrayList();
				for(int j=0;j<banners.size();j++){
					// A banner belongs to a team when its colour equals the team ID.
					if(((EntityBanner)banners.get(j)).bannerColour==mod_Teams.getTeamID(player)){
						teambanners.add(banners.get(j));
					}
				}
				if(teambanners.size()==0){
					return ((WorldServer)player.world).getSpawn();
				}
				Random rand =new Random();
				// Each matching banner is equally likely to be chosen.
				EntityBanner ban = ((EntityBanner)teambanners.get(rand.nextInt(teambanners.size())));
				return new ChunkCoordinates(ban.xPosition, ban.yPosition, ban.zPosition);
			}
		} else {
			return ((WorldServer)player.world).getSpawn();
		}
	}

	@Override
	public String GametypeName() {
		return "Team Deathmatch";
	}

}
