// Stand-in for the fragment library's default controller of pending fragment operations.
package r0;

public class r_2 extends q1_2 {
}
