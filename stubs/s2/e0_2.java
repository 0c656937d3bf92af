// Stand-in for the camera plugin's pigeon codec; d is the shared instance.
package s2;

import messaging.Codec;

public class e0_2 implements Codec {
    public static final e0_2 d = new e0_2();
}
