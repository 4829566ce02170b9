/*
 * Keeps the device backlight on by calling DeviceControl.setLights(0, 100) every ten seconds on
 * its own thread. Each start or play call launches a new thread, and stop ends the loop after the
 * current sleep.
 */
package unnamed;

import com.nokia.mid.ui.DeviceControl;

public class LightFlasher extends Effect implements Runnable {
   private boolean running = false;

   LightFlasher() {
   }

   // Keeps the backlight on until stopped.
   public void run() {
      while(this.running) {
         DeviceControl.setLights(0, 100);
         try {
            Thread.sleep(10000L);
         } catch (Exception e) {
         }

      }

   }

   public final void start() {
      this.running = true;
      Thread thread = new Thread(this);
      thread.start();
   }

   public final void play() {
      this.start();
   }

   public final void stop() {
      this.running = false;
   }
}
