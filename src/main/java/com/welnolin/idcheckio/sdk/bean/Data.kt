/*
 * Wraps a nullable protobuf ConfirmRequest in a mutable holder, set through the constructor.
 */
package com.welnolin.idcheckio.sdk.bean

import com.welnolin.protobuf.zmqpb.ZmqProtobuf

class Data {
    var confirmRequest: ZmqProtobuf.ConfirmRequest?

    constructor(confirmRequest: ZmqProtobuf.ConfirmRequest?) {
        this.confirmRequest = confirmRequest
    }

}
