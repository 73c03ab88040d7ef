package ru.x5.una.features.scan.camera.analyzer

import android.graphics.Matrix
import android.graphics.RectF

object TransformUtils {
    // Normalize the rotation degrees to the range [0, 360)
    private fun within360(degrees: Int): Int = (degrees % 360 + 360) % 360
    /**
     * Expects within360 output, e.g. -90 → 270 and 450 → 90.
     */
    private fun is90or270(rotationDegrees: Int): Boolean = when (rotationDegrees) {
        90, 270 -> true
        0, 180 -> false
        else -> throw IllegalArgumentException("Invalid rotation degrees: $rotationDegrees")
    }

    // Rotate the rectangle based on the rotation degrees
    fun rotateRect(rect: RectF, rotationDegrees: Int): RectF {
        // Check if the rotation degrees are valid
        if (rotationDegrees % 90 != 0) throw IllegalArgumentException("Invalid rotation degrees: $rotationDegrees")
        // For 90 or 270, returns a new rect at the origin with width and height swapped, e.g.
        // 640×480 → (0, 0, 480, 640). For 0 or 180, returns the same instance.
        return if (is90or270(within360(rotationDegrees))) RectF(0f, 0f, rect.height(), rect.width()) else rect
    }

    // Calculate the transformation matrix from the source to the target rectangle
    fun getRectToRect(source: RectF, target: RectF, rotationDegrees: Int): Matrix {
        // Order matters: stretch source onto the [-1, 1] square, rotate about its centre, then
        // stretch onto target. For a 640×480 source, a 480×640 target and 90°, the point (0,0)
        // maps to (480,0).
        val matrix = Matrix()
        // Set the rectangle to the normalized rect
        matrix.setRectToRect(source, NORMALIZED_RECT, Matrix.ScaleToFit.FILL)
        // Rotate the matrix based on the rotation degrees
        matrix.postRotate(rotationDegrees.toFloat())
        // Concatenate the matrix with the normalized to buffer matrix
        matrix.postConcat(getNormalizedToBuffer(target))
        return matrix
    }

    // Calculate the transformation matrix from the normalized to the buffer rectangle
    private fun getNormalizedToBuffer(viewPortRect: RectF): Matrix {
        val normalizedToBuffer = Matrix()
        // Set the normalized rect to the viewport rect
        normalizedToBuffer.setRectToRect(NORMALIZED_RECT, viewPortRect, Matrix.ScaleToFit.FILL)
        return normalizedToBuffer
    }
}
