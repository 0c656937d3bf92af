package unnamed;

import android.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import messaging.MessageBus;

/**
 * Serves one wakelock channel: call 0 is toggle, call 1 is isEnabled. A success replies a
 * one-item list; an exception replies [class name, message, details].
 */
public final class WakelockMessageHandler implements MessageBus.Handler {
    public final WakelockHandler handler;
    public final int call;

    public WakelockMessageHandler(WakelockHandler handler, int call) {
        this.handler = handler;
        this.call = call;
    }

    @Override
    public void onMessage(Object message, MessageBus.Reply reply) {
        List<Object> answer;
        try {
            if (call == 0) {
                handler.toggle((ToggleMessage) ((List<?>) message).get(0));
                answer = Collections.singletonList(null);
            } else {
                answer = Collections.singletonList(handler.isEnabled());
            }
        } catch (Throwable th) {
            answer = Arrays.asList(th.getClass().getSimpleName(), th.toString(),
                    "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th));
        }
        reply.reply(answer);
    }
}
