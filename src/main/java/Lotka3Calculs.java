/**
 * Iterates a two-variable map from the start values xi and yi for max steps, with x' =
 * mu*x*(1-x-y) and y' = mu*beta*x*y. All the work happens in the constructor, which stores only
 * steps with index above reg in trajx and trajy. Earlier slots stay zero.
 */
public class Lotka3Calculs {

  double mu, beta;
  double xi, yi;
  double trajx[], trajy[];
  int max, reg;

  Lotka3Calculs(float nmu, float nbeta, float nxi, float nyi,
                int nmax, int nreg) {

    int i;
    double xaux, yaux;

    mu = nmu; beta = nbeta;  xi = nxi;  yi = nyi; max = nmax; reg = nreg;
    trajx = new double[max];  trajy = new double[max];
    xaux = xi;  yaux = yi;

    // Iterate the map; only the steps after reg are recorded
    for(i=0; i<max; i++) {

      double nxaux, nyaux;
      nxaux = mu*xaux*(1-xaux-yaux);
      nyaux = mu*beta*xaux*yaux;
      xaux = nxaux; yaux = nyaux;
      if(i>reg) { trajx[i] = xaux;  trajy[i] = yaux; }

    }

  }


}
