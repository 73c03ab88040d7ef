package ru.x5.dalnetra.aura.common.features.scanner.presentation

import android.graphics.Matrix
import android.graphics.RectF

// Нормализованный прямоугольник от (-1; -1) до (1; 1)
private val NORMALIZED_RECT = RectF(-1f, -1f, 1f, 1f)

/**
 * Преобразования между прямоугольниками кадра камеры с учётом поворота.
 */
object TransformUtils {

    /**
     * Прямоугольник после поворота на [rotationDegrees] (кратно 90): при 90 и 270 ширина и высота
     * меняются местами.
     */
    fun rotateRect(rect: RectF, rotationDegrees: Int): RectF {
        require(rotationDegrees % 90 == 0) { "Invalid rotation degrees: $rotationDegrees" }
        val within360 = (rotationDegrees % 360 + 360) % 360
        return if (within360 == 90 || within360 == 270) RectF(0f, 0f, rect.height(), rect.width()) else rect
    }

    /**
     * Матрица, переводящая [source] в [target] с поворотом на [rotationDegrees]: через
     * нормализованный прямоугольник от (-1; -1) до (1; 1).
     */
    fun getRectToRect(source: RectF, target: RectF, rotationDegrees: Int): Matrix {
        val matrix = Matrix()
        matrix.setRectToRect(source, NORMALIZED_RECT, Matrix.ScaleToFit.FILL)
        matrix.postRotate(rotationDegrees.toFloat())
        val normalizedToTarget = Matrix()
        normalizedToTarget.setRectToRect(NORMALIZED_RECT, target, Matrix.ScaleToFit.FILL)
        matrix.postConcat(normalizedToTarget)
        return matrix
    }
}
