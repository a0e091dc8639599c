/*
 * Starts the program through Lotka3.main, finds its Lotka3Gui window and drives it by dispatching
 * events to its buttons, then checks the fields, the plotted data, the file written and the exit
 * code. Each test gets a fresh window and a temporary folder, and every window is disposed
 * afterwards. The desa helper presses Desa on the event thread and answers its dialogs from the
 * test thread. The exit test runs this class's main in a child JVM, because the program ends its
 * own process.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class Lotka3Test {

  @TempDir Path dir;
  Lotka3Gui gui;

  @BeforeEach
  void start() throws Exception {
    Lotka3.main(new String[0]);
    gui = shown(Lotka3Gui.class);
  }

  @AfterEach
  void end() {
    for(Window w : Window.getWindows()) w.dispose();
  }

  /**
   * Polls up to 200 times, 50 ms apart (about ten seconds), and returns the first showing window
   * of the class.
   */
  static <T extends Window> T shown(Class<T> c) throws InterruptedException {
    for(int n=0; n<200; n++) {
      for(Window w : Window.getWindows()) if(c.isInstance(w) && w.isShowing()) return c.cast(w);
      Thread.sleep(50);
    }
    throw new AssertionError("no " + c.getName() + " shown");
  }

  static void press(Button b) {
    // dispatchEvent runs the button's listeners on the calling thread before returning, so the
    // effects of a press can be checked right after it.
    b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
  }

  @Test
  void startShowsTheDefaultsWithDesaOff() {
    assertEquals("Lotka3", gui.getTitle());
    assertEquals(List.of("3.5", "1.0", "0.1", "0.1", "100", "70"), List.of(gui.mu_f.getText(),
        gui.beta_f.getText(), gui.x_f.getText(), gui.y_f.getText(), gui.max_f.getText(), gui.reg_f.getText()));
    assertFalse(gui.desa.isEnabled());
  }

  @Test
  void calculaPlotsTheMapOfTheFieldsAndHidesThePreviousPlot() {
    gui.mu_f.setText("3.2");
    gui.reg_f.setText("50");
    press(gui.calcula);
    SimpleDataViewer first = gui.sdv;
    // Same values as the fields: the defaults, except mu 3.2 and reg 50.
    Lotka3Calculs map = new Lotka3Calculs(3.2f, 1f, 0.1f, 0.1f, 100, 50);
    assertTrue(first.isShowing());
    assertEquals(475, first.getWidth());
    assertArrayEquals(map.trajx, first.grf.cjt[0].x);
    assertArrayEquals(map.trajy, first.grf.cjt[0].y);
    assertTrue(gui.desa.isEnabled());

    press(gui.calcula);
    // A new Calcula hides the previous plot window.
    assertFalse(first.isShowing());
    assertTrue(gui.sdv.isShowing());
  }

  @Test
  void aNonNumericFieldThrowsAndKeepsTheLastCalculation() {
    press(gui.calcula);
    Lotka3Calculs last = gui.calcul;
    gui.beta_f.setText("u");
    assertThrows(NumberFormatException.class, () -> press(gui.calcula));
    // A failed Calcula leaves the earlier result in place.
    assertSame(last, gui.calcul);
  }

  /**
   * Presses Desa and answers its FileDialog with the name (null cancels it) and, when an answer is
   * given, the Confirma dialog with it. Returns the name the FileDialog proposed.
   */
  String desa(String name, String answer) throws Exception {
    // Desa runs on the event thread, as a click would, so each answer below reaches the dialog
    // while its show() is waiting for one.
    FutureTask<Object> desa = new FutureTask<>(() -> press(gui.desa), null);
    EventQueue.invokeLater(desa);
    FileDialog d = shown(FileDialog.class);
    String proposed = d.getFile();
    // Setting the name and hiding the dialog ends its modal show(); a null name counts as
    // cancelling.
    EventQueue.invokeAndWait(() -> { d.setDirectory(dir.toString());  d.setFile(name);  d.hide(); });
    if(answer != null) {
      Lotka3DialegConfirmar confirma = shown(Lotka3DialegConfirmar.class);
      EventQueue.invokeAndWait(() -> confirma.accioBoto(answer));
    }
    // Waits for the press to finish; anything it threw is rethrown here, wrapped.
    desa.get(10, TimeUnit.SECONDS);
    return proposed;
  }

  @Test
  void desaWritesTheRecordedStepsAndAsksBeforeOverwriting() throws Exception {
    gui.max_f.setText("74");
    press(gui.calcula);
    Path f = dir.resolve("traj.dat");
    // The first save proposes sensenom.dat; with max 74 and reg 70 the file holds three lines, for
    // steps 71, 72 and 73.
    assertEquals("sensenom.dat", desa("traj.dat", null));
    List<String> written = Files.readAllLines(f);
    assertEquals(3, written.size());
    assertEquals("71 " + gui.calcul.trajx[71] + " " + gui.calcul.trajy[71], written.get(0));

    gui.max_f.setText("73");
    press(gui.calcula);
    // Cancel.la leaves the file as it was; D'acord then overwrites it with the two lines of max
    // 73.
    assertEquals("traj.dat", desa("traj.dat", "Cancel.la"));
    assertEquals(written, Files.readAllLines(f));
    desa("traj.dat", "D'acord");
    assertEquals(written.subList(0, 2), Files.readAllLines(f));

    Files.delete(f);
    // With no name given, nothing is written.
    desa(null, null);
    assertEquals(0, Files.list(dir).count());

    // A file that can't be written, as its folder is missing, is told in a dialog closed by D'acord.
    desa(Path.of("no", "traj.dat").toString(), "D'acord");
  }

  @Test
  void abandonaAndTheCloseBoxEndTheProgram() throws Exception {
    for(String how : new String[] {"Abandona", "close"}) {
      // Runs this class's main with the same JVM and classpath; the program must end within 30
      // seconds with code 0.
      Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
          "-cp", System.getProperty("java.class.path"), "Lotka3Test", how).inheritIO().start();
      assertTrue(p.waitFor(30, TimeUnit.SECONDS));
      assertEquals(0, p.exitValue(), how);
    }
  }

  /** Starts the program in its own process and ends it as a user would: by Abandona or the close box. */
  public static void main(String args[]) throws Exception {
    Lotka3.main(new String[0]);
    Lotka3Gui gui = shown(Lotka3Gui.class);
    AWTEvent e = args[0].equals("Abandona")
        ? new ActionEvent(gui.abandona, ActionEvent.ACTION_PERFORMED, "Abandona")
        : new WindowEvent(gui, WindowEvent.WINDOW_CLOSING);
    // Posted to the system queue, the event is handled on the event thread, as a user's action
    // would be.
    Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(e);
    Thread.sleep(20000);
    // Reached only if the program has not ended within 20 seconds, so the parent sees a non-zero
    // code.
    System.exit(1);
  }

}
