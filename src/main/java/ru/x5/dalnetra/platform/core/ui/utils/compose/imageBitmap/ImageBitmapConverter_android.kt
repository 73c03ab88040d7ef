/*
 * Android implementation of the conversion. It picks a Bitmap.CompressFormat for the requested
 * format, compresses the underlying Android bitmap into an in-memory stream, and returns the
 * written bytes.
 */
package ru.x5.dalnetra.platform.core.ui.utils.compose.imageBitmap

import android.graphics.Bitmap
import android.os.Build
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import java.io.ByteArrayOutputStream
import kotlin.io.use

internal fun ImageBitmap.toByteArray(
    format: ImageBitmapConverter.ImageFormat,
    quality: ImageBitmapConverter.CompressionQuality
): ByteArray {

    val androidFormat = when (format) {
        ImageBitmapConverter.ImageFormat.PNG -> Bitmap.CompressFormat.PNG
        ImageBitmapConverter.ImageFormat.JPEG -> Bitmap.CompressFormat.JPEG
        // From API 30 (R) upward WEBP is split in two: quality 100 (Max or Custom(100)) selects
        // lossless, and anything lower selects lossy. Older versions use the single WEBP format,
        // which is deprecated from R.
        ImageBitmapConverter.ImageFormat.WEBP ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (quality.value >= 100) Bitmap.CompressFormat.WEBP_LOSSLESS
                else Bitmap.CompressFormat.WEBP_LOSSY
            } else {
                Bitmap.CompressFormat.WEBP
            }
    }

    return ByteArrayOutputStream().use { stream ->
        val androidBitmap = asAndroidBitmap()

        // PNG is lossless, so the encoder ignores the quality value for it.
        androidBitmap.compress(
            androidFormat,
            quality.value,
            stream
        )

        stream.toByteArray()
    }
}
