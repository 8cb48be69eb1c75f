/*
 * Checks a list of form items and gathers every failure as a readable message, the item's label
 * followed by a reason, instead of stopping at the first one. For each item it runs the required
 * check, then a phone format check, then type-specific limits read from the item's extra map,
 * which validateExtra dispatches by item type. Messages are appended in form order and check
 * order, so getFirstError reports the earliest failing item's first problem.
 */
package com.raltevex.xianzuan.utils;

import com.raltevex.xianzuan.model.entity.FormItem;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 表单验证工具类
 * 提供表单数据完整性和有效性验证功能
 */
public class FormValidator {
    
    // 手机号正则表达式
    private static final Pattern PHONE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 验证表单数据
     * @param form 表单控件列表
     * @return 验证结果对象
     */
    public static ValidationResult validateForm(List<FormItem> form) {
        ValidationResult result = new ValidationResult();
        
        // A null list throws NullPointerException; an empty list yields a result with no errors.
        for (FormItem item : form) {
            // 检查必填项
            if (item.isRequired() && !item.isValid()) {
                result.addError(item.getLabel() + "为必填项");
            }
            
            // 特殊验证：手机号格式
            if (item.isPhone() ) {
                // The value is trimmed and an empty phone skips the format check, so a blank
                // optional phone passes while a blank required one is reported only by the
                // required check above.
                String phone = item.getValue() != null ? item.getValue().toString().trim() : "";
                if (phone.length() > 0 && !isValidPhoneNumber(phone)) {
                    result.addError(item.getLabel() + "请输入正确的手机号");
                }
            }
            
            // 扩展验证：根据控件配置进行自定义验证
            if (item.getExtra() != null) {
                validateExtra(item, result);
            }
        }
        
        return result;
    }

    /**
     * 验证手机号格式
     */
    private static boolean isValidPhoneNumber(String phoneNumber) {
        // Matches exactly eleven digits starting with 1 and a second digit of 3 to 9; a value
        // starting 12 fails on its second digit.
        return PHONE_PATTERN.matcher(phoneNumber).matches();
    }

    /**
     * 验证扩展配置信息
     */
    private static void validateExtra(FormItem item, ValidationResult result) {
        // Types not listed get no extra checks; number inputs share the same length limits as
        // text.
        switch (item.getType()) {
            case TEXT:
            case MULTILINE_TEXT:
                validateTextExtra(item, result);
                break;
            case NUMBER_INPUT:
                validatePhoneTextExtra(item, result);
                break;
            case IMAGE_UPLOAD:
                validateImageExtra(item, result);
                break;
        }
    }

    /**
     * 验证文本类型扩展配置
     */
    private static void validateTextExtra(FormItem item, ValidationResult result) {
        // Length counts the untrimmed string, unlike the phone check.
        String value = item.getValue()!=null? item.getValue().toString() : "";

        // 最大长度验证
        if (item.getExtra().containsKey("maxLength")) {
            // Any Number is accepted and truncated by intValue, so a limit stored as 5.9 acts as 5
            // and a six-character value is reported; a non-number throws ClassCastException.
            int maxLength = ((Number) item.getExtra().get("maxLength")).intValue();
            if (value.length() > maxLength) {
                result.addError(item.getLabel() + "超出最大长度限制");
            }
        }
        // 最小长度验证
        if (item.getExtra().containsKey("minLength")) {
            int minLength = ((Number) item.getExtra().get("minLength")).intValue();
            if (value.length() < minLength) {
                result.addError(item.getLabel() + "长度不足最小要求");
            }
        }
    }
    /**
     * 验证手机号类型扩展配置
     */
    private static void validatePhoneTextExtra(FormItem item, ValidationResult result) {
        String value = item.getValue()!=null? item.getValue().toString() : "";

        // 最大长度验证
        if (item.getExtra().containsKey("maxLength")) {
            int maxLength = ((Number) item.getExtra().get("maxLength")).intValue();
            if (value.length() > maxLength) {
                result.addError(item.getLabel() + "超出最大长度限制");
            }
        }
        // 最小长度验证
        if (item.getExtra().containsKey("minLength")) {
            int minLength = ((Number) item.getExtra().get("minLength")).intValue();
            if (value.length() < minLength) {
                result.addError(item.getLabel() + "长度不足最小要求");
            }
        }
    }
    /**
     * 验证图片类型扩展配置
     */
    private static void validateImageExtra(FormItem item, ValidationResult result) {
        // A value that is not a List throws ClassCastException; null is allowed.
        List<?> images = (List<?>) item.getValue();

        // 最大图片数量验证
        if (item.getExtra().containsKey("maxImages")) {
            int maxImages = ((Number) item.getExtra().get("maxImages")).intValue();
            if (images != null && images.size() > maxImages) {
                result.addError(item.getLabel() + "超出最大图片数量限制");
            }
        }
        // 最小图片数量验证
        if (item.getExtra().containsKey("minImages")) {
            int minImages = ((Number) item.getExtra().get("minImages")).intValue();
            // A null list fails whenever minImages is present, even with a limit of 0, while the
            // maximum check above lets null pass.
            if (images == null || images.size() < minImages) {
                result.addError( item.getLabel() + "图片数量不足最小要求");
            }
        }
    }

    /**
     * 验证结果类
     */
    public static class ValidationResult {
        private List<String> errors;

        public ValidationResult() {
            this.errors = new ArrayList<>();
        }

        public void addError(String error) {
            errors.add(error);
        }

        public boolean isValid() {
            return errors.isEmpty();
        }

        public List<String> getErrors() {
            // Returns the live list, so changes by the caller alter isValid and getFirstError.
            return errors;
        }

        public String getFirstError() {
            return errors.isEmpty() ? null : errors.get(0);
        }
    }
}
