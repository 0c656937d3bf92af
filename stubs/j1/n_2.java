// Stand-in for the window library's window layout info; the code only hands it on.
package j1;

public class n_2 {
}
