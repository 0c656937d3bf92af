// Stand-in for Flutter's message codec type. Messages on the in-process bus are the objects
// themselves, so no member is needed.
package messaging;

public interface Codec {
}
