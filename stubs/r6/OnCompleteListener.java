// Stand-in for Google Play services' OnCompleteListener (obfuscated r6.OnCompleteListener).
package r6;

public interface OnCompleteListener {
    void onComplete(Task task);
}
