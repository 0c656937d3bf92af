// Stand-in for Flutter's method channel on the in-process MessageBus. A call travels as an
// n.p0_2; the reply envelope is the one ReplyResult writes.
package io.flutter.plugin.common;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import messaging.MessageBus;

import n.p0_2;

public class MethodChannel {
    /** Answers the calls that arrive on a channel. */
    public interface MethodCallHandler {
        void onMethodCall(p0_2 call, Result result);
    }

    /** The outcome of one call. */
    public interface Result {
        void error(String code, String message, Object details);

        void notImplemented();

        void success(Object value);
    }

    /**
     * The result of one incoming call. It answers the caller on the bus once: [value] for
     * success, [code, message, details] for an error, null when not implemented.
     */
    public static class ReplyResult implements Result {
        private final MessageBus.Reply reply;
        private boolean replied;

        public ReplyResult(MessageBus.Reply reply) {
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
        public void error(String code, String message, Object details) {
            send(Arrays.asList(code, message, details));
        }

        @Override
        public void notImplemented() {
            send(null);
        }

        @Override
        public void success(Object value) {
            send(Collections.singletonList(value));
        }
    }

    public final MessageBus messenger;
    public final String name;

    public MethodChannel(MessageBus messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** A null handler clears the channel. */
    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null
                : (message, reply) -> handler.onMethodCall((p0_2) message, new ReplyResult(reply)));
    }

    /** Sends a call; the callback, when given, gets the success, error or not implemented. */
    public void invokeMethod(String method, Object arguments, Result callback) {
        messenger.send(name, new p0_2(method, arguments), reply -> {
            if (callback == null) {
                return;
            }
            if (reply == null) {
                callback.notImplemented();
                return;
            }
            List<?> envelope = (List<?>) reply;
            if (envelope.size() == 1) {
                callback.success(envelope.get(0));
            } else {
                callback.error((String) envelope.get(0), (String) envelope.get(1), envelope.get(2));
            }
        });
    }
}
