package app.tracking;

import a8.u_2;

import g9.p_2;

import n9.b_2;

import u8.a_2;

import x8.c0_2;

public final class ExcludedClassListener implements p_2.c {
    public final u_2 target;

    @Override
    public final void a() {
    }

    @Override
    public final p_2.a_2 b(b_2 classId, a_2 source) {
        // The flag on target is the only effect; null is returned for every class, matched or not.
        if (a8.k_2.a(classId, c0_2.b)) {
            this.target.n = true;
        }

        return null;
    }

    public ExcludedClassListener(u_2 u) {
        this.target = u;
    }
}
