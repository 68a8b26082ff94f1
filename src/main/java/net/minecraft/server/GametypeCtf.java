/*
 * Capture-the-flag rules. A point is scored by bringing an enemy flag to one's own flag while that
 * flag has onFloor set. A round ends on a kill by a member of a team whose score has reached
 * scoreLimit. Settings load from teams.properties into static fields shared by all instances.
 * Joining players are placed by an average-size threshold, uncarried dropped flags return home
 * after flagReset ticks, and respawns can move to a random banner.
 */
package net.minecraft.server;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Random;

public class GametypeCtf extends Gametype {

   public static int scoreLimit;
   public static int flagReset;
   public static boolean spawnAtBanners;

   public GametypeCtf(){
      // The base constructor has already printed the name, and settings are read once here.
      getProperties();
   }

   public void playerKilled(Entity entity, EntityPlayer entityplayer){
      if(entity != null && entity instanceof EntityPlayer){
         EntityPlayer entityplayer1 = (EntityPlayer)entity;
         // Only kills by a player of another team are announced or can end a round; a kill never
         // raises the score here.
         if(mod_Teams.getTeamID(entityplayer1) != mod_Teams.getTeamID(entityplayer)){
            ModLoaderMp.sendChatToAll(mod_Teams.getTeamColour(mod_Teams.getTeamID(entityplayer1)) + entityplayer1.name + "\247f killed " + mod_Teams.getTeamColour(mod_Teams.getTeamID(entityplayer)) + entityplayer.name);
            // The check uses the killer's team score, which only captures raise. With scoreLimit
            // 10, the first enemy kill by a member of a team at 10 or more ends the round.
            if(mod_Teams.teamWithID(mod_Teams.getTeamID(entityplayer1)).score >= scoreLimit){
               mod_Teams.getTeam(entityplayer1).roundsWon++;
               ModLoaderMp.sendChatToAll(mod_Teams.getTeamColour(mod_Teams.getTeamID(entityplayer1)) + mod_Teams.teamNames[mod_Teams.getTeamID(entityplayer1)] + "\247f won the round! ");
               // Every score resets to 0 and every other team gains a lost round, so the scores
               // line sent next shows zeros.
               for(int i = 0; i < mod_Teams.numTeams; i++){
                  mod_Teams.teams[i].score = 0;
                  if(mod_Teams.teams[i].teamID != mod_Teams.getTeamID(entityplayer1)){
                     mod_Teams.teams[i].roundsLost++;
                  }
               }

               StringBuilder stringbuilder = (new StringBuilder()).append("Scores : ");
               for(int j = 0; j < mod_Teams.numTeams; j++){
                  stringbuilder.append(mod_Teams.getTeamColour(mod_Teams.teams[j].teamID)).append(mod_Teams.teamNames[mod_Teams.teams[j].teamID]).append(": ").append(mod_Teams.teams[j].score).append(" ");
               }

               mod_Teams.sendMessage(stringbuilder.toString());
            }
         }
      }
      // A victim carrying a flag as passenger triggers a drop message; the flag itself is not
      // moved here.
      if(entityplayer.passenger != null && entityplayer.passenger instanceof EntityFlag){
         EntityFlag entityflag = (EntityFlag)entityplayer.passenger;
         String s = entityplayer.name + " dropped the " + mod_Teams.getTeamColour(entityflag.flagColour) + mod_Teams.teamNames[entityflag.flagColour] + "\247f flag";
         mod_Teams.sendMessage(s);
      }
   }

   public boolean makeTeams(int i, int j){
      return false;
   }

   public boolean canAttackPlayer(EntityPlayer entityplayer, EntityPlayer entityplayer1){
      // Players on different teams can always fight; team mates can only when friendlyFire is set.
      return mod_Teams.getTeamID(entityplayer) != mod_Teams.getTeamID(entityplayer1) || mod_Teams.friendlyFire;
   }

   public void getProperties(){
      Properties properties = new Properties();
      try(FileInputStream in = new FileInputStream(ModLoader.getMinecraftServerInstance().a("teams.properties"))){
         properties.load(in);
         String s = properties.getProperty("spawnAtBanners", "true");
         // Only the exact value true enables spawning at banners.
         if(s.equals("true")){
            spawnAtBanners = true;
         }else{
            spawnAtBanners = false;
         }
         s = properties.getProperty("scoreLimit", "10");
         scoreLimit = Integer.parseInt(s.trim());
         s = properties.getProperty("flagResetTime", "1200");
         flagReset = Integer.parseInt(s.trim());
      }catch (IOException e){
         System.out.println("Error reading teams.properties.");
         spawnAtBanners = true;
         scoreLimit = 10;
         flagReset = 1200;
      }
   }

   public void playerLoggedIn(EntityPlayer entityplayer){
      for(int i = 0 ; i<mod_Teams.numTeams ; i++){
         // The player joins the first team that has no more members than averageTeamSize and
         // accepts them. If none qualifies, the player gets no team.
         if(mod_Teams.teams[i].numPlayers <= mod_Teams.averageTeamSize){
            if(mod_Teams.teams[i].addTeamMember(entityplayer)){
               String s = entityplayer.name + " joined " + mod_Teams.teamNames[mod_Teams.teams[i].teamID];
               mod_Teams.sendMessage(s);
               // The threshold grows by 1/numTeams per join, so with two teams it rises by 0.5
               // each time.
               mod_Teams.averageTeamSize += (double)1/mod_Teams.numTeams;
               mod_Teams.playerTeams.put(entityplayer.name, mod_Teams.teams[i].teamID);
               break;
            }
         }
      }
   } 

