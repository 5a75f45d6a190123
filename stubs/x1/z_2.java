package x1;

import android.os.RemoteException;

/** Stand-in for the ads SDK's remote ad service: it keeps the state the ad view asks for. */
public final class z_2 {
    public boolean paused;
    public boolean destroyed;

    public void G() throws RemoteException {
        destroyed = true;
    }

    public void t() throws RemoteException {
        paused = true;
    }

    public void I() throws RemoteException {
        paused = false;
    }
}
