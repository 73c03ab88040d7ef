/*
 * Builds a 24 by 24 dp filled icon on UnaIcons.x24 from three closed subpaths and caches it in a
 * file-private variable. Only the first read runs ImageVector.Builder, and later reads return the
 * stored instance.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Null until the first read; afterwards it holds the vector returned on every call.
 */
private var _attentionFilled: ImageVector? = null

public val UnaIcons.x24.AttentionFilled: ImageVector
    get() {
        if (_attentionFilled != null) {
            return _attentionFilled!!
        }
        _attentionFilled = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.AttentionFilled",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // With even-odd fill, the bar and the dot lie inside the rounded triangle, so each
            // point in them is enclosed twice and stays unpainted, leaving them as cut-outs in the
            // opaque black shape.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(14.5981f, 3.5f)
                curveTo(13.4434f, 1.5f, 10.5566f, 1.5f, 9.40192f, 3.5f)
                lineTo(1.60769f, 17.0f)
                curveTo(0.452994f, 19.0f, 1.89637f, 21.5f, 4.20577f, 21.5f)
                horizontalLineTo(19.7942f)
                curveTo(22.1036f, 21.5f, 23.547f, 19.0f, 22.3923f, 17.0f)
                lineTo(14.5981f, 3.5f)
                close()
                // A bar 2 units wide, x 11 to 13, running from y 8 to 15 with rounded ends of
                // radius 1.
                moveTo(12.0f, 8.0f)
                curveTo(12.5522f, 8.0f, 13.0f, 8.44772f, 13.0f, 9.0f)
                verticalLineTo(14.0f)
                curveTo(13.0f, 14.5523f, 12.5522f, 15.0f, 12.0f, 15.0f)
                curveTo(11.4477f, 15.0f, 11.0f, 14.5523f, 11.0f, 14.0f)
                verticalLineTo(9.0f)
                curveTo(11.0f, 8.44772f, 11.4477f, 8.0f, 12.0f, 8.0f)
                close()
                // A circle of radius 1 around 12,17, built from four quarter curves.
                moveTo(13.0f, 17.0f)
                curveTo(13.0f, 17.5523f, 12.5522f, 18.0f, 12.0f, 18.0f)
                curveTo(11.4477f, 18.0f, 11.0f, 17.5523f, 11.0f, 17.0f)
                curveTo(11.0f, 16.4477f, 11.4477f, 16.0f, 12.0f, 16.0f)
                curveTo(12.5522f, 16.0f, 13.0f, 16.4477f, 13.0f, 17.0f)
                close()
            }
        }.build()
        return _attentionFilled!!
    }
