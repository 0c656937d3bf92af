// Stand-in for the result of one incoming method call. It answers the caller on the bus once:
// [value] for success, [code, message, details] for an error, null when not implemented.
package w1;

import java.util.Arrays;
import java.util.Collections;

import messaging.MessageBus;

import o2.o_2;

public class e_2 implements o_2 {
    private final MessageBus.Reply reply;
    private boolean replied;

    public e_2(MessageBus.Reply reply) {
        this.reply = reply;
    }

    private void send(Object envelope) {
        if (replied) {
            throw new IllegalStateException("Reply already submitted");
        }
        replied = true;
        reply.reply(envelope);
    }

    @Override
    public void a(String code, String message, Object details) {
        send(Arrays.asList(code, message, details));
    }

    @Override
    public void b() {
        send(null);
    }

    @Override
    public void c(Object value) {
        send(Collections.singletonList(value));
    }
}
