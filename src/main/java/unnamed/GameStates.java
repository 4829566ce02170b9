/*
 * Holds shared constants: mutable int state codes, boxed Integer keys from 501 to 543, and three
 * heights derived from the screen. EggActor passes some of these keys to SoundManager as sound
 * keys. The static initializer runs the first time the class is used and reads Game.screenHeight,
 * so the screen size must be set before any member is touched.
 */
package unnamed;

import com.renderedideas.platform.Debug;

public final class GameStates {
   /**
    * These ints are not final, so any class can reassign them. Several share a value: STATE_MENU,
    * STATE_PAUSED, STATE_NONE and STATE_RESET are all 0, so a test against one matches the others.
    */
   public static int STATE_LOADING = 1;
   public static int STATE_MENU = 0;
   public static int STATE_PLAYING = 3;
   public static int STATE_PAUSED = 0;
   public static int STATE_EGG_BREAK_SOUND = 1;
   public static int STATE_FOUND = 2;
   public static int STATE_GAME_OVER = 3;
   public static int STATE_LEVEL_CLEAR = 4;
   public static int STATE_OPTIONS = 5;
   public static int STATE_NONE = 0;
   public static int STATE_RESET = 0;
   /**
    * Each key is a separate object made with new Integer, so == compares identity and equals
    * compares value. EVENT_518_ALIAS is the same object as EVENT_518.
    */
   public static final Integer EVENT_501 = new Integer(501);
   public static final Integer EVENT_502 = new Integer(502);
   public static final Integer EVENT_503 = new Integer(503);
   public static final Integer EVENT_518 = new Integer(518);
   public static final Integer eggBreakSound = new Integer(505);
   public static final Integer EVENT_506 = new Integer(506);
   public static final Integer EVENT_507 = new Integer(507);
   public static final Integer genieStartSound = new Integer(508);
   public static final Integer enemyDeathSound = new Integer(509);
   public static final Integer pickupSound = new Integer(510);
   public static final Integer upTileSound = new Integer(511);
   public static final Integer downTileSound = new Integer(512);
   public static final Integer normalTileSound = new Integer(516);
   public static final Integer specialSound = new Integer(542);
   public static final Integer alertSound = new Integer(543);
   public static final Integer EVENT_514;
   public static final Integer EVENT_518_ALIAS;
   public static final Integer genieSound;
   public static final Integer EVENT_522;
   public static final Integer EVENT_523;
   public static final Integer EVENT_527;
   public static final Integer EVENT_528;
   public static final Integer EVENT_530;
   public static final Integer EVENT_531;
   public static final Integer EVENT_532;
   public static final Integer EVENT_533;
   public static final Integer EVENT_534;
   public static final Integer EVENT_539;
   public static final Integer EVENT_540;
   public static final Integer EVENT_541;
   public static final float heightFactorHigh;
   public static final float heightFactorLow;
   public static final float heightFactorMid;

   /**
    * Calling this makes the static initializer run if it has not run yet.
    */
   public static void logStatesInit() {
       Debug.print("........setUpStatesHashCodes 1........");
   }

   static {
      new Integer(513);
      EVENT_514 = new Integer(514);
      new Integer(515);
      new Integer(517);
      EVENT_518_ALIAS = EVENT_518;
      genieSound = new Integer(519);
      new Integer(520);
      new Integer(521);
      EVENT_522 = new Integer(522);
      EVENT_523 = new Integer(523);
      EVENT_527 = new Integer(527);
      EVENT_528 = new Integer(528);
      new Integer(529);
      EVENT_530 = new Integer(530);
      EVENT_531 = new Integer(531);
      EVENT_532 = new Integer(532);
      EVENT_533 = new Integer(533);
      EVENT_534 = new Integer(534);
      new Integer(535);
      new Integer(536);
      new Integer(537);
      new Integer(538);
      EVENT_539 = new Integer(539);
      EVENT_540 = new Integer(540);
      EVENT_541 = new Integer(541);
      // These are fixed at class load. For a 320-high screen they are 224, 96 and 256.
      heightFactorHigh = (float)Game.screenHeight * 0.7F;
      heightFactorLow = (float)Game.screenHeight * 0.3F;
      heightFactorMid = (float)Game.screenHeight * 0.8F;
   }
}
