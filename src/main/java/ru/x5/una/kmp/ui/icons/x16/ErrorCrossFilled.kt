/*
 * Defines a 16×16 filled error icon, a disc with a cross cut out of it, as a Compose ImageVector
 * extension on UnaIcons.x16. It is built on first read and cached in a file-private field. Its
 * single even-odd path has two contours, so the cross, which lies wholly inside the disc, is left
 * unpainted.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Returns the stored vector when _errorCrossFilled is set. Otherwise it builds the vector, stores
 * it, and returns it.
 */
val UnaIcons.x16.ErrorCrossFilled: ImageVector
    get() {
        if (_errorCrossFilled != null) {
            return _errorCrossFilled!!
        }
        _errorCrossFilled = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ErrorCrossFilled",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // Even-odd fill paints the disc but leaves empty the area inside both the disc and the
            // cross, which gives a see-through cross.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.Companion.EvenOdd
            ) {
                // Disc of radius 7.75 around (8, 8), spanning 0.25..15.75. It is made of four
                // cubic quarter arcs with controls 7.75 × 0.5523 ≈ 4.28 from each end.
                moveTo(0.25f, 8f)
                curveTo(0.25f, 3.7197900000000002f, 3.7197900000000002f, 0.25f, 8f, 0.25f)
                curveTo(12.280200000000001f, 0.25f, 15.75f, 3.7197900000000002f, 15.75f, 8f)
                curveTo(15.75f, 12.280200000000001f, 12.280200000000001f, 15.75f, 8f, 15.75f)
                curveTo(3.7197900000000002f, 15.75f, 0.25f, 12.280200000000001f, 0.25f, 8f)
                close()
                // Cross outline, starting at the rounded tip of the upper-left arm. Each pair of
                // curves rounds one arm end, and each pair of lines meets at an inner corner.
                moveTo(5.46967f, 5.46967f)
                curveTo(5.76256f, 5.17678f, 6.23744f, 5.17678f, 6.53033f, 5.46967f)
                // Inner corners sit 1.06066 from the centre, which is 0.75 × √2, so each diagonal
                // arm is 1.5 units wide.
                lineTo(8f, 6.93934f)
                lineTo(9.469669999999999f, 5.46967f)
                curveTo(9.76256f, 5.17678f, 10.2374f, 5.17678f, 10.5303f, 5.46967f)
                curveTo(10.8232f, 5.76256f, 10.8232f, 6.23744f, 10.5303f, 6.53033f)
                lineTo(9.060660000000002f, 8f)
                lineTo(10.5303f, 9.469669999999999f)
                curveTo(10.8232f, 9.76256f, 10.8232f, 10.2374f, 10.5303f, 10.5303f)
                curveTo(10.2374f, 10.8232f, 9.76256f, 10.8232f, 9.469669999999999f, 10.5303f)
                lineTo(8f, 9.060660000000002f)
                lineTo(6.53033f, 10.5303f)
                curveTo(6.23744f, 10.8232f, 5.76256f, 10.8232f, 5.46967f, 10.5303f)
                curveTo(5.17678f, 10.2374f, 5.17678f, 9.76256f, 5.46967f, 9.469669999999999f)
                lineTo(6.939340000000002f, 8f)
                lineTo(5.46967f, 6.53033f)
                curveTo(5.17678f, 6.23744f, 5.17678f, 5.76256f, 5.46967f, 5.46967f)
                close()
            }
        }.build()
        return _errorCrossFilled!!
    }

/**
 * File-private cache, null until the getter first builds the vector.
 */
private var _errorCrossFilled: ImageVector? = null
