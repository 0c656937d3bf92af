/*
 * Robolectric tests for the Utils helpers and the wakelock message types. They cover enum-name
 * lookups, string parsers and flag maps, string builders and cast checks, a preference writer, and
 * log helpers checked through what ShadowLog captured. They also check ConfigSupplier's variants,
 * the value equality of ToggleMessage and IsEnabledMessage, and how WakelockPlusApiSetup wraps
 * handler errors and clears a handler on a MessageBus.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

import messaging.MessageBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    @Test
    public void namesAndParsers() {
        assertEquals("SUSPEND", Utils.overflowName(1));
        assertEquals("DROP_OLDEST", Utils.overflowName(2));
        assertEquals("DROP_LATEST", Utils.overflowName(3));
        // A code outside 1 to 3 gives the string "null" instead of throwing.
        assertEquals("null", Utils.overflowName(4));
        assertEquals(2, Utils.parseBackgroundMode("transparent"));
        assertEquals(3, Utils.parseRenderMode("image"));
        assertEquals(1, Utils.parseTransparencyMode("opaque"));
        // The parsers are case-sensitive and reject null. "Opaque" fails with a message ending in
        // the qualified constant name it looked for, and a null name throws NullPointerException.
        assertThrows(NullPointerException.class, () -> Utils.parseRenderMode(null));
        IllegalArgumentException unknown = assertThrows(IllegalArgumentException.class, () -> Utils.parseBackgroundMode("Opaque"));
        assertTrue(unknown.getMessage().endsWith("BackgroundMode.Opaque"));
        assertThrows(IllegalArgumentException.class, () -> Utils.parseTransparencyMode("texture"));
    }

    @Test
    public void flagMaps() {
        // Codes are expected to map one below, so 1 gives 0 and 5 gives 4. A code outside a map's
        // range throws NullPointerException.
        assertEquals(0L, Utils.mapFlagsFive(1));
        assertEquals(4L, Utils.mapFlagsFive(5));
        assertEquals(2L, Utils.mapFlagsThree(3));
        assertThrows(NullPointerException.class, () -> Utils.mapFlagsFive(6));
        assertThrows(NullPointerException.class, () -> Utils.mapFlagsThree(0));
    }

    @Test
    public void stringHelpersAndCasts() {
        assertEquals("a1b", Utils.concatWithInt("a", 1, "b"));
        assertEquals("a1b2", Utils.concatWithTwoInts("a", 1, "b", 2));
        assertEquals("ab", Utils.concatStrings("a", "b"));
        // A null argument is concatenated as the text null.
        assertEquals("anull", Utils.concatPlain("a", null));
        StringBuilder builder = new StringBuilder("x");
        // appendIntChar writes into the builder it is given and returns its text, so the builder
        // itself ends as x5;.
        assertEquals("x5;", Utils.appendIntChar(builder, 5, ';'));
        assertEquals("x5;", builder.toString());
        assertEquals("abc", Utils.newBuilderPair("a", "bc").toString());
        assertEquals("abc", Utils.newBuilderTriple("a", "b", "c").toString());

        // A null passes both cast checks and any string fails, while throwCast throws
        // ClassCastException even for null.
        Utils.requireNullCast(null);
        Utils.requireNullCastI(null);
        assertThrows(ClassCastException.class, () -> Utils.requireNullCast(""));
        assertThrows(ClassCastException.class, () -> Utils.throwCast(null));
    }

    @Test
    public void putBooleanPrefWrites() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("p", Context.MODE_PRIVATE);
        Utils.putBooleanPref(prefs, "on", true);
        assertTrue(prefs.getBoolean("on", false));
    }

    @Test
    public void logHelpersWriteAtTheirLevels() {
        Throwable boom = new IllegalStateException("boom");
        Utils.logDebug("a", "b", "t1");
        Utils.logErrorWithThrowable("m ", boom, "t2");
        Utils.logWarnWithFlag("f=", true, "t3");
        Utils.logInfoWithThrowable(boom, new StringBuilder("i "), "t4");
        Utils.logErrorDetailed(boom, new StringBuilder("e "), "t5", boom);
        Utils.logInfoThrowable("m ", boom, "t6");
        Utils.logErrorSimple(boom, new StringBuilder("e "), "t7");
        Utils.logWarnThrowable("m ", boom, "t8");
        Utils.logDebugSimple(boom, new StringBuilder("d "), "t9");
        Utils.logDebugThrowable("m ", boom, "t10");
        Utils.logWarnSimple(boom, new StringBuilder("w "), "t11");
        Utils.logCommonDebug("m ", boom, "t12");
        Utils.logWarnPlain(boom, new StringBuilder("w "), "t13");
        // Helpers that take a message and a throwable are expected to log the message followed by
        // the throwable's class and message. The builder variants add only the throwable's
        // message, as in "i boom".
        String thrown = "m java.lang.IllegalStateException: boom";
        Object[][] expected = {
                {Log.DEBUG, "ab"}, {Log.ERROR, thrown}, {Log.WARN, "f=true"}, {Log.INFO, "i boom"},
                {Log.ERROR, "e boom"}, {Log.INFO, thrown}, {Log.ERROR, "e boom"}, {Log.WARN, thrown},
                {Log.DEBUG, "d boom"}, {Log.DEBUG, thrown}, {Log.WARN, "w boom"}, {Log.DEBUG, thrown},
                {Log.WARN, "w boom"}};
        // Each helper logged under its own tag, t1 to t13, so each tag must hold exactly one entry
        // at the expected level, and expected[i] belongs to tag t(i+1).
        for (int i = 0; i < expected.length; i++) {
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("t" + (i + 1));
            assertEquals("t" + (i + 1), 1, logs.size());
            assertEquals("t" + (i + 1), expected[i][0], logs.get(0).type);
            assertTrue("t" + (i + 1), logs.get(0).msg.contains((String) expected[i][1]));
        }
    }

    @Test
    public void configSupplierVariants() {
        // Variants 0 and 2 give ResultEnvelopes with variant 0 and 1, and variant 1 gives the
        // immutable PendingIntent flag.
        assertEquals(0, ((ResultEnvelope) new ConfigSupplier(0).get()).variant);
        assertEquals(PendingIntent.FLAG_IMMUTABLE, new ConfigSupplier(1).get());
        assertEquals(1, ((ResultEnvelope) new ConfigSupplier(2).get()).variant);
        // Two getValue calls return the same codec object, so it is built once and then reused.
        assertSame(WakelockPlusApiSetup.messageCodec.getValue(), WakelockPlusApiSetup.messageCodec.getValue());
    }

    @Test
    public void messagesCompareByValue() {
        assertEquals(new ToggleMessage(null), new ToggleMessage(null));
        // A ToggleMessage with a null field hashes to 0. Messages compare by field value and by
        // type, so an IsEnabledMessage never equals a ToggleMessage holding the same flag.
        assertEquals(0, new ToggleMessage(null).hashCode());
        assertEquals(new ToggleMessage(true).hashCode(), new ToggleMessage(true).hashCode());
        assertNotEquals(new ToggleMessage(true), new ToggleMessage(false));
        assertNotEquals(new ToggleMessage(null), new ToggleMessage(false));
        assertFalse(new IsEnabledMessage(true).equals(new ToggleMessage(true)));
        assertEquals(new IsEnabledMessage(false), new IsEnabledMessage(false));
        assertEquals("ToggleMessage(enable=true)", new ToggleMessage(true).toString());
        assertEquals("IsEnabledMessage(enabled=null)", new IsEnabledMessage(null).toString());
    }

    @Test
    public void wakelockErrorsAreWrappedAndNullHandlerClears() {
        MessageBus bus = new MessageBus();
        WakelockHandler failing = new WakelockHandler() {
            @Override
            public void toggle(ToggleMessage message) {
                throw new IllegalStateException("no window");
            }

            @Override
            public IsEnabledMessage isEnabled() {
                return new IsEnabledMessage(true);
            }
        };
        WakelockPlusApiSetup.setUp(WakelockPlusApiSetup.INSTANCE, bus, failing);
        String api = "dev.flutter.pigeon.wakelock_plus_platform_interface.WakelockPlusApi.";
        Object[] reply = new Object[1];
        bus.send(api + "toggle", Arrays.asList(new ToggleMessage(true)), r -> reply[0] = r);
        // The handler's IllegalStateException is not thrown to the sender. It comes back as a
        // three-element list that starts with the exception's simple class name.
        assertEquals("IllegalStateException", ((List<?>) reply[0]).get(0));
        assertEquals(3, ((List<?>) reply[0]).size());

        // Setting up with a null handler clears the channel, and the bus then answers isEnabled
        // with null, which overwrites the "kept" marker.
        WakelockPlusApiSetup.setUp(WakelockPlusApiSetup.INSTANCE, bus, null);
        reply[0] = "kept";
        bus.send(api + "isEnabled", null, r -> reply[0] = r);
        assertEquals(null, reply[0]);
    }
}
