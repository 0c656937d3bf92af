// Stand-in for the fragment library's strict mode violation.
package s0;

public class e_2 extends RuntimeException {
    public e_2(String message) {
        super(message);
    }
}
