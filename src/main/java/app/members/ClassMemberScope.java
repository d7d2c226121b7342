package app.members;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.analytics.AnalyticsHelpers;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * Indexes a class's methods, properties and fields by name once at construction. Function and
 * property names are recomputed from the class on every call.
 */
public final class ClassMemberScope implements MemberScope {
    public final e9.g_2 javaClass;
    public final Function1<e9.p_2, Boolean> methodFilter;
    public final ObjectMethodExclusionFilter objectMethodFilter;
    public final LinkedHashMap<n9.e_2, List<e9.q_2>> methodsByName;
    public final LinkedHashMap<n9.e_2, e9.n_2> propertiesByName;
    public final LinkedHashMap<n9.e_2, e9.v> fieldsByName;

    public ClassMemberScope(e9.g_2 jClass, Function1<? super e9.p_2, Boolean> methodFilter) {
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        this.javaClass = jClass;
        this.methodFilter = (Function1<e9.p_2, Boolean>) methodFilter;
        // methodFilter is assigned above because this filter reads it when the lazy sequence is
        // iterated below.
        this.objectMethodFilter = new ObjectMethodExclusionFilter();
        Sequence<e9.q_2> methods = SequencesKt.filter(
                CollectionsKt.asSequence(jClass.O()), (Function1) this.objectMethodFilter);
        LinkedHashMap<n9.e_2, List<e9.q_2>> methodsByName = new LinkedHashMap<n9.e_2, List<e9.q_2>>();
        Iterator<e9.q_2> var13 = methods.iterator();
        // Methods sharing a name, such as overloads, are kept together in source order under one
        // key.
        while (var13.hasNext()) {
            e9.q_2 element = var13.next();
            n9.e_2 name = element.getName();
            List<e9.q_2> existing = methodsByName.get(name);
            if (existing == null) { existing = new ArrayList<e9.q_2>(); methodsByName.put(name, existing); }
            existing.add(element);
        }
        this.methodsByName = methodsByName;
        Sequence<e9.n_2> properties = SequencesKt.filter(
                CollectionsKt.asSequence(this.javaClass.F()), (Function1) this.methodFilter);
        LinkedHashMap<n9.e_2, e9.n_2> propertiesByName = new LinkedHashMap<n9.e_2, e9.n_2>();
        Iterator<e9.n_2> var17 = properties.iterator();
        while (var17.hasNext()) {
            e9.n_2 element2 = var17.next();
            // For a duplicate name, the later property replaces the earlier one.
            propertiesByName.put(element2.getName(), element2);
        }
        this.propertiesByName = propertiesByName;
        Collection<e9.v> fields = this.javaClass.r();
        Function1<e9.p_2, Boolean> filter = this.methodFilter;
        Collection<e9.v> filtered = new ArrayList<e9.v>();
        Iterator<e9.v> var21 = fields.iterator();
        while (var21.hasNext()) {
            e9.v element3 = var21.next();
            if ((Boolean) ((Function1) filter).invoke(element3)) { filtered.add(element3); }
        }
        Iterable<e9.v> fieldsIterable = filtered;
        // filtered is a collection, so its real size is used. The capacity never drops below 16,
        // so 3 fields still get 16.
        int capacity = AnalyticsHelpers.calculateHashCapacity(CollectionsKt.collectionSizeOrDefault(filtered, 10));
        if (capacity < 16) { capacity = 16; }
        LinkedHashMap<n9.e_2, e9.v> fieldsByName = new LinkedHashMap<n9.e_2, e9.v>(capacity);
        Iterator<e9.v> var24 = fieldsIterable.iterator();
        while (var24.hasNext()) {
            e9.v field = var24.next();
            n9.e_2 fieldName = field.getName();
            // For a duplicate name, the later field replaces the earlier one.
            fieldsByName.put(fieldName, field);
        }
        this.fieldsByName = fieldsByName;
    }

