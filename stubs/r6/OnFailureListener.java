// Stand-in for Google Play services' OnFailureListener (obfuscated r6.OnFailureListener).
package r6;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
