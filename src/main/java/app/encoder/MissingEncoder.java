package app.encoder;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.EncodingException;

/**
 * Fails on each object to be encoded due to the absence of an encoder.
 */
public final class MissingEncoder implements ObjectEncoder {

    /**
     * Shared instance; the encoder keeps no state, so one object serves every caller.
     */
    public static final MissingEncoder INSTANCE = new MissingEncoder();

    @Override
    public final void a(Object obj, Object encoderContext) {
        // Every call throws, naming the runtime class of the object, so a missing registration
        // shows which type lacked an encoder.
        throw new EncodingException(
                "Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
}
