/*
 * Serializable base for network request beans with one HttpCacheType string, its getter and
 * setter, and a toString that appends Object's default toString.
 */
package com.raltevex.xianzuan.views.base;

import java.io.Serializable;

/**
 * @desc:  网络请求Bean基类
 */
public class BaseBean implements Serializable {
	String HttpCacheType;

	public String getHttpCacheType() {
		return HttpCacheType;
	}

	public void setHttpCacheType(String httpCacheType) {
		HttpCacheType = httpCacheType;
	}

	@Override
	public String toString() {
		return "BaseBean [HttpCacheType=" + HttpCacheType + ", toString()="
				+ super.toString() + "]";
	}

	
}
