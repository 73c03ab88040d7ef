/*
 * Callers start and stop reading and collect ReaderData events from readerDataFlow.
 */
package ru.x5.una.features.scan.hardware.reader

import kotlinx.coroutines.flow.Flow
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode

interface HardwareBarcodeReader {

    val readerDataFlow: Flow<ReaderData>

    fun startReading()
    fun stopReading()

    /**
     * Init carries no payload, unlike Success and Error.
     */
    sealed interface ReaderData {
        class Success(val detectedBarcode: UiDetectedBarcode) : ReaderData
        class Error(val throwable: Throwable) : ReaderData

        data object Init : ReaderData
    }
}
