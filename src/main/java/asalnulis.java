import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * Shows a splash screen, then asks the platform to open a preset URL
 * after three seconds and exits.
 */

public class asalnulis extends MIDlet {

  private Display       display;
  private SplashScreen  splashScreen;
  private Thread        redirectThread;
  
  // Destination URL opened through platformRequest.
  private String url
  = "http://redirect-target.example";
  
  public asalnulis()
  {
    display = Display.getDisplay(this);
    initSplashScreen();
    
    // The thread is only created here and started in startApp, so the three-second delay counts
    // from when the splash is shown.
    redirectThread = new Thread() {
      public void run() {
        try {
          Thread.sleep(3000);
          platformRequest(url);
        }
        catch (InterruptedException e) {
          System.out.println("Exception: \n"+e.getMessage());
        } 
        catch (ConnectionNotFoundException e){
          System.out.println(e.getMessage());
        }
        
        // This runs even when the wait or the request fails, so the MIDlet always exits.
        // notifyDestroyed does not call destroyApp, so cleanup runs here first.
        destroyApp(true);
        notifyDestroyed();
      }
    }; //new thread
  } 

  public void startApp() throws MIDletStateChangeException {
    // A resume calls this again: the thread runs already, or is gone after destroyApp.
    if (redirectThread == null) {
      return;
    }
    display.setCurrent(splashScreen);
    if (!redirectThread.isAlive()) {
      redirectThread.start();
    }
  }

  public void pauseApp() {
  }

  public void destroyApp(boolean unconditional) {
    display        = null;
    splashScreen   = null;
    redirectThread = null;
    url = null;
  }

  private void initSplashScreen() {
    splashScreen = new SplashScreen();
  }
}
