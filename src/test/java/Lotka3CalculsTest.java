import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class Lotka3CalculsTest {

  @Test
  void stepsUpToRegStayZeroAndYUsesTheOldX() {
    // By hand, from x=0.5 y=0.25 with mu=2 beta=1: step 0 gives (0.25, 0.25), step 1 (0.25, 0.125),
    // step 2 x = 2*0.25*(1-0.25-0.125) = 0.3125 and y = 2*0.25*0.125 = 0.0625 (the new x would give
    // 0.078125).
    Lotka3Calculs c = new Lotka3Calculs(2f, 1f, 0.5f, 0.25f, 3, 1);
    assertArrayEquals(new double[] {0, 0, 0.3125}, c.trajx);
    assertArrayEquals(new double[] {0, 0, 0.0625}, c.trajy);
  }

}
