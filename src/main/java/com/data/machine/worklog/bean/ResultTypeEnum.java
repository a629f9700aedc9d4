/*
 * Pairs each response status with its numeric code and default message, which Result's factories
 * read.
 */
package com.data.machine.worklog.bean;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * @Description 接口返回的状态码
 */
@Getter
@AllArgsConstructor
public enum ResultTypeEnum {
    SUCCESS(200, "操作成功"),
    ERROR(400, "操作失败"),
    SERVICE_ERROR(500, "服务异常");

    private final Integer code;
    private final String msg;
}
