// Stand-in for the com.dn.drouter library (no registry serves it): calls methods by name on
// objects bound under a key, or on the ARouter provider at a path, by reflection.
package com.dn.drouter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dn.drouter.helper.MainLooper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ARouteHelper {
    private static final Map<String, Object> BOUND = new ConcurrentHashMap<>();

    private ARouteHelper() {
    }

    public static void bind(String key, Object target) {
        BOUND.put(key, target);
    }

    public static void unBind(String key) {
        BOUND.remove(key);
    }

    /** Calls the public method on the object bound to key, on the main thread; nothing when none is bound. */
    public static void invoke(String key, String methodName, Object... args) {
        Object target = BOUND.get(key);
        if (target == null) {
            return;
        }
        MainLooper.runOnUiThread(() -> call(target, methodName, args));
    }

    /** Calls the public method on the ARouter provider at path and returns its result; null when nothing is there. */
    public static Object routeAccessServiceForResult(String path, String methodName, Object... args) {
        Object provider = ARouter.getInstance().build(path).navigation();
        if (provider == null) {
            return null;
        }
        return call(provider, methodName, args);
    }

    private static Object call(Object target, String methodName, Object[] args) {
        Object[] actual = args == null ? new Object[0] : args;
        Method method = findMethod(target.getClass(), methodName, actual);
        try {
            return method.invoke(target, actual);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        }
    }

    private static Method findMethod(Class<?> type, String name, Object[] args) {
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && accepts(method.getParameterTypes(), args)) {
                return method;
            }
        }
        throw new IllegalArgumentException("No public method " + name + " for "
                + args.length + " arguments on " + type.getName());
    }

    private static boolean accepts(Class<?>[] params, Object[] args) {
        if (params.length != args.length) {
            return false;
        }
        for (int i = 0; i < params.length; i++) {
            if (args[i] == null) {
                if (params[i].isPrimitive()) {
                    return false;
                }
            } else if (!box(params[i]).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }
}
