// Stand-in for the camera plugin's pigeon result on the bus: c replies [value], a success.
package s2;

import java.util.Collections;

import messaging.MessageBus;

public class z_2 implements s0_2 {
    public final MessageBus.Reply a;

    public z_2(MessageBus.Reply a) {
        this.a = a;
    }

    @Override
    public void c(Object value) {
        a.reply(Collections.singletonList(value));
    }
}
