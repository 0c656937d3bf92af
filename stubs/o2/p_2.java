// Stand-in for Flutter's method channel on the in-process MessageBus. A call travels as an
// n.p0_2; the reply envelope is the one w1.e_2 writes.
package o2;

import java.util.List;

import messaging.MessageBus;

import n.p0_2;

import w1.e_2;

public class p_2 {
    public final MessageBus messenger;
    public final String name;

    public p_2(MessageBus messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** A null handler clears the channel. */
    public void setMethodCallHandler(n_2 handler) {
        messenger.setMessageHandler(name, handler == null ? null
                : (message, reply) -> handler.b((p0_2) message, new e_2(reply)));
    }

    /** Sends a call; the callback, when given, gets the success, error or not implemented. */
    public void a(String method, Object arguments, o_2 callback) {
        messenger.send(name, new p0_2(method, arguments), reply -> {
            if (callback == null) {
                return;
            }
            if (reply == null) {
                callback.b();
                return;
            }
            List<?> envelope = (List<?>) reply;
            if (envelope.size() == 1) {
                callback.c(envelope.get(0));
            } else {
                callback.a((String) envelope.get(0), (String) envelope.get(1), envelope.get(2));
            }
        });
    }
}
