package com.garrilix.common.network;

/**
 * A page's request result with its state, which the pages' state layouts show. Kotlin callers read
 * the payload as data (the getter) or mData (the field).
 */
public class ApiResponse<T> {
    public final T mData;
    private final Status status;
    private final String message;

    private ApiResponse(Status status, T data, String message) {
        this.status = status;
        this.mData = data;
        this.message = message;
    }

    /** SUCCESS, or EMPTY when there is no payload. */
    public static <T> ApiResponse<T> success(T data) {
        return new ApiResponse<>(data == null ? Status.EMPTY : Status.SUCCESS, data, "");
    }

    public static <T> ApiResponse<T> error(String message) {
        return new ApiResponse<>(Status.ERROR, null, message);
    }

    public T getData() {
        return mData;
    }

    public Status getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
