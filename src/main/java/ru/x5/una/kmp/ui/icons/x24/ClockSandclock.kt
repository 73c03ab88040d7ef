/*
 * Defines a 24 dp hourglass icon as an extension property on UnaIcons.x24, built lazily into a
 * Compose ImageVector and cached in the private _clockSandclock variable. The getter builds the
 * vector on the first read and hands back the stored instance afterwards. One black path using the
 * even-odd rule holds three subpaths. The first is the hourglass outline with its top bar, the
 * second is an inner shape that becomes a hollow upper bulb, and the third is a separate bottom
 * bar.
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
 * Null until the first getter read; afterwards it holds the single built vector.
 */
private var _clockSandclock: ImageVector? = null

val UnaIcons.x24.ClockSandclock: ImageVector
    get() {
        // Cache hit: skips the builder entirely.
        if (_clockSandclock != null) {
            return _clockSandclock!!
        }
        // Both viewport sides are 24 units, so path coordinates equal dp at the 24 dp default
        // size.
        _clockSandclock = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ClockSandclock",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The stroke settings are inert because stroke is null. The even-odd fill type is what
            // turns the nested second subpath into a hole.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer outline: a top bar runs from x 4 to 20 between y 2 and 4, with rounded
                // ends. Walls 2 units thick then narrow toward the waist near y 12 and widen
                // again. They stop at y 20, spanning x 6 to 8 and x 16 to 18, so the lower bulb
                // stays open at the bottom.
                moveTo(4.0f, 3.00061f)
                curveTo(4.0f, 2.44833f, 4.44772f, 2.00061f, 5.0f, 2.00061f)
                horizontalLineTo(19.0f)
                curveTo(19.5523f, 2.00061f, 20.0f, 2.44833f, 20.0f, 3.00061f)
                curveTo(20.0f, 3.5529f, 19.5523f, 4.00061f, 19.0f, 4.00061f)
                horizontalLineTo(18.0f)
                verticalLineTo(5.99997f)
                curveTo(18.0f, 6.80127f, 17.5978f, 8.47186f, 16.1165f, 9.75566f)
                lineTo(13.5269f, 12.0f)
                lineTo(16.1165f, 14.2443f)
                curveTo(17.5978f, 15.5281f, 18.0f, 17.1987f, 18.0f, 18.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(16.0f)
                verticalLineTo(18.0f)
                curveTo(16.0f, 17.6902f, 15.7868f, 16.6052f, 14.8066f, 15.7557f)
                lineTo(12.0f, 13.3233f)
                lineTo(9.19339f, 15.7557f)
                curveTo(8.21316f, 16.6052f, 8.0f, 17.6902f, 8.0f, 18.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(6.0f)
                verticalLineTo(18.0f)
                curveTo(6.0f, 17.1987f, 6.40222f, 15.5281f, 7.88353f, 14.2443f)
                lineTo(10.4731f, 12.0f)
                lineTo(7.88353f, 9.75566f)
                curveTo(6.40222f, 8.47186f, 6.0f, 6.80127f, 6.0f, 5.99997f)
                verticalLineTo(4.00061f)
                horizontalLineTo(5.0f)
                curveTo(4.44772f, 4.00061f, 4.0f, 3.5529f, 4.0f, 3.00061f)
                close()
                // Inner subpath of the upper bulb: it runs from x 8 to 16 at y 4 down to its point
                // at (12, 10.68). It lies wholly inside the outer outline, so even-odd filling
                // leaves it unpainted.
                moveTo(8.0f, 4.00061f)
                horizontalLineTo(16.0f)
                verticalLineTo(5.99997f)
                curveTo(16.0f, 6.30978f, 15.7868f, 7.39475f, 14.8066f, 8.24428f)
                lineTo(12.0f, 10.6767f)
                lineTo(9.19339f, 8.24428f)
                curveTo(8.21316f, 7.39475f, 8.0f, 6.30978f, 8.0f, 5.99997f)
                verticalLineTo(4.00061f)
                close()
                // Bottom bar from x 4 to 20 between y 20.0006 and 22.0006, with rounded ends of
                // radius 1, drawn as a separate subpath beneath the open lower bulb.
                moveTo(5.0f, 20.0006f)
                curveTo(4.44772f, 20.0006f, 4.0f, 20.4483f, 4.0f, 21.0006f)
                curveTo(4.0f, 21.5529f, 4.44772f, 22.0006f, 5.0f, 22.0006f)
                horizontalLineTo(19.0f)
                curveTo(19.5523f, 22.0006f, 20.0f, 21.5529f, 20.0f, 21.0006f)
                curveTo(20.0f, 20.4483f, 19.5523f, 20.0006f, 19.0f, 20.0006f)
                horizontalLineTo(5.0f)
                close()
            }
        }.build()

        // Non-null here because the assignment above has just run.
        return _clockSandclock!!
    }
