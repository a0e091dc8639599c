import java.awt.BorderLayout;
import java.awt.Frame;

/**
 * Plot window: grf draws the data sets, laid out as tpt says.
 */
class SimpleDataViewer extends Frame {

  DataViewerTemplate tpt = new DataViewerTemplate();
  DataViewerGraph grf;

  SimpleDataViewer(String titol, int sets) {

    super(titol);
    grf = new DataViewerGraph(sets, tpt);

  }

  public void init() {

    setLayout(new BorderLayout());
    add("Center", grf);

  }

  /**
   * tpt is set after init, so the window takes its width here.
   */
  public void show() {

    setSize(tpt.frameWidth, tpt.frameWidth);
    super.show();

  }

}
