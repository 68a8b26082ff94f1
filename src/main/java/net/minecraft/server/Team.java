/*
 * Holds a team's members in a fixed number of slots and tracks its score and round record.
 */
package net.minecraft.server;

public class Team {

	private int maxTeamSize;
	public EntityPlayer[] teamMembers;
	public String teamName;
	public int teamID,score,numPlayers,roundsWon,roundsLost;

	public Team(int maxsize, int id, String name) {
		maxTeamSize = maxsize;
		teamID = id;
		teamName = name;
		teamMembers = new EntityPlayer[maxsize];
		score=0;
		numPlayers=0;
		roundsWon=0;
		roundsLost=0;
	}

	public boolean addTeamMember(EntityPlayer player) {
		// Uses the first empty slot and writes the team ID into the player's PlayerBaseTeams;
		// returns false when every slot is taken.
		for (int i=0;i<maxTeamSize;i++){
			if(teamMembers[i] == null){
				teamMembers[i] = player;
				numPlayers++;
				((PlayerBaseTeams)PlayerAPI.getPlayerBase(player, PlayerBaseTeams.class)).team = teamID;
				return true;
			}
		}
		return false;
	}
	public void removeTeamMember(EntityPlayer player) {
		// Clears each slot that holds the player and decrements numPlayers once per slot.
		for (int i=0;i<maxTeamSize;i++){
			if(teamMembers[i] == player){
				teamMembers[i] = null;
				numPlayers--;
			}
		}
	}
}
