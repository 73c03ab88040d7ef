/*
 * Defines interchangeable bitmap transforms for frames before analysis, each paired with a JPEG
 * file name for saving its output. Original returns its input unchanged. Grayscale, InverseColor
 * and Contrast draw the source through a ColorMatrix filter onto a new bitmap of the same size and
 * config. Mirror flips and rotates into a new bitmap and is the only variant that sets
 * invalidatesBitmap. CaptureCulling copies a rectangle out of the source. The colour and culling
 * variants draw onto the source bitmap itself when its config is null.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.analyzer.mlkit

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect

internal interface AnalysisBitmapPreprocessor {
    val imageName: String
    /**
     * Defaults to false. Among the variants shown, only Mirror overrides it.
     */
    val invalidatesBitmap: Boolean
        get() = false

    fun preprocess(bitmap: Bitmap): Bitmap

    data object Original : AnalysisBitmapPreprocessor {
        override val imageName = "original.jpg"
        override fun preprocess(bitmap: Bitmap): Bitmap {
            return bitmap
        }
    }

    data object Grayscale : AnalysisBitmapPreprocessor {
        override val imageName: String = "grayscale.jpg"
        override fun preprocess(bitmap: Bitmap): Bitmap {
            // Saturation 0 replaces each of R, G and B with the same weighted sum of the three,
            // giving grey, while alpha passes through.
            val resultBitmap =
                bitmap.config?.let { config -> Bitmap.createBitmap(bitmap.width, bitmap.height, config) }
                    ?: bitmap
            val canvas = Canvas(resultBitmap)
            val paint = Paint()
            val colorMatrix = android.graphics.ColorMatrix()
            colorMatrix.setSaturation(0f) // Ч/Б
            paint.colorFilter = android.graphics.ColorMatrixColorFilter(colorMatrix)
            canvas.drawBitmap(bitmap, 0f, 0f, paint)
            return resultBitmap
        }
    }

    data object InverseColor : AnalysisBitmapPreprocessor {
        override val imageName: String = "inverse.jpg"
        override fun preprocess(bitmap: Bitmap): Bitmap {
            val resultBitmap =
                bitmap.config?.let { config -> Bitmap.createBitmap(bitmap.width, bitmap.height, config) }
                    ?: bitmap
            val canvas = Canvas(resultBitmap)
            val paint = Paint()
            val colorMatrix = android.graphics.ColorMatrix()
            // Each colour channel becomes 255 minus itself, and alpha is kept. For example, red
            // 200 becomes 55 and 0 becomes 255.
            colorMatrix.set(
                floatArrayOf( // Инверсия цветов
                    -1f, 0f, 0f, 0f, 255f,
                    0f, -1f, 0f, 0f, 255f,
                    0f, 0f, -1f, 0f, 255f,
                    0f, 0f, 0f, 1f, 0f
                )
            )
            paint.colorFilter = android.graphics.ColorMatrixColorFilter(colorMatrix)
            canvas.drawBitmap(bitmap, 0f, 0f, paint)
            return resultBitmap
        }
    }

    data object Contrast : AnalysisBitmapPreprocessor {
        override val imageName: String = "contrast.jpg"
        override fun preprocess(bitmap: Bitmap): Bitmap {
            val resultBitmap =
                bitmap.config?.let { config -> Bitmap.createBitmap(bitmap.width, bitmap.height, config) }
                    ?: bitmap
            val canvas = Canvas(resultBitmap)
            val paint = Paint()
            val colorMatrix = android.graphics.ColorMatrix()
            //улучшение контраста (1 - контраст, 0 - сдвиг по яркости)
            val contrast = 1.5f  //коэффициент увеличения контраста
            val brightness = 0f   //сдвиг яркости
            colorMatrix.set(
                floatArrayOf(
                    contrast, 0f, 0f, 0f, brightness,
                    0f, contrast, 0f, 0f, brightness,
                    0f, 0f, contrast, 0f, brightness,
                    0f, 0f, 0f, 1f, 0f
                )
            )
            val filter =
                android.graphics.ColorMatrixColorFilter(colorMatrix)
            paint.colorFilter = filter
            canvas.drawBitmap(bitmap, 0f, 0f, paint)
            return resultBitmap
        }
    }

    /**
     * As a data class, two Mirror instances with the same flags compare equal, unlike
     * CaptureCulling, which compares by identity.
     */
    data class Mirror(val xFlip: Boolean, val yFlip: Boolean) : AnalysisBitmapPreprocessor {
        override val imageName: String = "mirror.jpg"
        override val invalidatesBitmap: Boolean = true

        override fun preprocess(bitmap: Bitmap): Bitmap {
            // Create a matrix to apply transformations
            val matrix = Matrix()
            // Apply the flips and rotation
            matrix.postScale(
                if (xFlip) -1f else 1f,
                if (yFlip) -1f else 1f,
                bitmap.width / 2f,
                bitmap.height / 2f
            )
            // The 180-degree turn about the origin comes after the centred scale. createBitmap
            // moves the transformed result back to 0,0, so the net effect is a flip on the other
            // axis. With xFlip only, the output is flipped vertically. With both flags false, it
            // is rotated 180 degrees. With both true, it matches the input. The size is unchanged
            // either way.
            matrix.postRotate(180f)
            // Create a new bitmap with the applied transformations
            val mirroredBitmap =
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            return mirroredBitmap
        }
    }

    class CaptureCulling(private val captureRect: Rect, private val isLandscape: Boolean) :
        AnalysisBitmapPreprocessor {
        override val imageName: String = "culled.jpg"
        override fun preprocess(bitmap: Bitmap): Bitmap {
            // In landscape mode the rectangle is transposed by swapping its x and y edges. For
            // example, left 10, top 20, right 110, bottom 70 (100 by 50) becomes left 20, top 10,
            // right 70, bottom 110 (50 by 100).
            val scaledCaptureRect = if (isLandscape) {
                Rect(captureRect.top, captureRect.left, captureRect.bottom, captureRect.right)
            } else captureRect
            val resultBitmap =
                bitmap.config?.let {
                    Bitmap.createBitmap(
                        scaledCaptureRect.width(),
                        scaledCaptureRect.height(),
                        it
                    )
                }
                    ?: bitmap
            val canvas = Canvas(resultBitmap)
            // The source region is drawn into a destination of the same width and height, so
            // pixels are copied at 1:1 scale with the region's corner at 0,0.
            canvas.drawBitmap(
                bitmap, scaledCaptureRect, Rect(
                    0, 0, scaledCaptureRect.width(),
                    scaledCaptureRect.height()
                ), Paint()
            )
            return resultBitmap
        }
    }
}
