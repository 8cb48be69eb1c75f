/*
 * Holds the paging data for a list reply: the total count, page number, items per page and whether
 * the list has ended. The three counts start at -1, so a count never set reads -1, while IsEnd
 * starts false. isEnd and getIsEnd both return the same field.
 */
package com.raltevex.xianzuan.views.base;

public class ListInfoBean extends BaseBean {

	/** 总数*/
	private int TotalCount = -1;
	/** 起始索引*/
	private int PageNumber = -1;
	/** 每页记录数*/
	private int ListCount = -1;
	/** 列表是否结束*/
	private boolean IsEnd = false;

	public int getTotalCount() {
		return TotalCount;
	}

	public void setTotalCount(int totalCount) {
		TotalCount = totalCount;
	}

	public int getPageNumber() {
		return PageNumber;
	}

	public void setPageNumber(int pageNumber) {
		PageNumber = pageNumber;
	}

	public boolean isEnd() {
		return IsEnd;
	}

	public int getListCount() {
		return ListCount;
	}

	public void setListCount(int listCount) {
		ListCount = listCount;
	}

	public boolean getIsEnd() {
		return IsEnd;
	}

	public void setIsEnd(boolean isEnd) {
		IsEnd = isEnd;
	}

	@Override
	public String toString() {
		return "ListInfoBean [TotalCount=" + TotalCount + ", StartIndex="
				+ PageNumber + ", ListCount=" + ListCount + ", IsEnd=" + IsEnd
				+ ", toString()=" + super.toString() + "]";
	}
}
