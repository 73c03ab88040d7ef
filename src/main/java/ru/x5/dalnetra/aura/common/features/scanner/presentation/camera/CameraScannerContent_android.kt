/*
 * Builds the Android barcode detection use case for the camera scanner by picking an image
 * analyzer factory from the Android detector type. The chosen factory and the same format list are
 * passed to the ML Kit detection use case, which delivers results through onResult. The iOS
 * detector type is accepted for the shared signature but not read here. The custom path wraps
 * HaloMLKitBarcodeAnalyzer and turns each analyzer result into a Result of DetectedBarcode values.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.aura.common.features.scanner.presentation.camera

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import ru.x5.dalnetra.aura.common.features.camera.presentation.useCase.barcode.BarcodeDetectionCameraUseCase
import ru.x5.dalnetra.aura.common.features.camera.presentation.useCase.barcode.BarcodeFormat
import ru.x5.dalnetra.aura.common.features.camera.presentation.useCase.barcode.DetectedBarcode
import ru.x5.dalnetra.aura.common.features.camera.presentation.useCase.barcode.ImageAnalyzerFactory
import ru.x5.dalnetra.aura.common.features.camera.presentation.useCase.barcode.createDefaultBarcodeScanner
import ru.x5.dalnetra.aura.common.features.camera.presentation.useCase.barcode.mapMLKitBarcodeData
import ru.x5.dalnetra.aura.common.features.camera.presentation.useCase.barcode.rememberMLKitBarcodeDetectionUseCase
import ru.x5.dalnetra.aura.common.features.camera.presentation.useCase.barcode.rememberMLKitImageAnalyzerFactory
import ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.analyzer.mlkit.HaloMLKitBarcodeAnalyzer

@Composable
internal actual fun rememberUnaBarcodeDetectionUseCase(
    formats: List<BarcodeFormat>,
    androidBarcodeDetectorType: AndroidBarcodeDetectorType,
    iosBarcodeDetectorType: IOSBarcodeDetectorType,
    onResult: (Result<List<DetectedBarcode>>) -> Unit,
): BarcodeDetectionCameraUseCase {
    // The when covers both enum values with no else branch, so a new AndroidBarcodeDetectorType
    // value will not compile until a branch is added here.
    val imageAnalyzerFactory = when (androidBarcodeDetectorType) {
        AndroidBarcodeDetectorType.ML_KIT_DEFAULT -> {
            rememberMLKitImageAnalyzerFactory(formats)
        }
        AndroidBarcodeDetectorType.ML_KIT_CUSTOM -> {
            rememberUnaMLKitBarcodeImageAnalyzerFactory(formats)
        }
    }
    return rememberMLKitBarcodeDetectionUseCase(
        formats = formats,
        imageAnalyzerFactory = imageAnalyzerFactory,
        onResult = onResult,
    )
}

@Composable
internal fun rememberUnaMLKitBarcodeImageAnalyzerFactory(
    formats: List<BarcodeFormat>
): ImageAnalyzerFactory {
    val context = LocalContext.current
    // remember has no keys, so the factory is built once per composition and later changes to
    // formats or the context are not picked up.
    return remember {
        // Each call of the factory creates a new analyzer with its own scanner from
        // createDefaultBarcodeScanner(formats), wired to the onResult it is given.
        ImageAnalyzerFactory { onResult ->
            HaloMLKitBarcodeAnalyzer(
                context = context,
                barcodeScanner = createDefaultBarcodeScanner(formats),
                onResult = { result ->
                    try {
                        // getOrThrow rethrows a failed detection so the catch below reports it as
                        // a failure. Every barcode in one result gets that result's timestamp.
                        val detectedBarcodes = result.detectedBarcodes.getOrThrow().map { data ->
                            mapMLKitBarcodeData(
                                value = data.barcode.rawValue,
                                format = data.barcode.format,
                                boundingBox = data.boundingBox,
                                timestamp = result.timestamp
                            )
                        }
                        onResult(Result.success(value = detectedBarcodes))
                    } catch (error: Throwable) {
                        // Catching Throwable also turns mapping errors into a failure Result, so
                        // the exception does not leave the analyzer callback.
                        onResult(Result.failure(error))
                    }
                }
            )
        }
    }
}
