package com.obvadex.network.exception;

/**
 * A refused or failed request: the server's non-zero code and message, or a local failure code.
 */
public class ApiException extends Exception {

    /** The call did not reach the server or the connection broke. */
    public static final int NETWORK_ERROR = 1002;
    /** The reply was not the expected JSON. */
    public static final int PARSE_ERROR = 1001;
    /** Anything else (bad URL, unexpected failure). */
    public static final int UNKNOWN = 1000;

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ApiException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "ApiException{code=" + code + ", message=" + getMessage() + "}";
    }
}
