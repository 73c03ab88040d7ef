/*
 * Creates an analyzer that reports barcode results to the given callback.
 */
package ru.x5.una.kmp.core.ui.camera.usecase.barcode

fun interface ImageAnalyzerFactory {
    fun invoke(onResult: (Result<List<DetectedBarcode>>) -> Unit): ImageAnalyzer
}
