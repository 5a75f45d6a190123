package com.google.android.gms.ads;

import android.os.RemoteException;

/** Stand-in for the ads SDK's remote ad service: it keeps the state the ad view asks for. */
public final class AdService {
    public boolean paused;
    public boolean destroyed;

    public void destroy() throws RemoteException {
        destroyed = true;
    }

    public void pause() throws RemoteException {
        paused = true;
    }

    public void resume() throws RemoteException {
        paused = false;
    }
}
