/*
 * Builds a 24 by 18 dp vector icon of two overlapping ovals in one opaque fill, and keeps it in a
 * file-private variable so the path data is assembled once. The getter returns the stored
 * ImageVector if there is one; otherwise it builds it, stores it and returns it, so every later
 * read gets the same instance.
 */
package ru.x5.dalnetra.analytics.common.ui.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val ApelsinIcon: ImageVector
    get() {
        if (_ApelsinIcon != null) {
            return _ApelsinIcon!!
        }
        // The viewport matches the default size, so one path unit equals one dp and the
        // coordinates below read directly in dp.
        _ApelsinIcon = ImageVector.Builder(
            name = "Vector",
            defaultWidth = 24.dp,
            defaultHeight = 18.dp,
            viewportWidth = 24f,
            viewportHeight = 18f
        ).apply {
            path(
                fill = SolidColor(Color(0xFFF76100)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // The first oval spans x 0 to 18.347 and y 0 to 17.899 and is traced right,
                // bottom, left, top.
                moveTo(18.347f, 8.95f)
                curveTo(18.347f, 13.893f, 14.239f, 17.899f, 9.173f, 17.899f)
                curveTo(4.108f, 17.899f, 0.0f, 13.893f, 0.0f, 8.95f)
                curveTo(0.0f, 4.007f, 4.107f, 0.0f, 9.173f, 0.0f)
                curveTo(14.24f, 0.0f, 18.347f, 4.007f, 18.347f, 8.95f)
                close()
                // The second oval is traced the other way round (top, left, bottom, right), so
                // under the default non-zero fill rule the area where the two overlap winds to
                // zero and stays unpainted.
                moveTo(16.273f, 0.334f)
                curveTo(13.337f, 0.999f, 11.867f, 5.364f, 12.991f, 10.085f)
                curveTo(14.114f, 14.806f, 17.404f, 18.095f, 20.34f, 17.43f)
                curveTo(23.276f, 16.764f, 24.746f, 12.4f, 23.623f, 7.678f)
                curveTo(22.5f, 2.957f, 19.209f, -0.331f, 16.273f, 0.334f)
                close()
            }
        }.build()
        return _ApelsinIcon!!
    }

private var _ApelsinIcon: ImageVector? = null
