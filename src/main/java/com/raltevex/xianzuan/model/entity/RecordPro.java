package com.raltevex.xianzuan.model.entity;

import com.raltevex.xianzuan.views.base.BaseBean;

import java.util.List;

/**
 * A config entry (key, value). A RecordPro holding the whole config list is what is cached
 * under SYSTEM_LIST.
 */
public class RecordPro extends BaseBean {
    private String key;
    private String value;
    /**
     * Set only on the holder object. The entries inside it use key and value.
     */
    private List<RecordPro> list;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<RecordPro> getList() {
        return list;
    }

    public void setList(List<RecordPro> list) {
        this.list = list;
    }
}
