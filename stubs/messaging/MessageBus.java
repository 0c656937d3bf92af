// Stand-in for Flutter's binary messenger: the engine can't run here, so messages travel
// in-process as the Java objects themselves. A handler registered under a channel name receives
// what is sent to that name, and its reply reaches the sender's callback.
package messaging;

import java.util.HashMap;
import java.util.Map;

public class MessageBus {
    /** Receives the messages sent to one channel name. */
    public interface Handler {
        void onMessage(Object message, Reply reply);
    }

    /** Gets the answer to one message; null when nobody listens on the channel. */
    public interface Reply {
        void reply(Object reply);
    }

    private final Map<String, Handler> handlers = new HashMap<>();

    /** A null handler clears the channel. */
    public void setMessageHandler(String channel, Handler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    public void send(String channel, Object message, Reply callback) {
        Handler handler = handlers.get(channel);
        Reply reply = callback != null ? callback : r -> { };
        if (handler == null) {
            reply.reply(null);
        } else {
            handler.onMessage(message, reply);
        }
    }
}
