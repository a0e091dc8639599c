/**
 * Layout of a SimpleDataViewer, in pixels: the window's width and the spacing of the small and of
 * the larger, labelled ticks along both axes.
 */
class DataViewerTemplate {

  int frameWidth = 400;
  int tickSeparation1 = 10, tickSeparation2 = 50;

}
