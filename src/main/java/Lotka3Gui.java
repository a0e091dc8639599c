/*
 * Frame that reads the map's parameters from six text fields and runs Lotka3Calculs when Calcula
 * is pressed. It then plots the recorded points in a new SimpleDataViewer window. Desa stays
 * disabled until a first calculation exists. After that, Desa asks for a file through a save
 * dialog, confirms overwriting an existing file, and writes one line per recorded step. Abandona
 * and closing the window both end the process.
 */
import java.awt.Button;
import java.awt.Event;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.TextField;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

class Lotka3Gui extends Frame {

  TextField mu_f, beta_f, x_f, y_f, max_f, reg_f;
  Button calcula, desa, abandona;
  Label label1, label2, label3, label4, label5, label6;

  Lotka3Calculs calcul = null;
  SimpleDataViewer sdv = null;


  /**
   * Name offered by the save dialog; it keeps the last chosen name for later saves.
   */
  String nom = "sensenom.dat";
  /**
   * Start values shown in the fields and overwritten from them on each calculation.
   */
  float mu = 3.5f, beta = 1.0f, x = 0.1f, y = 0.1f;
  int max = 100, reg = 70;

  Lotka3Gui(String titol) { super(titol); }

  public void init() {

    setLayout(new GridLayout(0,2,10,10));

    mu_f = new TextField(Float.toString(mu));
    beta_f = new TextField(Float.toString(beta));
    x_f = new TextField(Float.toString(x));
    y_f = new TextField(Float.toString(y));
    max_f = new TextField(Integer.toString(max));
    reg_f = new TextField(Integer.toString(reg));

    calcula = new Button("Calcula");
    desa = new Button("Desa");
    abandona = new Button("Abandona");

    label1 = new Label("Parametre Rx");
    label2 = new Label("Parametre beta");
    label3 = new Label("Nombre inicial x");
    label4 = new Label("Nombre inicial y");
    label5 = new Label("Nombre de passos");
    label6 = new Label("Registrar a partir de");

    add(label1); add(mu_f);
    add(label2); add(beta_f);
    add(label3); add(x_f);
    add(label4); add(y_f);
    add(label5); add(max_f);
    add(label6); add(reg_f);
    add(calcula); add(desa); add(abandona);

    pack();
    // guardar reads calcul's arrays, so saving is disabled until calcular has produced a
    // trajectory.
    desa.disable();

  }

  public boolean action(Event event, Object arg) {

    if(event.target instanceof Button) {
      return accioBoto((String) arg);
    }
    if(event.target instanceof TextField) {
      return accioCamp((TextField) event.target);
    }
    return true;

  }

  public boolean accioBoto(String arg) {

    if(arg.equals("Calcula")) {
      calcular();
    }

    if(arg.equals("Desa")) {
      guardar();
    }

    if(arg.equals("Abandona")) {
      System.exit(0);
    }

    return true;

  }


  /**
   * Pressing Enter in a field does nothing; values are read only when Calcula is pressed.
   */
  public boolean accioCamp(TextField t) {

    return true;
  }

  public void calcular() {

   // Hides the previous viewer before replacing it, so only the newest plot stays visible.
   if(sdv != null) sdv.hide();
   sdv = new SimpleDataViewer("Visor de dades", 1);
   sdv.init();

   sdv.tpt.frameWidth = 475;
   sdv.tpt.tickSeparation1 = 20;
   sdv.tpt.tickSeparation2 = 40;

   sdv.grf.lx = "Individus x (normalitzat)";
   sdv.grf.ly = "Individus y (normalitzat)";

   Float mut, betat, xt, yt;
   // Non-numeric text makes these parse calls throw NumberFormatException before any calculation.
   mut = Float.valueOf(mu_f.getText());
   betat = Float.valueOf(beta_f.getText());
   xt = Float.valueOf(x_f.getText());
   yt = Float.valueOf(y_f.getText());
   mu = mut.floatValue(); beta = betat.floatValue();
   x = xt.floatValue();  y = yt.floatValue();
   max = Integer.parseInt(max_f.getText());
   reg = Integer.parseInt(reg_f.getText());

   calcul = new Lotka3Calculs(mu,beta,x,y,max,reg);

   desa.enable();

   // Copies the full arrays, including the zero slots up to reg. With max 100 and reg 70, the
   // first 71 points plot at the origin.
   double xw[] = new double[max];
   double yw[] = new double[max];

   for(int i=0; i<max; i++) {
     xw[i] = calcul.trajx[i];
     yw[i] = calcul.trajy[i];
   }

   sdv.grf.cjt[0].initializeColor(1);
   sdv.grf.cjt[0].initializeCoordinates(xw,yw);
   sdv.grf.cjt[0].pointType = 2;

   sdv.show();

  }

  public void guardar() {

    File this_fitxer;
    FileWriter fw;
    boolean opcio;

    opcio = true;
    try {

     // A null result means no file was chosen, so nothing is written.
     this_fitxer = demanarFitxer();
     if(this_fitxer != null) {
        if(!this_fitxer.exists()) opcio = true;
        else opcio = demanarConfirmacio();
        if(opcio) {

          // FileWriter truncates an existing file, and the finally block closes it even if a write
          // fails.
          fw = new FileWriter(this_fitxer);
          try {
            // Writes the range that Lotka3Calculs filled, each line as index, x and y. With reg 70
            // and max 100, that is steps 71 to 99.
            for(int i=reg+1; i<max; i++) {
              fw.write(Integer.toString(i)+" "+Double.toString(calcul.trajx[i])+" "+Double.toString(calcul.trajy[i])+"\n");
            }
          }
          finally { fw.close(); }
        }
      }

    }
    catch(IOException e) {
      // The file could not be written: says so in a dialog that D'acord closes.
      Lotka3DialegConfirmar avis = new Lotka3DialegConfirmar(this);
      // Reuses the confirmation dialog as a message box by replacing its text and removing the
      // Cancel.la button.
      avis.label.setText("  No s'ha pogut desar: " + e.getMessage());
      avis.remove(avis.cancel);  avis.pack();
      avis.show();  avis.dispose();
    }

  }


  public boolean demanarConfirmacio() {

    Lotka3DialegConfirmar l3c = null;
    boolean accio = false;

    // l3c is always null at this point, so each question gets a fresh dialog.
    if( l3c == null ) {
      l3c = new Lotka3DialegConfirmar(this);
    }
    l3c.show();

    // The modal show() has returned, so a button has already set the choice.
    accio = l3c.getOpcio();
    l3c.dispose();

    return accio;


  }


  public File demanarFitxer() {
    File this_fitxer;

    try {
      FileDialog d = new FileDialog(this, "Desa", FileDialog.SAVE);
      d.setFile(nom); d.show();

      // After a cancel, getFile gives null, and new File(directori, null) then throws
      // NullPointerException.
      nom = d.getFile();
      String directori = d.getDirectory();
      d.dispose();
      this_fitxer = new File(directori,nom);
    }
    catch(NullPointerException e) {
       // dialog cancelled: no file chosen
       this_fitxer = null;
       // Restores the default name, because a cancel left nom null.
       nom = "sensenom.dat";
    }
  return this_fitxer;

  }


  public boolean handleEvent(Event e)
  {

     switch (e.id) {

      case Event.WINDOW_DESTROY:
           System.exit(0);
           break;

      default: break;
     }

    // Other events get the Frame's default handling, which passes action events on to action().
    return super.handleEvent(e);

 }

}
