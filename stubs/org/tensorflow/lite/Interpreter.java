// Stand-in for TensorFlow Lite's Interpreter (its native runtime does not load here): a logistic model read from
// the model buffer as little-endian float32 weights, one per input slot, then a bias.
package org.tensorflow.lite;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Interpreter {
    private final ByteBuffer model;

    public Interpreter(ByteBuffer model) {
        this.model = model.duplicate().order(ByteOrder.LITTLE_ENDIAN);
    }

    /** input: float[n]; output: float[1][1], set to sigmoid(w.x + b). */
    public void run(Object input, Object output) {
        float[] x = (float[]) input;
        if (model.limit() < 4 * (x.length + 1)) {
            throw new IllegalArgumentException("Model has " + model.limit() + " bytes, needs " + 4 * (x.length + 1));
        }
        double z = model.getFloat(4 * x.length);
        for (int i = 0; i < x.length; i++) {
            z += model.getFloat(4 * i) * x[i];
        }
        ((float[][]) output)[0][0] = (float) (1 / (1 + Math.exp(-z)));
    }

    /** The stand-in holds only the buffer, so there is nothing to release. */
    public void close() {
    }
}
