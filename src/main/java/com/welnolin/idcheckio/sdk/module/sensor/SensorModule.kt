/*
 * Links the device motion sensor to the backend message channel. createInModule builds a
 * SensorService that calls back into onMovement, and also starts a BrightnessService for LIVENESS
 * captures. startInModule reports whether the sensor is supported. After that, START_SENSOR and
 * STOP_SENSOR messages switch readings on and off, and each reading goes out as a DeviceMotion
 * message. destroyInModule stops both services, and disconnectInModule drops the subscriptions
 * that connectInModule made.
 */
package com.welnolin.idcheckio.sdk.module.sensor

import android.content.Context
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.bean.message.MsgType
import com.welnolin.idcheckio.sdk.handler.IAbstractMsgSender
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.module.AbstractModule
import com.welnolin.idcheckio.sdk.module.EnumModule
import com.welnolin.idcheckio.sdk.module.Module
import com.welnolin.idcheckio.sdk.service.brightness.BrightnessService
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.service.sensor.ISensorCallback
import com.welnolin.idcheckio.sdk.service.sensor.SensorService
import com.welnolin.protobuf.zmqpb.ZmqProtobuf

private const val TAG = "SensorModule"

/**
 * Sensor module responsible for receiving requests from backend and send accelerometer data an specific DeviceMotion type messages.
 */
internal class SensorModule(msgHandler: IMsgHandler, private val mContext: Context) :
    AbstractModule(msgHandler), Module, IAbstractMsgSender, ISensorCallback {

    /**
     * Stays null until createInModule runs, and sendSensorParameters reports "not available" while
     * it is null.
     */
    private var sensorService: SensorService? = null
    /**
     * Created only when the capture document type is LIVENESS; for any other type it stays null.
     */
    private var brightnessService: BrightnessService? = null

    init {
        LoggingService.writeLog(TAG, "Create Sensor Module", EnumLogLevel.INFO, null)
    }

    /**
     * Sends to the backend whether a sensor is available on the device.
     */
    private fun sendSensorParameters() {
        // Reports false when the service is missing or does not support the sensor, so calling
        // start before create yields false rather than an exception.
        val params = ZmqProtobuf.SensorParameters.newBuilder().setSensorAvailable(sensorService != null && sensorService!!.isSensorSupported).build()
        msgHandler.sendMessage(this.toString(), params)
    }

    override fun connectInModule() {
        LoggingService.writeLog(TAG, "Connect Sensor Module", EnumLogLevel.INFO, null)
        // Subscribes to whole message types; disconnectInModule removes the same two groups
        // through EnumMsg.groupBy.
        msgHandler.registerListenerForMsgType(this, MsgType.BROADCAST)
        msgHandler.registerListenerForMsgType(this, MsgType.SENSOR)
    }

    override val currentModule: EnumModule
        get() = EnumModule.SENSOR

    override fun createInModule() {
        // The module passes itself as the callback, so readings arrive in onMovement. Creating the
        // service does not start the sensor; starting waits for START_SENSOR.
        sensorService = SensorService(mContext, this)
        val captureParams = captureParams
        when (captureParams.documentType) {
            DocumentType.LIVENESS -> {
                // Built and started at once, so brightness work for a LIVENESS capture begins at
                // create time rather than at startInModule.
                brightnessService = BrightnessService(mContext, msgHandler, this.toString())
                brightnessService?.start()
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Depends on createInModule having already run; otherwise sensorService is null and the
     * backend is told the sensor is unavailable.
     */
    override fun startInModule() {
        // Send sensor parameters by default
        sendSensorParameters()
    }

    override fun destroyInModule() {
        // Both calls are null-checked, so destroying a module whose create never ran does nothing
        // here.
        brightnessService?.stop()
        sensorService?.stopSensor()
    }

    override fun disconnectInModule() {
        msgHandler.removeListenerForMsgList(this, EnumMsg.groupBy(MsgType.BROADCAST))
        msgHandler.removeListenerForMsgList(this, EnumMsg.groupBy(MsgType.SENSOR))
    }

    override fun onMsg(msg: EnumMsg, payload: Any?) {
        LoggingService.writeLog(TAG, "Receive Msg => $msg", EnumLogLevel.DEBUG, null)
        when (msg) {
            // A null service or a false result from startSensor both produce a KO response; only a
            // true result gives OK.
            EnumMsg.START_SENSOR -> if (sensorService?.startSensor() == true) {
                msgHandler.sendCtrlMsgResponse(this.toString(), EnumMsg.START_SENSOR, ZmqProtobuf.Response.Status.OK)
            } else {
                msgHandler.sendCtrlMsgResponse(this.toString(), EnumMsg.START_SENSOR, ZmqProtobuf.Response.Status.KO)
            }
            // Unlike START_SENSOR, stopping sends no response back.
            EnumMsg.STOP_SENSOR -> sensorService?.stopSensor()
            else -> LoggingService.writeLog(TAG, "Unhandled msg: $msg", EnumLogLevel.DEBUG)
        }
    }

    /**
     * Every reading becomes its own message, with no batching or throttling in this method.
     */
    override fun onMovement(x: Float, y: Float, z: Float) {
        val message = ZmqProtobuf.DeviceMotion.newBuilder().setX(x).setY(y).setZ(z).build()
        msgHandler.sendMessage(this.toString(), message)
    }
}
