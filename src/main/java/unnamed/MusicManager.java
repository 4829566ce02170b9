/*
 * Keeps static handles to four music players (gameplay, perfect, genie and boss) and flags for
 * which are active. Calls on them are wrapped in try/catch, so failures are passed as messages to
 * o.a instead of being thrown. The gameplay player is created lazily in resumeOrStartGameplayMusic
 * and released through unloadAll. Starting genie or boss music first stops the gameplay player,
 * and the perfect track pauses it. Most start methods return early when TextRenderer.musicEnabled
 * is false. stopAll tears everything down and is all that resetMusic runs.
 */
package unnamed;

public final class MusicManager 
{
    /**
     * Tracks the gameplay track only; the other tracks use their own flags.
     */
    private static boolean isPlaying;        
    private static com.renderedideas.platform.r gameplayPlayer, perfectPlayer, geniePlayer, bossClosePlayer;
    public static boolean genieActive,bossActive,perfectActive;
    private static boolean initialized = false;
    
    /**
     * When not playing, it releases the current gameplay player through unloadAll and starts a
     * new one through resumeOrStartGameplayMusic, which sets isPlaying.
     */
    public static void playGameplayMusic()  
    {
        if(!TextRenderer.musicEnabled) return;
        
        if (!isPlaying) 
        {
            try 
            {
                unloadAll();
                
                resumeOrStartGameplayMusic();
            }
            catch (Exception e) 
            {
                isPlaying = false;
                com.renderedideas.platform.o.a( "Exception in MusicManager.java : playGamePlayMusic()");
            }
        }
    }
    
    
    /**
     * An existing gameplay player just gets a_2(). Otherwise any old player is released and a new
     * one is built for the current level, then given a_2(). Every level currently maps to the same
     * track path, so changing one case's path is enough to vary the music per level.
     */
    public static void resumeOrStartGameplayMusic() 
    {
        if(!TextRenderer.musicEnabled)
        {
               com.renderedideas.platform.o.a( "Return Playinggggggggggggggggggggggggggggggggggggggggggggggggggggg");
               return;
        }
        if (gameplayPlayer != null) 
        {
            try 
            {
                    gameplayPlayer.a_2();
                
                    isPlaying = true;
            } 
            catch(Exception e) 
            {
                    com.renderedideas.platform.o.a( "1Exception in MusicManager.java : playGamePlayMusic()");
                    e.printStackTrace();
            }
        }else{
            try 
            {
                unloadAll();
                
                
                switch(GameWorld.levelNumber)
                {
                    case 1: case 2: case 3: gameplayPlayer = new com.renderedideas.platform.r(100, "audio/music/jungle", -1); break;
                    case 4: case 5: gameplayPlayer = new com.renderedideas.platform.r(100, "audio/music/jungle", -1); break;
                    default: gameplayPlayer = new com.renderedideas.platform.r(100, "audio/music/jungle", -1); break;
                }
                
                // isPlaying is set only after a_2() returns, so an exception leaves it false.
                gameplayPlayer.a_2();
                isPlaying = true;
            }
            catch (Exception e) 
            {
                com.renderedideas.platform.o.a( "2Exception in MusicManager.java : playGamePlayMusic()");
                e.printStackTrace();
                isPlaying = false;                
            }
        }
    }
    
    /**
     * Unlike the other start methods it ignores musicEnabled, and it does nothing when no gameplay
     * player exists.
     */
    public static void playCurrentGameplayMusic()
    {
        if(gameplayPlayer != null)
        {
            gameplayPlayer.a_2();
        }
    }
    
    /**
     * Pauses the gameplay player rather than releasing it, and releases the perfect, genie and
     * boss players. All helpers share one try block, so an exception in one of them skips the ones
     * after it.
     */
    public static void stopAll()
    {
        try 
        {
           isPlaying = false;
        } 
        catch (Exception e) 
        {
        }
        
        try 
        {
            pauseGamePlayMusic();
            pauseGenieMusic();
            releaseGenieMusic();
            stopPerfectSound();
            releasePerfectSound();
            
             releasePerfectSound();
             releaseBossMusic();
        } 
        catch (Exception e) 
        {
            com.renderedideas.platform.o.a( "Exception in MusicManager.java : stopAll()");
        }
            
        isPlaying = false;
    }
    
    public static void setGamePlayVolume() 
    {
        com.renderedideas.platform.o.a( "setGamePlayVolume");
    }
           
    /**
     * Calls b() and then a() before dropping the reference. With no player, the
     * NullPointerException is caught and logged, and isPlaying is cleared either way.
     */
    public static void unloadAll() 
    {
        try 
        {
            gameplayPlayer.b();
            gameplayPlayer.a();
            
            gameplayPlayer = null;
        } 
        catch (Exception e) 
        {
        	com.renderedideas.platform.o.a("Exception in MusicManager.java : unloadAll()");
        }
            
        isPlaying = false;
    }
    
