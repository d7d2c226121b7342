/*
 * Builds, once at class load, a set of ClassIds for six annotation names, plus a separate ClassId
 * for the repeatable annotation that ExcludedClassListener compares against.
 */
package app.tracking;

import java.util.LinkedHashSet;

import kotlin.collections.CollectionsKt;

import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;


public final class ExcludedClasses {
    public static final LinkedHashSet excludedClasses;
    public static final ClassId targetClassId;


    static {
        excludedClasses = new LinkedHashSet();


        // ClassId.topLevel treats each name as a top-level class; the LinkedHashSet keeps these in
        // insertion order and drops duplicates.
        for (FqName cls : (Iterable<FqName>) CollectionsKt.listOf(new FqName[]{JvmAnnotationNames.METADATA_FQ_NAME,
                JvmAnnotationNames.JETBRAINS_NOT_NULL_ANNOTATION, JvmAnnotationNames.JETBRAINS_NULLABLE_ANNOTATION, JvmAnnotationNames.TARGET_ANNOTATION,
                JvmAnnotationNames.RETENTION_ANNOTATION,
                JvmAnnotationNames.DOCUMENTED_ANNOTATION})) {
            excludedClasses.add(ClassId.topLevel(cls));
        }

        targetClassId = ClassId.topLevel(JvmAnnotationNames.REPEATABLE_ANNOTATION);
    }
}
