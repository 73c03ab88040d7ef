/*
 * Builds CameraX image analyzers that scan frames with ML Kit and report the barcodes they find in
 * the app's own barcode format. The composable keeps one factory; each time the factory is called
 * with a result callback, it creates a new scanner, wraps it in an MlKitAnalyzer that delivers
 * results on the main thread, and returns an analyzer that can be paused with its enabled flag and
 * whose close releases the scanner. Results are converted by mapMLKitBarcodeData, and requested
 * formats are turned into scanner options by the reverse mapping.
 */
package ru.x5.dalnetra.aura.common.features.camera.presentation.useCase.barcode

import android.graphics.Rect
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageAnalysis.COORDINATE_SYSTEM_VIEW_REFERENCED
import androidx.camera.core.ImageProxy
import androidx.camera.mlkit.vision.MlKitAnalyzer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import java.util.concurrent.Executors

@Composable
fun rememberMLKitImageAnalyzerFactory(
    formats: List<BarcodeFormat>
): ImageAnalyzerFactory {
    val context = LocalContext.current

    // remember has no keys, so the factory keeps the formats and context from the first
    // composition; later changes to formats do not reach it.
    return remember {
        ImageAnalyzerFactory { onResult ->
            val barcodeScanner = createDefaultBarcodeScanner(formats)
            // View-referenced coordinates put bounding boxes in the preview view's space, and the
            // callback runs on the main thread.
            val mlKitAnalizer = MlKitAnalyzer(
                listOf(barcodeScanner),
                COORDINATE_SYSTEM_VIEW_REFERENCED,
                ContextCompat.getMainExecutor(context)
            ) { result ->
                result.getThrowable(barcodeScanner)?.let { error ->
                    onResult(Result.failure(error))
                    // An error ends handling for that frame, so the callback receives a failure
                    // and no success.
                    return@MlKitAnalyzer
                }
                // A null value gives no callback at all, while an empty list still gives a success
                // with an empty list.
                val detectedBarcodes =
                    result.getValue(barcodeScanner) ?: return@MlKitAnalyzer
                onResult(
                    Result.success(
                        detectedBarcodes.map { mLKitBarcode ->
                            mapMLKitBarcodeData(
                                value = mLKitBarcode.rawValue,
                                format = mLKitBarcode.format,
                                boundingBox = mLKitBarcode.boundingBox,
                                timestamp = result.timestamp,
                            )
                        }
                    )
                )
            }

            object : ImageAnalyzer, ImageAnalysis.Analyzer by mlKitAnalizer {
                override var enabled: Boolean = true

                /**
                 * A skipped frame must still be closed here, because CameraX sends no further
                 * frames until the current ImageProxy is closed.
                 */
                override fun analyze(image: ImageProxy) {
                    if (!enabled) {
                        image.close()
                        return
                    }
                    mlKitAnalizer.analyze(image)
                }

                /**
                 * Other Analyzer members come from mlKitAnalizer by delegation.
                 */
                override fun close() {
                    barcodeScanner.close()
                }
            }
        }
    }
}

internal fun createDefaultBarcodeScanner(
    formats: List<BarcodeFormat>
): BarcodeScanner {
    val builder = BarcodeScannerOptions.Builder()

    // If the list is equal to ALL_FORMATS, ML Kit's all-formats flag is used. An empty list sets
    // no formats, which leaves the builder's default.
    if (formats == BarcodeFormat.ALL_FORMATS) {
        builder.setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS)
    } else {
        val mlkitFormats = formats.map(BarcodeFormat::toMLKitBarcodeFormat)
        if (formats.isNotEmpty()) {
            // The builder takes the first format separately from the rest, so [QR_CODE, EAN_13]
            // becomes first QR_CODE, then the vararg [EAN_13].
            builder.setBarcodeFormats(mlkitFormats.first(), *mlkitFormats.drop(1).toIntArray())
        }
    }
    val barcodeScannerOptions = builder
        .setExecutor(Executors.newSingleThreadExecutor())
        .build()

    return BarcodeScanning.getClient(barcodeScannerOptions)
}

private const val GROUP_SEPARATOR_CHAR_CODE = 29

