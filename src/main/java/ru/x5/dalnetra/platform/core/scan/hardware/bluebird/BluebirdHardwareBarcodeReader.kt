/*
 * Drives a Bluebird scanner through BluebirdApiManager, turning start and stop requests into open
 * and close sequences and passing decoded barcodes and errors on as HardwareBarcodeReader events.
 * startReading and stopReading each launch a coroutine that calls execute. The mutex in execute
 * runs commands one at a time, and the isOpened flag turns a repeated START or STOP into a no-op.
 * The manager's callbacks turn vendor symbology ids and error codes into common formats and
 * exception types.
 */
package ru.x5.dalnetra.platform.core.scan.hardware.bluebird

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

internal class BluebirdHardwareBarcodeReader(
    context: Context
) : BaseHardwareBarcodeReader() {

    /**
     * Requests created by startReading and stopReading and carried out by execute under the mutex.
     */
    private enum class Command {

        START, STOP
    }

    private val logger =
        Logger.withTag(
            "BluebirdHardwareBarcodeReader"
        )

    /**
     * Makes execute run one command at a time, so the open and close steps of a START and a STOP
     * launched close together never interleave.
     */
    private val mutex =
        Mutex()

    /**
     * Each decoded result is sent as DetectedBarcode with its symbology id converted, so id 5
     * arrives as EAN_13. Each error code becomes an Error event.
     */
    private val bluebirdApiManager =
        BluebirdApiManager(
            context,
            onResult = { data, symbologyId ->

                logger.d {
                    "onResult(): $symbologyId, $data"
                }

                sendEvent(
                    HardwareBarcodeReader.Event.DetectedBarcode(
                        data,
                        symbologyId.fromBlueBirdSymbologyId()
                    )
                )
            },
            onError = { errorCode ->

                logger.e {
                    "onError(): $errorCode"
                }

                sendEvent(
                    HardwareBarcodeReader.Event.Error(
                        getHardwareBarcodeReaderException(errorCode)
                    )
                )
            },
        )

    /**
     * Written only inside the mutex. It is atomic so that isActive can read it from outside the
     * lock.
     */
    private var isOpened =
        AtomicBoolean(false)

    /**
     * Returns at once because the open runs later in a coroutine, so isActive can still be false
     * right after this call.
     */
    override fun startReading() {
        launch {
            execute(
                Command.START
            )
        }
    }

    override fun stopReading() {
        launch {
            execute(
                Command.STOP
            )
        }
    }

    /**
     * Becomes true only once open has returned. If open throws, the flag stays false.
     */
    override fun isActive() =
        isOpened.get()

    private suspend fun execute(command: Command) {

        mutex.withLock {

            when (command) {
                Command.START -> {

                    logger.d {
                        "Command.START"
                    }

                    // A START while already open does nothing and sends no second ACTIVE event.
                    if (!isOpened.get()) {

                        logger.d {
                            "Attempt to open"
                        }

                        // The receiver is registered before open so that results arriving right
                        // after the scanner opens are not missed.
                        bluebirdApiManager.registerDataReceiver()
                        bluebirdApiManager.open()

                        // Set before setParameters, so if applying a parameter throws, the reader
                        // still counts as open and a later STOP can close it.
                        isOpened.set(
                            true
                        )

                        // Applies the same two vendor parameter ids and values every time the
                        // reader opens.
                        setParameters()

                        logger.d {
                            "Opened"
                        }

                        sendEvent(
                            HardwareBarcodeReader.Event.ACTIVE
                        )
                    }
                }

                Command.STOP -> {

                    logger.d {
                        "Command.STOP"
                    }

                    if (isOpened.get()) {

                        logger.d {
                            "Attempt to close"
                        }

                        // Closes in the reverse order of opening. INACTIVE is sent only after both
                        // steps and the flag reset.
                        bluebirdApiManager.close()
                        bluebirdApiManager.unregisterDataReceiver()

                        isOpened.set(
                            false
                        )

                        logger.d {
                            "Closed"
                        }

                        sendEvent(
                            HardwareBarcodeReader.Event.INACTIVE
                        )
                    }
                }
            }
        }
    }

    private suspend fun setParameters() {

        bluebirdApiManager.setParameter(
            87,
            "2"
        )
        bluebirdApiManager.setParameter(
            545,
            "1"
        )
    }

    /**
     * Maps the manager's error codes to exception types. For example, -5 gives
     * LowBatteryException, and any unlisted code gives UnknownException.
     */
    private fun getHardwareBarcodeReaderException(errorCode: Int) =
        when (errorCode) {
            -6 -> {
                HardwareBarcodeReaderException.ScanTimeoutException()
            }

            -5 -> {
                HardwareBarcodeReaderException.LowBatteryException()
            }

            -2 -> {
                HardwareBarcodeReaderException.UnsupportedBarcodeFormatException()
            }

            else -> {
                HardwareBarcodeReaderException.UnknownException()
            }
        }

    // Maps a Bluebird symbology id to the common barcode format
    private fun Int.fromBlueBirdSymbologyId() =
        when (this) {
            4 -> {
                HardwareBarcodeFormat.EAN_8
            }

            5 -> {
                HardwareBarcodeFormat.EAN_13
            }

            137 -> {
                HardwareBarcodeFormat.EAN_GS1_128
            }

            2 -> {
                HardwareBarcodeFormat.UPC_E
            }

            1 -> {
                HardwareBarcodeFormat.UPC_A
            }

            16 -> {
                HardwareBarcodeFormat.PDF417
            }

            8 -> {
                HardwareBarcodeFormat.CODE_39
            }

            10 -> {
                HardwareBarcodeFormat.CODE_128
            }

            // Both ids map to the same common format.
            20,
            167 -> {
                HardwareBarcodeFormat.DATA_MATRIX
            }

            24,
            168 -> {
                HardwareBarcodeFormat.QR_CODE
            }

            else -> {
                // Unlisted ids are still delivered as UNKNOWN rather than dropped.
                HardwareBarcodeFormat.UNKNOWN
            }
        }
}
