/*
 * Annotation visitor that raises a caller-owned flag when it meets the annotation whose ClassId
 * equals ExcludedClasses.targetClassId; the caller reads the flag after visiting ends.
 */
package app.tracking;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;

import kotlin.reflect.jvm.internal.impl.name.ClassId;


public final class ExcludedClassListener implements KotlinJvmBinaryClass.AnnotationVisitor {
    public final Ref.BooleanRef target;

    @Override
    public final void visitEnd() {
    }

    @Override
    public final KotlinJvmBinaryClass.AnnotationArgumentVisitor visitAnnotation(ClassId classId, SourceElement source) {
        if (Intrinsics.areEqual(classId, ExcludedClasses.targetClassId)) {
            this.target.element = true;
        }

        // Returning null skips the annotation's arguments; the flag is only ever set to true,
        // never cleared, so one match among several annotations is enough.
        return null;
    }

    public ExcludedClassListener(Ref.BooleanRef target) {
        this.target = target;
    }
}
