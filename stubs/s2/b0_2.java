// Stand-in for the camera plugin's reply reader: it judges Dart's answer to one event.
package s2;

import java.util.List;

import messaging.MessageBus;

public class b0_2 implements MessageBus.Reply {
    public final g1.a_2 a;
    /** Which API the reply belongs to; only kept. */
    public final int b;
    public final String c;

    public b0_2(g1.a_2 a, int b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /** Over one item is [code, message, details], fewer a success; null: nobody listened. */
    @Override
    public void reply(Object reply) {
        if (reply == null) {
            a.b("channel-error", "Unable to establish connection on channel: '" + c + "'.", "");
            return;
        }
        List<?> list = (List<?>) reply;
        if (list.size() > 1) {
            a.b((String) list.get(0), (String) list.get(1), list.get(2));
        } else {
            a.a();
        }
    }
}
