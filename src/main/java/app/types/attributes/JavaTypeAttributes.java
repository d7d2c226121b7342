/*
 * An immutable value object holding the attributes used while mapping a Java type: two int codes,
 * an annotation-parameter flag, the type parameters already visited, and an optional default type.
 * New values come from the constructors or from copyWith$default, which uses a bit mask to choose
 * which fields to take from an existing instance. withFlexibility is a thin wrapper over
 * copyWith$default. equals, hashCode and toString all cover the same five fields.
 */
package app.types.attributes;

import app.checks.ArgumentChecks;
import app.enums.EnumHashes;
import format.ClassNameFormatter;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

public final class JavaTypeAttributes {

    public final Set<TypeParameterDescriptor> visitedTypeParameters;
    /**
     * Stored as an int code; its text in toString comes from ClassNameFormatter.
     */
    public final int howThisTypeIsUsed;
    public final boolean isForAnnotationParameter;
    public final SimpleType defaultType;
    /**
     * The codes 1, 2 and 3 have names in TypeFlexibilityNames; any other value prints as "null".
     */
    public final int flexibility;
    public JavaTypeAttributes(int howThisTypeIsUsed, int flexibility, boolean isForAnnotationParameter, Set visitedTypeParameters, SimpleType defaultType) {
        ArgumentChecks.checkNotDefault(howThisTypeIsUsed, "howThisTypeIsUsed");
        ArgumentChecks.checkNotDefault(flexibility, "flexibility");
        this.howThisTypeIsUsed = howThisTypeIsUsed;
        this.flexibility = flexibility;
        this.isForAnnotationParameter = isForAnnotationParameter;
        this.visitedTypeParameters = visitedTypeParameters;
        this.defaultType = defaultType;
    }

    public JavaTypeAttributes(int howThisTypeIsUsed, boolean isForAnnotationParameter, Set visitedTypeParameters, int mask) {
        // Mask bit 2 sets flexibility to 1, otherwise 0. Bit 4 forces isForAnnotationParameter to
        // false, bit 8 nulls the set, and defaultType is always null. Example: mask 14 gives
        // (howThisTypeIsUsed, 1, false, null, null).
        this(howThisTypeIsUsed, (mask & 2) != 0 ? 1 : 0, (mask & 4) != 0 ? false : isForAnnotationParameter, (mask & 8) != 0 ? null : visitedTypeParameters, null);
    }

    // Each set bit of the mask takes that value from the source attributes instead of the argument
    public static JavaTypeAttributes copyWith$default(JavaTypeAttributes javaTypeAttributes, int i, Set set, SimpleType simpleType, int mask) {
        // There is no argument for isForAnnotationParameter, so it becomes false unless mask bit 4
        // keeps the source value.
        boolean z = false;
        int howThisTypeIsUsed;
        if ((mask & 1) != 0) {
            howThisTypeIsUsed = javaTypeAttributes.howThisTypeIsUsed;
        } else {
            // There is no argument for howThisTypeIsUsed either; without mask bit 1 it becomes 0
            // and goes through checkNotDefault below.
            howThisTypeIsUsed = 0;
        }
        // Example: mask 29 (16+8+4+1) keeps every source field except flexibility, which comes
        // from i; mask 15 (1+2+4+8) keeps the first four fields and takes defaultType from the
        // argument.
        int flexibility = (mask & 2) != 0 ? javaTypeAttributes.flexibility : i;
        boolean z2 = (mask & 4) != 0 ? javaTypeAttributes.isForAnnotationParameter : z;
        Set set2 = (mask & 8) != 0 ? javaTypeAttributes.visitedTypeParameters : set;
        SimpleType simpleType2 = (mask & 0x10) != 0 ? javaTypeAttributes.defaultType : simpleType;
        ArgumentChecks.checkNotDefault(howThisTypeIsUsed, "howThisTypeIsUsed");
        ArgumentChecks.checkNotDefault(flexibility, "flexibility");
        // The checks above repeat those in the constructor, so an invalid code is reported under
        // the same field name either way.
        return new JavaTypeAttributes(howThisTypeIsUsed, flexibility, z2, set2, simpleType2);
    }

    @Override
    public final boolean equals(Object obj){
        // Compares all five fields, in field order. The set and defaultType use null-safe
        // areEqual, so two nulls count as equal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof app.types.attributes.JavaTypeAttributes)) {
            return false;
        }
        app.types.attributes.JavaTypeAttributes javaTypeAttributes = (app.types.attributes.JavaTypeAttributes) obj;
        if (this.howThisTypeIsUsed != javaTypeAttributes.howThisTypeIsUsed) {
            return false;
        }
        if (this.flexibility != javaTypeAttributes.flexibility) {
            return false;
        }
        if (this.isForAnnotationParameter == javaTypeAttributes.isForAnnotationParameter) {
            if (Intrinsics.areEqual(this.visitedTypeParameters, javaTypeAttributes.visitedTypeParameters)) {
                return Intrinsics.areEqual(this.defaultType, javaTypeAttributes.defaultType);
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain over the same fields that equals compares, so equal instances hash
        // alike; the int codes are hashed through EnumHashes.hashOf.
        int iHashCode = ((EnumHashes.hashOf(this.howThisTypeIsUsed) * 31) + EnumHashes.hashOf(this.flexibility)) * 31;
        boolean z = this.isForAnnotationParameter;
        // The boolean adds 1 for true and 0 for false.
        int i = z ? 1 : 0;
        if (i != 0) {
            i = 1;
        }
        int iHashCode2 = (iHashCode + i) * 31;
        Set<TypeParameterDescriptor> set = this.visitedTypeParameters;
        // A null set or a null defaultType adds 0.
        int iHashCode3 = (iHashCode2 + (set == null ? 0 : set.hashCode())) * 31;
        SimpleType simpleType = this.defaultType;
        return iHashCode3 + (simpleType != null ? simpleType.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "JavaTypeAttributes(howThisTypeIsUsed=" + ClassNameFormatter.format(this.howThisTypeIsUsed) + ", flexibility=" + TypeFlexibilityNames.nameOf(this.flexibility) + ", isForAnnotationParameter=" + this.isForAnnotationParameter + ", visitedTypeParameters=" + this.visitedTypeParameters + ", defaultType=" + this.defaultType + ')';
    }

    public final JavaTypeAttributes withFlexibility(int flexibility) {
        ArgumentChecks.checkNotDefault(flexibility, "flexibility");
        // Mask 29 keeps howThisTypeIsUsed, the annotation flag, the visited set and defaultType,
        // and replaces only flexibility with the argument.
        return copyWith$default(this, flexibility, null, null, 29);
    }
}
