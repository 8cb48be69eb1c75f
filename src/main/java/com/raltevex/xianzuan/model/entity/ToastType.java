/*
 * Three string keys for error, info and success toasts; each value equals its name.
 */
package com.raltevex.xianzuan.model.entity;

public class ToastType {
    public static final String ToastTypeError = "ToastTypeError";
    public static final String ToastTypeInfo = "ToastTypeInfo";
    public static final String ToastTypeSuccess = "ToastTypeSuccess";
}
