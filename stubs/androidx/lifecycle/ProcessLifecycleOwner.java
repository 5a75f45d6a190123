package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the lifecycle library's process lifecycle owner. It watches the application's
 * activities itself: when the first one starts its observers get onStart() then onResume(), when
 * the last one stops onPause() then onStop().
 */
public final class ProcessLifecycleOwner implements LifecycleOwner {
    public static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();

    public final Lifecycle lifecycle = new Lifecycle();

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public static final class Lifecycle implements Application.ActivityLifecycleCallbacks {
        private final List<DefaultLifecycleObserver> observers = new CopyOnWriteArrayList<>();
        private Application application;
        private int started;

        /**
         * Unlike the library, a new observer is not brought up to the current state; one added
         * while activities are started gets onStart only after the count next rises from zero.
         */
        public void addObserver(DefaultLifecycleObserver observer) {
            Application current = currentApplication();
            if (current != application) {
                application = current;
                observers.clear();
                started = 0;
                current.registerActivityLifecycleCallbacks(this);
            }
            observers.add(observer);
        }

        public void removeObserver(DefaultLifecycleObserver observer) {
            observers.remove(observer);
        }

        private static Application currentApplication() {
            try {
                return (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (started++ == 0) {
                for (DefaultLifecycleObserver observer : observers) {
                    observer.onStart();
                    observer.onResume();
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Pause and stop are sent at once when the last activity stops, whereas the library
            // delays them briefly.
            if (--started == 0) {
                for (DefaultLifecycleObserver observer : observers) {
                    observer.onPause();
                    observer.onStop();
                }
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
