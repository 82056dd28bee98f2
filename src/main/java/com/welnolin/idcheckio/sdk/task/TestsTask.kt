/*
 * Plays a fixed, timed script of protobuf messages into a MsgHandler, as if they had arrived from
 * a pipe. doInBackground waits 5 seconds, then publishes five serialized ZMQMsg UI custom text
 * messages 1.5 seconds apart. After one more pause it publishes a UIMessage of kind CLEAR. Each
 * message is wrapped with send date 0. onProgressUpdate delivers each one on the main thread to
 * processMessage.
 */
package com.welnolin.idcheckio.sdk.task

import android.os.AsyncTask

import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.handler.IMsgHandler.MsgWithMetadata
import com.welnolin.idcheckio.sdk.handler.MsgHandler
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.protobuf.zmqpb.ZmqProtobuf

class TestsTask(private val msgHandler: MsgHandler): AsyncTask<Void, MsgWithMetadata, Unit>() {

    companion object {
        private const val TAG = "TestsTask"
    }

    override fun doInBackground(vararg params: Void?) {
        LoggingService.writeLog(TAG, "Starting TestTasks !", EnumLogLevel.DEBUG)

        // The first message goes out about 5 s after start, and the rest follow at roughly 6.5, 8,
        // 9.5, 11 and 12.5 s. Each publish is only queued to the main thread, so the worker does
        // not wait for processing.
        Thread.sleep(5_000)

        // Each message is serialized to bytes, so processMessage receives the same form that
        // ReceiveMessageTask publishes from a pipe.
        publishProgress(MsgWithMetadata(ZmqProtobuf.ZMQMsg.newBuilder()
                .setUiCustom(ZmqProtobuf.UICustomMessage.newBuilder()
                        .setText("ffee00 incoming !")
                )
                .build()
                .toByteArray(), 0L))
        Thread.sleep(1_500)

        publishProgress(MsgWithMetadata(ZmqProtobuf.ZMQMsg.newBuilder()
                .setUiCustom(ZmqProtobuf.UICustomMessage.newBuilder()
                        .setText("0055ff incoming !")
                )
                .build()
                .toByteArray(), 0L))
        Thread.sleep(1_500)

        publishProgress(MsgWithMetadata(ZmqProtobuf.ZMQMsg.newBuilder()
                .setUiCustom(ZmqProtobuf.UICustomMessage.newBuilder()
                        .setText("f44242 incoming !")
                )
                .build()
                .toByteArray(), 0L))
        Thread.sleep(1_500)

        publishProgress(MsgWithMetadata(ZmqProtobuf.ZMQMsg.newBuilder()
                .setUiCustom(ZmqProtobuf.UICustomMessage.newBuilder()
                        .setText("ffee00 incoming !")
                )
                .build()
                .toByteArray(), 0L))
        Thread.sleep(1_500)

        publishProgress(MsgWithMetadata(ZmqProtobuf.ZMQMsg.newBuilder()
                .setUiCustom(ZmqProtobuf.UICustomMessage.newBuilder()
                        .setText("0055ff incoming !")
                )
                .build()
                .toByteArray(), 0L))
        Thread.sleep(1_500)

        publishProgress(MsgWithMetadata(ZmqProtobuf.ZMQMsg.newBuilder()
                .setUiMessage(ZmqProtobuf.UIMessage.newBuilder()
                        .setKind(ZmqProtobuf.UIMessage.Kind.CLEAR).build())
                .build()
                .toByteArray(), 0L))
    }

    /**
     * Assumes exactly one non-null value per publish, which doInBackground always supplies.
     */
    override fun onProgressUpdate(vararg values: MsgWithMetadata?) {
        val message = values[0]
        msgHandler.processMessage(message!!)
    }
}
