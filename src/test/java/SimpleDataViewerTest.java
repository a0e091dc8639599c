/*
 * Paints a one-set viewer straight into an image, with no window shown, and checks the bounding
 * box of its red pixels.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

class SimpleDataViewerTest {

  @Test
  void pointsSpanThePlotAndAZeroWidthRangeDrawsInTheMiddle() {
    SimpleDataViewer sdv = new SimpleDataViewer("Visor de dades", 1);
    sdv.init();
    sdv.grf.cjt[0].initializeColor(1);
    // Colour 1 is red. On a 300×200 canvas, x from -2 to 6 maps to 50..250, and y 0.3, widened to
    // -0.2..0.8, maps to row 150 - 0.5*100 = 100.
    sdv.grf.cjt[0].initializeCoordinates(new double[] {-2, 6, 1}, new double[] {0.3, 0.3, 0.3});
    sdv.grf.setSize(300, 200);
    BufferedImage img = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
    sdv.grf.paint(img.getGraphics());

    Rectangle red = null;
    for(int i=0; i<300; i++) {
      for(int j=0; j<200; j++) {
        // Axes and ticks are black, so only the data points count.
        if(img.getRGB(i, j) != Color.red.getRGB()) continue;
        if(red == null) red = new Rectangle(i, j, 0, 0);
        else red.add(i, j);
      }
    }
    // Plot area 50..250 by 50..150: x from -2 to 6, y widened around 0.3 to its middle row.
    assertEquals(new Rectangle(50, 100, 200, 0), red);
  }

}
