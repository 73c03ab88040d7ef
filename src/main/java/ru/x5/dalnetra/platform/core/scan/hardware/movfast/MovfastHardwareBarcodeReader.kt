/*
 * Drives a Movfast scanner through MovfastApiManager and relays its scans as reader events.
 * startReading and stopReading each launch a coroutine that runs execute under a mutex, so START
 * and STOP commands take effect one at a time. The isOpened flag records whether the scanner is
 * open and backs isActive. Each scan comes back through the manager's callback. Its format name is
 * mapped to HardwareBarcodeFormat and sent with the data as a DetectedBarcode event.
 */
package ru.x5.dalnetra.platform.core.scan.hardware.movfast

import android.content.Context
import co.touchlab.kermit.Logger
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.x5.dalnetra.platform.core.scan.hardware.base.HardwareBarcodeFormat
import ru.x5.dalnetra.platform.core.scan.hardware.base.reader.BaseHardwareBarcodeReader
import ru.x5.dalnetra.platform.core.scan.hardware.base.reader.HardwareBarcodeReader
import ru.x5.dalnetra.platform.core.scan.hardware.base.reader.HardwareBarcodeReaderException

class MovfastHardwareBarcodeReader(context: Context) : BaseHardwareBarcodeReader() {

    /**
     * Held for the whole of execute, so one command's register, start, unregister and stop steps
     * never interleave with another's.
     */
    private val mutex = Mutex()
    /**
     * True only from a successful startScanner until the next STOP. Because it is checked inside
     * the lock, a START while open or a STOP while closed does nothing and sends no event.
     */
    private var isOpened = AtomicBoolean(false)
    private val logger = Logger.withTag("MovfastHardwareBarcodeReader")

    /**
     * Called once per scan with the decoded data and the manager's format name.
     */
    private val movfastApiManager = MovfastApiManager(context) { data, format ->
        logger.d("onResult(): $format, $data")

        sendEvent(
            HardwareBarcodeReader.Event.DetectedBarcode(
                data,
                format.fromMertechSymbologyId(),
            )
        )
    }

    override fun startReading() {
        // Returns at once and the command runs later. Right after this call, isActive may still
        // report false.
        launch {
            execute(Command.START)
        }
    }

    override fun stopReading() {
        launch {
            execute(Command.STOP)
        }
    }

    override fun isActive(): Boolean = isOpened.get()

    private suspend fun execute(command: Command) {
        mutex.withLock {
            when (command) {
                Command.START -> {
                    logger.d("Command.START")
                    if (!isOpened.get()) {
                        logger.d("Attempt to open")

                        movfastApiManager.registerDataReceiver()
                        val result = movfastApiManager.startScanner()

                        // On failure, the receiver registered just above is removed and the
                        // scanner stopped. isOpened stays false, so a later START tries again from
                        // scratch.
                        if (result) {
                            isOpened.set(true)
                            logger.d("Opened")
                            sendEvent(HardwareBarcodeReader.Event.ACTIVE)
                        } else {
                            logger.d("Init error: scan service connection timed out")

                            movfastApiManager.unregisterDataReceiver()
                            movfastApiManager.stopScanner()
                            sendEvent(HardwareBarcodeReader.Event.Error(
                                HardwareBarcodeReaderException.InitFailedException("Movfast scan service connection timed out")
                            ))
                        }
                    }
                }

                Command.STOP -> {
                    logger.d("Command.STOP")
                    if (isOpened.get()) {
                        logger.d("Attempt to close")

                        movfastApiManager.unregisterDataReceiver()
                        isOpened.set(false)
                        movfastApiManager.stopScanner()

                        logger.d("Closed")
                        sendEvent(HardwareBarcodeReader.Event.INACTIVE)
                    }
                }
            }
        }
    }

    /**
     * Matching is exact and case-sensitive, so "code128" yields UNKNOWN. "DATAMATRIX" and
     * "GS1DATAMATRIX" both map to DATA_MATRIX.
     */
    private fun String.fromMertechSymbologyId(): HardwareBarcodeFormat {
        return when(this) {
            "Code128" -> {
                HardwareBarcodeFormat.CODE_128
            }
            "DATAMATRIX" -> {
                HardwareBarcodeFormat.DATA_MATRIX
            }
            "EAN-8" -> {
                HardwareBarcodeFormat.EAN_8
            }
            "UPC-A" -> {
                HardwareBarcodeFormat.UPC_A
            }
            "UPC-E" -> {
                HardwareBarcodeFormat.UPC_E
            }
            "QRCODE" -> {
                HardwareBarcodeFormat.QR_CODE
            }
            "GS1-128" -> {
                HardwareBarcodeFormat.EAN_GS1_128
            }
            "Code39" -> {
                HardwareBarcodeFormat.CODE_39
            }
            "EAN-13" -> {
                HardwareBarcodeFormat.EAN_13
            }
            "PDF417" -> {
                HardwareBarcodeFormat.PDF417
            }
            "GS1DATAMATRIX" -> {
                HardwareBarcodeFormat.DATA_MATRIX
            }
            else -> {
                HardwareBarcodeFormat.UNKNOWN
            }
        }
    }

    private enum class Command {
        START, STOP
    }
}
