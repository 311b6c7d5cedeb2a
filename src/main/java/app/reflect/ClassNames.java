/*
 * Caches the Java class name of each KClass in a shared concurrent map, so repeated lookups skip
 * reflection.
 */
package app.reflect;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;

import kotlin.reflect.KClass;

import kotlin.jvm.internal.Intrinsics;

public final class ClassNames {

    public static final Map<KClass<?>, String> cache = new ConcurrentHashMap<>();

    public static final String getClassName(KClass<?> kClass) {
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        Map<KClass<?>, String> cache = ClassNames.cache;
        String className = cache.get(kClass);
        if (className == null) {
            Intrinsics.checkNotNullParameter(kClass, "<this>");
            // On a miss the KClass is cast to ClassBasedDeclarationContainer to reach its
            // java.lang.Class, whose getName gives binary names such as a.B$C for nested classes.
            className = ((ClassBasedDeclarationContainer) kClass).getJClass().getName();
            cache.put(kClass, className);
        }
        return className;
    }
}
