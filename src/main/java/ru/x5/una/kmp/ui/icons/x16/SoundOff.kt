/*
 * Provides a 16 by 16 dp crossed-out speaker icon as an extension property on UnaIcons.x16, built
 * on first read and then served from the file-private field. One filled even-odd path holds two
 * closed subpaths: the speaker body, lower cone and a corner-to-corner slash, then the upper cone.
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

val UnaIcons.x16.SoundOff: ImageVector
    get() {
        if (_soundOff != null) {
            return _soundOff!!
        }
        _soundOff = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.SoundOff", defaultWidth = 16.dp, defaultHeight =
                16.dp, viewportWidth = 16.0f, viewportHeight = 16.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Starts at the slash's rounded top-left end; the two curveTo calls form its cap,
                // and the lineTo to (2.94, 4.0) runs along the slash's lower edge to the speaker
                // box.
                moveTo(1.53033f, 0.46967f)
                curveTo(1.23744f, 0.176777f, 0.762563f, 0.176777f, 0.46967f, 0.46967f)
                curveTo(0.176777f, 0.762563f, 0.176777f, 1.23744f, 0.46967f, 1.53033f)
                lineTo(2.94109f, 4.00175f)
                curveTo(2.41622f, 4.03224f, 2.0f, 4.46753f, 2.0f, 5.00004f)
                verticalLineTo(11.0f)
                curveTo(2.0f, 11.5523f, 2.44772f, 12.0f, 3.0f, 12.0f)
                horizontalLineTo(4.5f)
                verticalLineTo(5.56066f)
                // This step from (4.5, 5.56) to (5.5, 6.56) follows the slash edge, leaving a
                // 1-unit unfilled slit between the box and the cone.
                lineTo(5.5f, 6.56066f)
                verticalLineTo(12.0f)
                horizontalLineTo(6.0f)
                lineTo(11.6061f, 14.4026f)
                curveTo(12.1095f, 14.6184f, 12.6561f, 14.3878f, 12.887f, 13.9476f)
                lineTo(14.4697f, 15.5303f)
                curveTo(14.7626f, 15.8232f, 15.2374f, 15.8232f, 15.5303f, 15.5303f)
                curveTo(15.8232f, 15.2374f, 15.8232f, 14.7626f, 15.5303f, 14.4697f)
                lineTo(1.53033f, 0.46967f)
                close()
                // The closing edge from (6.74, 3.68) to (13, 9.94) lies on y = x - 3.06, parallel
                // to the first subpath's y = x - 1.06 edge, so an unfilled gap about 1.41 units
                // wide separates the slash from the upper cone.
                moveTo(13.0f, 9.93937f)
                verticalLineTo(2.51658f)
                curveTo(13.0f, 1.79866f, 12.2659f, 1.31463f, 11.6061f, 1.59743f)
                lineTo(6.74247f, 3.68184f)
                lineTo(13.0f, 9.93937f)
                close()
            }
        }.build()
        return _soundOff!!
    }

private var _soundOff: ImageVector? = null
