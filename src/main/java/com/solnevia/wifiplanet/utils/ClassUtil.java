/*
 * Finds by reflection the ViewModel class given as a type argument of an object's direct
 * superclass. For a class extending Base<X, Y>, where X is an AndroidViewModel subclass, it
 * returns X.
 */
package com.solnevia.wifiplanet.utils;

import androidx.lifecycle.AndroidViewModel;

import com.solnevia.wifiplanet.viewmodel.NoViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 反射获取指定类对象
 */
public class ClassUtil {

    public static <T> Class<T> getViewModel(Object object) {
        Class<T> viewModel = getGenericClass(object.getClass(), AndroidViewModel.class);
        // AndroidViewModel itself and NoViewModel both count as having no ViewModel and give null.
        if (viewModel != null && viewModel != AndroidViewModel.class && viewModel != NoViewModel.class) {
            return viewModel;
        }
        return null;
    }

    private static <T> Class<T> getGenericClass(Class<?> clazz, Class<?> genericSuperClass) {
        Type type = clazz.getGenericSuperclass();
        if (type != null && type instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) type).getActualTypeArguments();
            for (Type t : types) {
                Class typeClass = (Class) t;
                if (genericSuperClass.isAssignableFrom(typeClass)) {
                    return typeClass;
                }
            }
        }
        return null;
    }
}
