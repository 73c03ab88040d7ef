/*
 * Builds an ImageAnalyzer that reports detections or a failure through onResult.
 */
package ru.x5.dalnetra.aura.common.features.camera.presentation.useCase.barcode

fun interface ImageAnalyzerFactory {

    operator fun invoke(
        onResult: (Result<List<DetectedBarcode>>) -> Unit,
    ): ImageAnalyzer
}
