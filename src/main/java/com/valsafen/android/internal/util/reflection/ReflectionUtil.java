/*
 * Looks up classes by name, calls static or instance methods and sets public fields by reflection,
 * and turns class-not-found, missing-member, access and invocation failures into
 * ReflectionException. Calls by name go through invoke: it scans the public methods of the class
 * for one with the right name and argument count whose parameter types accept the values, boxing
 * primitives for the check. The Pair overload of callMethod asks for an exact signature instead,
 * and callFirstMethod takes the first method by name alone. A null argument array counts as no
 * arguments in every call path.
 */
package com.valsafen.android.internal.util.reflection;

import android.util.Pair;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Calls into optional libraries that may be missing from the app, by name.
 */
public final class ReflectionUtil {

    private ReflectionUtil() {
    }

    public static Class getClassForName(String className) throws ReflectionException {
        try {
            // LinkageError is caught as well, so a class that is present but fails to link or
            // initialise is reported the same way as a missing one.
            return Class.forName(className);
        } catch (ClassNotFoundException | LinkageError e) {
            throw new ReflectionException("Class not found: " + className, e);
        }
    }

    public static Object callStaticMethod(String className, String methodName, Object... args) throws ReflectionException {
        return callStaticMethod(getClassForName(className), methodName, args);
    }

    public static Object callStaticMethod(Class cls, String methodName, Object... args) throws ReflectionException {
        // The receiver passed to Method.invoke is null, which it ignores when the matched method
        // is static.
        return invoke(cls, null, methodName, args);
    }

    /**
     * Calls the method whose parameter types are given with the arguments (each pair is a type
     * and its value); null means no arguments.
     */
    public static Object callMethod(Object target, String methodName, Pair<Class, Object>[] typedArgs) throws ReflectionException {
        if (target == null) {
            throw new ReflectionException("No object to call " + methodName + " on");
        }
        // A null array is treated as no arguments, so the lookup below is for the method with no
        // parameters.
        Pair<Class, Object>[] pairs = typedArgs == null ? new Pair[0] : typedArgs;
        Class[] types = new Class[pairs.length];
        Object[] values = new Object[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            types[i] = pairs[i].first;
            values[i] = pairs[i].second;
        }
        try {
            // getMethod needs the exact declared parameter types: an int parameter must be given
            // as int.class, not Integer.class. It finds only public methods, inherited ones
            // included.
            Method method = target.getClass().getMethod(methodName, types);
            method.setAccessible(true);
            // An exception thrown by the called method arrives wrapped in
            // InvocationTargetException and becomes the cause of the ReflectionException below.
            return method.invoke(target, values);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            throw new ReflectionException("Cannot call " + methodName, e);
        }
    }

    /**
     * Calls the method with this name whose parameters accept the arguments.
     */
    public static Object callMethod(Object target, String methodName, Object... args) throws ReflectionException {
        if (target == null) {
            throw new ReflectionException("No object to call " + methodName + " on");
        }
        return invoke(target.getClass(), target, methodName, args);
    }

    /**
     * Calls the first method with this name, whatever its parameters.
     */
    public static Object callFirstMethod(Object target, String methodName, Object... args) throws ReflectionException {
        if (target == null) {
            throw new ReflectionException("No object to call " + methodName + " on");
        }
        // getMethods returns methods in no particular order, so with overloads the one picked is
        // not predictable. A wrong argument count or type surfaces as IllegalArgumentException,
        // which is caught below.
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(methodName)) {
                try {
                    method.setAccessible(true);
                    return method.invoke(target, args == null ? new Object[0] : args);
                } catch (IllegalAccessException | InvocationTargetException | IllegalArgumentException e) {
                    throw new ReflectionException("Cannot call " + methodName, e);
                }
            }
        }
        throw new ReflectionException("No method " + methodName);
    }

    public static void setFieldValue(Object target, String fieldName, Object value) throws ReflectionException {
        try {
            // getField finds only public fields, inherited ones included.
            Field field = target.getClass().getField(fieldName);
            field.setAccessible(true);
            field.set(target, value);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new ReflectionException("Cannot set " + fieldName, e);
        }
    }

    /**
     * Returns the result of the first public method, in getMethods order, whose name, parameter
     * count and parameter types fit the values. For example, callMethod(obj, "seek", 5) matches
     * seek(int), because 5 is boxed as Integer and box(int.class) is Integer.class.
     */
    private static Object invoke(Class cls, Object target, String methodName, Object[] args) throws ReflectionException {
        Object[] values = args == null ? new Object[0] : args;
        for (Method method : cls.getMethods()) {
            // The count is checked first, so accepts can index values by parameter position
            // without running past the end.
            if (!method.getName().equals(methodName) || method.getParameterTypes().length != values.length) {
                continue;
            }
            if (!accepts(method.getParameterTypes(), values)) {
                continue;
            }
            try {
                method.setAccessible(true);
                return method.invoke(target, values);
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new ReflectionException("Cannot call " + methodName, e);
            }
        }
        throw new ReflectionException("No method " + methodName + " for the given arguments in " + cls.getName());
    }

    /**
     * A null value fits any reference parameter but no primitive one, since null cannot be
     * unboxed. A non-null value must be an instance of the parameter type once that type is boxed.
     */
    private static boolean accepts(Class[] types, Object[] values) {
        for (int i = 0; i < types.length; i++) {
            if (values[i] == null) {
                if (types[i].isPrimitive()) {
                    return false;
                }
            } else if (!box(types[i]).isInstance(values[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Maps a primitive type to its wrapper so that isInstance can test boxed arguments against it.
     */
    private static Class box(Class type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == boolean.class) return Boolean.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        // Reached for char, the one primitive left after the seven checked above.
        return Character.class;
    }
}
