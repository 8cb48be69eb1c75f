/*
 * Carries a single error message string, which is null until set through the setter.
 */
package com.raltevex.xianzuan.views.base;

public class ExceptionMessage {

	private String ExceptionMessage;

	public String getExceptionMessage() {
		return ExceptionMessage;
	}

	public void setExceptionMessage(String exceptionMessage) {
		ExceptionMessage = exceptionMessage;
	}
}
