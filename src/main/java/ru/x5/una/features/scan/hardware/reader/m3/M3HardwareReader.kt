/*
 * Connects an M3 scanner manager to the shared hardware barcode reader base. Start and stop
 * requests are each launched as coroutines and run one at a time under a mutex. Opening registers
 * the data receiver, enables the scanner if it is off and applies settings, and closing reverses
 * this. Scanned data arrives through the manager's callback and is passed on with its symbology
 * name mapped to a UI format.
 */
package ru.x5.una.features.scan.hardware.reader.m3

import android.content.Context

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.hardware.reader.BaseHardwareBarcodeReaderImpl

class M3HardwareReader(context: Context): BaseHardwareBarcodeReaderImpl() {

    private val mutex: Mutex = Mutex()
    /**
     * Makes repeated START or STOP calls no-ops. It is only read and written while the mutex is
     * held.
     */
    private var isOpened = AtomicBoolean(false)

    private val m3ApiManager: M3ApiManager =
        M3ApiManager(context = context) { data, symbologyName ->
            sendData(barcodeValue = data, barcodeFormat = symbologyName.fromM3Types())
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

    /**
     * The lock keeps a START and a STOP launched close together from interleaving their manager
     * calls.
     */
    private suspend fun execute(command: Command) = mutex.withLock {
        when (command) {
            Command.START -> {
                if (!isOpened.get()) {
                    m3ApiManager.registerDataReceiver()
                    // включаем модуль сканирования если он не включен
                    if (!m3ApiManager.scannerState()) m3ApiManager.scannerEnable()
                    // задаем настройки сканирования
                    m3ApiManager.initSettings()
                    m3ApiManager.changeParameters()

                    // Set only after every setup step returns, so if one throws, the flag stays
                    // false and a later START retries the whole sequence.
                    isOpened.set(true)
                }
            }

            Command.STOP -> {
                if (isOpened.get()) {
                    if (m3ApiManager.scannerState()) m3ApiManager.scannerDisable()
                    m3ApiManager.unregisterDataReceiver()
                    isOpened.set(false)
                }
            }
        }
    }

    /**
     * Matches exact, case-sensitive names, so any other spelling maps to UNKNOWN.
     */
    private fun String.fromM3Types() = when(this) {
        "UPC-A" -> UiBarcodeFormat.UPC_A
        "UPC-E0" -> UiBarcodeFormat.UPC_E
        "EAN-13" -> UiBarcodeFormat.EAN_13
        "EAN-8" -> UiBarcodeFormat.EAN_8
        "DataMatrix" -> UiBarcodeFormat.DATA_MATRIX
        "PDF-417" -> UiBarcodeFormat.PDF417
        "Code 39" -> UiBarcodeFormat.CODE_39
        "QR Code" -> UiBarcodeFormat.QR_CODE
        "Code 128" -> UiBarcodeFormat.CODE_128
        "EAN-128" -> UiBarcodeFormat.EAN_GS1_128
        else -> UiBarcodeFormat.UNKNOWN
    }

    private enum class Command {
        START, STOP
    }
}
