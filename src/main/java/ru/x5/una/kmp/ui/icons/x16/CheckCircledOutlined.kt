/*
 * Builds, on first read, a 16 by 16 icon of a tick inside a circular ring, and caches it in a
 * private variable that later reads return. One even-odd filled path carries three closed
 * subpaths, and the fill rule, not the drawing order, decides which regions end up filled.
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

public val UnaIcons.x16.CheckCircledOutlined: ImageVector
    get() {
        if (_checkCircledOutlined != null) {
            return _checkCircledOutlined!!
        }
        _checkCircledOutlined = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CheckCircledOutlined",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xff000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The inner circle has radius 5.5 around (8, 8) and is built from four cubic
                // quarter arcs.
                moveTo(13.5f, 8.0f)
                curveTo(13.5f, 11.0376f, 11.0376f, 13.5f, 8.0f, 13.5f)
                curveTo(4.96243f, 13.5f, 2.5f, 11.0376f, 2.5f, 8.0f)
                curveTo(2.5f, 4.96243f, 4.96243f, 2.5f, 8.0f, 2.5f)
                curveTo(11.0376f, 2.5f, 13.5f, 4.96243f, 13.5f, 8.0f)
                close()
                // The outer circle has radius 7. With even-odd fill, a point inside only this
                // circle is inside one subpath and is filled, while a point inside both circles is
                // inside two and is left empty. This leaves a ring 1.5 wide.
                moveTo(15.0f, 8.0f)
                curveTo(15.0f, 11.866f, 11.866f, 15.0f, 8.0f, 15.0f)
                curveTo(4.13401f, 15.0f, 1.0f, 11.866f, 1.0f, 8.0f)
                curveTo(1.0f, 4.13401f, 4.13401f, 1.0f, 8.0f, 1.0f)
                curveTo(11.866f, 1.0f, 15.0f, 4.13401f, 15.0f, 8.0f)
                close()
                // The tick lies wholly inside the inner circle (x from 5.18 to 11.32), so its
                // points are inside three subpaths. That odd count means they are filled again.
                moveTo(11.0303f, 7.03033f)
                curveTo(11.3232f, 6.73744f, 11.3232f, 6.26256f, 11.0303f, 5.96967f)
                curveTo(10.7374f, 5.67678f, 10.2626f, 5.67678f, 9.96967f, 5.96967f)
                lineTo(7.5f, 8.43934f)
                lineTo(6.53033f, 7.46967f)
                curveTo(6.23744f, 7.17678f, 5.76256f, 7.17678f, 5.46967f, 7.46967f)
                curveTo(5.17678f, 7.76256f, 5.17678f, 8.23744f, 5.46967f, 8.53033f)
                lineTo(6.96967f, 10.0303f)
                curveTo(7.26256f, 10.3232f, 7.73744f, 10.3232f, 8.03033f, 10.0303f)
                lineTo(11.0303f, 7.03033f)
                close()
            }
        }
            .build()
        return _checkCircledOutlined!!
    }

private var _checkCircledOutlined: ImageVector? = null
