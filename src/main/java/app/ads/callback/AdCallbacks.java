/*
 * Nests a generic listener type whose single method takes a typed AdResponse.
 */
package app.ads.callback;

public interface AdCallbacks<T> {

    interface LoadListener<T> {
        void onLoad(AdResponse<T> response);
    }
}
