/*
 * Builds camera frame analyzers that run ML Kit barcode scanning and turn its results into
 * DetectedBarcode values. Each call to the composable factory creates a scanner configured by
 * createDefaultBarcodeScanner and wraps it in a CameraX MlKitAnalyzer. That analyzer reports each
 * frame's barcodes to the caller's onResult, after mapping them through mapMLKitBarcodeData.
 * toMLKitBarcodeFormat converts app formats into ML Kit integer constants for the scanner options,
 * and the mapping does the reverse for results. The returned analyzer can be paused through
 * enabled and must be closed to release its scanner.
 */
package ru.x5.una.kmp.core.ui.camera.usecase.barcode

import android.graphics.Rect
import androidx.camera.core.ImageAnalysis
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

/**
 * Each factory call makes a new scanner and analyzer. Because remember has no keys, the factory
 * and the formats list it captured stay the same across recompositions.
 */
@Composable
fun rememberMLKitImageAnalyzerFactory(
    formats: List<BarcodeFormat>,
): ImageAnalyzerFactory {
    val context = LocalContext.current

    return remember {
        ImageAnalyzerFactory { onResult ->
            val scanner = createDefaultBarcodeScanner(formats)
            // View-referenced coordinates make bounding boxes come back in preview view space, and
            // the main executor makes onResult run on the UI thread.
            val analyzer = MlKitAnalyzer(
                listOf(scanner),
                ImageAnalysis.COORDINATE_SYSTEM_VIEW_REFERENCED,
                ContextCompat.getMainExecutor(context),
            ) { result ->
                val throwable = result.getThrowable(scanner)
                if (throwable == null) {
                    // A frame with no error but a null value produces no callback at all.
                    val barcodes = result.getValue(scanner) ?: return@MlKitAnalyzer
                    onResult(
                        Result.success(
                            barcodes.map {
                                mapMLKitBarcodeData(
                                    it.rawValue,
                                    it.format,
                                    it.boundingBox,
                                    result.timestamp,
                                )
                            },
                        ),
                    )
                } else {
                    onResult(Result.failure(throwable))
                }
            }

            // Delegation forwards the rest of the ImageAnalysis.Analyzer contract, such as
            // coordinate transform updates, to the MlKitAnalyzer, so only analyze and close change
            // here.
            object : ImageAnalyzer, ImageAnalysis.Analyzer by analyzer {
                override var enabled: Boolean = true

                override fun analyze(image: ImageProxy) {
                    // CameraX delivers no new frame until the current ImageProxy is closed, so a
                    // paused analyzer must still close it rather than just return.
                    if (!enabled) {
                        image.close()
                        return
                    }

                    analyzer.analyze(image)
                }

                /**
                 * Releases the scanner this analyzer owns; each factory call creates its own.
                 */
                override fun close() {
                    scanner.close()
                }
            }
        }
    }
}

/**
 * The ALL_FORMATS check is list equality, so the same formats in a different order take the else
 * branch.
 */
fun createDefaultBarcodeScanner(formats: List<BarcodeFormat>): BarcodeScanner {
    val optionsBuilder = BarcodeScannerOptions.Builder()

    // Определяем, нужно ли использовать формат по умолчанию
    if (formats == BarcodeFormat.ALL_FORMATS) {
        optionsBuilder.setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS)
    } else {
        // Конвертируем формат и устанавливаем список
        val mlKitFormats = formats.map { it.toMLKitBarcodeFormat() }
        // An empty list sets no formats and leaves the builder's default. The API takes one int
        // plus a vararg, so [EAN_13, QR_CODE] becomes setBarcodeFormats(FORMAT_EAN_13,
        // FORMAT_QR_CODE).
        if (formats.isNotEmpty()) {
            optionsBuilder.setBarcodeFormats(
                mlKitFormats.first(),
                *mlKitFormats.drop(1).toIntArray(),
            )
        }
    }
    // Each scanner gets its own single-thread executor, so detection runs serially off the main
    // thread.
    optionsBuilder.setExecutor(Executors.newSingleThreadExecutor())
    return BarcodeScanning.getClient(optionsBuilder.build())
}

