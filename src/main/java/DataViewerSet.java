import java.awt.Color;
import java.awt.Graphics;

/**
 * One data set of a SimpleDataViewer: its points, its colour and its marker.
 */
class DataViewerSet {

  static final Color colors[] = {Color.black, Color.red, Color.blue, Color.green, Color.magenta};

  double x[] = new double[0], y[] = new double[0];
  Color color = colors[0];
  // 0 a dot, 1 a cross, 2 a circle, 3 a filled square.
  int pointType = 0;

  public void initializeColor(int i) {

    color = colors[i % colors.length];

  }

  public void initializeCoordinates(double nx[], double ny[]) {

    x = nx;  y = ny;

  }

  void drawPoint(Graphics g, int px, int py) {

    g.setColor(color);
    switch (pointType) {
      case 1: g.drawLine(px-3, py, px+3, py);  g.drawLine(px, py-3, px, py+3);  break;
      case 2: g.drawOval(px-3, py-3, 6, 6);  break;
      case 3: g.fillRect(px-2, py-2, 5, 5);  break;
      default: g.fillRect(px, py, 1, 1);  break;
    }

  }

}
