/*
 * Fallback Firebase object encoder that rejects every value with an EncodingException naming the
 * value's class. One shared instance is exposed as INSTANCE.
 */
package app.encoding;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class UnknownTypeEncoder implements ObjectEncoder<Object> {
    public static final UnknownTypeEncoder INSTANCE = new UnknownTypeEncoder();

    @Override
    public final void encode(Object value, ObjectEncoderContext context) {
        // A null value raises NullPointerException here instead. getCanonicalName returns null for
        // anonymous and local classes, so the message then says null.
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
