// Stand-in for a pigeon event API of the camera plugin: a is the messenger, b its channel suffix.
package s2;

import messaging.MessageBus;

public class c0_2 {
    public final MessageBus a;
    public final String b;

    public c0_2(MessageBus a, String b) {
        this.a = a;
        this.b = b;
    }
}
