/*
 * Looks up classes and methods by name through reflection and invokes them. callStatic and call
 * both resolve the target through findMethod. findMethod scans the class's public methods,
 * inherited ones included, for one whose name and parameter count match and whose parameter types
 * accept the given arguments. hasClass turns a failed class lookup into false.
 */
package com.belsalia.mall.push;

import java.lang.reflect.Method;

class ReflectPush {

    private ReflectPush() {
    }

    static Class<?> findClass(String className) throws ClassNotFoundException {
        return Class.forName(className);
    }

    static Object callStatic(String className, String method, Object... args) throws Exception {
        return findMethod(findClass(className), method, args).invoke(null, args);
    }

    static Object call(Object target, String method, Object... args) throws Exception {
        return findMethod(target.getClass(), method, args).invoke(target, args);
    }

    static boolean hasClass(String className) {
        try {
            findClass(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Returns the first match in getMethods order, which is unspecified, so overloads that accept
     * the same arguments may resolve to either one.
     */
    private static Method findMethod(Class<?> clazz, String name, Object[] args)
            throws NoSuchMethodException {
        for (Method method : clazz.getMethods()) {
            if (!method.getName().equals(name) || method.getParameterTypes().length != args.length) {
                continue;
            }
            if (canAccept(method.getParameterTypes(), args)) {
                return method;
            }
        }
        throw new NoSuchMethodException(clazz.getName() + "." + name);
    }

    private static boolean canAccept(Class<?>[] parameterTypes, Object[] args) {
        for (int i = 0; i < parameterTypes.length; i++) {
            // A null argument is accepted for any parameter type, primitive ones included, because
            // its class cannot be checked.
            if (args[i] == null) {
                continue;
            }
            Class<?> expected = wrap(parameterTypes[i]);
            if (!expected.isAssignableFrom(args[i].getClass())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Arguments arrive boxed, so each primitive parameter is mapped to its wrapper class before
     * the assignability check. For example, an Integer argument matches an int parameter but not a
     * long one, since no widening is done.
     */
    private static Class<?> wrap(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == boolean.class) {
            return Boolean.class;
        }
        if (type == int.class) {
            return Integer.class;
        }
        if (type == long.class) {
            return Long.class;
        }
        if (type == float.class) {
            return Float.class;
        }
        if (type == double.class) {
            return Double.class;
        }
        if (type == byte.class) {
            return Byte.class;
        }
        if (type == short.class) {
            return Short.class;
        }
        if (type == char.class) {
            return Character.class;
        }
        return type;
    }
}
