// Stand-in for the fragment library's strict mode violation.
package androidx.fragment.app.strictmode;

public class Violation extends RuntimeException {
    public Violation(String message) {
        super(message);
    }
}
