/*
 * Runs FormValidator.validateForm on FormItems parsed from JSON in the server's shape and compares
 * the error lists. Each item is labelled X, so every message reads as that label followed by a
 * rule's text. The tests cover required checks, phone format, text length, image counts, and the
 * order in which errors are collected over a whole form.
 */
package com.raltevex.xianzuan.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.raltevex.xianzuan.AppTestBase;
import com.raltevex.xianzuan.model.entity.FormItem;
import com.raltevex.xianzuan.utils.FormValidator;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** FormValidator's required, phone and extra rules, on forms shaped as the server sends them. */
public class FormValidatorRulesTest extends AppTestBase {

    /** The errors for one item given as the JSON fields of a FormItem. */
    private static List<String> errors(String item) {
        // The argument is spliced in after "label":"X", so it must be bare comma-separated JSON
        // fields without braces; the list always holds exactly one item.
        return FormValidator.validateForm(JSON.parseArray("[{\"label\":\"X\"," + item + "}]", FormItem.class)).getErrors();
    }

    @Test
    public void requiredNeedsNonBlankTextOrNonEmptyList() {
        List<String> missing = Collections.singletonList("X为必填项");
        // A value of spaces counts as missing, as does a value that is absent.
        assertEquals(missing, errors("\"type\":\"TEXT\",\"required\":true,\"value\":\"  \""));
        assertEquals(missing, errors("\"type\":\"TEXT\",\"required\":true"));
        // For list-valued types, an empty list or no value at all counts as missing.
        assertEquals(missing, errors("\"type\":\"MULTIPLE_CHOICE\",\"required\":true,\"value\":[]"));
        assertEquals(missing, errors("\"type\":\"IMAGE_UPLOAD\",\"required\":true"));
        // Surrounding spaces do not fail a required text once something else is in it.
        assertTrue(errors("\"type\":\"TEXT\",\"required\":true,\"value\":\" a \"").isEmpty());
        assertTrue(errors("\"type\":\"MULTIPLE_CHOICE\",\"required\":true,\"value\":[\"1\"]").isEmpty());
        assertTrue(errors("\"type\":\"TEXT\",\"required\":false,\"value\":\"\"").isEmpty());
    }

    @Test
    public void phoneFormatIsCheckedOnlyWhenFilledIn() {
        List<String> bad = Collections.singletonList("X请输入正确的手机号");
        // A blank or absent phone number skips the format check.
        assertTrue(errors("\"type\":\"NUMBER_INPUT\",\"phone\":true,\"value\":\"\"").isEmpty());
        assertTrue(errors("\"type\":\"NUMBER_INPUT\",\"phone\":true").isEmpty());
        // The number is trimmed before it is checked, so surrounding spaces pass.
        assertTrue(errors("\"type\":\"NUMBER_INPUT\",\"phone\":true,\"value\":\" 13812345678 \"").isEmpty());
        // A number starting "12" is rejected, as are ten and twelve digits.
        assertEquals(bad, errors("\"type\":\"NUMBER_INPUT\",\"phone\":true,\"value\":\"12812345678\""));
        assertEquals(bad, errors("\"type\":\"NUMBER_INPUT\",\"phone\":true,\"value\":\"1381234567\""));
        assertEquals(bad, errors("\"type\":\"NUMBER_INPUT\",\"phone\":true,\"value\":\"138123456789\""));
        // When a required phone is blank, only the required error is given, not the format error.
        assertEquals(Arrays.asList("X为必填项"), errors("\"type\":\"NUMBER_INPUT\",\"phone\":true,\"required\":true,\"value\":\" \""));
    }

    @Test
    public void lengthLimitsApplyToTextMultilineAndNumberInput() {
        for (String type : new String[]{"TEXT", "MULTILINE_TEXT", "NUMBER_INPUT"}) {
            // Both limits are inclusive: with a maximum of 5 and a minimum of 2, lengths 2 to 5
            // pass.
            String item = "\"type\":\"" + type + "\",\"extra\":{\"maxLength\":5,\"minLength\":2},\"value\":";
            assertEquals(type, Collections.singletonList("X超出最大长度限制"), errors(item + "\"123456\""));
            assertEquals(type, Collections.singletonList("X长度不足最小要求"), errors(item + "\"1\""));
            // A null value is measured as length 0 and fails minLength 2.
            assertEquals(type, Collections.singletonList("X长度不足最小要求"), errors(item + "null"));
            assertTrue(type, errors(item + "\"12345\"").isEmpty());
            assertTrue(type, errors(item + "\"12\"").isEmpty());
        }
        // a choice's extra settings are not checked
        assertTrue(errors("\"type\":\"SINGLE_CHOICE\",\"extra\":{\"minLength\":2},\"value\":\"1\"").isEmpty());
    }

    @Test
    public void imageCountsStayWithinMinAndMax() {
        String item = "\"type\":\"IMAGE_UPLOAD\",\"extra\":{\"maxImages\":2,\"minImages\":1},\"value\":";
        String file = "{\"originalUrl\":\"https://oss.example/a.png\"}";
        // Three files exceed maxImages 2, while an empty list or null falls short of minImages 1;
        // one or two files pass.
        assertEquals(Collections.singletonList("X超出最大图片数量限制"), errors(item + "[" + file + "," + file + "," + file + "]"));
        assertEquals(Collections.singletonList("X图片数量不足最小要求"), errors(item + "[]"));
        assertEquals(Collections.singletonList("X图片数量不足最小要求"), errors(item + "null"));
        assertTrue(errors(item + "[" + file + "]").isEmpty());
        assertTrue(errors(item + "[" + file + "," + file + "]").isEmpty());
    }

    @Test
    public void everyErrorIsCollectedInFormOrder() {
        // A is both required and below minLength with no value, so it yields two errors, which
        // shows the checks on one item do not stop at the first failure; C passes and adds
        // nothing.
        FormValidator.ValidationResult result = FormValidator.validateForm(JSON.parseArray("["
                + "{\"label\":\"A\",\"type\":\"TEXT\",\"required\":true,\"extra\":{\"minLength\":2}},"
                + "{\"label\":\"B\",\"type\":\"NUMBER_INPUT\",\"phone\":true,\"value\":\"123\"},"
                + "{\"label\":\"C\",\"type\":\"TEXT\",\"value\":\"ok\"},"
                + "{\"label\":\"D\",\"type\":\"IMAGE_UPLOAD\",\"required\":true,\"extra\":{\"minImages\":1},\"value\":[]}]",
                FormItem.class));
        assertFalse(result.isValid());
        assertEquals(Arrays.asList("A为必填项", "A长度不足最小要求", "B请输入正确的手机号", "D为必填项", "D图片数量不足最小要求"),
                result.getErrors());
        assertEquals("A为必填项", result.getFirstError());
        // An empty form is valid, and its first error is null.
        assertTrue(FormValidator.validateForm(Collections.emptyList()).isValid());
        assertNull(FormValidator.validateForm(Collections.emptyList()).getFirstError());
    }
}
