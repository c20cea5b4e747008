/*
 * Paints the entire canvas white on each repaint, so the screen shows only a blank white area.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The splash screen shown while the redirect waits: a blank placeholder,
 * since no splash art ships with the project.
 */

public class SplashScreen extends Canvas {

  protected void paint(Graphics g) {
    g.setColor(0xFFFFFF);
    g.fillRect(0, 0, getWidth(), getHeight());
  }
}
