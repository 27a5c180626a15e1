package app.encoder;

/**
 * Fails on each object to be encoded due to the absence of an encoder.
 */
public final class MissingEncoder implements y8.d_2 {

    /**
     * Shared instance; the encoder keeps no state, so one object serves every caller.
     */
    public static final MissingEncoder INSTANCE = new MissingEncoder();

    @Override
    public final void a(Object obj, Object encoderContext) {
        // Every call throws, naming the runtime class of the object, so a missing registration
        // shows which type lacked an encoder.
        throw new y8.b_2(
                "Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
}
