/*
 * Drives the device's hardware scanner through SeuicApiManager and turns each scan result into a
 * DetectedBarcode event with a mapped format. startReading and stopReading each launch a coroutine
 * that runs one command under a mutex, so commands run one at a time. isActive reads the manager's
 * state directly.
 */
package ru.x5.dalnetra.platform.core.scan.hardware.seuic

import android.content.Context

import co.touchlab.kermit.Logger

import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import ru.x5.dalnetra.platform.core.scan.hardware.base.HardwareBarcodeFormat
import ru.x5.dalnetra.platform.core.scan.hardware.base.reader.BaseHardwareBarcodeReader
import ru.x5.dalnetra.platform.core.scan.hardware.base.reader.HardwareBarcodeReader

class SeuicHardwareBarcodeReader(
    private val context: Context,
    private val deviceModel: DeviceModel,
) : BaseHardwareBarcodeReader() {

    /**
     * Keeps the launched START and STOP commands from interleaving their steps when they are
     * requested close together.
     */
    private val mutex: Mutex = Mutex()
    private val logger: Logger = Logger.withTag("SeuicHardwareBarcodeReader")

    private val seuicApiManager: SeuicApiManager = SeuicApiManager(
        context,
        deviceModel,
        { data, format ->
            logger.d("onResult([$data], [$format])")
            // Called by the manager for each scan result; the raw code type name is converted here
            // before the event is sent.
            sendEvent(HardwareBarcodeReader.Event.DetectedBarcode(data, fromSeuicCodeType(format)))
        }
    )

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

    override fun isActive(): Boolean {
        return seuicApiManager.isActive
    }

    private suspend fun execute(command: Command) {
        mutex.withLock {
            when (command) {
                Command.START -> run {
                    logger.d("Command.START")
                    // Returns early when the scanner is already active, so a repeated start does
                    // not register the receiver or enable the scanner a second time.
                    if (seuicApiManager.isActive) return@run
                    // The receiver is registered and the scanner configured before it is enabled;
                    // STOP undoes these steps in reverse order.
                    seuicApiManager.registerDataReceiver()
                    seuicApiManager.configureScanner()
                    seuicApiManager.enable()
                }

                Command.STOP -> run {
                    logger.d("Command.STOP")
                    // Returns early when the scanner is not active, so a stop without a prior
                    // start does nothing.
                    if (!seuicApiManager.isActive) return@run
                    seuicApiManager.disable()
                    seuicApiManager.unregisterDataReceiver()
                }
            }
        }
    }

    // Maps the scanner's code type name to a format by substring, first match wins
    private fun fromSeuicCodeType(format: String): HardwareBarcodeFormat = when {
        format.contains("Code128") -> HardwareBarcodeFormat.CODE_128
        format.contains("GS1-128") -> HardwareBarcodeFormat.EAN_GS1_128
        format.contains("Code39") -> HardwareBarcodeFormat.CODE_39
        format.contains("EAN-8") -> HardwareBarcodeFormat.EAN_8
        format.contains("EAN-13") -> HardwareBarcodeFormat.EAN_13
        format.contains("UPC-E") -> HardwareBarcodeFormat.UPC_E
        format.contains("UPC-A") -> HardwareBarcodeFormat.UPC_A
        format.contains("PDF417") -> HardwareBarcodeFormat.PDF417
        format.contains("DataMatrix") -> HardwareBarcodeFormat.DATA_MATRIX
        format.contains("QR") -> HardwareBarcodeFormat.QR_CODE
        else -> HardwareBarcodeFormat.UNKNOWN
    }

    private enum class Command {
        START, STOP
    }

    /**
     * Passed unchanged to SeuicApiManager when it is created.
     */
    enum class DeviceModel {
        CRUISE1,
        CRUISE2,
        UNKNOWN
    }
}