   public void onGametypeTick(){
      List flags = mod_Teams.flagList;
      for(int i = 0 ; i<flags.size() ; i++){
         EntityFlag flag = (EntityFlag)flags.get(i);
         // Carried flags never count up, so only uncarried ones reset here. With flagReset 1200, a
         // flag is moved home on the tick its counter passes 1200.
         if(flag.ticksOnFloor > flagReset){
            String s = "The " + mod_Teams.getTeamColour(flag.flagColour) + mod_Teams.teamNames[flag.flagColour] + "\247f flag returned to base";
            mod_Teams.sendMessage(s);
            flag.locX = flag.returnPosX;
            flag.locY = flag.returnPosY;
            flag.locZ = flag.returnPosZ;
            flag.onFloor = true;
            flag.ticksOnFloor = 0;
         }
      }
   }

   public ChunkCoordinates getSpawnPoint(EntityPlayer entityplayer){
      if(spawnAtBanners){
         // Collects every EntityBanner in the player's world, then keeps those whose bannerColour
         // field equals the player's team ID.
         List entities = ((WorldServer)entityplayer.world).entityList;
         ArrayList<Entity> banners = new ArrayList();
         for(int i = 0; i < entities.size(); i++){
            if(entities.get(i) instanceof EntityBanner){
               banners.add((Entity)entities.get(i));
            }
         }
         // With no banners, or none matching, the world spawn is used, the same as when
         // spawnAtBanners is off.
         if(banners.isEmpty()){
            return ((WorldServer)entityplayer.world).getSpawn();
         }
         ArrayList<Entity> teamBanners = new ArrayList();
         for(int i = 0; i < banners.size(); i++){
            if(((EntityBanner)banners.get(i)).bannerColour == mod_Teams.getTeamID(entityplayer)){
               teamBanners.add((Entity)banners.get(i));
            }
         }
         if(teamBanners.size() == 0){
            return ((WorldServer)entityplayer.world).getSpawn();
         }else{
            // One matching banner is picked uniformly at random, and its stored block coordinates
            // become the spawn.
            Random random = new Random();
            EntityBanner banner = (EntityBanner)teamBanners.get(random.nextInt(teamBanners.size()));
            return new ChunkCoordinates(banner.xPosition, banner.yPosition, banner.zPosition);
         }
      }else{
         return ((WorldServer)entityplayer.world).getSpawn();
      }
   }

   public boolean onFlagClick(EntityPlayer entityplayer, EntityFlag entityflag){
      // Returning: an own flag whose onFloor is clear and that is not carried is moved to its home
      // position.
      if(entityflag.flagColour == mod_Teams.getTeamID(entityplayer) && !entityflag.onFloor && entityflag.vehicle == null){
         String s = entityplayer.name + " returned the flag for the " + mod_Teams.getTeamColour(mod_Teams.getTeamID(entityplayer)) + mod_Teams.teamNames[mod_Teams.getTeamID(entityplayer)];
         mod_Teams.sendMessage(s);
         entityflag.locX = entityflag.returnPosX;
         entityflag.locY = entityflag.returnPosY;
         entityflag.locZ = entityflag.returnPosZ;
         entityflag.onFloor = true;
         entityflag.ticksOnFloor = 0;
      }else if(entityflag.flagColour != mod_Teams.getTeamID(entityplayer) && entityflag.onFloor){
         entityflag.pickUp(entityplayer);
         String s = entityplayer.name + " stole the " + mod_Teams.getTeamColour(entityflag.flagColour) + mod_Teams.teamNames[entityflag.flagColour] + "\247f flag";
         mod_Teams.sendMessage(s);
      }else if(entityflag.flagColour != mod_Teams.getTeamID(entityplayer) && !entityflag.onFloor && entityflag.vehicle == null){
         entityflag.pickUp(entityplayer);
         String s = entityplayer.name + " picked up the " + mod_Teams.getTeamColour(entityflag.flagColour) + mod_Teams.teamNames[entityflag.flagColour] + "\247f flag";
         mod_Teams.sendMessage(s);
      }else if(entityflag.flagColour != mod_Teams.getTeamID(entityplayer) && !entityflag.onFloor && entityflag.vehicle != null && entityflag.vehicle == entityplayer){
         entityflag.pickUp(entityplayer);
         String s = entityplayer.name + " dropped the " + mod_Teams.getTeamColour(entityflag.flagColour) + mod_Teams.teamNames[entityflag.flagColour] + "\247f flag";
         mod_Teams.sendMessage(s);
      }else if(entityflag.flagColour == mod_Teams.getTeamID(entityplayer) && entityflag.onFloor && entityplayer.passenger != null && entityplayer.passenger instanceof EntityFlag && ((EntityFlag)entityplayer.passenger).flagColour != mod_Teams.getTeamID(entityplayer)){
         mod_Teams.teamWithID(mod_Teams.getTeamID(entityplayer)).score++;
         EntityFlag carried = (EntityFlag)entityplayer.passenger;
         carried.pickUp(entityplayer);
         carried.locX = carried.returnPosX;
         carried.locY = carried.returnPosY;
         carried.locZ = carried.returnPosZ;
         carried.onFloor = true;
         String s = entityplayer.name + " captured the " + mod_Teams.getTeamColour(carried.flagColour) + mod_Teams.teamNames[carried.flagColour] + "\247f flag";
         mod_Teams.sendMessage(s);
         s = "Scores: ";
         for(int i = 0 ; i<mod_Teams.numTeams ; i++){
            Team t = mod_Teams.teams[i];
            s += mod_Teams.getTeamColour(t.teamID) + t.teamName + ": " + t.score + " ";
         }
         mod_Teams.sendMessage(s);
      }
      // Every branch, and the case where none matches, returns true.
      return true;
   }

   public String GametypeName(){
      return "Capture The Flag";
   }

}
