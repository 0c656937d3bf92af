// Stand-in for an entry a job's state is held for; j tells whether it is still wanted.
package x1;

public interface e_2 {
    boolean j();
}
