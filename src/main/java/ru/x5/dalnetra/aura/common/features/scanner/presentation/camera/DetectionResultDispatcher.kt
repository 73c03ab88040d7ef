/*
 * Removes repeated barcode lists before emitting them on a shared flow. A list is emitted only if
 * it has a code not seen since the last empty list, and an empty list resets what has been seen.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.camera

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

import ru.x5.dalnetra.aura.common.features.camera.presentation.useCase.barcode.DetectedBarcode

class DetectionResultDispatcher {

    /**
     * Default MutableSharedFlow has no replay or buffer, so emit waits for collectors and a value
     * emitted with no collector is lost.
     */
    private val _barcodesFlow = MutableSharedFlow<List<DetectedBarcode>>()

    val barcodesFlow: Flow<List<DetectedBarcode>> = _barcodesFlow

    private var lastDetectedBarcodes = mutableSetOf<DetectedBarcode>()

    suspend fun dispatch(
        barcodes: List<DetectedBarcode>
    ) {
        if (barcodes.isEmpty()) {
            lastDetectedBarcodes.clear()
            return
        }
        // Уже отправленные коды повторно не отправляются
        if (barcodes.all { it in lastDetectedBarcodes }) {
            return
        }
        // Example: [A] emits, [A, B] emits, [B] is skipped, [] clears the set, then [B] emits
        // again.
        lastDetectedBarcodes.addAll(barcodes)
        _barcodesFlow.emit(barcodes)
    }

}
