/*
 * Describes a Java class in Kotlin terms without Kotlin reflection. Names come from ClassNames
 * when it knows a Kotlin name for the class, with Java names as the fallback. equals and hashCode
 * compare the javaObjectType results of the two sides, and isInstance first consults an arity
 * table built once in the static initializer.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

public final class ClassReference implements ClassContainer {
    /**
     * Maps each class in the static block's array to its index in that array.
     */
    public static final Map primitiveWrapperClasses;
    public final Class jClass;

    @Override
    public final Class getJClass() {
        return this.jClass;
    }

    public final String getQualifiedName() {
        Class cls = this.jClass;
        String str = null;
        // Anonymous and local classes have no qualified name, so null is returned.
        if (cls.isAnonymousClass() || cls.isLocalClass()) {
            return null;
        }
        // A primitive element type with a Kotlin name gives that name plus "Array"; any other
        // array reports kotlin.Array.
        if (cls.isArray()) {
            Class identifier = cls.getComponentType();
            if (identifier.isPrimitive()) {
                String name = ClassNames.kotlinQualifiedName(identifier.getName());
                if (name != null) {
                    str = name.concat("Array");
                }
            }
            return str == null ? "kotlin.Array" : str;
        }
        String playID = ClassNames.kotlinQualifiedName(cls.getName());
        return playID == null ? cls.getCanonicalName() : playID;
    }

    public final String getSimpleName() {
        Class cls = this.jClass;
        String str = null;
        if (cls.isAnonymousClass()) {
            return null;
        }
        // A local class's simple name is cut after the enclosing method or constructor name and a
        // '$', or kept whole when that marker is absent; the simple name run$Helper inside method
        // run gives Helper.
        if (cls.isLocalClass()) {
            String simpleName = cls.getSimpleName();
            Method maybeEnclosingMethod = cls.getEnclosingMethod();
            if (maybeEnclosingMethod != null) {
                String methodName = maybeEnclosingMethod.getName();
                return StringUtils.substringAfter(simpleName, methodName + "$", simpleName);
            }
            Constructor maybeEnclosingConstructor = cls.getEnclosingConstructor();
            if (maybeEnclosingConstructor != null) {
                String constructorName = maybeEnclosingConstructor.getName();
                return StringUtils.substringAfter(simpleName, constructorName + "$", simpleName);
            }
            // Without an enclosing method or constructor, the text after the first '$' is kept, or
            // the whole name when there is no '$'.
            int indexOf$default = StringUtils.indexOf(simpleName, '$', 0, 6);
            if (indexOf$default == -1) {
                return simpleName;
            }
            return simpleName.substring(indexOf$default + 1, simpleName.length());
        }
        if (cls.isArray()) {
            Class identifier = cls.getComponentType();
            if (identifier.isPrimitive()) {
                String name = ClassNames.kotlinSimpleName(identifier.getName());
                if (name != null) {
                    str = name.concat("Array");
                }
            }
            return str == null ? "Array" : str;
        }
        String playID = ClassNames.kotlinSimpleName(cls.getName());
        return playID == null ? cls.getSimpleName() : playID;
    }

    public ClassReference(Class cls) {
        this.jClass = cls;
    }

    public final boolean isInstance(Object obj) {
        Class jClass = this.jClass;
        // A class found in the table is tested with isFunctionOfArity using its index;
        // BinaryFunction, third in the array, checks arity 2.
        Number ref = (Integer) primitiveWrapperClasses.get(jClass);
        if (ref != null) {
            return AppUtils.isFunctionOfArity(ref.intValue(), obj);
        }
        // Otherwise a primitive class is replaced by javaObjectType of its Kotlin class, since
        // Class.isInstance on a primitive Class never matches.
        return (jClass.isPrimitive() ? ExpressionEvaluator.javaObjectType(ReflectionHelper.kotlinClass(jClass)) : jClass).isInstance(obj);
    }

    @Override
    public final boolean equals(Object component) {
        return (component instanceof ClassReference) && ExpressionEvaluator.javaObjectType(this).equals(ExpressionEvaluator.javaObjectType((ClassReference) component));
    }

    @Override
    public final int hashCode() {
        return ExpressionEvaluator.javaObjectType(this).hashCode();
    }

    @Override
    public final String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }

    // Maps each function interface to its arity, which is its position in the array.
    static {
        Class[] xArray = {Arity0Function.class, ActionTask.class, BinaryFunction.class, Arity3Function.class, Arity4Function.class, Arity5Function.class, Arity6Function.class, Arity7Function.class, Arity8Function.class, Arity9Function.class, Arity10Function.class, Arity11Function.class, Arity12Function.class, Arity13Function.class, Arity14Function.class, Arity15Function.class, Arity16Function.class, Arity17Function.class, Arity18Function.class, Arity19Function.class, Arity20Function.class, Arity21Function.class, Arity22Function.class};
        Iterable xIterable = ArrayUtils.asList(xArray);
        ArrayList xCollection = new ArrayList<>(CollectionCapacity.sizeOrDefault(xIterable));
        int index = 0;
        for (Object item : xIterable) {
            int lastIndex = index;
            index++;
            // With 23 classes the index only reaches 22, so this overflow branch is not taken.
            if (lastIndex < 0) {
                ArrayUtils.throwIndexOverflow();
                throw null;
            }
            xCollection.add(new Pair((Class) item, Integer.valueOf(lastIndex)));
        }
        // The pairs become map entries from class to index.
        primitiveWrapperClasses = MapUtils.toMap(xCollection);
    }
}
