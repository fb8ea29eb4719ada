// Stand-in for the Xiaomi ad SDK (an ad service, not rebuilt): an error with a code and a message.
package com.xiaomi.ad.mediation;

public class MMAdError {
    public int errorCode;
    public String errorMessage;

    public MMAdError(int errorCode) {
        this(errorCode, null);
    }

    public MMAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /** The error an ad loader answers when it was made with a blank tag id. */
    public static MMAdError blankTagId(String tagId) {
        return new MMAdError(-1, "no ad for tag id '" + tagId + "'");
    }

    @Override
    public String toString() {
        return "MMAdError{errorCode=" + errorCode + ", errorMessage=" + errorMessage + "}";
    }
}
