/*
 * Drives the broadcast manager from the base reader's start and stop calls and forwards each
 * decoded barcode through sendData with a mapped format. Each call launches a coroutine on the IO
 * dispatcher, and a mutex makes commands run one at a time. The isOpened flag keeps registration
 * and unregistration strictly alternating, so repeated starts or stops do nothing.
 */
package ru.x5.una.features.scan.hardware.reader.movfast

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.hardware.reader.BaseHardwareBarcodeReaderImpl

internal class MovfastHardwareBarcodeReader(
    context: Context,
) : BaseHardwareBarcodeReaderImpl() {
    /**
     * SupervisorJob keeps one failed command from cancelling the scope, so later start or stop
     * calls can still launch.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    private val mutex = Mutex()
    /**
     * Read and written only inside the mutex, so check-then-act on it cannot interleave.
     */
    private var isOpened = AtomicBoolean(false)

    private val movfastApiManager: MovfastApiManager = MovfastApiManager(
        context = context,
        onResult = { data, format ->
            sendData(data, fromMertechSymbologyId(format))
        },
    )

    override fun startReading() {
        // Returns at once; the receiver is registered later, once the coroutine acquires the lock.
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
                    if (!isOpened.get()) {
                        movfastApiManager.registerDataReceiver()
                        // Set only after registering returns, so if registering throws, the flag
                        // stays false and a later START tries again.
                        isOpened.set(true)
                    }
                }

                Command.STOP -> {
                    if (isOpened.get()) {
                        movfastApiManager.unregisterDataReceiver()
                        isOpened.set(false)
                    }
                }
            }
        }
    }

    /**
     * Both "DATAMATRIX" and "GS1DATAMATRIX" give DATA_MATRIX. Any other name, such as "Aztec", or
     * an empty string gives UNKNOWN.
     */
    private fun fromMertechSymbologyId(value: String): UiBarcodeFormat =
        when (value) {
            MovfastApiManager.MOVFAST_GS1_128 -> UiBarcodeFormat.EAN_GS1_128
            MovfastApiManager.MOVFAST_EAN13 -> UiBarcodeFormat.EAN_13
            MovfastApiManager.MOVFAST_EAN8 -> UiBarcodeFormat.EAN_8
            MovfastApiManager.MOVFAST_DATAMATRIX -> UiBarcodeFormat.DATA_MATRIX
            MovfastApiManager.MOVFAST_GS1_DATAMATRIX -> UiBarcodeFormat.DATA_MATRIX
            MovfastApiManager.MOVFAST_UPCA -> UiBarcodeFormat.UPC_A
            MovfastApiManager.MOVFAST_UPCE -> UiBarcodeFormat.UPC_E
            MovfastApiManager.MOVFAST_CODE39 -> UiBarcodeFormat.CODE_39
            MovfastApiManager.MOVFAST_CODE128 -> UiBarcodeFormat.CODE_128
            MovfastApiManager.MOVFAST_QRCODE -> UiBarcodeFormat.QR_CODE
            MovfastApiManager.MOVFAST_PDF417 -> UiBarcodeFormat.PDF417
            else -> UiBarcodeFormat.UNKNOWN
        }

    private enum class Command {
        START, STOP
    }
}
