/*
 * Empty subclass of BaseBean with no fields or methods of its own.
 */
package com.raltevex.xianzuan.views.base;

public class RequestBean extends BaseBean {
}
