/*
 * Drives a Zebra scanner through ZebraApiManager and forwards each scanned code, with its label
 * type mapped to a UiBarcodeFormat, to sendData. Start and stop requests each launch a coroutine
 * that runs a command under a shared mutex. Two flags make the manager's init happen once and keep
 * register and unregister calls alternating.
 */
package ru.x5.una.features.scan.hardware.reader.zebra

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.hardware.reader.BaseHardwareBarcodeReaderImpl

class ZebraHardwareReader(context: Context) : BaseHardwareBarcodeReaderImpl() {

    /**
     * Held for a whole command, so the check-then-act steps on the flags in concurrent commands
     * never interleave.
     */
    private val mutex = Mutex()

    /**
     * Never reset to false, so init runs at most once per instance.
     */
    private var isInitialized = AtomicBoolean(false)
    private var isOpened = AtomicBoolean(false)

    /**
     * Called with the raw code and the scanner's label type string.
     */
    private val zebraApiManager =
        ZebraApiManager(context) { code, labelType -> sendData(code, fromZebraLabelType(labelType)) }

    /**
     * Returns at once; the command runs later in the launched coroutine.
     */
    override fun startReading() {
        launch { execute(Command.START) }
    }

    override fun stopReading() {
        launch { execute(Command.STOP) }
    }

    private suspend fun execute(command: Command) {
        mutex.withLock {
            when (command) {
                Command.START -> {
                    if (!isInitialized.get()) {
                        zebraApiManager.init()
                        isInitialized.set(true)
                    }
                    // Comes after init, so the receiver is never registered on an uninitialised
                    // manager.
                    if (!isOpened.get()) {
                        zebraApiManager.registerDataReceiver()
                        isOpened.set(true)
                    }
                }
                // A STOP before any START finds isOpened false and does nothing.
                Command.STOP -> {
                    if (isOpened.get()) {
                        zebraApiManager.unregisterDataReceiver()
                        isOpened.set(false)
                    }
                }
            }
        }
    }

    /**
     * Matches exact strings: UPCE0 and UPCE1 both give UPC_E, and any other string, such as
     * "LABEL-TYPE-EAN13 ", gives UNKNOWN.
     */
    private fun fromZebraLabelType(labelType: String) = when (labelType) {
        "LABEL-TYPE-DATAMATRIX" -> UiBarcodeFormat.DATA_MATRIX
        "LABEL-TYPE-CODE39" -> UiBarcodeFormat.CODE_39
        "LABEL-TYPE-EAN128" -> UiBarcodeFormat.EAN_GS1_128
        "LABEL-TYPE-PDF417" -> UiBarcodeFormat.PDF417
        "LABEL-TYPE-QRCODE" -> UiBarcodeFormat.QR_CODE
        "LABEL-TYPE-CODE128" -> UiBarcodeFormat.CODE_128
        "LABEL-TYPE-EAN13" -> UiBarcodeFormat.EAN_13
        "LABEL-TYPE-UPCE0" -> UiBarcodeFormat.UPC_E
        "LABEL-TYPE-UPCE1" -> UiBarcodeFormat.UPC_E
        "LABEL-TYPE-EAN8" -> UiBarcodeFormat.EAN_8
        "LABEL-TYPE-UPCA" -> UiBarcodeFormat.UPC_A
        else -> UiBarcodeFormat.UNKNOWN
    }

    private enum class Command {
        START,
        STOP
    }
}
