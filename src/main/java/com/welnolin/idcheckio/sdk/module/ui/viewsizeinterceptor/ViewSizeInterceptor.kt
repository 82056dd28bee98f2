package com.welnolin.idcheckio.sdk.module.ui.viewsizeinterceptor

import com.welnolin.protobuf.zmqpb.ZmqProtobuf

class ViewSizeInterceptor : IViewSizeInterceptor {

    /**
     * This function is called when the ViewSize message is built.
     * It gives access to the builder before zmq transmission.
     */
    override fun onViewSizeBuilderReceived(builder: ZmqProtobuf.ViewSize.Builder): ZmqProtobuf.ViewSize.Builder {
        // Passes the builder through unchanged, so the ViewSize message is sent exactly as built.
        return builder
    }

}
