/*
 * Drives the Urovo scanner through ScanManager and turns its decode broadcasts into reader events.
 * startReading and stopReading each launch a command, and a mutex runs commands one at a time so
 * opening and closing never interleave. START creates and configures the ScanManager on first use,
 * opens the scanner if needed, then registers the broadcast receiver and reports ACTIVE. STOP
 * removes the receiver first, then closes an open scanner and reports INACTIVE. Decoded barcodes
 * reach sendEvent through the UrovoApiManager callback, with type codes mapped by fromUrovoType.
 */
package ru.x5.dalnetra.platform.core.scan.hardware.urovo

import android.content.Context
import android.device.ScanManager
import co.touchlab.kermit.Logger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.x5.dalnetra.platform.core.scan.hardware.base.HardwareBarcodeFormat
import ru.x5.dalnetra.platform.core.scan.hardware.base.reader.BaseHardwareBarcodeReader
import ru.x5.dalnetra.platform.core.scan.hardware.base.reader.HardwareBarcodeReader
import ru.x5.dalnetra.platform.core.scan.hardware.base.reader.HardwareBarcodeReaderException

class UrovoHardwareBarcodeReader(
    private val context: Context
) : BaseHardwareBarcodeReader() {
    private val mutex = Mutex()
    /**
     * Null until the first START. After that the same instance is kept and reused, because STOP
     * only closes the scanner.
     */
    private var scanManager = AtomicReference<ScanManager>(null)
    private val logger = Logger.withTag("UrovoHardwareBarcodeReader")
    private val urovoApiManager = UrovoApiManager(context) { data, format ->
        sendEvent(
            HardwareBarcodeReader.Event.DetectedBarcode(
                value = data,
                format = format.fromUrovoType()
            )
        )
    }

    override fun startReading() {
        launch { execute(Command.START) }
    }

    override fun stopReading() {
        launch { execute(Command.STOP) }
    }

    /**
     * Before the first START this is false, since there is no ScanManager yet.
     */
    override fun isActive(): Boolean =
        scanManager.get()?.scannerState == true

    private suspend fun execute(command: Command) {
        mutex.withLock {
            when (command) {
                Command.START -> {
                    logger.d("Command.START")
                    if (scanManager.get() == null) {
                        logger.d("Attempt to create ScanManager")
                        // Output mode and parameter setup run only here, when the ScanManager is
                        // created, and are not repeated on later STARTs.
                        scanManager.set(ScanManager())
                        // deliver decoded barcodes as broadcast intents
                        scanManager.get()!!.switchOutputMode(DECODE_OUTPUT_MODE_INTENT)
                        // set scanner parameter 6 to 1
                        scanManager.get()!!.setParameterInts(intArrayOf(6), intArrayOf(1))
                        logger.d("ScanManager created and initialized")
                    }

                    if (scanManager.get()!!.scannerState.not()) {
                        logger.d("Attempt to open scanner")
                        val isOpenSucceeded = scanManager.get()!!.openScanner()
                        // On a failed open the receiver is not registered and no ACTIVE is sent.
                        // Only an Error event goes out.
                        if (isOpenSucceeded.not()) {
                            logger.d("Init error")
                            val e = HardwareBarcodeReaderException.InitFailedException()
                            sendEvent(HardwareBarcodeReader.Event.Error(e))
                            return@withLock
                        }

                        urovoApiManager.registerDataReceiver()
                        logger.d("Opened")
                        sendEvent(HardwareBarcodeReader.Event.ACTIVE)
                    } else {
                        // The scanner is already open, for example on a second START. Registration
                        // ignores repeats, so this sends ACTIVE again without registering twice.
                        urovoApiManager.registerDataReceiver()
                        logger.d("Opened")
                        sendEvent(HardwareBarcodeReader.Event.ACTIVE)
                    }
                }

                Command.STOP -> {
                    logger.d("Command.STOP")
                    // The receiver is removed first, so no barcode events are emitted after STOP
                    // even if the scanner was already closed.
                    urovoApiManager.unregisterDataReceiver()
                    // If the scanner is not open, nothing is closed and no INACTIVE is sent.
                    if (scanManager.get() != null && scanManager.get()!!.scannerState) {
                        logger.d("Attempt to close")
                        scanManager.get()!!.stopDecode()
                        scanManager.get()!!.closeScanner()
                        logger.d("Closed")
                        sendEvent(HardwareBarcodeReader.Event.INACTIVE)
                    }
                }
            }
        }
    }

    /**
     * Maps the intent's type code to the shared format, for example 100 to EAN_13. Any code
     * outside the ten constants, including the 0 default for a missing extra, becomes UNKNOWN.
     */
    private fun Int.fromUrovoType(): HardwareBarcodeFormat {
        return when (this) {
            UrovoApiManager.UPCE -> HardwareBarcodeFormat.UPC_E
            UrovoApiManager.EAN8 -> HardwareBarcodeFormat.EAN_8
            UrovoApiManager.EAN13 -> HardwareBarcodeFormat.EAN_13
            UrovoApiManager.UPCA -> HardwareBarcodeFormat.UPC_A
            UrovoApiManager.CODE39 -> HardwareBarcodeFormat.CODE_39
            UrovoApiManager.CODE128 -> HardwareBarcodeFormat.CODE_128
            UrovoApiManager.PDF417 -> HardwareBarcodeFormat.PDF417
            UrovoApiManager.QRCODE -> HardwareBarcodeFormat.QR_CODE
            UrovoApiManager.DATAMATRIX -> HardwareBarcodeFormat.DATA_MATRIX
            UrovoApiManager.GS1_128 -> HardwareBarcodeFormat.EAN_GS1_128
            else -> HardwareBarcodeFormat.UNKNOWN
        }
    }

    private enum class Command {
        START, STOP
    }
}

/**
 * Passed to switchOutputMode once, when START creates the ScanManager.
 */
private const val DECODE_OUTPUT_MODE_INTENT = 0
