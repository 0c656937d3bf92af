// Stand-in for Flutter's method call handler.
package o2;

import n.p0_2;

import w1.e_2;

public interface n_2 {
    void b(p0_2 call, e_2 result);
}
