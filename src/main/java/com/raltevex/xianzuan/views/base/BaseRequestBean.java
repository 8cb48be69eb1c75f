/*
 * Serializable base type for request bodies passed to IBaseManager's bean-posting calls.
 */
package com.raltevex.xianzuan.views.base;

import java.io.Serializable;

public class BaseRequestBean implements Serializable {
}
