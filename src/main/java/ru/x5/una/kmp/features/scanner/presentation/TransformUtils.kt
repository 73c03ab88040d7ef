/*
 * Builds android.graphics helpers for quarter-turn camera rotations. rotateRect gives the size a
 * rect has after rotation. getRectToRect composes a matrix that maps the source onto the
 * normalized square, rotates it there and stretches the result onto the target.
 */
package ru.x5.una.kmp.features.scanner.presentation

import android.graphics.Matrix
import android.graphics.RectF

object TransformUtils {
    fun rotateRect(rect: RectF, rotationDegrees: Int): RectF {
        require(rotationDegrees % 90 == 0) { "Invalid rotation degrees: $rotationDegrees" }

        // The angle is normalized first, so -90 and 450 both swap width and height; the swapped
        // rect is anchored at 0,0, while 0 and 180 return the same rect object.
        return if (is90or270(within360(rotationDegrees))) {
            RectF(
                0.0f,
                0.0f,
                rect.height(),
                rect.width()
            )
        } else {
            rect
        }
    }

    private fun within360(degrees: Int): Int {
        // Kotlin's % keeps the dividend's sign, so adding 360 fixes negatives: (-90 % 360 + 360) %
        // 360 = 270.
        return (degrees % 360 + 360) % 360
    }

    private fun is90or270(rotationDegrees: Int): Boolean {
        return when (rotationDegrees) {
            90, 270 -> true
            0, 180 -> false
            else -> throw IllegalArgumentException("Invalid rotation degrees: $rotationDegrees")
        }
    }

    fun getRectToRect(source: RectF, target: RectF, rotationDegrees: Int): Matrix {
        val matrix = Matrix()
        matrix.setRectToRect(source, NORMALIZED_RECT, Matrix.ScaleToFit.FILL)
        // The normalized square is centred on the origin, so this turns the content about its
        // centre; FILL in both mappings stretches without keeping the aspect ratio.
        matrix.postRotate(rotationDegrees.toFloat())
        matrix.postConcat(getNormalizedToBuffer(target))
        return matrix
    }

    private fun getNormalizedToBuffer(viewPortRect: RectF): Matrix {
        val normalizedToBuffer = Matrix()
        normalizedToBuffer.setRectToRect(
            NORMALIZED_RECT,
            viewPortRect,
            Matrix.ScaleToFit.FILL
        )
        return normalizedToBuffer
    }

}
