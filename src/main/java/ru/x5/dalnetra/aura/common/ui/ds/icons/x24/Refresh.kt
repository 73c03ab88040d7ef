/*
 * Builds a 24×24 dp refresh icon on first read, caches it, and returns the cached instance on
 * every later read. The icon is one black even-odd path tracing a ring about two units thick,
 * centred near (13,12), that is open at its upper left. There, an L-shaped arrowhead with its
 * corner near (10,4) finishes the inner end. The outline is a single closed subpath: it walks the
 * inner edge clockwise, then comes back along the outer edge.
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

val HaloIcons.X24.Refresh: ImageVector
    get() {
        // The null check alone decides whether to build, so the path data below runs only on the
        // first read.
        if (_Refresh != null) return _Refresh!!
        _Refresh = ImageVector.Builder(
            name = "Medium.Refresh",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4f, pathFillType = PathFillType.EvenOdd) {
                // The path starts at the top of the outer edge, (13,3), which is 9 units above the
                // centre. It rounds a cap down to (13,5) on the inner edge, then follows the inner
                // arc clockwise at a radius of about 7.
                moveTo(13f, 3f)
                curveTo(12.448f, 3f, 12f, 3.448f, 12f, 4f)
                curveTo(12f, 4.552f, 12.448f, 5f, 13f, 5f)
                curveTo(14.62f, 5f, 16.189f, 5.562f, 17.441f, 6.589f)
                curveTo(18.693f, 7.616f, 19.55f, 9.046f, 19.865f, 10.634f)
                curveTo(20.181f, 12.223f, 19.937f, 13.872f, 19.173f, 15.3f)
                curveTo(18.41f, 16.728f, 17.175f, 17.847f, 15.679f, 18.467f)
                curveTo(14.183f, 19.087f, 12.518f, 19.169f, 10.968f, 18.699f)
                curveTo(9.418f, 18.229f, 8.079f, 17.236f, 7.18f, 15.889f)
                curveTo(6.28f, 14.542f, 5.875f, 12.926f, 6.034f, 11.314f)
                // The inner arc stops at (8,7.101). From there the outline draws the arrowhead's
                // vertical arm: down to (8,10), a round cap over to (10,10), then up to its
                // rounded corner.
                curveTo(6.19f, 9.726f, 6.884f, 8.24f, 8f, 7.101f)
                verticalLineTo(10f)
                curveTo(8f, 10.552f, 8.448f, 11f, 9f, 11f)
                curveTo(9.552f, 11f, 10f, 10.552f, 10f, 10f)
                verticalLineTo(5f)
                curveTo(10f, 4.448f, 9.552f, 4f, 9f, 4f)
                // The horizontal arm of the arrowhead runs left to x=4 and is capped round down to
                // y=6.
                horizontalLineTo(4f)
                curveTo(3.448f, 4f, 3f, 4.448f, 3f, 5f)
                curveTo(3f, 5.552f, 3.448f, 6f, 4f, 6f)
                // At x=6.292 the outline leaves the arrowhead and follows the outer arc
                // counter-clockwise, at a radius of about 9, round to the starting point.
                horizontalLineTo(6.292f)
                curveTo(5.021f, 7.421f, 4.231f, 9.212f, 4.043f, 11.118f)
                curveTo(3.839f, 13.19f, 4.36f, 15.269f, 5.517f, 17f)
                curveTo(6.674f, 18.731f, 8.395f, 20.008f, 10.387f, 20.612f)
                curveTo(12.38f, 21.217f, 14.52f, 21.112f, 16.444f, 20.315f)
                curveTo(18.368f, 19.518f, 19.956f, 18.079f, 20.937f, 16.243f)
                curveTo(21.919f, 14.406f, 22.233f, 12.286f, 21.827f, 10.244f)
                curveTo(21.421f, 8.202f, 20.319f, 6.364f, 18.709f, 5.043f)
                curveTo(17.1f, 3.722f, 15.082f, 3f, 13f, 3f)
                close()
            }
        }.build()
        return _Refresh!!
    }

private var _Refresh: ImageVector? = null
