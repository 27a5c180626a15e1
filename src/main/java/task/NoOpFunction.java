/*
 * Single-argument function shared through one instance that ignores its input and returns null.
 */
package task;

public final class NoOpFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final NoOpFunction INSTANCE = new NoOpFunction();

    public NoOpFunction() {
        // Arity 1 matches Function1's single argument.
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return null;
    }
}
