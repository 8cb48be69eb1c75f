/*
 * Serializable BaseBean holding four private strings, type, label, id and placeholder, with no
 * methods of its own.
 */
package com.raltevex.xianzuan.model.entity;

import com.raltevex.xianzuan.views.base.BaseBean;

import java.io.Serializable;

public class TablePro extends BaseBean implements Serializable {
     private String type;
    private String label;
    private String id;
    private String placeholder;
}
