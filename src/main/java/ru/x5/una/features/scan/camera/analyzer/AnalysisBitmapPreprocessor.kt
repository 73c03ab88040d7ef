package ru.x5.una.features.scan.camera.analyzer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import androidx.core.graphics.createBitmap

/**
 * Original returns the same instance. The other implementations draw into a new bitmap when the
 * input has a config.
 */
interface AnalysisBitmapPreprocessor {

    val imageName: String

    fun preprocess(bitmap: Bitmap): Bitmap

    /**
     * Among these implementations, only Mirror overrides this to return true.
     */
    fun isDefectiveResult() = false

    data object Original : AnalysisBitmapPreprocessor {
        override val imageName = "original.jpg"

        override fun preprocess(bitmap: Bitmap): Bitmap {
            return bitmap
        }
    }

    data object Grayscale : AnalysisBitmapPreprocessor {
        override val imageName = "grayscale.jpg"

        /**
         * setSaturation(0f) makes R, G and B equal for each pixel and leaves alpha unchanged.
         */
        override fun preprocess(bitmap: Bitmap): Bitmap {
            // Create a new bitmap with the same dimensions
            val resultBitmap = bitmap.config?.let { createBitmap(bitmap.width, bitmap.height, it) }
                ?: bitmap
            val canvas = Canvas(resultBitmap)
            val paint = Paint()

            // Create a grayscale color matrix
            val colorMatrix = ColorMatrix().apply {
                setSaturation(0f) // 0f = grayscale, 1f = original colors
            }

            // Apply this color filter to the paint
            paint.colorFilter = ColorMatrixColorFilter(colorMatrix)

            // Draw the original image with the grayscale filter applied
            canvas.drawBitmap(bitmap, 0f, 0f, paint)

            return resultBitmap
        }
    }

    data object Contrast : AnalysisBitmapPreprocessor {
        override val imageName = "contrast.jpg"

        override fun preprocess(bitmap: Bitmap): Bitmap {
            // Each of R, G and B becomes 1.5 × value + brightness, clamped to 0..255, and alpha is
            // kept. For example, 100 becomes 150 and 200 becomes 255. Scaling is about 0 rather
            // than mid-grey, so the image also gets lighter.
            val contrast = 1.5f  // Adjust this value to change the contrast
            val brightness = 0f // You can also adjust the brightness if needed

            // Create a new bitmap with the same dimensions
            val resultBitmap = bitmap.config?.let { createBitmap(bitmap.width, bitmap.height, it) }
                ?: bitmap
            val canvas = Canvas(resultBitmap)
            val paint = Paint()

            // Create a color matrix for contrast adjustment
            val colorMatrix = ColorMatrix().apply {
                set(
                    floatArrayOf(
                        contrast,
                        0f,
                        0f,
                        0f,
                        brightness,
                        0f,
                        contrast,
                        0f,
                        0f,
                        brightness,
                        0f,
                        0f,
                        contrast,
                        0f,
                        brightness,
                        0f,
                        0f,
                        0f,
                        1f,
                        0f
                    )
                )
            }

            // Apply the contrast filter to the paint
            paint.colorFilter = ColorMatrixColorFilter(colorMatrix)

            // Draw the original bitmap with the contrast applied
            canvas.drawBitmap(bitmap, 0f, 0f, paint)

            return resultBitmap
        }
    }

    data object InverseColor : AnalysisBitmapPreprocessor {
        override val imageName = "inverse.jpg"

        /**
         * The matrix maps each of R, G and B to 255 − value and keeps alpha. For example, 30
         * becomes 225 and 255 becomes 0.
         */
        override fun preprocess(bitmap: Bitmap): Bitmap {
            // Create a new bitmap with the same dimensions
            val resultBitmap = bitmap.config?.let { createBitmap(bitmap.width, bitmap.height, it) }
                ?: bitmap
            val canvas = Canvas(resultBitmap)
            val paint = Paint()

            // Create a color matrix for inverse color adjustment
            val colorMatrix = ColorMatrix().apply {
                set(
                    floatArrayOf(
                        -1f,
                        0f,
                        0f,
                        0f,
                        255f,
                        0f,
                        -1f,
                        0f,
                        0f,
                        255f,
                        0f,
                        0f,
                        -1f,
                        0f,
                        255f,
                        0f,
                        0f,
                        0f,
                        1f,
                        0f
                    )
                )
            }

            // Apply the inverse color filter to the paint
            paint.colorFilter = ColorMatrixColorFilter(colorMatrix)

            // Draw the original bitmap with the inverse color applied
            canvas.drawBitmap(bitmap, 0f, 0f, paint)

            return resultBitmap
        }
    }

    data class Mirror(val xFlip: Boolean, val yFlip: Boolean) : AnalysisBitmapPreprocessor {
        override val imageName = "mirror.jpg"

        /**
         * The scale about the centre flips the chosen axes, then the 180° turn flips both.
         * Bitmap.createBitmap moves the transformed bounds to the origin, so the turn about (0,0)
         * needs no translation. With both flags set the flips cancel and orientation is unchanged.
         * With only xFlip the net result is a vertical flip.
         */
        override fun preprocess(bitmap: Bitmap): Bitmap {
            // Создание матрицы для трансформации
            val matrix = Matrix().apply {
                // Применяем отражение по осям X и Y
                postScale(
                    if (xFlip) -1f else 1f,
                    if (yFlip) -1f else 1f,
                    bitmap.width / 2f, // Центр отражения по X
                    bitmap.height / 2f // Центр отражения по Y
                )
                // Поворачиваем изображение на 180 градусов
                postRotate(180f)
            }

            // Создаем новый bitmap с примененной матрицей
            return Bitmap.createBitmap(
                bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
            )
        }

        override fun isDefectiveResult() = true
    }

    /**
     * Crops the frame to captureRect. The region is copied into a bitmap of exactly that size.
     */
    class CaptureCulling(
        private val captureRect: Rect,
        private val isLandscape: Boolean,
    ) : AnalysisBitmapPreprocessor {
        override val imageName = "culled.jpg"

        override fun preprocess(bitmap: Bitmap): Bitmap {
            // In landscape the x and y coordinates are swapped. For example, (10, 20, 110, 70)
            // becomes (20, 10, 70, 110), so a 100×50 region becomes 50×100.
            val rotatedCaptureRect = if (isLandscape) {
                Rect(
                    captureRect.top,
                    captureRect.left,
                    captureRect.bottom,
                    captureRect.right,
                )
            } else {
                captureRect
            }

            val culledBitmap = bitmap.config?.let {
                createBitmap(rotatedCaptureRect.width(), rotatedCaptureRect.height(), it)
            } ?: bitmap

            val canvas = Canvas(culledBitmap)

            // Source and destination rects have equal size, so pixels are copied without scaling.
            canvas.drawBitmap(
                bitmap,
                rotatedCaptureRect,
                Rect(0, 0, rotatedCaptureRect.width(), rotatedCaptureRect.height()),
                Paint()
            )

            return culledBitmap
        }
    }


}
