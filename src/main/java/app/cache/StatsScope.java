package app.cache;

import g1.a.g0;
import g1.a.p0;
import g1.a.s1;
import g1.a.z;

public final class StatsScope implements g0 {
    @Override
    public f1.i.j getCoroutineContext() {
        // The context is rebuilt on every call; nothing is kept in a field.
        g1.a.s job = f1.o.a0.b.q2.l.g2.c.f(null, 1);
        z dispatcher = p0.b_3;
        return f1.i.f.d((s1) job, dispatcher);
    }
}
