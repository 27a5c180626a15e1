// Stand-in for Google Play services' OnCompleteListener.
package r6;

public interface OnCompleteListener {
    void onComplete(Task task);
}
