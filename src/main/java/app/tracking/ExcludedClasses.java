package app.tracking;

import java.util.LinkedHashSet;

import app.analytics.e_2;

import n9.b_2;
import n9.c;

import x8.d0_2;

public final class ExcludedClasses {
    public static final LinkedHashSet excludedClasses;
    public static final b_2 targetClassId;


    static {
        // A LinkedHashSet keeps the listed order and keeps only one copy of any repeated id.
        excludedClasses = new LinkedHashSet();


        for (c cls : (Iterable<c>) e_2.r(new c[]{d0_2.a,
                d0_2.h, d0_2.i, d0_2.c,
                d0_2.d,
                d0_2.f})) {
            excludedClasses.add(b_2.l(cls));
        }

        // Kept outside the set, so a membership check on excludedClasses does not cover this id.
        targetClassId = b_2.l(d0_2.g);
    }
}
