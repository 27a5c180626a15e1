// Stand-in for Google Play services' Tasks.
package r6;

public class Tasks {
    public static Task forResult(Object result) {
        Task task = new Task();
        task.complete(result, null);
        return task;
    }
}
