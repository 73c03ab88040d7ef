/*
 * Compose entry points that create the ML Kit barcode use case once per composition and link its
 * enabled flag to the lifecycle. rememberBarcodeDetectionUseCase only delegates to the ML Kit
 * variant. That variant builds the use case from the current context, the preferred aspect-ratio
 * strategy and an analyzer factory built from formats.
 */
package ru.x5.una.kmp.core.ui.camera.usecase.barcode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

import ru.x5.una.kmp.core.ui.camera.rememberPreferredAspectRatioStrategy

@Composable
fun rememberBarcodeDetectionUseCase(
    formats: List<BarcodeFormat>,
    onResult: (Result<List<DetectedBarcode>>) -> Unit
): BarcodeDetectionCameraUseCase {
    return rememberMLKitBarcodeDetectionUseCase(
        formats = formats,
        onResult = onResult,
    )
}

@Composable
fun rememberMLKitBarcodeDetectionUseCase(
    formats: List<BarcodeFormat>,
    imageAnalyzerFactory: ImageAnalyzerFactory = rememberMLKitImageAnalyzerFactory(formats = formats),
    onResult: (Result<List<DetectedBarcode>>) -> Unit,
): BarcodeDetectionCameraUseCase {
    val context = LocalContext.current
    val aspectRatioStrategy = rememberPreferredAspectRatioStrategy()
    // remember has no keys, so the context, strategy, factory and onResult from the first
    // composition are kept, and later changes to formats or onResult are ignored.
    val useCase = remember {
        AndroidMLKitBarcodeDetectionCameraUseCase(
            context = context,
            aspectRatioStrategy = aspectRatioStrategy,
            imageAnalyzerFactory = imageAnalyzerFactory,
            onResult = onResult,
        )
    }

    // Resume enables delivery and pause disables it, so the use case sends no results while the
    // screen is in the background.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { useCase.enabled = true }
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) { useCase.enabled = false }

    return useCase
}
