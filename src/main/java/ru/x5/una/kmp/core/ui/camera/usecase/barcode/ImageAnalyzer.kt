/*
 * Frame analyzer with an on/off switch; close does nothing unless overridden.
 */
package ru.x5.una.kmp.core.ui.camera.usecase.barcode

import androidx.camera.core.ImageAnalysis

import java.io.Closeable

interface ImageAnalyzer : ImageAnalysis.Analyzer, Closeable {
    var enabled: Boolean

    override fun close() = Unit
}
