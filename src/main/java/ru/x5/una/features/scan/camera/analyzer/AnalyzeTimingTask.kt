/*
 * Times one analysis pass of a camera frame: logs the frame size, has the analyzer build a
 * coordinate transformation matrix for the frame and detect with it, then logs elapsed
 * milliseconds.
 */
package ru.x5.una.features.scan.camera.analyzer

import androidx.camera.core.ImageProxy
import timber.log.Timber

internal class AnalyzeTimingTask(
    private val imageProxy: ImageProxy,
    private val analyzer: UnaMlKitBarcodeScannerAnalyzer,
) {

    suspend fun run() {
        val startAnalyzeTime = System.currentTimeMillis()
        Timber.d("start analyze [${imageProxy.width}x${imageProxy.height}]")

        analyzer.detect(imageProxy, analyzer.generateCoordinatesTransformationMatrix(imageProxy))

        Timber.d("end analyze, total [${System.currentTimeMillis() - startAnalyzeTime}]")
    }
}
