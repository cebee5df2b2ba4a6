/*
 * Stand-in for the Tencent GDT SDK's AdError: the code and message of an ad that failed.
 * The real SDK works only against Tencent's ad service; this folder replaces it.
 */
package com.qq.e.comm.util;

public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
