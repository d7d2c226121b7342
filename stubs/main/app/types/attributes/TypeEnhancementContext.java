package app.types.attributes;

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

/**
 * Stand-in for a kotlin-reflect internal (not served under this name): the enhancer that gives a
 * type parameter's upper bound, erased to the attributes' default type for a raw type.
 */
public final class TypeEnhancementContext {
    public final Enhancer enhancer = new Enhancer();

    public static final class Enhancer {
        public KotlinType enhance(TypeParameterDescriptor parameter, boolean isRaw, JavaTypeAttributes attributes) {
            if (isRaw && attributes.defaultType != null) {
                return attributes.defaultType;
            }
            return parameter.getUpperBounds().get(0);
        }
    }
}
