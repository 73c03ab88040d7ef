/*
 * Decodes camera frames with ZXing and maps between ZXing and app barcode formats. analyze copies
 * the frame's first plane, wraps it as a luminance source, binarizes it and asks a shared
 * MultiFormatReader, limited to the requested formats, for one code. The outcome, or any
 * exception, goes to onResult with a wall-clock time. On the way in, EAN_GS1_128 is requested as
 * plain Code 128, and mapZXingBarcodeData tells the two apart again by the "]C1" prefix.
 */
package ru.x5.una.kmp.features.scanner.presentation.camera.analyzer.zxing

import android.graphics.Rect
import androidx.compose.ui.graphics.toComposeRect
import androidx.camera.core.ImageProxy
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ResultPoint
import com.google.zxing.common.HybridBinarizer
import ru.x5.una.kmp.core.ui.camera.usecase.barcode.ImageAnalyzer
import ru.x5.una.kmp.core.ui.camera.usecase.barcode.BarcodeFormat.AZTEC
import ru.x5.una.kmp.core.ui.camera.usecase.barcode.BarcodeFormat.CODABAR
import ru.x5.una.kmp.core.ui.camera.usecase.barcode.BarcodeFormat.CODE_128
import ru.x5.una.kmp.core.ui.camera.usecase.barcode.BarcodeFormat.CODE_39
import ru.x5.una.kmp.core.ui.camera.usecase.barcode.BarcodeFormat.CODE_93
import ru.x5.una.kmp.core.ui.camera.usecase.barcode.BarcodeFormat.DATA_MATRIX
import ru.x5.una.kmp.core.ui.camera.usecase.barcode.BarcodeFormat.EAN_13
import ru.x5.una.kmp.core.ui.camera.usecase.barcode.BarcodeFormat.EAN_8
import ru.x5.una.kmp.core.ui.camera.usecase.barcode.BarcodeFormat.EAN_GS1_128
import ru.x5.una.kmp.core.ui.camera.usecase.barcode.BarcodeFormat.ITF
import ru.x5.una.kmp.core.ui.camera.usecase.barcode.BarcodeFormat.PDF417
import ru.x5.una.kmp.core.ui.camera.usecase.barcode.BarcodeFormat.QR_CODE
import ru.x5.una.kmp.core.ui.camera.usecase.barcode.BarcodeFormat.UPC_A
import ru.x5.una.kmp.core.ui.camera.usecase.barcode.BarcodeFormat.UPC_E
import ru.x5.una.kmp.core.ui.camera.usecase.barcode.DetectedBarcode

/**
 * ASCII group separator (GS).
 */
private const val GROUP_SEPARATOR_CHAR_CODE = 29

fun mapZXingBarcodeData(
    value: String,
    format: BarcodeFormat,
    boundingBox: Rect?,
    timestamp: Long,
): DetectedBarcode {
    // "]C1" is the GS1-128 symbology identifier prefix
    if (format == BarcodeFormat.CODE_128 && value.startsWith("]C1")) {
        // The prefix is at the start, so replaceFirst only strips it: "]C10104600" becomes
        // "0104600".
        return DetectedBarcode(
            value = value.replaceFirst("]C1", ""),
            format = EAN_GS1_128,
            boundingBox = boundingBox?.toComposeRect(),
            timestamp = timestamp
        )
    } else if (format == BarcodeFormat.DATA_MATRIX && value.firstOrNull()
            ?.equals(GROUP_SEPARATOR_CHAR_CODE.toChar()) == true
    ) {
        return DetectedBarcode(
            value = value.drop(1),
            format = DATA_MATRIX,
            boundingBox = boundingBox?.toComposeRect(),
            timestamp = timestamp
        )
    }
    // Other ZXing formats go through toBarcodeFormat, which throws for any format it does not
    // list.
    return DetectedBarcode(
        value = value,
        format = format.toBarcodeFormat(),
        boundingBox = boundingBox?.toComposeRect(),
        timestamp = timestamp
    )
}

/**
 * Maps ZXing formats to app formats and throws IllegalArgumentException for ZXing formats with no
 * counterpart.
 */
private fun BarcodeFormat.toBarcodeFormat(): ru.x5.una.kmp.core.ui.camera.usecase.barcode.BarcodeFormat {
    return when (this) {
        BarcodeFormat.AZTEC -> AZTEC
        BarcodeFormat.CODABAR -> CODABAR
        BarcodeFormat.CODE_39 -> CODE_39
        BarcodeFormat.CODE_93 -> CODE_93
        BarcodeFormat.CODE_128 -> CODE_128
        BarcodeFormat.DATA_MATRIX -> DATA_MATRIX
        BarcodeFormat.EAN_8 -> EAN_8
        BarcodeFormat.EAN_13 -> EAN_13
        BarcodeFormat.ITF -> ITF
        BarcodeFormat.QR_CODE -> QR_CODE
        BarcodeFormat.PDF_417 -> PDF417
        BarcodeFormat.UPC_A -> UPC_A
        BarcodeFormat.UPC_E -> UPC_E
        else -> throw IllegalArgumentException("Unsupported barcode format: $this")
    }
}