internal fun mapMLKitBarcodeData(
    value: String?,
    format: Int?,
    boundingBox: Rect?,
    timestamp: Long,
): DetectedBarcode {
    val composeBoundingBox = boundingBox?.toComposeRect()
    // Code 128 with the "]C1" symbology identifier is GS1-128
    if (
        (format == Barcode.FORMAT_CODE_128) &&
        (value != null) &&
        value.startsWith("]C1")
    ) {
        // Because value starts with "]C1", replaceFirst removes exactly that prefix, so "]C1ABC"
        // becomes "ABC".
        return DetectedBarcode(
            value.replaceFirst("]C1", ""),
            BarcodeFormat.EAN_GS1_128,
            composeBoundingBox,
            timestamp
        )
    }
    // GS1 DataMatrix starts with a group separator, which is stripped
    if (
        (format == Barcode.FORMAT_DATA_MATRIX) &&
        (value != null) &&
        (value.first().code == GROUP_SEPARATOR_CHAR_CODE)
    ) {
        return DetectedBarcode(
            value.drop(1),
            BarcodeFormat.DATA_MATRIX,
            composeBoundingBox,
            timestamp
        )
    }

    // Any other code, including null, throws IllegalArgumentException instead of returning a
    // result.
    val barcodeFormat = when (format) {
        Barcode.FORMAT_AZTEC -> BarcodeFormat.AZTEC
        Barcode.FORMAT_CODABAR -> BarcodeFormat.CODABAR
        Barcode.FORMAT_CODE_39 -> BarcodeFormat.CODE_39
        Barcode.FORMAT_CODE_93 -> BarcodeFormat.CODE_93
        Barcode.FORMAT_CODE_128 -> BarcodeFormat.CODE_128
        Barcode.FORMAT_DATA_MATRIX -> BarcodeFormat.DATA_MATRIX
        Barcode.FORMAT_EAN_8 -> BarcodeFormat.EAN_8
        Barcode.FORMAT_EAN_13 -> BarcodeFormat.EAN_13
        Barcode.FORMAT_ITF -> BarcodeFormat.ITF
        Barcode.FORMAT_PDF417 -> BarcodeFormat.PDF417
        Barcode.FORMAT_QR_CODE -> BarcodeFormat.QR_CODE
        Barcode.FORMAT_UPC_E -> BarcodeFormat.UPC_E
        Barcode.FORMAT_UPC_A -> BarcodeFormat.UPC_A

        else -> throw IllegalArgumentException("Unsupported barcode format: $format")
    }

    // A null raw value becomes an empty string.
    return DetectedBarcode(value ?: "", barcodeFormat, composeBoundingBox, timestamp)
}

/**
 * EAN_GS1_128 has no ML Kit format of its own: it is scanned as Code 128 and recognised later by
 * its "]C1" prefix. The when has no else branch, so adding a BarcodeFormat value requires a branch
 * here.
 */
internal fun BarcodeFormat.toMLKitBarcodeFormat(): Int = when (this) {
    BarcodeFormat.AZTEC -> Barcode.FORMAT_AZTEC
    BarcodeFormat.CODABAR -> Barcode.FORMAT_CODABAR
    BarcodeFormat.CODE_39 -> Barcode.FORMAT_CODE_39
    BarcodeFormat.CODE_93 -> Barcode.FORMAT_CODE_93
    BarcodeFormat.CODE_128,
    BarcodeFormat.EAN_GS1_128 -> Barcode.FORMAT_CODE_128

    BarcodeFormat.DATA_MATRIX -> Barcode.FORMAT_DATA_MATRIX
    BarcodeFormat.EAN_8 -> Barcode.FORMAT_EAN_8
    BarcodeFormat.EAN_13 -> Barcode.FORMAT_EAN_13
    BarcodeFormat.ITF -> Barcode.FORMAT_ITF
    BarcodeFormat.PDF417 -> Barcode.FORMAT_PDF417
    BarcodeFormat.QR_CODE -> Barcode.FORMAT_QR_CODE
    BarcodeFormat.UPC_E -> Barcode.FORMAT_UPC_E
    BarcodeFormat.UPC_A -> Barcode.FORMAT_UPC_A
}