/**
 * A null value becomes an empty string. A null or unlisted format throws IllegalArgumentException.
 */
fun mapMLKitBarcodeData(
    value: String?,
    format: Int?,
    boundingBox: Rect?,
    timestamp: Long,
): DetectedBarcode {
    val bounds = boundingBox?.toComposeRect()
    // Code 128 with the "]C1" prefix is GS1-128
    if (format == Barcode.FORMAT_CODE_128 && value?.startsWith("]C1") == true) {
        // replaceFirst removes only the first "]C1", which here is the prefix: "]C1ABC" becomes
        // "ABC", reported as EAN_GS1_128.
        return DetectedBarcode(
            value = value.replaceFirst("]C1", ""),
            format = BarcodeFormat.EAN_GS1_128,
            boundingBox = bounds,
            timestamp = timestamp,
        )
    }
    //GS (29) — это FNC1-подобный разделитель.
    if (format == Barcode.FORMAT_DATA_MATRIX && value?.firstOrNull()?.code == GROUP_SEPARATOR_CHAR_CODE) {
        return DetectedBarcode(
            value = value.drop(1),
            format = BarcodeFormat.DATA_MATRIX,
            boundingBox = bounds,
            timestamp = timestamp,
        )
    }
    return DetectedBarcode(
        value = value ?: "",
        format =
            when (format) {
                Barcode.FORMAT_CODE_128 -> BarcodeFormat.CODE_128
                Barcode.FORMAT_CODE_39 -> BarcodeFormat.CODE_39
                Barcode.FORMAT_CODE_93 -> BarcodeFormat.CODE_93
                Barcode.FORMAT_CODABAR -> BarcodeFormat.CODABAR
                Barcode.FORMAT_DATA_MATRIX -> BarcodeFormat.DATA_MATRIX
                Barcode.FORMAT_EAN_8 -> BarcodeFormat.EAN_8
                Barcode.FORMAT_EAN_13 -> BarcodeFormat.EAN_13
                Barcode.FORMAT_ITF -> BarcodeFormat.ITF
                Barcode.FORMAT_QR_CODE -> BarcodeFormat.QR_CODE
                Barcode.FORMAT_UPC_A -> BarcodeFormat.UPC_A
                Barcode.FORMAT_UPC_E -> BarcodeFormat.UPC_E
                Barcode.FORMAT_PDF417 -> BarcodeFormat.PDF417
                Barcode.FORMAT_AZTEC -> BarcodeFormat.AZTEC
                else -> throw IllegalArgumentException("Unsupported barcode format: $format")
            },
        boundingBox = bounds,
        timestamp = timestamp,
    )
}

/**
 * CODE_128 and EAN_GS1_128 both request FORMAT_CODE_128. The GS1 kind is told apart only by the
 * "]C1" prefix when results are mapped back.
 */
fun BarcodeFormat.toMLKitBarcodeFormat(): Int =
    when (this) {
        BarcodeFormat.CODE_128, BarcodeFormat.EAN_GS1_128 -> Barcode.FORMAT_CODE_128
        BarcodeFormat.CODE_39 -> Barcode.FORMAT_CODE_39
        BarcodeFormat.CODE_93 -> Barcode.FORMAT_CODE_93
        BarcodeFormat.CODABAR -> Barcode.FORMAT_CODABAR
        BarcodeFormat.DATA_MATRIX -> Barcode.FORMAT_DATA_MATRIX
        BarcodeFormat.EAN_8 -> Barcode.FORMAT_EAN_8
        BarcodeFormat.EAN_13 -> Barcode.FORMAT_EAN_13
        BarcodeFormat.ITF -> Barcode.FORMAT_ITF
        BarcodeFormat.QR_CODE -> Barcode.FORMAT_QR_CODE
        BarcodeFormat.UPC_A -> Barcode.FORMAT_UPC_A
        BarcodeFormat.UPC_E -> Barcode.FORMAT_UPC_E
        BarcodeFormat.PDF417 -> Barcode.FORMAT_PDF417
        BarcodeFormat.AZTEC -> Barcode.FORMAT_AZTEC
    }

private const val GROUP_SEPARATOR_CHAR_CODE = 0x1D
