// Stand-in for the fragment library's pending fragment operation.
package r0;

public class o1 {
}
