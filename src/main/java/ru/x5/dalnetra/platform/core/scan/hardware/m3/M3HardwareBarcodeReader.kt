/*
 * Drives an M3 hardware scanner through M3ApiManager and turns its decode results into reader
 * events. startReading and stopReading each launch a coroutine that runs a START or STOP command
 * under one mutex, so opening and closing never overlap. An atomic flag records whether the reader
 * is open: START acts only when it is closed and STOP only when it is open, so a repeated command
 * does nothing. Decoded data arrives through the manager's callback, where its format name is
 * mapped to HardwareBarcodeFormat and sent as a DetectedBarcode event.
 */
package ru.x5.dalnetra.platform.core.scan.hardware.m3

import android.content.Context
import co.touchlab.kermit.Logger
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.x5.dalnetra.platform.core.scan.hardware.base.HardwareBarcodeFormat
import ru.x5.dalnetra.platform.core.scan.hardware.base.reader.BaseHardwareBarcodeReader
import ru.x5.dalnetra.platform.core.scan.hardware.base.reader.HardwareBarcodeReader
import java.util.concurrent.atomic.AtomicBoolean

class M3HardwareBarcodeReader(context: Context) : BaseHardwareBarcodeReader() {

    private enum class Command {
        START,
        STOP
    }

    private val mutex = Mutex()
    /**
     * isActive reads this without the mutex, so it can be called from any thread; it is written
     * only inside execute.
     */
    private var isOpened = AtomicBoolean(false)
    private val logger = Logger.withTag("M3HardwareBarcodeReader")
    private val m3ApiManager = M3ApiManager(context) { data, format ->
        logger.d { "onResult(): $format, $data" }
        sendEvent(HardwareBarcodeReader.Event.DetectedBarcode(data, format.fromM3Types()))
    }

    override fun startReading() {
        // Returns at once, so isActive can still report false until the launched command finishes.
        launch { execute(Command.START) }
    }

    override fun stopReading() {
        launch { execute(Command.STOP) }
    }

    override fun isActive(): Boolean {
        return isOpened.get()
    }

    /**
     * The whole command runs while the mutex is held, so a STOP launched during a START waits for
     * the START to complete.
     */
    private suspend fun execute(command: Command) = mutex.withLock {
        when (command) {
            Command.START -> {
                logger.d { "Command.START" }
                if (!isOpened.get()) {
                    logger.d { "Attempt to open" }
                    //COMMON
                    m3ApiManager.apply {
                        // The receiver is registered first, then the scanner is enabled if needed,
                        // and the settings are applied last.
                        registerDataReceiver()
                        logger.d { "Data receiver registered" }
                        if (!m3ApiManager.scannerState()) {
                            logger.d { "Scanner not activated" }
                            m3ApiManager.scannerEnable()
                            logger.d { "Scanner enabled" }
                        }
                        //SETTINGS
                        initSettings()
                        logger.d { "Settings initialized" }
                        changeParameters()
                        logger.d { "Parameters changed" }
                    }
                    // The flag is set only after every step above returns; if one throws, it stays
                    // false, ACTIVE is not sent, and the next START repeats the whole sequence.
                    isOpened.set(true)
                    logger.d { "Opened" }
                    sendEvent(HardwareBarcodeReader.Event.ACTIVE)
                }
            }

            Command.STOP -> {
                logger.d { "Command.STOP" }
                if (isOpened.get()) {
                    logger.d { "Attempt to close" }
                    m3ApiManager.apply {
                        // The scanner is disabled only if it reports itself enabled, but the
                        // receiver is unregistered either way.
                        if (scannerState()) {
                            logger.d { "Scanner activated" }
                            scannerDisable()
                            logger.d { "Scanner disabled" }
                        }
                        unregisterDataReceiver()
                        logger.d { "Data receiver unregistered" }
                    }
                    isOpened.set(false)
                    logger.d { "Closed" }
                    sendEvent(HardwareBarcodeReader.Event.INACTIVE)
                }
            }
        }
    }

    /**
     * Names must match exactly, including case; for example "UPC-E0" maps to UPC_E, while any
     * other name, such as "UPC-E1", yields UNKNOWN.
     */
    private fun String.fromM3Types() = when (this) {
        "Code 128" -> HardwareBarcodeFormat.CODE_128
        "Code 39" -> HardwareBarcodeFormat.CODE_39
        "PDF-417" -> HardwareBarcodeFormat.PDF417
        "QR Code" -> HardwareBarcodeFormat.QR_CODE
        "EAN-13" -> HardwareBarcodeFormat.EAN_13
        "UPC-A" -> HardwareBarcodeFormat.UPC_A
        "UPC-E0" -> HardwareBarcodeFormat.UPC_E
        "EAN-8" -> HardwareBarcodeFormat.EAN_8
        "DataMatrix" -> HardwareBarcodeFormat.DATA_MATRIX
        "EAN-128" -> HardwareBarcodeFormat.EAN_GS1_128
        else -> HardwareBarcodeFormat.UNKNOWN
    }
}
