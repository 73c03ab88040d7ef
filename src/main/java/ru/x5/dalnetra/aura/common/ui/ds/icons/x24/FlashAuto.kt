/*
 * Defines a 24-by-24 vector icon on HaloIcons.X24, built once into a private field and then
 * returned from it. Its single path holds five closed subpaths: an upper shape, a small lower
 * piece, a circle, and a shape nested inside the circle with a triangle nested inside that.
 * Because the fill type is EvenOdd, the nesting turns the inner shape into a hole in the circle
 * and the triangle into a filled island inside that hole.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

val HaloIcons.X24.FlashAuto: ImageVector
    get() {
        // Once the field is set, the stored vector is returned without rebuilding it.
        if (_FlashAuto != null) {
            return _FlashAuto!!
        }
        // At the default 24 dp, one viewport unit is one dp.
        _FlashAuto = ImageVector.Builder(
            name = "Medium.FlashAuto",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Opaque black fill with no stroke. EvenOdd fills a point only when an odd number of
            // subpaths cover it, which the nested subpaths below rely on.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The upper shape spans y 3.427 to 13.402. Its lower-right edge curves through
                // (15, 12), one unit above the circle's top at y 13, which keeps a one-unit gap
                // between them.
                moveTo(14.158f, 3.799f)
                curveTo(14.365f, 2.967f, 13.367f, 2.691f, 12.814f, 3.427f)
                lineTo(6.206f, 12.213f)
                curveTo(5.807f, 12.744f, 6.016f, 13.383f, 6.59f, 13.383f)
                horizontalLineTo(11.533f)
                lineTo(11.528f, 13.402f)
                curveTo(12.427f, 12.534f, 13.651f, 12.0f, 15.0f, 12.0f)
                curveTo(15.804f, 12.0f, 16.564f, 12.19f, 17.237f, 12.527f)
                lineTo(17.794f, 11.787f)
                curveTo(18.193f, 11.256f, 17.984f, 10.617f, 17.41f, 10.617f)
                horizontalLineTo(12.467f)
                lineTo(14.158f, 3.799f)
                close()
                // The small lower piece spans y 18.561 to about 21.3. Its edge from (10.248,
                // 18.561) to (11.324, 20.39) curves beside the circle's lower-left side.
                moveTo(9.842f, 20.201f)
                lineTo(10.248f, 18.561f)
                curveTo(10.474f, 19.249f, 10.845f, 19.87f, 11.324f, 20.39f)
                lineTo(11.186f, 20.573f)
                curveTo(10.633f, 21.309f, 9.635f, 21.034f, 9.842f, 20.201f)
                close()
                // Circle of radius 4 centred at (15, 17), drawn as four cubic curves whose control
                // offset is 2.209, which is 0.552 × 4.
                moveTo(19.0f, 17.0f)
                curveTo(19.0f, 19.209f, 17.209f, 21.0f, 15.0f, 21.0f)
                curveTo(12.791f, 21.0f, 11.0f, 19.209f, 11.0f, 17.0f)
                curveTo(11.0f, 14.791f, 12.791f, 13.0f, 15.0f, 13.0f)
                curveTo(17.209f, 13.0f, 19.0f, 14.791f, 19.0f, 17.0f)
                close()
                // This outline lies wholly inside the circle, within x 13.028 to 16.969 and y
                // 14.444 to 19.264. That puts it under two covering subpaths, so EvenOdd leaves it
                // empty.
                moveTo(13.396f, 19.264f)
                curveTo(13.608f, 19.264f, 13.726f, 19.16f, 13.809f, 18.889f)
                lineTo(14.135f, 17.91f)
                horizontalLineTo(15.851f)
                lineTo(16.177f, 18.889f)
                curveTo(16.257f, 19.156f, 16.382f, 19.264f, 16.594f, 19.264f)
                curveTo(16.819f, 19.264f, 16.969f, 19.132f, 16.969f, 18.924f)
                curveTo(16.969f, 18.837f, 16.948f, 18.743f, 16.91f, 18.628f)
                lineTo(15.608f, 14.944f)
                curveTo(15.49f, 14.594f, 15.319f, 14.444f, 15.003f, 14.444f)
                curveTo(14.687f, 14.444f, 14.517f, 14.597f, 14.396f, 14.944f)
                lineTo(13.094f, 18.628f)
                curveTo(13.049f, 18.76f, 13.028f, 18.851f, 13.028f, 18.934f)
                curveTo(13.028f, 19.135f, 13.177f, 19.264f, 13.396f, 19.264f)
                close()
                // This triangle, from y 15.302 to 17.306, sits above the crossing edge at y 17.91
                // inside the previous outline. Three subpaths cover it, so it is filled again.
                moveTo(14.323f, 17.306f)
                lineTo(14.976f, 15.302f)
                horizontalLineTo(15.014f)
                lineTo(15.663f, 17.306f)
                horizontalLineTo(14.323f)
                close()
            }
        }.build()
        // The field was assigned just above, so the assertion returns the new vector.
        return _FlashAuto!!
    }

/**
 * Private cache that only this file's getter uses.
 */
@Suppress("ObjectPropertyName")
private var _FlashAuto: ImageVector? = null
