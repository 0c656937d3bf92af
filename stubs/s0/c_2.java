// Stand-in for the fragment library's strict mode: a is the policy in force.
package s0;

public class c_2 {
    public static b_2 a = new b_2();
}
