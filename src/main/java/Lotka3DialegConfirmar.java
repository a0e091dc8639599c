/*
 * Modal yes/no dialog on a parent frame: show() blocks until either button hides it, and getOpcio
 * then reports true only if D'acord was pressed.
 */
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;

class Lotka3DialegConfirmar extends Dialog {

  Button accept, cancel;
  Label label;
  boolean opcio = false;

  Lotka3DialegConfirmar(Frame frame) {

    // Passing true makes the dialog modal, so the caller's show() returns only after hide() runs.
    super(frame,"Confirma",true);

    setLayout(new GridLayout(0,1,10,10));
    accept = new Button("D'acord");
    cancel = new Button("Cancel.la");

    label = new Label("  El fitxer ja existeix. Vols escriure a sobre?");

    add(label);
    add(accept);
    add(cancel);
    pack();

  }

  public boolean action(Event event, Object arg) {

    if(event.target instanceof Button) {
      return accioBoto((String) arg);
    }
    return true;

  }

  /**
   * Matches on the button label, so any change to a label must also be made in these tests.
   */
  public boolean accioBoto(String arg) {

    if(arg.equals("D'acord")) { opcio = true;   hide(); }
    if(arg.equals("Cancel.la")) { opcio = false;  hide(); }
    return true;

  }

  public boolean getOpcio() {

    return opcio;

  }

}
