/*
 * Integer role codes: 1 for a student, 2 for a teacher.
 */
package com.raltevex.xianzuan.model.entity;

public class UserType {
    public static final int StudentType = 1;//学生
    public static final int TeachType = 2;//老师
}
