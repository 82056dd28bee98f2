/*
 * Carries a generated Matrix and its id as an event, or a failure flag and message.
 */
package com.gallario.android.clients.authentication.events;

import com.gallario.android.clients.authentication.model.Matrix;
import com.gallario.android.clients.core.events.BaseEvent;

public class GenerateMatrixEvent extends BaseEvent {

    public Matrix matrix;
    public String matrixId;

    public GenerateMatrixEvent() {
    }

    public GenerateMatrixEvent(boolean failed, String message) {
        this.failed = failed;
        this.message = message;
    }

    public GenerateMatrixEvent(Matrix matrix, String matrixId) {
        this.matrix = matrix;
        this.matrixId = matrixId;
    }

    @Override
    public void handleResult(Object data) {
        // Only matrix is set here. matrixId keeps whatever the constructor left, which is null for
        // the empty constructor, and a null result changes nothing.
        if (null != data) {
            matrix = (Matrix) data;
        }
    }
}
