/*
 * Connects the Bluebird scanner API to the base reader. Decoded data and error codes from the
 * BluebirdApiManager callbacks become a UI barcode format or a HardwareScanException, which are
 * passed on through sendData and sendError. startReading and stopReading each launch a coroutine
 * that runs its command under one mutex, so open and close sequences never overlap. A repeated
 * start or stop does nothing while isOpened already matches.
 */
package ru.x5.una.features.scan.hardware.reader.bluebird

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.x5.una.errors.types.ScanException
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.hardware.R
import ru.x5.una.features.scan.hardware.reader.BaseHardwareBarcodeReaderImpl

class BluebirdHardwareBarcodeReader(
    private val context: Context
) : BaseHardwareBarcodeReaderImpl() {

    private val mutex = Mutex()
    /**
     * Read and changed only inside the mutex. It is set to true before setParameters runs, so if
     * setting parameters throws, the scanner is still marked open and a later STOP still closes
     * it.
     */
    private var isOpened = AtomicBoolean(false)

    private enum class Command {
        START,
        STOP
    }

    private val bluebirdApiManager = BluebirdApiManager(
        context = context,
        onResult = { decodedData, symbologyId ->
            val format = fromBlueBirdSymbologyId(symbologyId)
            sendData(decodedData, format)
        },
        onError = { errorCode ->
            val error = getError(errorCode)
            sendError(error)
        }
    )

    override fun startReading() {
        // Returns before the scanner is opened; the work runs later under the mutex. A failed
        // request was already sent through onError, so its exception is dropped here.
        launch { runCatching { execute(Command.START) } }
    }

    override fun stopReading() {
        // A STOP while the scanner is not open does nothing, so stopping before any start has no
        // effect.
        launch { runCatching { execute(Command.STOP) } }
    }

    private suspend fun execute(command: Command) = mutex.withLock {
        when (command) {
            Command.START -> {
                if (!isOpened.get()) {
                    bluebirdApiManager.registerDataReceiver()
                    bluebirdApiManager.open()
                    isOpened.set(true)
                    setParameters()
                }
            }

            Command.STOP -> {
                if (isOpened.get()) {
                    // Tears down in the reverse of the START order: close first, then unregister
                    // the receiver.
                    bluebirdApiManager.close()
                    bluebirdApiManager.unregisterDataReceiver()
                    isOpened.set(false)
                }
            }
        }
    }

    // Applies vendor-specific scanner parameters after the scanner is opened.
    private suspend fun setParameters() {
        bluebirdApiManager.setParameter(key = 87, value = "2")
        bluebirdApiManager.setParameter(key = 545, value = "1")
    }

    private fun getError(errorCode: Int): ScanException.HardwareScanException {
        // Any code not listed, including positive values, falls back to the generic scan-failed
        // message; for example, -5 yields the low-battery text.
        val message = when (errorCode) {
            -5 -> context.getString(R.string.features_scan_hardware__error_low_battery)
            -6 -> context.getString(R.string.features_scan_hardware__error_timeout)
            -2 -> context.getString(R.string.features_scan_hardware__error_unsupported_format)
            else -> context.getString(R.string.features_scan_hardware__error_scan_failed)
        }
        return ScanException.HardwareScanException(message)
    }

    // Maps Bluebird symbology ids to UI barcode formats.
    private fun fromBlueBirdSymbologyId(symbologyId: Int): UiBarcodeFormat {
        return when (symbologyId) {
            1 -> UiBarcodeFormat.UPC_A
            2 -> UiBarcodeFormat.UPC_E
            4 -> UiBarcodeFormat.EAN_8
            5 -> UiBarcodeFormat.EAN_13
            8 -> UiBarcodeFormat.CODE_39
            10 -> UiBarcodeFormat.CODE_128
            16 -> UiBarcodeFormat.PDF417
            // Two ids each lead to Data Matrix and QR, and any id not listed becomes UNKNOWN
            // instead of failing.
            20, 167 -> UiBarcodeFormat.DATA_MATRIX
            24, 168 -> UiBarcodeFormat.QR_CODE
            137 -> UiBarcodeFormat.EAN_GS1_128
            else -> UiBarcodeFormat.UNKNOWN
        }
    }
}
