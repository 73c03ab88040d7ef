/*
 * Builds a 24 by 24 dp vector arrow and exposes it as an extension property on UnaIcons.x24,
 * creating the ImageVector lazily on the first read and returning the cached instance on later
 * reads. A file-private nullable field holds the result, and ImageVector.Builder runs only while
 * it is null. The single black-filled path outlines a diagonal shaft from the upper right to the
 * lower left, where it ends in a right-angle corner. That corner has one arm running along the
 * bottom and one running up the left side.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Stays null until ArrowDownLeft is first read, then keeps the built vector for the rest of the
 * process.
 */
private var _arrowDownLeft: ImageVector? = null

val UnaIcons.x24.ArrowDownLeft: ImageVector
    get() {
        if (_arrowDownLeft != null) {
            return _arrowDownLeft!!
        }
        // A 24-unit viewport at 24 dp maps one path unit to one dp.
        _arrowDownLeft = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowDownLeft",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Filled with no stroke; the stroke parameters are set but do not change the drawing.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Begins at the upper-right end of the shaft; the first curve rounds that end
                // before the inner edge runs down to (9.46451, 15.9497).
                moveTo(17.6569f, 6.34313f)
                curveTo(18.0474f, 6.73365f, 18.0474f, 7.36681f, 17.6569f, 7.75734f)
                lineTo(9.46451f, 15.9497f)
                // Top edge of the bottom arm, 2 units thick between y=15.9497 and y=17.9497,
                // capped by the rounded end at x=16.5356.
                lineTo(15.5356f, 15.9497f)
                curveTo(16.0879f, 15.9497f, 16.5356f, 16.3974f, 16.5356f, 16.9497f)
                curveTo(16.5356f, 17.502f, 16.0879f, 17.9497f, 15.5356f, 17.9497f)
                lineTo(7.05029f, 17.9497f)
                // These two curves round the outer corner near (6.05, 17.95), where the bottom and
                // left arms meet.
                curveTo(6.78508f, 17.9497f, 6.53072f, 17.8444f, 6.34319f, 17.6568f)
                curveTo(6.15565f, 17.4693f, 6.05029f, 17.2149f, 6.05029f, 16.9497f)
                lineTo(6.05029f, 8.46445f)
                curveTo(6.05029f, 7.91216f, 6.49801f, 7.46445f, 7.05029f, 7.46445f)
                curveTo(7.60258f, 7.46445f, 8.05029f, 7.91216f, 8.05029f, 8.46445f)
                // The left arm's inner edge stops at y=14.5355, where the shaft's other side heads
                // back up and right.
                lineTo(8.05029f, 14.5355f)
                lineTo(16.2427f, 6.34313f)
                // The last curve rounds the shaft's upper end and meets the start point, so
                // close() adds no visible segment.
                curveTo(16.6332f, 5.9526f, 17.2664f, 5.9526f, 17.6569f, 6.34313f)
                close()
            }
        }.build()

        // Non-null here because the builder result was just stored.
        return _arrowDownLeft!!
    }
