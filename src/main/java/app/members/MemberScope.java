package app.members;

import java.util.Collection;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Name-based member lookup. Absent properties and fields give null; absent functions give an empty
 * collection.
 */
public interface MemberScope {

    /**
     * Shared stateless scope with no members. Lookups still require a non-null name.
     */
    final class EmptyMemberScope implements MemberScope {
        public static final EmptyMemberScope EMPTY = new EmptyMemberScope();

        @Override
        public final Set<n9.e_2> getFunctionNames() { return SetsKt.emptySet(); }
        @Override
        public final Set<n9.e_2> getFieldNames() { return SetsKt.emptySet(); }
        @Override
        public final e9.n_2 getProperty(n9.e_2 name) {
            Intrinsics.checkNotNullParameter(name, "name");
            return null;
        }
        @Override
        public final Collection<e9.q_2> getFunctions(n9.e_2 name) {
            Intrinsics.checkNotNullParameter(name, "name");
            return CollectionsKt.emptyList();
        }
        @Override
        public final Set<n9.e_2> getPropertyNames() { return SetsKt.emptySet(); }
        @Override
        public final e9.v getField(n9.e_2 name) {
            Intrinsics.checkNotNullParameter(name, "name");
            return null;
        }
    }

    Set<n9.e_2> getFunctionNames();

    Set<n9.e_2> getFieldNames();

    e9.n_2 getProperty(n9.e_2 name);

    Collection<e9.q_2> getFunctions(n9.e_2 name);

    Set<n9.e_2> getPropertyNames();

    e9.v getField(n9.e_2 name);
}
