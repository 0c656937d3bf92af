// Stand-in for the camera plugin's pigeon result.
package s2;

public interface s0_2 {
    /** Answers with the value. */
    void c(Object value);
}
