// Stand-in for Google Mobile Ads' native ad loader builder: collects the two listeners.
package e5;

import android.os.RemoteException;

import f6.w30;

public class g0_2 {
    public final e3_2 handle = new e3_2(new f3_2());

    /** forNativeAd. */
    public void A2(w30 listener) throws RemoteException {
        handle.nativeListener = listener;
    }

    /** withAdListener. */
    public void x0(w3_2 listener) throws RemoteException {
        handle.adListener = listener;
    }

    /** build. */
    public e3_2 b() throws RemoteException {
        return handle;
    }
}
