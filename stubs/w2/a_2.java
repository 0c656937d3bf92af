// Stand-in for the camera plugin's exposure offset: b is the offset.
package w2;

public class a_2 {
    public final Double b;

    public a_2(Double b) {
        this.b = b;
    }
}
