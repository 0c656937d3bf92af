// Stand-in for Flutter's method call result: a error, b not implemented, c success.
package o2;

public interface o_2 {
    void a(String code, String message, Object details);

    void b();

    void c(Object value);
}
