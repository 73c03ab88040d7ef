/*
 * Forwards detected barcodes to the dispatcher, suspending until dispatch returns.
 */
package ru.x5.una.kmp.features.scanner.presentation.camera

import ru.x5.una.kmp.core.ui.camera.usecase.barcode.DetectedBarcode

internal suspend fun DetectionResultDispatcher.dispatchBarcodes(barcodes: List<DetectedBarcode>) {
    dispatch(barcodes)
}
