/*
 * Name-based lookup contract over a Java class model. It covers function and property names,
 * methods by name, fields by name and record components by name. EmptyMemberScope answers every
 * query with an empty set, an empty list or null, while still rejecting a null name in the
 * per-name lookups.
 */
package app.members;

import java.util.Collection;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.load.java.structure.*;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

public interface MemberScope {

    final class EmptyMemberScope implements MemberScope {
        /**
         * The instance holds no state, so callers share EMPTY instead of creating new ones.
         */
        public static final EmptyMemberScope EMPTY = new EmptyMemberScope();

        @Override
        public final Set<Name> getFunctionNames() { return SetsKt.emptySet(); }
        @Override
        public final Set<Name> getFieldNames() { return SetsKt.emptySet(); }
        @Override
        public final JavaField getProperty(Name name) {
            Intrinsics.checkNotNullParameter(name, "name");
            return null;
        }
        @Override
        public final Collection<JavaMethod> getFunctions(Name name) {
            Intrinsics.checkNotNullParameter(name, "name");
            return CollectionsKt.emptyList();
        }
        @Override
        public final Set<Name> getPropertyNames() { return SetsKt.emptySet(); }
        @Override
        public final JavaRecordComponent getField(Name name) {
            Intrinsics.checkNotNullParameter(name, "name");
            return null;
        }
    }

    Set<Name> getFunctionNames();

    Set<Name> getFieldNames();

    /**
     * Both implementations shown return null when no property of that name exists.
     */
    JavaField getProperty(Name name);

    Collection<JavaMethod> getFunctions(Name name);

    Set<Name> getPropertyNames();

    JavaRecordComponent getField(Name name);
}
