/*
 * Provides a 24 by 24 dp vector icon as an extension property on HaloIcons.X24. The getter builds
 * the icon on its first read and stores it in a private file-level variable, so later reads return
 * that same ImageVector. One black even-odd path holds two outlined shapes, each with a crossbar
 * and an inner triangular subpath that the fill rule turns into a hole.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

@Suppress("ObjectPropertyName")
private var _Text: ImageVector? = null

public val HaloIcons.X24.Text: ImageVector
    get() {
        // A mutable top-level var cannot be smart-cast after the null check, so the next line
        // reads it with !!.
        if (_Text != null) {
            return _Text!!
        }
        // The viewport equals the default size, so one path unit maps to one dp.
        _Text = Builder(
            name = "Medium.Text", defaultWidth = 24.0.dp, defaultHeight
            = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // Even-odd filling leaves empty any area enclosed by two subpaths. Stroke is null, so
            // the stroke settings below draw nothing.
            path(
                fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f,
                stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                4.0f, pathFillType = EvenOdd
            ) {
                // Outer outline of the left shape: its legs run down to rounded feet near y 21,
                // with a crossbar edge at y 16 between x 4.975 and 10.025.
                moveTo(9.446f, 4.878f)
                curveTo(8.96f, 2.826f, 6.04f, 2.826f, 5.554f, 4.878f)
                lineTo(2.027f, 19.77f)
                curveTo(1.9f, 20.307f, 2.232f, 20.846f, 2.77f, 20.973f)
                curveTo(3.307f, 21.1f, 3.846f, 20.768f, 3.973f, 20.23f)
                lineTo(4.975f, 16.0f)
                horizontalLineTo(10.025f)
                lineTo(11.027f, 20.23f)
                curveTo(11.154f, 20.768f, 11.693f, 21.1f, 12.23f, 20.973f)
                curveTo(12.768f, 20.846f, 13.1f, 20.307f, 12.973f, 19.77f)
                lineTo(9.446f, 4.878f)
                close()
                // Triangular hole: at y 10 it spans about x 6.4 to 8.6, inside outer edges near x
                // 4.3 and 10.7. So (7.5, 10) lies in two subpaths and stays empty, while (7.5,
                // 15), below the hole and above the crossbar edge, is filled.
                moveTo(9.551f, 14.0f)
                lineTo(7.5f, 5.339f)
                lineTo(5.449f, 14.0f)
                horizontalLineTo(9.551f)
                close()
                // The right shape is built the same way but smaller, with its crossbar edge at y
                // 18.
                moveTo(19.94f, 11.638f)
                curveTo(19.435f, 9.618f, 16.565f, 9.618f, 16.06f, 11.638f)
                lineTo(14.03f, 19.757f)
                curveTo(13.896f, 20.293f, 14.222f, 20.836f, 14.757f, 20.97f)
                curveTo(15.293f, 21.104f, 15.836f, 20.778f, 15.97f, 20.243f)
                lineTo(16.531f, 18.0f)
                horizontalLineTo(19.469f)
                lineTo(20.03f, 20.243f)
                curveTo(20.164f, 20.778f, 20.707f, 21.104f, 21.243f, 20.97f)
                curveTo(21.778f, 20.836f, 22.104f, 20.293f, 21.97f, 19.757f)
                lineTo(19.94f, 11.638f)
                close()
                // Its hole: the point (18, 14) falls inside it and is left unfilled.
                moveTo(18.0f, 12.123f)
                lineTo(18.969f, 16.0f)
                horizontalLineTo(17.031f)
                lineTo(18.0f, 12.123f)
                close()
            }
        }
            .build()
        // Returns the instance cached just above.
        return _Text!!
    }
