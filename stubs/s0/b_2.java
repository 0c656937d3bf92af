// Stand-in for the fragment library's strict mode policy.
package s0;

public class b_2 {
}
