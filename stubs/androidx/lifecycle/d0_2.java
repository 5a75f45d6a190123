package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the lifecycle library's process lifecycle owner. It watches the application's
 * activities itself: when the first one starts its observers get c() then onResume(), when the
 * last one stops onPause() then b().
 */
public final class d0_2 implements r_2 {
    public static final d0_2 l = new d0_2();

    public final Lifecycle i = new Lifecycle();

    @Override
    public Lifecycle g() {
        return i;
    }

    public static final class Lifecycle implements Application.ActivityLifecycleCallbacks {
        private final List<d_2> observers = new CopyOnWriteArrayList<>();
        private Application application;
        private int started;

        public void a(d_2 observer) {
            Application current = currentApplication();
            if (current != application) {
                application = current;
                observers.clear();
                started = 0;
                current.registerActivityLifecycleCallbacks(this);
            }
            observers.add(observer);
        }

        public void b(d_2 observer) {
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
                for (d_2 observer : observers) {
                    observer.c();
                    observer.onResume();
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (--started == 0) {
                for (d_2 observer : observers) {
                    observer.onPause();
                    observer.b();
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
