/*
 * Base view model that owns a registry of closeables in field a. Calling a(controller) stores the
 * controller under one fixed key and closes whatever it replaces. Calling clear marks the registry
 * done, closes every value in map b and every item in c under the registry's lock, and then calls
 * onCleared.
 */
package androidx.lifecycle;

import java.util.Collection;
import java.util.Iterator;

public abstract class ViewModel {
    public final n0.a_2 a = new n0.a_2();

    public void onCleared() {
    }

    public final void a(O_2 controller) {
        n0.a_2 registry = this.a;
        if (registry != null) {
            // Once the registry is marked done, the new controller is closed at once instead of
            // being stored, so nothing is kept after clear.
            if (registry.d) {
                n0.a_2.a(controller);
                return;
            }
            AutoCloseable previous;
            // The map write happens under the same lock that clear holds while it iterates, so the
            // two cannot interleave.
            synchronized (registry.a) {
                previous = (AutoCloseable) registry.b.put("androidx.lifecycle.savedstate.vm.tag", controller);
            }
            // The closeable previously stored under this key is replaced and closed.
            n0.a_2.a(previous);
        }
    }

    public final void clear() {
        n0.a_2 registry = this.a;
        if (registry != null && !registry.d) {
            // The done flag is set before closing, so a second clear skips the close loop.
            // onCleared still runs on every call, because it sits outside this check.
            registry.d = true;
            synchronized (registry.a) {
                for (AutoCloseable closeable : (Collection<AutoCloseable>) registry.b.values()) {
                    n0.a_2.a(closeable);
                }
                Iterator it = registry.c.iterator();
                while (it.hasNext()) {
                    n0.a_2.a((AutoCloseable) it.next());
                }
                // Only c is emptied here; map b keeps its entries.
                registry.c.clear();
            }
        }
        onCleared();
    }
}