/**
 * The when has no else, so a new app format fails to compile until it is mapped here. Both
 * EAN_GS1_128 and CODE_128 ask ZXing for Code 128.
 */
internal fun ru.x5.una.kmp.core.ui.camera.usecase.barcode.BarcodeFormat.toZXingBarcodeFormat(): BarcodeFormat {
    return when (this) {
        AZTEC -> BarcodeFormat.AZTEC
        CODABAR -> BarcodeFormat.CODABAR
        CODE_39 -> BarcodeFormat.CODE_39
        CODE_93 -> BarcodeFormat.CODE_93
        CODE_128 -> BarcodeFormat.CODE_128
        EAN_GS1_128 -> BarcodeFormat.CODE_128
        DATA_MATRIX -> BarcodeFormat.DATA_MATRIX
        EAN_8 -> BarcodeFormat.EAN_8
        EAN_13 -> BarcodeFormat.EAN_13
        ITF -> BarcodeFormat.ITF
        QR_CODE -> BarcodeFormat.QR_CODE
        PDF417 -> BarcodeFormat.PDF_417
        UPC_A -> BarcodeFormat.UPC_A
        UPC_E -> BarcodeFormat.UPC_E
    }
}

/**
 * Decodes the luminance (Y) plane of each camera frame with ZXing, looking only for [formats], and
 * reports what it found (an empty list when a frame holds no code). Boxes are in frame pixels.
 */
class ZXingBarcodeAnalyzer(
    formats: List<ru.x5.una.kmp.core.ui.camera.usecase.barcode.BarcodeFormat>,
    private val onResult: (DetectionResult) -> Unit,
) : ImageAnalyzer {

    /**
     * Raw ZXing text and format, with none of the GS1 handling from mapZXingBarcodeData.
     */
    class ZXingBarcode(
        val barcode: String,
        val format: BarcodeFormat,
        val boundingBox: Rect?,
    )

    /**
     * A failure holds any exception thrown while reading the frame other than NotFoundException.
     */
    class DetectionResult(
        val detectedBarcodes: kotlin.Result<List<ZXingBarcode>>,
        val timestamp: Long,
    )

    /**
     * While false, frames are closed undecoded and onResult is not called.
     */
    override var enabled: Boolean = true

    /**
     * One reader serves every frame. Its hints are set once here: POSSIBLE_FORMATS limits which
     * decoders run, and TRY_HARDER trades speed for thoroughness.
     */
    private val reader = MultiFormatReader().apply {
        setHints(
            mapOf(
                DecodeHintType.POSSIBLE_FORMATS to formats.map { it.toZXingBarcodeFormat() },
                DecodeHintType.TRY_HARDER to true,
            )
        )
    }

    override fun analyze(image: ImageProxy) {
        // A skipped frame is still closed, or CameraX delivers no more frames.
        if (!enabled) {
            image.close()
            return
        }
        // Taken before decoding, from the system clock rather than the frame.
        val timestamp = System.currentTimeMillis()
        val detected = runCatching {
            // rowStride is the data width, so padded rows are skipped: with width 640 and
            // rowStride 704, each row reads 640 of 704 bytes, cropped from (0, 0).
            val plane = image.planes[0]
            val bytes = ByteArray(plane.buffer.remaining()).also { plane.buffer.get(it) }
            val source = PlanarYUVLuminanceSource(
                bytes, plane.rowStride, image.height, 0, 0, image.width, image.height, false,
            )
            // No code found yields null and an empty list. reset clears the state decodeWithState
            // keeps, so the next frame starts fresh.
            val decoded = try {
                reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
            } catch (notFound: NotFoundException) {
                null
            } finally {
                reader.reset()
            }
            // At most one barcode per frame.
            listOfNotNull(
                decoded?.let { ZXingBarcode(it.text, it.barcodeFormat, it.resultPoints.toBoundingBox()) }
            )
        }
        // Closed whether decoding succeeded or threw, and before onResult runs.
        image.close()
        onResult(DetectionResult(detected, timestamp))
    }
}

/**
 * Takes the min and max of the points and truncates them: (10.7, 20.2), (50.4, 22.9), (30, 60.5)
 * give Rect(10, 20, 50, 60). Null or no points give null, and points sharing one y give zero
 * height.
 */
private fun Array<ResultPoint>?.toBoundingBox(): Rect? {
    if (this.isNullOrEmpty()) return null
    return Rect(
        minOf { it.x }.toInt(),
        minOf { it.y }.toInt(),
        maxOf { it.x }.toInt(),
        maxOf { it.y }.toInt(),
    )
}
