/*
 * Holds one page of a list reply: a ListInfoBean with the paging data and the items of type T,
 * both null until set. toString also appends BaseBean's own string.
 */
package com.raltevex.xianzuan.views.base;

import java.util.ArrayList;

public class DataListBean<T> extends BaseBean {

	/** 分页信息*/
	ListInfoBean ListInfo = null;
	/** 列表信息*/
	ArrayList<T> ListItems = null;

	public ListInfoBean getListInfo() {
		return ListInfo;
	}

	public void setListInfo(ListInfoBean listInfo) {
		ListInfo = listInfo;
	}

	public ArrayList<T> getListItems() {
		return ListItems;
	}

	public void setListItems(ArrayList<T> listItems) {
		ListItems = listItems;
	}

	@Override
	public String toString(){
		return "DataListBean [ListInfo=" + ListInfo + ", ListItems="
				+ ListItems + ", toString()=" + super.toString() + "]";
		
	}

}
