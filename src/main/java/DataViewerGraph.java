import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

/**
 * Drawing area of a SimpleDataViewer: both axes scaled to the range of the data, with ticks and
 * the labels lx and ly, and every point of every set in cjt.
 */
class DataViewerGraph extends Canvas {

  static final int marge = 50;

  String lx = "", ly = "";
  DataViewerSet cjt[];
  DataViewerTemplate tpt;

  double xmin, xmax, ymin, ymax;
  int amplada, alcada;

  DataViewerGraph(int sets, DataViewerTemplate ntpt) {

    tpt = ntpt;
    cjt = new DataViewerSet[sets];
    for(int i=0; i<sets; i++) cjt[i] = new DataViewerSet();

  }

  public void paint(Graphics g) {

    amplada = getSize().width - 2*marge;
    alcada = getSize().height - 2*marge;

    xmin = ymin = Double.POSITIVE_INFINITY;
    xmax = ymax = Double.NEGATIVE_INFINITY;
    for(int s=0; s<cjt.length; s++) {
      for(int i=0; i<cjt[s].x.length; i++) {
        xmin = Math.min(xmin, cjt[s].x[i]);  xmax = Math.max(xmax, cjt[s].x[i]);
        ymin = Math.min(ymin, cjt[s].y[i]);  ymax = Math.max(ymax, cjt[s].y[i]);
      }
    }
    if(xmin > xmax) { xmin = ymin = 0;  xmax = ymax = 1; }
    // A range of zero width is widened around its value, so its points draw in the middle.
    if(xmin == xmax) { xmin -= 0.5;  xmax += 0.5; }
    if(ymin == ymax) { ymin -= 0.5;  ymax += 0.5; }

    g.setColor(Color.black);
    g.drawLine(marge, marge, marge, marge+alcada);
    g.drawLine(marge, marge+alcada, marge+amplada, marge+alcada);
    marques(g, tpt.tickSeparation1, 3, false);
    marques(g, tpt.tickSeparation2, 6, true);
    g.drawString(lx, marge + amplada/2 - g.getFontMetrics().stringWidth(lx)/2, marge+alcada+38);
    g.drawString(ly, 5, marge-15);

    for(int s=0; s<cjt.length; s++) {
      for(int i=0; i<cjt[s].x.length; i++) {
        cjt[s].drawPoint(g, marge + (int) Math.round((cjt[s].x[i]-xmin)/(xmax-xmin)*amplada),
                         marge + alcada - (int) Math.round((cjt[s].y[i]-ymin)/(ymax-ymin)*alcada));
      }
    }

  }

  /**
   * Ticks of the given length every sep pixels along both axes, labelled with their value in
   * data units when etiqueta is set.
   */
  void marques(Graphics g, int sep, int llarg, boolean etiqueta) {

    for(int p=0; p<=amplada; p+=sep) {
      g.drawLine(marge+p, marge+alcada, marge+p, marge+alcada+llarg);
      if(etiqueta) g.drawString(valor(xmin + p*(xmax-xmin)/amplada), marge+p-12, marge+alcada+20);
    }
    for(int p=0; p<=alcada; p+=sep) {
      g.drawLine(marge-llarg, marge+alcada-p, marge, marge+alcada-p);
      if(etiqueta) g.drawString(valor(ymin + p*(ymax-ymin)/alcada), 2, marge+alcada-p+4);
    }

  }

  static String valor(double v) {

    return String.format("%.2g", v);

  }

}
