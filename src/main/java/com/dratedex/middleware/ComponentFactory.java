/*
 * Instantiates a class named at runtime through its no-argument constructor, so callers can load
 * implementations not linked at compile time.
 */
package com.dratedex.middleware;

/**
 * 子sdk的工厂类
 */
public class ComponentFactory {
    public static Object getObjByClassName(String className) {
        Object obj = null;
        try {
            Class<?> aClass = Class.forName(className);
            obj = aClass.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // A missing class, a missing constructor or a throwing constructor all surface as this
            // unchecked exception, with the cause attached.
            throw new IllegalArgumentException("illegal argument:classname = " + className, e);
        }
        return obj;
    }
}
