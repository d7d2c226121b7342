/*
 * A Function0 that computes an enhanced upper-bound type for one type parameter. invoke takes the
 * default type of the declaration behind the captured type constructor and copies the captured
 * attributes with it as defaultType. It then hands those attributes, together with the raw flag of
 * the captured classifier type, to the context's enhancer. Nothing is computed until invoke runs.
 */
package app.types.attributes;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;

public final class TypeParameterUpperBound extends Lambda implements Function0 {
    public final TypeParameterDescriptor $typeParameter;
    public final JavaTypeAttributes $attributes;
    public final JavaClassifierType $typeMapping;
    public final TypeConstructor $typeUsage;
    public final TypeEnhancementContext context;

    public TypeParameterUpperBound(TypeEnhancementContext typeEnhancementContext, TypeParameterDescriptor typeParameterDescriptor, JavaClassifierType typeMapping, JavaTypeAttributes javaTypeAttributes, TypeConstructor typeUsage) {
        super(0);
        this.context = typeEnhancementContext;
        this.$typeParameter = typeParameterDescriptor;
        this.$typeMapping = typeMapping;
        this.$attributes = javaTypeAttributes;
        this.$typeUsage = typeUsage;
    }

    @Override
    public final Object invoke() {
        ClassifierDescriptor descriptor = this.$typeUsage.getDeclarationDescriptor();
        // A type constructor with no declaration descriptor gives a null default type, which is
        // still written into the copy.
        SimpleType defaultType = descriptor != null ? descriptor.getDefaultType() : null;
        // Mask 15 keeps howThisTypeIsUsed, flexibility, the annotation flag and the visited set,
        // so only defaultType changes; the 0 and null arguments are never used.
        KotlinType kotlinTypeEnhance = this.context.enhancer.enhance(this.$typeParameter, this.$typeMapping.isRaw(), JavaTypeAttributes.copyWith$default(this.$attributes, 0, null, defaultType, 15));
        // A null result from the enhancer throws here instead of being returned.
        Intrinsics.checkNotNullExpressionValue(kotlinTypeEnhance, "typeParameterUpperBoundE…efaultType)\n            )");
        return kotlinTypeEnhance;
    }
}
