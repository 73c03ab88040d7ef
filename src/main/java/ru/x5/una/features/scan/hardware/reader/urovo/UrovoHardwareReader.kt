/*
 * Drives the scan engine through ScanManager and turns its broadcast results into sendData calls
 * with a UiBarcodeFormat. startReading and stopReading only launch a coroutine. The START and STOP
 * work runs in execute under a mutex, so commands never overlap. The ScanManager is created on the
 * first START and reused afterwards, and STOP closes the scanner but keeps the instance.
 */
package ru.x5.una.features.scan.hardware.reader.urovo

import android.content.Context
import android.device.ScanManager
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.x5.una.errors.types.ScanException
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.hardware.R
import ru.x5.una.features.scan.hardware.reader.BaseHardwareBarcodeReaderImpl

/**
 * Режим вывода декодированных данных через Intent (broadcast)
 */
private const val DECODE_OUTPUT_MODE_INTENT = 0x0000

internal class UrovoHardwareReader(
    private val context: Context
) : BaseHardwareBarcodeReaderImpl() {

    private val mutex = Mutex()
    /**
     * This stays null until the first START and is never reset, so the setup below runs once per
     * reader.
     */
    private val scanManager = AtomicReference<ScanManager?>(null)
    private val urovoApiManager = UrovoApiManager(context) { data, type ->
        sendData(data, type.fromUrovoType())
    }

    override fun startReading() {
        launch {
            execute(Command.START)
        }
    }

    override fun stopReading() {
        launch {
            execute(Command.STOP)
        }
    }

    private suspend fun execute(command: Command) {
        mutex.withLock {
            when (command) {
                Command.START -> {
                    if (scanManager.get() == null) {
                        scanManager.set(ScanManager())
                        // Intent output mode makes decoded data arrive as the broadcast that
                        // UrovoApiManager listens for.
                        scanManager.get()?.switchOutputMode(DECODE_OUTPUT_MODE_INTENT)
                        scanManager.get()?.setParameterInts(intArrayOf(6), intArrayOf(1))

                    }

                    // If the scanner is already open, only the receiver is attached. Otherwise
                    // openScanner must return true first. On failure an error is sent and no
                    // receiver is registered.
                    val scannerState = scanManager.get()?.scannerState
                    if (scannerState == true) {
                        urovoApiManager.registerDataReceiver()
                    } else {
                        val openScannerResult = scanManager.get()?.openScanner()
                        if (openScannerResult != true) {
                            sendError(
                                ScanException.HardwareScanException(
                                    context.getString(R.string.features_scan_hardware__error_init_failed)
                                )
                            )
                            return@withLock
                        }

                        urovoApiManager.registerDataReceiver()
                    }
                }
                Command.STOP -> {
                    // The receiver is detached before the scanner closes. Decoding is stopped and
                    // the scanner closed only when it reports open. A STOP before any START just
                    // calls the unregister, which does nothing.
                    urovoApiManager.unregisterDataReceiver()
                    if(scanManager.get() != null && scanManager.get()?.scannerState == true) {
                        scanManager.get()?.stopDecode()
                        scanManager.get()?.closeScanner()
                    }
                }
            }
        }
    }

    /**
     * Any code not listed becomes UNKNOWN. This includes 0 from a missing extra.
     */
    private fun Int.fromUrovoType(): UiBarcodeFormat = when (this) {
        UrovoApiManager.EAN13 -> UiBarcodeFormat.EAN_13
        UrovoApiManager.EAN8 -> UiBarcodeFormat.EAN_8
        UrovoApiManager.UPCA -> UiBarcodeFormat.UPC_A
        UrovoApiManager.UPCE -> UiBarcodeFormat.UPC_E
        UrovoApiManager.CODE128 -> UiBarcodeFormat.CODE_128
        UrovoApiManager.CODE39 -> UiBarcodeFormat.CODE_39
        UrovoApiManager.GS1_128 -> UiBarcodeFormat.EAN_GS1_128
        UrovoApiManager.DATAMATRIX -> UiBarcodeFormat.DATA_MATRIX
        UrovoApiManager.PDF417 -> UiBarcodeFormat.PDF417
        UrovoApiManager.QRCODE -> UiBarcodeFormat.QR_CODE
        else -> UiBarcodeFormat.UNKNOWN
    }

    private enum class Command {
        START, STOP
    }
}
