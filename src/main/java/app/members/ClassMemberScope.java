/*
 * Indexes the members of one Java class model by name for lookup. The constructor makes one pass
 * over the class. Methods that pass the exclusion filter are grouped into lists per name, and
 * fields and record components that pass the member filter are each mapped one per name. The
 * getters answer from these maps, except getFunctionNames and getPropertyNames, which rescan the
 * class with the same filters on each call. All maps are LinkedHashMaps, so names come back in the
 * order the class first returns them.
 */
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
import kotlin.reflect.jvm.internal.impl.load.java.structure.*;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class ClassMemberScope implements MemberScope {
    public final JavaClass javaClass;
    /**
     * Decides which members are visible. It must return a Boolean, and it is applied to methods
     * (through ObjectMethodExclusionFilter), to fields and to record components.
     */
    public final Function1<JavaMember, Boolean> methodFilter;
    /**
     * Built once per scope; it reads methodFilter through the outer instance, so it applies the
     * same predicate as the rest of the scope.
     */
    public final ObjectMethodExclusionFilter objectMethodFilter;
    public final LinkedHashMap<Name, List<JavaMethod>> methodsByName;
    public final LinkedHashMap<Name, JavaField> propertiesByName;
    public final LinkedHashMap<Name, JavaRecordComponent> fieldsByName;

    public ClassMemberScope(JavaClass jClass, Function1<? super JavaMember, Boolean> methodFilter) {
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        this.javaClass = jClass;
        this.methodFilter = (Function1<JavaMember, Boolean>) methodFilter;
        this.objectMethodFilter = new ObjectMethodExclusionFilter();
        // Overloads share one list: two methods named foo give methodsByName[foo] = [foo#1,
        // foo#2], in the order getMethods returns them.
        Sequence<JavaMethod> methods = SequencesKt.filter(
                CollectionsKt.asSequence(jClass.getMethods()), (Function1) this.objectMethodFilter);
        LinkedHashMap<Name, List<JavaMethod>> methodsByName = new LinkedHashMap<Name, List<JavaMethod>>();
        Iterator<JavaMethod> var13 = methods.iterator();
        while (var13.hasNext()) {
            JavaMethod element = var13.next();
            Name name = element.getName();
            List<JavaMethod> existing = methodsByName.get(name);
            if (existing == null) { existing = new ArrayList<JavaMethod>(); methodsByName.put(name, existing); }
            existing.add(element);
        }
        this.methodsByName = methodsByName;
        // Unlike methods, fields are kept one per name, so a later field with the same name
        // replaces the earlier one.
        Sequence<JavaField> properties = SequencesKt.filter(
                CollectionsKt.asSequence(this.javaClass.getFields()), (Function1) this.methodFilter);
        LinkedHashMap<Name, JavaField> propertiesByName = new LinkedHashMap<Name, JavaField>();
        Iterator<JavaField> var17 = properties.iterator();
        while (var17.hasNext()) {
            JavaField element2 = var17.next();
            propertiesByName.put(element2.getName(), element2);
        }
        this.propertiesByName = propertiesByName;
        // Record components go through the plain member filter only, not the Object-method
        // exclusion.
        Collection<JavaRecordComponent> fields = this.javaClass.getRecordComponents();
        Function1<JavaMember, Boolean> filter = this.methodFilter;
        Collection<JavaRecordComponent> filtered = new ArrayList<JavaRecordComponent>();
        Iterator<JavaRecordComponent> var21 = fields.iterator();
        while (var21.hasNext()) {
            JavaRecordComponent element3 = var21.next();
            if ((Boolean) ((Function1) filter).invoke(element3)) { filtered.add(element3); }
        }
        Iterable<JavaRecordComponent> fieldsIterable = filtered;
        // The map is presized from the filtered count, and the capacity never drops below 16, even
        // for a class with three components.
        int capacity = AnalyticsHelpers.mapCapacity(CollectionsKt.collectionSizeOrDefault(filtered, 10));
        if (capacity < 16) { capacity = 16; }
        LinkedHashMap<Name, JavaRecordComponent> fieldsByName = new LinkedHashMap<Name, JavaRecordComponent>(capacity);
        Iterator<JavaRecordComponent> var24 = fieldsIterable.iterator();
        while (var24.hasNext()) {
            JavaRecordComponent field = var24.next();
            Name fieldName = field.getName();
            fieldsByName.put(fieldName, field);
        }
        this.fieldsByName = fieldsByName;
    }

    @Override
    public final Set<Name> getFunctionNames() {
        // The names are recomputed from the class rather than read from methodsByName, so they
        // match its keys only while getMethods returns the same methods as at construction.
        Sequence<JavaMethod> public_method = SequencesKt.filter(
                CollectionsKt.asSequence(this.javaClass.getMethods()), (Function1) this.objectMethodFilter);
        LinkedHashSet<Name> names = new LinkedHashSet<Name>();
        Iterator<JavaMethod> iterator = public_method.iterator();
        while (iterator.hasNext()) {
            names.add(iterator.next().getName());
        }
        return names;
    }

    @Override
    public final Set<Name> getFieldNames() {
        // Returns the key view of the record-component map, not a copy.
        return this.fieldsByName.keySet();
    }

    @Override
    public final JavaField getProperty(Name name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Null when no field of that name passed the filter.
        return this.propertiesByName.get(name);
    }

    @Override
    public final Collection<JavaMethod> getFunctions(Name name) {
        Intrinsics.checkNotNullParameter(name, "name");
        List<JavaMethod> result = this.methodsByName.get(name);
        // An unknown name gives an empty list rather than null.
        return result != null ? result : CollectionsKt.emptyList();
    }

    @Override
    public final Set<Name> getPropertyNames() {
        // Like getFunctionNames, this rescans the class with the member filter on each call.
        Sequence<JavaField> public_field = SequencesKt.filter(
                CollectionsKt.asSequence(this.javaClass.getFields()), (Function1) this.methodFilter);
        LinkedHashSet<Name> names = new LinkedHashSet<Name>();
        Iterator<JavaField> iterator = public_field.iterator();
        while (iterator.hasNext()) {
            names.add(iterator.next().getName());
        }
        return names;
    }

    @Override
    public final JavaRecordComponent getField(Name name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Null when no record component of that name passed the filter.
        return this.fieldsByName.get(name);
    }

    // Accepts methods that pass the member filter, except equals(Object), hashCode() and
    // toString() declarations when method.getContainingClass().isInterface() holds
    final class ObjectMethodExclusionFilter extends Lambda<Boolean> implements Function1<JavaMethod, Boolean> {
        ObjectMethodExclusionFilter() { super(1); }

        @Override
        public Boolean invoke(JavaMethod method) {
            Intrinsics.checkNotNullParameter(method, "m");
            boolean visible = ClassMemberScope.this.methodFilter.invoke(method).booleanValue();
            boolean excluded = false;
            if (visible && method.getContainingClass().isInterface()) {
                boolean isStandardObjectMethod = false;
                String methodName = method.getName().asString();
                // The switch on hashCode only narrows the candidates. The equals check in each
                // case decides, so another name with a colliding hash is not excluded.
                switch (methodName.hashCode()) {
                    case -1776922004:
                        if (methodName.equals("toString")) {
                            // Only the no-argument form counts, so an interface method
                            // toString(int) stays visible; the same rule holds for hashCode below.
                            isStandardObjectMethod = method.getValueParameters().isEmpty();
                        }
                        break;
                    case -1295482945:
                        if (methodName.equals("equals")) {
                            // equals is excluded only when it has exactly one parameter whose type
                            // resolves to a class named java.lang.Object; equals(String), or a
                            // parameter type that is not a class, stays visible.
                            JavaValueParameter firstParam = CollectionsKt.singleOrNull(method.getValueParameters());
                            JavaType paramType = firstParam != null ? firstParam.getType() : null;
                            JavaClassifierType classifierType = paramType instanceof JavaClassifierType ? (JavaClassifierType) paramType : null;
                            if (classifierType != null) {
                                JavaClassifier classifier = classifierType.getClassifier();
                                JavaClass javaClass = classifier instanceof JavaClass ? (JavaClass) classifier : null;
                                FqName fqName = javaClass != null ? javaClass.getFqName() : null;
                                if (fqName != null && Intrinsics.areEqual(fqName.asString(), "java.lang.Object")) {
                                    isStandardObjectMethod = true;
                                }
                            }
                        }
                        break;
                    case 147696667:
                        if (methodName.equals("hashCode")) {
                            isStandardObjectMethod = method.getValueParameters().isEmpty();
                        }
                        break;
                }
                excluded = isStandardObjectMethod;
            }
            // Methods the member filter rejects are always dropped. Visible methods are dropped
            // only when they are one of the three Object methods declared in an interface.
            return visible && !excluded;
        }
    }
}
