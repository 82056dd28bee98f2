/*
 * Holds a numeric code, message and target for one error, with a toString used for logging.
 */
package com.gallario.android.clients.cashtransfers.model;

import app.util.CommonUtils;

public class CheckError {
    private int code;
    private String message;
    private String target;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getTarget() {
        return target;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    @Override
    public String toString() {
        // Seeds the builder with the class prefix. The calls that follow pass, in order, target,
        // message and code, each with a closing quote or brace and the next label. The pieces must
        // keep this order to produce readable output.
        StringBuilder buf = CommonUtils.newBuilderWithString("CheckError{target='");
        CommonUtils.appendStringCharString(buf, target, '\'', ", message='");
        CommonUtils.appendStringCharString(buf, message, '\'', ", code=");
        return CommonUtils.appendIntCharToString(buf, code, '}');
    }
}
