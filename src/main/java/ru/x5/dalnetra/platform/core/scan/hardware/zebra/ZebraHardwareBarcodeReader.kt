/*
 * Turns scans from a Zebra scanner manager into reader events and drives that manager from start
 * and stop requests. Each request is launched as a coroutine that runs under one mutex, so one
 * request's init and register steps never interleave with another's unregister step. Two flags
 * hold the state. The initialized flag becomes true after the first successful init, and the
 * opened flag changes with each successful register or unregister and backs isActive().
 */
package ru.x5.dalnetra.platform.core.scan.hardware.zebra

import android.content.Context
import co.touchlab.kermit.Logger
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.x5.dalnetra.platform.core.scan.hardware.base.HardwareBarcodeFormat
import ru.x5.dalnetra.platform.core.scan.hardware.base.reader.BaseHardwareBarcodeReader
import ru.x5.dalnetra.platform.core.scan.hardware.base.reader.HardwareBarcodeReader

class ZebraHardwareBarcodeReader(context: Context) : BaseHardwareBarcodeReader() {

    private enum class Command {
        START,
        STOP
    }

    private val mutex = Mutex()
    /**
     * Nothing resets this flag, and STOP leaves the manager initialized, so a START after a STOP
     * only registers the receiver again.
     */
    private var isInitialized = AtomicBoolean(false)
    private var isOpened = AtomicBoolean(false)
    private val logger = Logger.withTag("ZebraHardwareBarcodeReader")
    /**
     * The callback gets the scanned text and a label string, and fromZebraLabelType maps the label
     * to a format before the DetectedBarcode event is sent.
     */
    private val zebraApiManager: ZebraApiManager = ZebraApiManager(context) { data: String, format: String ->
        sendEvent(
            HardwareBarcodeReader.Event.DetectedBarcode(
                value = data,
                format = fromZebraLabelType(format)
            )
        )
    }

    /**
     * Commands take the lock in the order they are called; while another command holds it, this
     * returns before the command runs, and isActive() may still be false right after this call.
     */
    override fun startReading() {
        // UNDISPATCHED runs execute on the calling thread until its first suspension, so when the
        // mutex is free the whole command finishes before startReading returns.
        launch(start = CoroutineStart.UNDISPATCHED) {
            execute(Command.START)
        }
    }

    override fun stopReading() {
        launch(start = CoroutineStart.UNDISPATCHED) {
            execute(Command.STOP)
        }
    }

    override fun isActive(): Boolean = isOpened.get()

    private suspend fun execute(command: Command) {
        mutex.withLock {
            when (command) {
                Command.START -> {
                    logger.d { "Command.START" }
                    // The flag is set only after init() returns, so if init throws, the next START
                    // tries init again.
                    if (isInitialized.get().not()) {
                        logger.d { "Attempt to init" }
                        zebraApiManager.init()
                        isInitialized.set(true)
                        logger.d { "Scanner is initialized" }
                    }
                    // A repeated START does nothing, so ACTIVE is sent only once until a STOP
                    // closes the reader.
                    if (isOpened.get().not()) {
                        logger.d { "Attempt to open" }
                        zebraApiManager.registerDataReceiver()
                        isOpened.set(true)
                        logger.d { "Opened" }
                        sendEvent(HardwareBarcodeReader.Event.ACTIVE)
                    }
                }

                Command.STOP -> {
                    logger.d { "Command.STOP" }
                    // A STOP with no open reader, including one before any START, does nothing and
                    // sends no INACTIVE.
                    if (isOpened.get()) {
                        zebraApiManager.unregisterDataReceiver()
                        isOpened.set(false)
                        sendEvent(HardwareBarcodeReader.Event.INACTIVE)
                    }
                }
            }
        }
    }

    /**
     * Both UPC-E labels map to UPC_E, so "LABEL-TYPE-UPCE1" gives UPC_E. Any label not listed,
     * including an empty one, gives UNKNOWN.
     */
    private fun fromZebraLabelType(label: String) = when (label) {
        "LABEL-TYPE-DATAMATRIX" -> HardwareBarcodeFormat.DATA_MATRIX
        "LABEL-TYPE-CODE39" -> HardwareBarcodeFormat.CODE_39
        "LABEL-TYPE-EAN128" -> HardwareBarcodeFormat.EAN_GS1_128
        "LABEL-TYPE-PDF417" -> HardwareBarcodeFormat.PDF417
        "LABEL-TYPE-QRCODE" -> HardwareBarcodeFormat.QR_CODE
        "LABEL-TYPE-CODE128" -> HardwareBarcodeFormat.CODE_128
        "LABEL-TYPE-EAN13" -> HardwareBarcodeFormat.EAN_13
        "LABEL-TYPE-UPCE0" -> HardwareBarcodeFormat.UPC_E
        "LABEL-TYPE-UPCE1" -> HardwareBarcodeFormat.UPC_E
        "LABEL-TYPE-EAN8" -> HardwareBarcodeFormat.EAN_8
        "LABEL-TYPE-UPCA" -> HardwareBarcodeFormat.UPC_A
        else -> HardwareBarcodeFormat.UNKNOWN
    }
}
