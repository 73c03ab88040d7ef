package ru.x5.una.kmp.ui.theme.shape.squircle

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.min

/**
 * Kappa of a cubic Bézier quarter circle: with no smoothing each corner is a circular arc.
 */
private const val CIRCLE_KAPPA = 0.5523f

/**
 * A rounded-corner shape whose corners blend into the sides (a squircle). smoothnessAsPercentage
 * runs from 0 (plain circular corners) to 1: each corner then starts that much further along its
 * sides and its curve hugs the corner less sharply.
 */
class SquircleCornerShape(
    topStart: CornerSize,
    topEnd: CornerSize,
    bottomEnd: CornerSize,
    bottomStart: CornerSize,
    val smoothnessAsPercentage: Float,
) : CornerBasedShape(topStart, topEnd, bottomEnd, bottomStart) {

    constructor(cornerRadius: Dp, smoothnessAsPercentage: Float) : this(
        CornerSize(cornerRadius),
        CornerSize(cornerRadius),
        CornerSize(cornerRadius),
        CornerSize(cornerRadius),
        smoothnessAsPercentage,
    )

    /** cornerRadius is a percentage of the shorter side: 50 gives a pill or a circle. */
    constructor(cornerRadius: Int, smoothnessAsPercentage: Float) : this(
        CornerSize(cornerRadius),
        CornerSize(cornerRadius),
        CornerSize(cornerRadius),
        CornerSize(cornerRadius),
        smoothnessAsPercentage,
    )

    override fun copy(
        topStart: CornerSize,
        topEnd: CornerSize,
        bottomEnd: CornerSize,
        bottomStart: CornerSize,
    ): CornerBasedShape = SquircleCornerShape(topStart, topEnd, bottomEnd, bottomStart, smoothnessAsPercentage)

    override fun createOutline(
        size: Size,
        topStart: Float,
        topEnd: Float,
        bottomEnd: Float,
        bottomStart: Float,
        layoutDirection: LayoutDirection,
    ): Outline {
        if (topStart + topEnd + bottomEnd + bottomStart == 0f) {
            return Outline.Rectangle(Rect(0f, 0f, size.width, size.height))
        }
        val ltr = layoutDirection == LayoutDirection.Ltr
        val topLeft = if (ltr) topStart else topEnd
        val topRight = if (ltr) topEnd else topStart
        val bottomRight = if (ltr) bottomEnd else bottomStart
        val bottomLeft = if (ltr) bottomStart else bottomEnd
        val smoothing = smoothnessAsPercentage.coerceIn(0f, 1f)
        val maxReach = min(size.width, size.height) / 2f
        // How far along each side a corner's curve starts, and how close to the corner its
        // control points sit (as a share of that reach).
        fun reach(radius: Float) = min(radius * (1f + smoothing), maxReach)
        val handle = CIRCLE_KAPPA + (1f - CIRCLE_KAPPA) * smoothing / 2f

        val w = size.width
        val h = size.height
        val tl = reach(topLeft)
        val tr = reach(topRight)
        val br = reach(bottomRight)
        val bl = reach(bottomLeft)
        val path = Path().apply {
            moveTo(tl, 0f)
            lineTo(w - tr, 0f)
            cubicTo(w - tr + tr * handle, 0f, w, tr - tr * handle, w, tr)
            lineTo(w, h - br)
            cubicTo(w, h - br + br * handle, w - br + br * handle, h, w - br, h)
            lineTo(bl, h)
            cubicTo(bl - bl * handle, h, 0f, h - bl + bl * handle, 0f, h - bl)
            lineTo(0f, tl)
            cubicTo(0f, tl - tl * handle, tl - tl * handle, 0f, tl, 0f)
            close()
        }
        return Outline.Generic(path)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SquircleCornerShape) return false
        return topStart == other.topStart && topEnd == other.topEnd && bottomEnd == other.bottomEnd &&
            bottomStart == other.bottomStart && smoothnessAsPercentage == other.smoothnessAsPercentage
    }

    override fun hashCode(): Int {
        var result = topStart.hashCode()
        result = 31 * result + topEnd.hashCode()
        result = 31 * result + bottomEnd.hashCode()
        result = 31 * result + bottomStart.hashCode()
        result = 31 * result + smoothnessAsPercentage.hashCode()
        return result
    }
}
