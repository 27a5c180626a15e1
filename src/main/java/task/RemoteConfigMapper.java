/*
 * Continuation whose then ignores its input and returns an already completed task with a null
 * result, alongside a helper that accepts only null.
 */
package task;

public final class RemoteConfigMapper implements r6.SuccessContinuation {

    public static final RemoteConfigMapper INSTANCE = new RemoteConfigMapper();

    // Throws ClassCastException for any non-null object.
    public static void castOrThrow(Object object) {
        // A null argument returns normally.
        if (object != null) {
            throw new ClassCastException();
        }
    }

    @Override
    public r6.Task then(
        Object obj
    ) {
        return r6.Tasks.forResult(null);
    }
}
