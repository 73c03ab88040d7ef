/*
 * Builds a 24×24 dp vector icon on first read and caches it in a private file-level variable,
 * returning that same instance on every later read. The icon is two filled right triangles with
 * rounded corners, one in the upper-left quadrant and one in the lower-right, with their right
 * angles facing each other near the centre.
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

val HaloIcons.X24.Reduce: ImageVector
    get() {
        // Once built, the cached vector is returned directly, so only the first read pays the cost
        // of building the path.
        if (_Reduce != null) return _Reduce!!
        _Reduce = ImageVector.Builder(
            name = "Medium.Reduce",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // A single opaque dark-gray path holds both triangles as separate closed subpaths;
            // they do not overlap, so the even-odd rule fills each one completely.
            path(fill = SolidColor(Color(0xFF222429)), fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4f, pathFillType = PathFillType.EvenOdd) {
                // Upper-left triangle: it starts on its diagonal edge, rounds the lower acute
                // corner, runs right to a rounded right angle near (11,11), then up, and rounds
                // the top corner back onto the diagonal.
                moveTo(4.366f, 9.634f)
                curveTo(3.862f, 10.138f, 4.219f, 11f, 4.931f, 11f)
                lineTo(10.2f, 11f)
                curveTo(10.642f, 11f, 11f, 10.642f, 11f, 10.2f)
                lineTo(11f, 4.931f)
                curveTo(11f, 4.219f, 10.138f, 3.862f, 9.634f, 4.366f)
                lineTo(4.366f, 9.634f)
                close()
                // The second triangle mirrors the first through the point (12,12); for example,
                // (4.366,9.634) maps to (19.634,14.366), and its right angle sits near (13,13).
                moveTo(19.634f, 14.366f)
                curveTo(20.138f, 13.862f, 19.781f, 13f, 19.069f, 13f)
                horizontalLineTo(13.8f)
                curveTo(13.358f, 13f, 13f, 13.358f, 13f, 13.8f)
                verticalLineTo(19.069f)
                curveTo(13f, 19.781f, 13.862f, 20.138f, 14.366f, 19.634f)
                lineTo(19.634f, 14.366f)
                close()
            }
        }.build()
        return _Reduce!!
    }

private var _Reduce: ImageVector? = null
