// Stand-in for the camera plugin's preview listener: b is the camera it belongs to.
package s2;

public class d_2 {
    public final i_2 b;

    public d_2(i_2 b) {
        this.b = b;
    }
}
