// Stand-in for Flutter's basic message channel on the in-process MessageBus.
package channels;

import messaging.Codec;
import messaging.MessageBus;

public class MessageChannel {
    public final MessageBus messenger;
    public final String name;
    public final Codec codec;

    public MessageChannel(MessageBus messenger, String name, Codec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setMessageHandler(MessageBus.Handler handler) {
        messenger.setMessageHandler(name, handler);
    }

    /** Sends the message; the reply reaches the callback. */
    public void send(Object message, MessageBus.Reply reply) {
        messenger.send(name, message, reply);
    }
}
