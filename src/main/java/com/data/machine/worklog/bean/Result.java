/*
 * Wraps an API response in a code, a message and a payload. The static factories take the code
 * from ResultTypeEnum, so success gives 200 and error gives 400 unless a type is passed.
 */
package com.data.machine.worklog.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Description 统一的接口返回结果
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class Result<T> {
    private Integer code;
    private String msg;
    private T data;

    public static <T> Result<T> success() {
        return success(null);
    }

    public static <T> Result<T> success(T data) {
        return success(ResultTypeEnum.SUCCESS.getMsg(), data);
    }

    public static <T> Result<T> success(String msg, T data) {
        return new Result<>(ResultTypeEnum.SUCCESS.getCode(), msg, data);
    }

    public static <T> Result<T> error(String msg) {
        return error(msg, null);
    }

    public static <T> Result<T> error(String msg, T data) {
        return new Result<>(ResultTypeEnum.ERROR.getCode(), msg, data);
    }

    /**
     * The code comes from the given type and the message from the caller, so SERVICE_ERROR can
     * carry specific text.
     */
    public static <T> Result<T> error(ResultTypeEnum type, String msg) {
        return new Result<>(type.getCode(), msg, null);
    }
}
