/*
 * Stand-in for icepick 2.0's Bundles: saves and restores a screen's own fields in its state Bundle.
 * The served icepick 2.0 keeps only @Icicle fields, which these screens don't mark, and reaches its
 * package-private Foo$$Icicle helpers by reflection that the JVM refuses under Robolectric.
 * A generated Foo$$Icicle helper is used where one exists; otherwise every instance field of the
 * target's class whose value a Bundle can hold (text, numbers, booleans, Serializable objects) is
 * kept under the class and field name.
 */
package com.github.frankiesardo.icepick.bundle;

import android.os.Bundle;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class Bundles {

    private Bundles() {
    }

    public static void saveInstanceState(Object target, Bundle outState) {
        if (outState == null || helper(target, "saveInstanceState", outState)) {
            return;
        }
        for (Field field : fields(target)) {
            try {
                Object value = field.get(target);
                if (value instanceof Serializable) {
                    outState.putSerializable(key(field), (Serializable) value);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void restoreInstanceState(Object target, Bundle savedInstanceState) {
        if (savedInstanceState == null || helper(target, "restoreInstanceState", savedInstanceState)) {
            return;
        }
        for (Field field : fields(target)) {
            if (savedInstanceState.containsKey(key(field))) {
                try {
                    field.set(target, savedInstanceState.getSerializable(key(field)));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private static boolean helper(Object target, String name, Bundle bundle) {
        try {
            Class<?> helper = Class.forName(target.getClass().getName() + "$$Icicle", true,
                    target.getClass().getClassLoader());
            Method method = helper.getDeclaredMethod(name, target.getClass(), Bundle.class);
            method.setAccessible(true);
            method.invoke(null, target, bundle);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field[] fields(Object target) {
        Field[] fields = target.getClass().getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
        }
        return java.util.Arrays.stream(fields)
                .filter(f -> (f.getModifiers() & (Modifier.STATIC | Modifier.FINAL | Modifier.TRANSIENT)) == 0)
                .toArray(Field[]::new);
    }

    private static String key(Field field) {
        return field.getDeclaringClass().getName() + "." + field.getName();
    }
}
