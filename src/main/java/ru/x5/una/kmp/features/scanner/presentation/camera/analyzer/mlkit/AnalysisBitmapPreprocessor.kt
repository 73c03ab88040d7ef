/*
 * Defines a closed set of bitmap transforms, each returning a bitmap for analysis and carrying a
 * JPEG file name for that variant. The colour filters and the crop allocate a new bitmap with the
 * source's config and draw the source into it through a Paint. When the source config is null,
 * they draw onto the source bitmap itself and return it. Mirror builds its output with a transform
 * matrix instead, and it is the only variant that reports invalidatesBitmap as true.
 */
package ru.x5.una.kmp.features.scanner.presentation.camera.analyzer.mlkit

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect

sealed interface AnalysisBitmapPreprocessor {
    fun preprocess(bitmap: Bitmap): Bitmap
    val imageName: String
    /**
     * Defaults to false; of the variants shown, only Mirror overrides it.
     */
    val invalidatesBitmap: Boolean
        get() = false

    data class Mirror(val xFlip: Boolean, val yFlip: Boolean) :
        AnalysisBitmapPreprocessor {

        override fun preprocess(bitmap: Bitmap): Bitmap {
            val matrix = Matrix()
            // Scaling by -1 around the centre flips an axis, then the 180° rotation negates both
            // axes again. For xFlip=true and yFlip=false, the net factors are x: -1·-1 = 1 and y:
            // 1·-1 = -1, so the result is a vertical flip. createBitmap maps the source bounds
            // through the matrix and shifts them into the new bitmap, so the rotation about the
            // origin does not push content out of frame.
            matrix.postScale(
                if (xFlip) -1f else 1f,
                if (yFlip) -1f else 1f,
                bitmap.width / 2f,
                bitmap.height / 2f
            )
            matrix.postRotate(180f)
            val mirrored =
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            return mirrored
        }

        override val invalidatesBitmap: Boolean = true

        override val imageName = "mirror.jpg"
    }

    class CaptureCulling(private val captureRect: Rect, private val isLandscape: Boolean) :
        AnalysisBitmapPreprocessor {

        override fun preprocess(bitmap: Bitmap): Bitmap {
            // captureRect is converted to portrait - detect and convert back
            val currentCaptureRect = if (isLandscape) Rect(
                captureRect.top,
                captureRect.left,
                captureRect.bottom,
                captureRect.right
            ) else captureRect
            // The output is sized to the capture rect; createBitmap throws if that width or height
            // is zero or negative. With a null config, the crop is drawn into the top-left of the
            // full-size source instead.
            val culledBitmap = bitmap.config?.let {
                val sourceWidth = currentCaptureRect.width()
                val sourceHeight = currentCaptureRect.height()
                Bitmap.createBitmap(sourceWidth, sourceHeight, it)
            } ?: bitmap
            Canvas(culledBitmap).drawBitmap(
                bitmap,
                currentCaptureRect,
                Rect(0, 0, currentCaptureRect.width(), currentCaptureRect.height()),
                Paint()
            )
            return culledBitmap
        }

        override val imageName = "culled.jpg"
    }

    data object Grayscale : AnalysisBitmapPreprocessor {

        override fun preprocess(bitmap: Bitmap): Bitmap {
            val resultBitmap = bitmap.config?.let { config ->
                Bitmap.createBitmap(bitmap.width, bitmap.height, config)
            } ?: bitmap
            val canvas = Canvas(resultBitmap)
            Paint().run {
                // Zero saturation turns each pixel into a weighted grey of its channels and keeps
                // alpha unchanged.
                colorFilter = ColorMatrixColorFilter(
                    ColorMatrix().also {
                        it.setSaturation(0f)
                    }
                )
                canvas.drawBitmap(
                    bitmap,
                    0f,
                    0f,
                    this
                )
            }
            return resultBitmap
        }

        override val imageName = "grayscale.jpg"
    }

    data object InverseColor : AnalysisBitmapPreprocessor {

        override fun preprocess(bitmap: Bitmap): Bitmap {
            val resultBitmap = bitmap.config?.let { config ->
                Bitmap.createBitmap(bitmap.width, bitmap.height, config)
            } ?: bitmap
            val canvas = Canvas(resultBitmap)
            // Each colour row computes 255 − c and the alpha row passes alpha through. For
            // example, red 200 becomes 55, while alpha 255 stays 255.
            Paint().also { paint ->
                paint.colorFilter = ColorMatrixColorFilter(
                    ColorMatrix().apply {
                        set(
                            floatArrayOf(
                                -1f, 0f, 0f, 0f, 255f,
                                0f, -1f, 0f, 0f, 255f,
                                0f, 0f, -1f, 0f, 255f,
                                0f, 0f, 0f, 1f, 0f
                            )
                        )
                    }
                )
            }.run {
                canvas.drawBitmap(bitmap, 0f, 0f, this)
            }
            return resultBitmap
        }

        override val imageName = "inverse.jpg"
    }

    data object Contrast : AnalysisBitmapPreprocessor {

        override fun preprocess(bitmap: Bitmap): Bitmap {
            val resultBitmap = bitmap.config?.let { config ->
                Bitmap.createBitmap(bitmap.width, bitmap.height, config)
            } ?: bitmap
            Canvas(resultBitmap).also { canvas ->
                Paint().also { paint ->
                    val contrast = 1.5f
                    val brightness = 0f
                    paint.colorFilter = ColorMatrixColorFilter(
                        ColorMatrix().apply {
                            set(
                                floatArrayOf(
                                    contrast, 0f, 0f, 0f, brightness,
                                    0f, contrast, 0f, 0f, brightness,
                                    0f, 0f, contrast, 0f, brightness,
                                    0f, 0f, 0f, 1f, 0f
                                )
                            )
                        }
                    )
                }.also {
                    canvas.drawBitmap(
                        bitmap,
                        0f,
                        0f,
                        it
                    )
                }
            }
            return resultBitmap
        }

        override val imageName = "contrast.jpg"
    }

    data object Original : AnalysisBitmapPreprocessor {

        /**
         * Returns the same instance, so the caller receives the source bitmap itself rather than a
         * copy.
         */
        override fun preprocess(bitmap: Bitmap): Bitmap {
            return bitmap
        }

        override val imageName = "original.jpg"
    }
}
