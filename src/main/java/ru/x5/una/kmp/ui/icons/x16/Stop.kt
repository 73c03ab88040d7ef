/*
 * Exposes a 16×16 vector icon as an extension property on UnaIcons.x16, drawn as one black path: a
 * rounded octagonal ring with a rounded X inside it. The getter builds the ImageVector on the
 * first read and stores it in the private top-level _stop. Every later read returns that same
 * instance, so the path commands below run only once.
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
 * Holds the built vector; it is null until the first getter call and is never reset afterwards.
 */
private var _stop: ImageVector? = null

/** Stop icon, 16×16; built once and cached. */
public val UnaIcons.x16.Stop: ImageVector
    get() {
        // Fast path for every read after the first; the non-null assertion holds because the field
        // is only ever assigned a built, non-null vector.
        if (_stop != null) return _stop!!

        // The viewport equals the 16 dp default size, so one path unit maps to one dp at default
        // size; the name string is only a label stored on the vector.
        _stop = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Stop",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // EvenOdd fills a point by counting how many contours enclose it, whatever their
            // direction: (8, 1) lies inside only the outer contour (1, odd) and is filled; (4, 8)
            // lies inside the outer and inner contours (2, even) and is empty; the centre (8, 8)
            // is also inside the X (3, odd) and is filled again. Dropping or reordering a contour
            // changes these counts and so the picture.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer octagon boundary (clockwise)
                moveTo(4.27878f, 0.762563f)
                // Each cubic curve rounds a diagonal corner edge into the next straight side; the
                // straight sides sit 0.25 in from the viewport border on all four sides.
                curveTo(4.60697f, 0.434375f, 5.05208f, 0.25f, 5.51621f, 0.25f)
                horizontalLineTo(10.4838f)
                curveTo(10.9479f, 0.25f, 11.393f, 0.434375f, 11.7212f, 0.762563f)
                lineTo(15.2374f, 4.27878f)
                curveTo(15.5656f, 4.60697f, 15.75f, 5.05208f, 15.75f, 5.51621f)
                verticalLineTo(10.4838f)
                curveTo(15.75f, 10.9479f, 15.5656f, 11.393f, 15.2374f, 11.7212f)
                lineTo(11.7212f, 15.2374f)
                curveTo(11.393f, 15.5656f, 10.9479f, 15.75f, 10.4838f, 15.75f)
                horizontalLineTo(5.51621f)
                curveTo(5.05208f, 15.75f, 4.60697f, 15.5656f, 4.27878f, 15.2374f)
                lineTo(0.762563f, 11.7212f)
                curveTo(0.434375f, 11.393f, 0.25f, 10.9479f, 0.25f, 10.4838f)
                verticalLineTo(5.51621f)
                curveTo(0.25f, 5.05208f, 0.434375f, 4.60697f, 0.762563f, 4.27878f)
                lineTo(4.27878f, 0.762563f)
                close()

                // Inner octagon boundary (counterclockwise — punches hole)
                moveTo(5.51621f, 1.75f)
                curveTo(5.44991f, 1.75f, 5.38632f, 1.77634f, 5.33944f, 1.82322f)
                lineTo(1.82322f, 5.33944f)
                curveTo(1.77634f, 5.38632f, 1.75f, 5.44991f, 1.75f, 5.51621f)
                verticalLineTo(10.4838f)
                curveTo(1.75f, 10.5501f, 1.77634f, 10.6137f, 1.82322f, 10.6606f)
                lineTo(5.33944f, 14.1768f)
                curveTo(5.38632f, 14.2237f, 5.44991f, 14.25f, 5.51621f, 14.25f)
                horizontalLineTo(10.4838f)
                curveTo(10.5501f, 14.25f, 10.6137f, 14.2237f, 10.6606f, 14.1768f)
                lineTo(14.1768f, 10.6606f)
                curveTo(14.2237f, 10.6137f, 14.25f, 10.5501f, 14.25f, 10.4838f)
                verticalLineTo(5.51621f)
                curveTo(14.25f, 5.44991f, 14.2237f, 5.38632f, 14.1768f, 5.33944f)
                lineTo(10.6606f, 1.82322f)
                curveTo(10.6137f, 1.77634f, 10.5501f, 1.75f, 10.4838f, 1.75f)
                horizontalLineTo(5.51621f)
                close()

                // X glyph
                moveTo(5.46967f, 5.46967f)
                // The X is two diagonal strokes 1.5 wide, each ending in a round cap of radius
                // 0.75 centred at (6, 6), (10, 6), (10, 10) or (6, 10). For example, this curve
                // runs from (5.47, 5.47) to (6.53, 5.47), and both points are 0.75 from (6, 6).
                curveTo(5.76256f, 5.17678f, 6.23744f, 5.17678f, 6.53033f, 5.46967f)
                // The straight edges meet at points 8 ± 1.06 along each axis around the centre,
                // where the two strokes cross.
                lineTo(8.0f, 6.93934f)
                lineTo(9.46967f, 5.46967f)
                curveTo(9.76256f, 5.17678f, 10.2374f, 5.17678f, 10.5303f, 5.46967f)
                curveTo(10.8232f, 5.76256f, 10.8232f, 6.23744f, 10.5303f, 6.53033f)
                lineTo(9.06066f, 8.0f)
                lineTo(10.5303f, 9.46967f)
                curveTo(10.8232f, 9.76256f, 10.8232f, 10.2374f, 10.5303f, 10.5303f)
                curveTo(10.2374f, 10.8232f, 9.76256f, 10.8232f, 9.46967f, 10.5303f)
                lineTo(8.0f, 9.06066f)
                lineTo(6.53033f, 10.5303f)
                curveTo(6.23744f, 10.8232f, 5.76256f, 10.8232f, 5.46967f, 10.5303f)
                curveTo(5.17678f, 10.2374f, 5.17678f, 9.76256f, 5.46967f, 9.46967f)
                lineTo(6.93934f, 8.0f)
                lineTo(5.46967f, 6.53033f)
                curveTo(5.17678f, 6.23744f, 5.17678f, 5.76256f, 5.46967f, 5.46967f)
                close()
            }
        }.build()

        // Returns the instance just stored, which is the same one every later read gets.
        return _stop!!
    }
