/*
 * Provides Compose helpers that create a barcode detection use case once per composition and tie
 * its enabled flag to the lifecycle: on at ON_RESUME, off at ON_PAUSE.
 */
package ru.x5.dalnetra.aura.common.features.camera.presentation.useCase.barcode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import ru.x5.dalnetra.aura.common.features.camera.presentation.rememberPreferredAspectRatioStrategy

@Composable
fun rememberBarcodeDetectionUseCase(
    formats: List<BarcodeFormat>,
    onResult: (Result<List<DetectedBarcode>>) -> Unit,
): BarcodeDetectionCameraUseCase {
    // Delegates to the MLKit variant, whose default analyzer factory is built from formats.
    return rememberMLKitBarcodeDetectionUseCase(
        formats = formats,
        onResult = onResult
    )
}

@Composable
fun rememberMLKitBarcodeDetectionUseCase(
    formats: List<BarcodeFormat>,
    imageAnalyzerFactory: ImageAnalyzerFactory = rememberMLKitImageAnalyzerFactory(formats),
    onResult: (Result<List<DetectedBarcode>>) -> Unit,
): BarcodeDetectionCameraUseCase {

    val context = LocalContext.current
    val aspectRatioStrategy = rememberPreferredAspectRatioStrategy()

    // Created once with no keys, so later changes to context, onResult, formats or the factory do
    // not reach the existing instance.
    val useCase = remember {
        AndroidMLKitBarcodeDetectionCameraUseCase(
            context = context,
            aspectRatioStrategy = aspectRatioStrategy,
            imageAnalyzerFactory = imageAnalyzerFactory,
            onResult = onResult
        )
    }

    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        useCase.enabled = true
    }
    // Pausing stops results from reaching onResult without detaching the analyzer from the camera.
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
        useCase.enabled = false
    }

    return useCase
}
