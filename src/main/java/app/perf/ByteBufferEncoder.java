/*
 * Brings several unrelated jobs into one class. It is a Glide Encoder that writes a ByteBuffer to
 * a file, and a ConfigProvider that reads a remote-config root value. It also holds static helpers
 * for running kotlinx coroutine blocks, checking EditText input and comparing values that may be
 * null. AndroidLogger fills sharedInstance lazily under this class's lock, while emptyInstance is
 * built when the class is first initialized. The instance methods do not depend on each other, and
 * each static helper works only from its arguments.
 */
package app.perf;

import kotlin.jvm.functions.Function2;

import android.text.InputType;
import android.util.Log;
import android.widget.EditText;

import kotlin.jvm.internal.TypeIntrinsics;

import kotlinx.coroutines.JobSupportKt;

import kotlinx.coroutines.internal.Symbol;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

import kotlinx.coroutines.CompletedExceptionally;
import completion.ResultValue;

import flags.RemoteConfigRoot;

import kotlinx.coroutines.internal.ScopeCoroutine;

import config.ConfigProvider;
import config.ConfigRegistry;
import config.ConfigValueType;

import com.bumptech.glide.util.ByteBufferUtil;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;

public final class ByteBufferEncoder implements Encoder<Object>, ConfigProvider {

    public static ByteBufferEncoder sharedInstance;
    public static ByteBufferEncoder secondaryInstance;

    public static final Symbol REMOVED_TASK = new Symbol("REMOVED_TASK");
    public static final Symbol CLOSED_EMPTY = new Symbol("CLOSED_EMPTY");
    public static final ByteBufferEncoder emptyInstance = new ByteBufferEncoder();

    // Runs the block directly in the caller and completes the scope with its result, unless the block suspended.
    public static final Object invokeUndispatched(ScopeCoroutine scope, Object receiver, Function2 block) {
        try {
            Object result;
            try {
                // Throws ClassCastException if block is not a two-argument function; the inner
                // catch below turns that into an exceptional result.
                TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                result = block.invoke(receiver, scope);
            } catch (Throwable e) {
                // The throw is not rethrown here but wrapped, so the scope completes through the
                // same call as a normal result; the cause is thrown again below once completion
                // reports it.
                result = new CompletedExceptionally(e, false);
            }
            Object outcome = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // If the block suspended, the COROUTINE_SUSPENDED marker is returned as it is and the
            // scope is not completed here.
            if (result != outcome) {
                Object state = scope.makeCompletingOnce$kotlinx_coroutines_core(result);
                // While the scope waits on children, outcome still holds the suspended marker, and
                // that marker is returned.
                if (state != JobSupportKt.COMPLETING_WAITING_CHILDREN) {
                    if (state instanceof CompletedExceptionally) {
                        throw ((CompletedExceptionally) state).cause;
                    }
                    ResultValue boxed;
                    if (state instanceof ResultValue) {
                        boxed = (ResultValue) state;
                    } else {
                        boxed = null;
                    }
                    // A ResultValue with a non-null value is unwrapped; when the value is null,
                    // the raw state object is returned instead.
                    if (boxed != null) {
                        outcome = boxed.value;
                        if (outcome != null) {
                            return outcome;
                        }
                    }
                    outcome = state;
                }
            }
            return outcome;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows any Throwable unchecked, so checked causes pass out without a
            // throws clause; its return type only lets callers write throw in front of it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object getConfig() {
        // Read only for its class-initialization side effect.
        ConfigRegistry registry = ConfigValueType.registry;
        return RemoteConfigRoot.instance.get().value();
    }

    /**
     * InputType.TYPE_NULL is a field with no keyboard input.
     */
    public static boolean hasInputType(EditText text) {
        return text.getInputType() != InputType.TYPE_NULL;
    }

    /**
     * Identical references, both null included, are equal. A null first argument with a non-null
     * second is unequal, and otherwise first.equals decides.
     */
    public static boolean areEqual(Object first, Object second) {
        if (first != second) {
            if (first == null) {
                return false;
            }
            if (!first.equals(second)) {
                return false;
            }
        }
        return true;
    }

    /**
     * data must be a ByteBuffer or the cast throws. Only IOException is turned into false; other
     * exceptions propagate. The failure is logged only when debug logging is on for the tag.
     */
    @Override
    public boolean encode(Object data, File file, Options options) {
        ByteBuffer buffer = (ByteBuffer) data;
        boolean success;
        try {
            ByteBufferUtil.toFile(buffer, file);
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e);
            }
            success = false;
        }
        return success;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
