/*
 * Turns a non-blank string into a black-and-white Compose image. The ZXing BarcodeEncoder first
 * encodes the text into a BitMatrix of the requested format and pixel size, using the US-ASCII
 * character set. createBitmap then copies only the rectangle that encloses the set modules into an
 * ARGB_8888 Bitmap, one pixel per matrix cell. The result is returned as an ImageBitmap.
 */
package ru.x5.dalnetra.platform.core.barcode.generator

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.journeyapps.barcodescanner.BarcodeEncoder

/**
 * Генерирует штрихкод заданного типа и размера, возвращая bitmap.
 *
 * Если content пустой/blank возвращает null без попытки кодирования.
 * Параметр rotate пока не используется.
 */
class BarcodeGenerator {
    fun generateBarcode(
        content: String,
        typeBarcode: TypeBarcode,
        widthPx: Float,
        heightPx: Float,
        rotate: Boolean = false,
    ): ImageBitmap? {
        if (content.isBlank()) return null

        val barcodeEncoder = BarcodeEncoder()
        val hints = mapOf(
            EncodeHintType.CHARACTER_SET to "US-ASCII"
        )
        val typeBarcodeZXing = when (typeBarcode) {
            TypeBarcode.QR_CODE -> BarcodeFormat.QR_CODE
            TypeBarcode.PDF_417 -> BarcodeFormat.PDF_417
        }
        // The float sizes are truncated toward zero by toInt, so a width of 1080.7 becomes 1080
        // before encoding.
        val barcodeEncode = barcodeEncoder.encode(
            /* contents = */ content,
            /* format = */ typeBarcodeZXing,
            /* width = */ widthPx.toInt(),
            /* height = */ heightPx.toInt(),
            /* hints = */ hints
        )

        val bitmap = createBitmap(barcodeEncode)

        return bitmap.asImageBitmap()
    }

    private fun createBitmap(matrix: BitMatrix): Bitmap {
        // enclosingRectangle gives [left, top, width, height] of the set cells, so the bitmap is
        // cropped to the drawn code and leaves out the blank margin around it.
        val rect = matrix.enclosingRectangle
        val left = rect[0]
        val top = rect[1]
        val width = rect[2]
        val height = rect[3]
        val right = left + width - 1
        val bottom = top + height - 1
        // The buffer is row-major with one entry per cropped cell: cell (x, y) goes to (y - top) *
        // width + (x - left). With width 200, cell (left + 5, top + 2) lands at index 405.
        val pixels = IntArray(width * height)
        val whiteColor = 0xFFFFFFFF.toInt()
        val blackColor = 0xFF000000.toInt()
        for (y in top..bottom) {
            val offset = (y - top) * width
            for (x in left..right) {
                pixels[offset + (x - left)] = if (matrix[x, y]) blackColor else whiteColor
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // The stride equals width because the rows in pixels are packed with no padding.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }
}
