/*
 * Seven field kinds: text, choice, number, and image or video upload.
 */
package com.raltevex.xianzuan.model.entity;

public enum FormType {
    TEXT,
    MULTILINE_TEXT,
    SINGLE_CHOICE,
    MULTIPLE_CHOICE,
    IMAGE_UPLOAD,
    VIDEO_UPLOAD,
    NUMBER_INPUT
}
