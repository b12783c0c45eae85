/*
 * Ignores the class and extras, returning a fresh U_2 each call.
 */
package androidx.lifecycle;

public final class Q_2 implements Z_2 {
    @Override
    public final ViewModel c(Class modelClass, m0.d_2 extras) {
        return new U_2();
    }
}
