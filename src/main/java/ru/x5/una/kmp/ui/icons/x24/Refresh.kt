/*
 * Supplies a 24 dp vector icon as an extension property on UnaIcons.x24. It builds one even-odd
 * filled path on the first read and caches the result in the file-private _refresh. Each later
 * read returns that stored ImageVector instead of running the Builder again. The path is a single
 * closed outline of a broken ring with an arrowhead at one end.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

public val UnaIcons.x24.Refresh: ImageVector
    get() {
        // Skipping the build when a value is cached keeps every read after the first from
        // allocating a new vector.
        if (_refresh != null) {
            return _refresh!!
        }
        // The builder name is only a label on the vector; drawing depends on the sizes and the
        // path.
        _refresh = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Refresh", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The fill is opaque and there is no stroke, so the outline's interior is painted and
            // its edges are not drawn separately.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null,
                    strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType =
                    PathFillType.EvenOdd) {
                // The outline starts at (13, 3) and follows a rounded cap to (13, 5). It then runs
                // along the inner arc, a radius of about 7 around (13, 12). For example, (6.03,
                // 11.31) lies about 6.97 left and 0.69 above that centre, which is roughly 7.
                moveTo(13.0f, 3.0f)
                curveTo(12.4477f, 3.0f, 12.0f, 3.44772f, 12.0f, 4.0f)
                curveTo(12.0f, 4.55228f, 12.4477f, 5.0f, 13.0f, 5.0f)
                curveTo(14.6195f, 5.0f, 16.1889f, 5.56154f, 17.4408f, 6.58893f)
                curveTo(18.6926f, 7.61632f, 19.5496f, 9.046f, 19.8655f, 10.6344f)
                curveTo(20.1814f, 12.2227f, 19.9369f, 13.8715f, 19.1734f, 15.2998f)
                curveTo(18.41f, 16.728f, 17.175f, 17.8474f, 15.6788f, 18.4672f)
                curveTo(14.1826f, 19.0869f, 12.5178f, 19.1687f, 10.968f, 18.6986f)
                curveTo(9.41825f, 18.2285f, 8.07945f, 17.2355f, 7.17971f, 15.889f)
                curveTo(6.27997f, 14.5424f, 5.87497f, 12.9256f, 6.03371f, 11.3139f)
                // The inner arc stops at (8, 7.10), leaving a gap in the ring where the arrowhead
                // is drawn.
                curveTo(6.19011f, 9.7259f, 6.88426f, 8.23975f, 8.0f, 7.10102f)
                // This stretch traces an L-shaped arrowhead with rounded ends: down to y 10, back
                // up to (9, 4), then left to x 4 and down to y 6.
                verticalLineTo(10.0f)
                curveTo(8.0f, 10.5523f, 8.44772f, 11.0f, 9.0f, 11.0f)
                curveTo(9.55229f, 11.0f, 10.0f, 10.5523f, 10.0f, 10.0f)
                verticalLineTo(5.0f)
                curveTo(10.0f, 4.44772f, 9.55229f, 4.0f, 9.0f, 4.0f)
                horizontalLineTo(4.0f)
                curveTo(3.44772f, 4.0f, 3.0f, 4.44772f, 3.0f, 5.0f)
                curveTo(3.0f, 5.55228f, 3.44772f, 6.0f, 4.0f, 6.0f)
                horizontalLineTo(6.29179f)
                // The outer arc runs at a radius of about 9 around the same centre. For example,
                // (4.04, 11.12) is about 8.96 left of (13, 12), and the arc ends at (13, 3), 9
                // above it.
                curveTo(5.02097f, 7.42075f, 4.23102f, 9.21227f, 4.04334f, 11.1178f)
                curveTo(3.83925f, 13.19f, 4.35997f, 15.2688f, 5.51677f, 17.0001f)
                curveTo(6.67358f, 18.7314f, 8.3949f, 20.008f, 10.3874f, 20.6125f)
                curveTo(12.38f, 21.2169f, 14.5204f, 21.1117f, 16.4441f, 20.3149f)
                curveTo(18.3679f, 19.5181f, 19.9557f, 18.0789f, 20.9373f, 16.2426f)
                curveTo(21.9188f, 14.4062f, 22.2333f, 12.2864f, 21.8271f, 10.2442f)
                curveTo(21.4209f, 8.202f, 20.3191f, 6.36384f, 18.7095f, 5.04291f)
                curveTo(17.1f, 3.72197f, 15.0822f, 3.0f, 13.0f, 3.0f)
                // Closing back at the start point joins the outer arc to the cap, making the ring
                // one continuous filled band.
                close()
            }
        }
        .build()
        return _refresh!!
    }

// Cached icon, built on first access
@Suppress("ObjectPropertyName")
private var _refresh: ImageVector? = null
