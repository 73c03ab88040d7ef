/*
 * Turns a Compose ImageBitmap into encoded image bytes. Callers choose an ImageFormat and a
 * CompressionQuality, and convert passes both to the platform toByteArray extension, which maps
 * them onto the native encoder.
 */
package ru.x5.dalnetra.platform.core.ui.utils.compose.imageBitmap

import androidx.compose.ui.graphics.ImageBitmap

object ImageBitmapConverter {
    enum class ImageFormat(val mimeType: String, val fileExtension: String) {
        PNG("image/png", "png"),
        JPEG("image/jpeg", "jpeg"),
        WEBP("image/webp", "webp")
    }

    /**
     * value is the encoder quality in percent. Presets fix it, while Custom clamps its input:
     * Custom(150) gets value 100 and Custom(-5) gets 0, though qualityPercent keeps the raw
     * number.
     */
    sealed class CompressionQuality(val value: Int) {
        data object Max: CompressionQuality(100)
        data object High: CompressionQuality(80)
        data object Medium: CompressionQuality(50)
        data object Low: CompressionQuality(20)

        /**
         * Позволяет задать произвольное качество JPEG/WEBP
         * [qualityPercent] — значение от 0 до 100, где 100 — лучшее качество.
         */
        data class Custom(val qualityPercent: Int) : CompressionQuality(qualityPercent.coerceIn(0, 100))
    }

    fun convert(
        bitmap: ImageBitmap,
        format: ImageFormat,
        quality: CompressionQuality
    ): ByteArray = bitmap.toByteArray(format, quality)
}
