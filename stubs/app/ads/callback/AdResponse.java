// Stand-in for Firebase's com.google.firebase.inject.Provider (as app.ads.callback.AdResponse, compile-only).
package app.ads.callback;

/**
 * Has no get(), unlike Firebase's Provider.
 */
public interface AdResponse<T> {
}
