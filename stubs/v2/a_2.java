// Stand-in for the camera plugin's exposure lock feature: b is the exposure mode.
package v2;

public class a_2 {
    public int b;

    public a_2(int b) {
        this.b = b;
    }
}