    /**
     * Calls b() but leaves gameplayPlayer in place, unlike unloadAll.
     */
    public static void stopGamePlayMusic() 
    {
        try 
        {
            gameplayPlayer.b();
        } 
        catch (Exception e) 
        {
        	com.renderedideas.platform.o.a("Exception in MusicManager.java : stopGamePlayMusic()");
        }
    }
    
    public static void pauseGamePlayMusic() 
    {
        try 
        {
            gameplayPlayer.c();
        } 
        catch (Exception e) 
        {
        	com.renderedideas.platform.o.a("Exception in MusicManager.java : pauseGamePlayMusic()");
        }
    }
    
    /**
     * Calls d() on the gameplay player and returns early while music is off.
     */
    public static void resumeGamePlayMusic() 
    {
        if(!TextRenderer.musicEnabled) return;
        
        try 
        {
            gameplayPlayer.d();
        } 
        catch (Exception e) 
        {
        	com.renderedideas.platform.o.a("Exception in MusicManager.java : resumeGamePlayMusic()");
        }
    }
    
    /**
     * perfectActive blocks a second start while the track is active. The gameplay track is paused
     * first, and a new player is created on every start.
     */
    public static void playPerfectSound()
    {
        if(!TextRenderer.musicEnabled || perfectActive) return;
        
        perfectActive=true;
        pauseGamePlayMusic();
        try
        {
           perfectPlayer = new com.renderedideas.platform.r(100, "/audio/perfectBGSound.ogg", -1);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        
        perfectPlayer.a_2();
    }
    
    /**
     * Calls b() and clears the flag, then releases the player, so every later start has to build a
     * fresh player.
     */
    public static void stopPerfectSound()
    {
        if(perfectPlayer !=null)
        {
            perfectPlayer.b();
            perfectActive=false;
        }
        releasePerfectSound();
    }
    
    private static void releasePerfectSound()
    {   
        if(perfectPlayer!=null)
        {
            perfectPlayer.b();
            perfectPlayer.a();

            perfectPlayer = null;
            perfectActive=false;
        }
    }
     
    /**
     * Stops the gameplay player even when music is disabled. It then reuses geniePlayer if one
     * exists or creates it; both paths set genieActive and call a_2().
     */
    public static void playGenieMusic()
    {
        stopGamePlayMusic();
        if(!TextRenderer.musicEnabled)return;
        
        if (geniePlayer == null)
        {
            if (geniePlayer == null) 
            {
                try 
                {
                    geniePlayer = new com.renderedideas.platform.r(100, "/audio/genie.ogg", -1);
                } 
                catch (Exception e) 
                {
                    e.printStackTrace();
                }
            }
            genieActive = true;
            geniePlayer.a_2();
        }
        else
        {
            genieActive = true;
            geniePlayer.a_2();
        }
    }
    
    /**
     * Clears genieActive but keeps the player so playGenieMusic can reuse it.
     */
    public static void pauseGenieMusic()
    {
        if (geniePlayer != null) 
        {
            genieActive = false;
            
            geniePlayer.b();
        }
    }
    
    public static void releaseGenieMusic()
    {
        if(geniePlayer!=null)
        {
            geniePlayer.b();
            geniePlayer.a();

            geniePlayer = null;
        }
    }
    
    /**
     * Must run before playBossMusic, which returns early while bossClosePlayer is null.
     */
    public static void loadBossCloseMusic()  
    {
        try 
        {
            bossClosePlayer = new com.renderedideas.platform.r(100, "/audio/bossClose.ogg", -1);
        }catch (Exception e) {                
            e.printStackTrace();
        }
    }
    
    /**
     * Gameplay music is stopped even when the boss track is missing or disabled. bossActive
     * prevents a repeat a_2() until pauseBossMusic clears it.
     */
    public static void playBossMusic()
    {
        stopGamePlayMusic();
        
        if (!TextRenderer.musicEnabled || bossClosePlayer == null) 
            return;
        
        if (!bossActive)
        {
        	com.renderedideas.platform.o.a("Boss music started");
        	
            bossActive = true;
            
            bossClosePlayer.a_2();
        }
    }
    
    public static void pauseBossMusic()
    {
        if (bossClosePlayer != null) 
        {
            bossActive = false;
            
            bossClosePlayer.b();
        }
    }
    
    /**
     * After release, playBossMusic does nothing until loadBossCloseMusic runs again.
     */
    public static void releaseBossMusic()
    {
        if (bossClosePlayer != null) 
        {
            bossClosePlayer.b();
            bossClosePlayer.a();
            bossClosePlayer = null;
            bossActive = false;
        }
    }
    
    public static void resetMusic() 
    {      
        stopAll();
    }
}
