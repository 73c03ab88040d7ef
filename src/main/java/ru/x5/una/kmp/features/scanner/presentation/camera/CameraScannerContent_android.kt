/*
 * Builds the Android barcode detection use case for the camera scanner by picking one of three
 * image analyzer factories based on the Android detector type. The custom ML Kit and ZXing
 * factories wrap their analyzers so that each detection callback is mapped to a list of
 * DetectedBarcode carrying the frame timestamp. That list is delivered as a Result, and any thrown
 * error becomes a failure. The chosen factory is then passed, together with the formats and the
 * result callback, to the shared ML Kit detection use case.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.una.kmp.features.scanner.presentation.camera

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import ru.x5.una.kmp.core.ui.camera.usecase.barcode.BarcodeDetectionCameraUseCase
import ru.x5.una.kmp.core.ui.camera.usecase.barcode.BarcodeFormat
import ru.x5.una.kmp.core.ui.camera.usecase.barcode.DetectedBarcode
import ru.x5.una.kmp.core.ui.camera.usecase.barcode.ImageAnalyzerFactory
import ru.x5.una.kmp.core.ui.camera.usecase.barcode.createDefaultBarcodeScanner
import ru.x5.una.kmp.core.ui.camera.usecase.barcode.mapMLKitBarcodeData
import ru.x5.una.kmp.core.ui.camera.usecase.barcode.rememberMLKitBarcodeDetectionUseCase
import ru.x5.una.kmp.core.ui.camera.usecase.barcode.rememberMLKitImageAnalyzerFactory
import ru.x5.una.kmp.features.scanner.presentation.camera.analyzer.mlkit.UnaMLKitBarcodeAnalyzer
import ru.x5.una.kmp.features.scanner.presentation.camera.analyzer.zxing.ZXingBarcodeAnalyzer
import ru.x5.una.kmp.features.scanner.presentation.camera.analyzer.zxing.mapZXingBarcodeData

@Composable
internal actual fun rememberUnaBarcodeDetectionUseCase(
  formats: List<BarcodeFormat>,
  androidBarcodeDetectorType: AndroidBarcodeDetectorType,
  iosBarcodeDetectorType: IOSBarcodeDetectorType,
  onResult: (Result<List<DetectedBarcode>>) -> Unit
): BarcodeDetectionCameraUseCase {
  // The when is exhaustive over the enum, so any new AndroidBarcodeDetectorType value needs its
  // own branch here.
  val analyzerFactory: ImageAnalyzerFactory = when (androidBarcodeDetectorType) {
    AndroidBarcodeDetectorType.ML_KIT_DEFAULT -> rememberMLKitImageAnalyzerFactory(formats)
    AndroidBarcodeDetectorType.ML_KIT_CUSTOM -> rememberUnaMLKitBarcodeImageAnalyzerFactory(formats)
    AndroidBarcodeDetectorType.ZXING -> rememberZXingBarcodeImageAnalyzerFactory(formats)
  }
  // All three branches end in the same use case; only the analyzer that reads the frames differs.
  return rememberMLKitBarcodeDetectionUseCase(formats, analyzerFactory, onResult)
}

@Composable
internal fun rememberUnaMLKitBarcodeImageAnalyzerFactory(
  formats: List<BarcodeFormat>
): ImageAnalyzerFactory {
  // This is read during composition because the remember calculation below is not composable and
  // cannot query LocalContext.
  val context = LocalContext.current

  // This remember has no keys, so the factory and the formats and context it captured are kept
  // from the first composition onward.
  return remember {
    ImageAnalyzerFactory { onResult ->
      UnaMLKitBarcodeAnalyzer(context, createDefaultBarcodeScanner(formats)) { detectionResult ->
        try {
          // getOrThrow rethrows a failed detection so that the catch reports it. An exception from
          // mapping, or from onResult itself, also ends in onResult being called with a failure.
          onResult(
            Result.success(detectionResult.detectedBarcodes.getOrThrow().map { mlKitBarcode ->
              mapMLKitBarcodeData(
                value = mlKitBarcode.barcode.rawValue,
                format = mlKitBarcode.barcode.format,
                boundingBox = mlKitBarcode.boundingBox,
                timestamp = detectionResult.timestamp
              )
            })
          )
        } catch (error: Throwable) {
          onResult(Result.failure(error))
        }
      }
    }
  }
}

@Composable
internal fun rememberZXingBarcodeImageAnalyzerFactory(
  formats: List<BarcodeFormat>
): ImageAnalyzerFactory {
  // This uses the same keyless remember as the ML Kit factory; ZXing needs no Context.
  return remember {
    ImageAnalyzerFactory { onResult ->
      ZXingBarcodeAnalyzer(formats) { detectionResult ->
        try {
          onResult(
            Result.success(detectionResult.detectedBarcodes.getOrThrow().map { zXingBarcode ->
              mapZXingBarcodeData(
                value = zXingBarcode.barcode,
                format = zXingBarcode.format,
                boundingBox = zXingBarcode.boundingBox,
                timestamp = detectionResult.timestamp
              )
            })
          )
        } catch (error: Throwable) {
          onResult(Result.failure(error))
        }
      }
    }
  }
}
