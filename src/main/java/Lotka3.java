/**
 * Starts the program by building the parameter window, laying out its controls and showing it.
 */
class Lotka3 {

  public static void main(String args[]) {

    Lotka3Gui  lotka3Gui = null ;

    lotka3Gui = new Lotka3Gui("Lotka3");
    lotka3Gui.init();
    lotka3Gui.show();

  }
}