    @Override
    public final Set<n9.e_2> getFunctionNames() {
        // Uses the same filter as the constructor, so the names match the keys of methodsByName in
        // first-seen order.
        Sequence<e9.q_2> public_method = SequencesKt.filter(
                CollectionsKt.asSequence(this.javaClass.O()), (Function1) this.objectMethodFilter);
        LinkedHashSet<n9.e_2> names = new LinkedHashSet<n9.e_2>();
        Iterator<e9.q_2> iterator = public_method.iterator();
        while (iterator.hasNext()) {
            names.add(iterator.next().getName());
        }
        return names;
    }

    @Override
    public final Set<n9.e_2> getFieldNames() {
        // Returns the map's live key view, not a copy.
        return this.fieldsByName.keySet();
    }

    @Override
    public final e9.n_2 getProperty(n9.e_2 name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return this.propertiesByName.get(name);
    }

    @Override
    public final Collection<e9.q_2> getFunctions(n9.e_2 name) {
        Intrinsics.checkNotNullParameter(name, "name");
        List<e9.q_2> result = this.methodsByName.get(name);
        // An absent name gives an empty list, never null.
        return result != null ? result : CollectionsKt.emptyList();
    }

    @Override
    public final Set<n9.e_2> getPropertyNames() {
        // Same filter as the constructor, so these names match the keys of propertiesByName.
        Sequence<e9.n_2> public_field = SequencesKt.filter(
                CollectionsKt.asSequence(this.javaClass.F()), (Function1) this.methodFilter);
        LinkedHashSet<n9.e_2> names = new LinkedHashSet<n9.e_2>();
        Iterator<e9.n_2> iterator = public_field.iterator();
        while (iterator.hasNext()) {
            names.add(iterator.next().getName());
        }
        return names;
    }

    @Override
    public final e9.v getField(n9.e_2 name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return this.fieldsByName.get(name);
    }

    // Accepts methods that pass the member filter, except equals(Object), hashCode() and
    // toString() declarations when method.t().B() holds
    final class ObjectMethodExclusionFilter extends Lambda implements Function1<e9.q_2, Boolean> {
        ObjectMethodExclusionFilter() { super(1); }

        @Override
        public Boolean invoke(e9.q_2 method) {
            Intrinsics.checkNotNullParameter(method, "m");
            boolean visible = ClassMemberScope.this.methodFilter.invoke(method).booleanValue();
            boolean excluded = false;
            // Methods that fail methodFilter are rejected before any name check.
            if (visible && method.t().B()) {
                boolean isStandardObjectMethod = false;
                String methodName = method.getName().g();
                // The hash picks the case and equals confirms the name, so a colliding name with a
                // different hash never matches.
                switch (methodName.hashCode()) {
                    case -1776922004:
                        if (methodName.equals("toString")) {
                            // Only the no-argument form counts; overloads with parameters stay
                            // visible.
                            isStandardObjectMethod = method.j().isEmpty();
                        }
                        break;
                    case -1295482945:
                        if (methodName.equals("equals")) {
                            // singleOrNull gives null for zero or several parameters, so only a
                            // single parameter typed exactly as java.lang.Object counts.
                            e9.z_2 firstParam = CollectionsKt.singleOrNull(method.j());
                            e9.w_2 paramType = firstParam != null ? firstParam.b() : null;
                            e9.j_2 classifierType = paramType instanceof e9.j_2 ? (e9.j_2) paramType : null;
                            if (classifierType != null) {
                                e9.i_2 classifier = classifierType.d();
                                e9.g_2 javaClass = classifier instanceof e9.g_2 ? (e9.g_2) classifier : null;
                                n9.c fqName = javaClass != null ? javaClass.e() : null;
                                if (fqName != null && Intrinsics.areEqual(fqName.b(), "java.lang.Object")) {
                                    isStandardObjectMethod = true;
                                }
                            }
                        }
                        break;
                    case 147696667:
                        if (methodName.equals("hashCode")) {
                            isStandardObjectMethod = method.j().isEmpty();
                        }
                        break;
                }
                excluded = isStandardObjectMethod;
            }
            return visible && !excluded;
        }
    }
}
