/*
 * Coroutine block bound to a q owner. create makes a fresh copy and stores the scope in o. invoke
 * builds that copy and runs its body at once, returning unit. The body registers the owner with
 * the owner's lifecycle o when that lifecycle's state is at least INITIALIZED. Otherwise it takes
 * the job from the scope's context and calls d(null) on it.
 */
package androidx.lifecycle;

public final class p_2 extends Q4.j implements X4.p_2 {
    public Object o;
    public final q p;

    public p_2(q scopeImpl, O4.e_2 continuation) {
        super(2, continuation);
        p = scopeImpl;
    }

    @Override
    public final O4.e_2 create(Object value, O4.e_2 continuation) {
        p_2 coroutine = new p_2(p, continuation);
        // invokeSuspend reads the scope back from o, so create must run before the body.
        coroutine.o = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        p_2 coroutine = (p_2) create((h5.t_2) scope, (O4.e_2) continuation);
        K4.m_2 unit = K4.m_2.a;
        // The body never returns the suspended marker, so invoke can hand back unit directly.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        P4.a_2 suspended = P4.a_2.COROUTINE_SUSPENDED;
        E3.a_2.G(result);
        h5.t_2 scope = (h5.t_2) o;
        q owner = p;
        o_2 lifecycle = owner.o;
        // Observe the lifecycle once it is initialized, otherwise cancel the scope's job.
        if (((x_2) lifecycle).d.compareTo(n_2.INITIALIZED) >= 0) {
            lifecycle.a(owner);
        } else {
            h5.T_2 job = (h5.T_2) scope.c().get(h5.r_2.p);
            // If the context has no job under that key, nothing is done.
            if (job != null) {
                job.d(null);
            }
        }
        return K4.m_2.a;
    }
}
