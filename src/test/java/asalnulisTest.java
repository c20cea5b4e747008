/*
 * Launches the MIDlet headless in MicroEmulator and records the text and time of each emulator
 * message. It checks that the splash canvas appears, that a pause and resume still lead to the
 * expected URL request no sooner than three seconds after launch, and that the MIDlet then exits.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/**
 * Starts the MIDlet in MicroEmulator and follows it from splash to redirect to exit.
 */

public class asalnulisTest {

  /**
   * Volatile so that writes from the listener are visible to the polling loop.
   */
  private volatile String message;
  private volatile long messageAt;

  @Test
  public void showsSplashThenRequestsUrlAfterThreeSecondsAndExits() throws Exception {
    Message.addListener((level, title, text, e) -> {
      message = text;
      messageAt = System.currentTimeMillis();
    });
    // Taken before launch, so the 3000 ms bound also counts emulator start-up time.
    long start = System.currentTimeMillis();
    Headless.main(new String[] {"asalnulis"});

    // The emulator loads the MIDlet in its own class loader, so classes are told by name.
    assertTrue("splash shown", waitFor(() -> name(
      Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent()).equals("SplashScreen")));
    // A pause and resume calls startApp a second time.
    MIDletBridge.getMIDletAccess().pauseApp();
    MIDletBridge.getMIDletAccess().startApp();
    assertTrue("URL requested", waitFor(() -> message != null));
    assertTrue("not before three seconds", messageAt - start >= 3000);
    assertEquals("MIDlet requests that the device handle the following URL: "
      + "http://redirect-target.example", message);
    assertTrue("MIDlet gone", waitFor(() ->
      !name(MIDletBridge.getCurrentMIDlet()).equals("asalnulis")));
  }

  private static String name(Object o) {
    // Null maps to an empty name, so the checks simply fail while nothing is current yet.
    return o == null ? "" : o.getClass().getName();
  }

  private static boolean waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
    // Polls every 20 ms for up to 30 seconds and returns false on timeout, so an assertion fails
    // instead of the test hanging.
    for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end;
         Thread.sleep(20)) {
      if (done.call()) {
        return true;
      }
    }
    return false;
  }
}
