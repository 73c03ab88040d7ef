/*
 * Supplies a 16dp close icon as an ImageVector extension on UnaIcons.x16, drawing an X as one
 * filled outline in a 16-by-16 viewport. The vector is built on the first read of the property and
 * kept in a file-private variable, so later reads return that same instance without rebuilding the
 * path.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Holds the built vector; it is null until the getter first runs and is never reset afterwards.
 */
private var _close: ImageVector? = null

/**
 * The receiver only places the name under UnaIcons.x16 and is never read in the getter, so the
 * unused-receiver warning is suppressed.
 */
@get:Suppress("UnusedReceiverParameter")
public val UnaIcons.x16.Close: ImageVector
    get() {
        if (_close != null) return _close!!

        // Viewport and default size are both 16, so one path unit maps to one dp when the icon is
        // drawn at its default size.
        _close = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Close",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // The whole X is traced as a single closed outline, and each curveTo rounds
                    // one arm end. Each arm is about 1.5 units wide: for example, the edge points
                    // 4.53031,3.46965 and 3.46969,4.53035 lie about 1.5 apart across the
                    // upper-left arm.
                    moveTo(3.46965f, 3.46969f)
                    curveTo(3.76253f, 3.17679f, 4.2374f, 3.17677f, 4.53031f, 3.46965f)
                    lineTo(8.00033f, 6.93935f)
                    lineTo(11.4696f, 3.4697f)
                    curveTo(11.7625f, 3.17679f, 12.2374f, 3.17677f, 12.5303f, 3.46964f)
                    curveTo(12.8232f, 3.76252f, 12.8232f, 4.2374f, 12.5304f, 4.5303f)
                    lineTo(9.06099f, 8.00001f)
                    lineTo(12.5304f, 11.4697f)
                    curveTo(12.8232f, 11.7626f, 12.8232f, 12.2375f, 12.5303f, 12.5304f)
                    curveTo(12.2374f, 12.8232f, 11.7625f, 12.8232f, 11.4696f, 12.5303f)
                    lineTo(8.00033f, 9.06067f)
                    lineTo(4.5303f, 12.5304f)
                    curveTo(4.2374f, 12.8232f, 3.76252f, 12.8232f, 3.46964f, 12.5303f)
                    curveTo(3.17677f, 12.2374f, 3.17679f, 11.7625f, 3.4697f, 11.4696f)
                    lineTo(6.93967f, 8.00001f)
                    lineTo(3.46969f, 4.53035f)
                    curveTo(3.17679f, 4.23747f, 3.17677f, 3.7626f, 3.46965f, 3.46969f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            )
        }.build()

        return _close!!
    }
