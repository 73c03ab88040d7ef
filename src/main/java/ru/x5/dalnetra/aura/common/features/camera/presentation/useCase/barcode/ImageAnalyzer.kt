/*
 * Combines a CameraX frame analyzer with an enabled flag and a close that does nothing by default.
 */
package ru.x5.dalnetra.aura.common.features.camera.presentation.useCase.barcode

import androidx.camera.core.ImageAnalysis
import java.io.Closeable

interface ImageAnalyzer :
    Closeable,
    ImageAnalysis.Analyzer {


    var enabled: Boolean

    override fun close() = Unit
}
