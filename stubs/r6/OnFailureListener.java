// Stand-in for Google Play services' OnFailureListener.
package r6;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
