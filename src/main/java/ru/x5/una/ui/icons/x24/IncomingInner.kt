/*
 * Each top-level property builds a 24×24 dp black vector icon on first read and keeps it in a
 * private file-level variable, so later reads return the same ImageVector. The path draws a
 * rounded-square frame, a right-pointing arrow inside it and a vertical bar at the arrow's tip.
 * The preview function only reads the property inside the theme.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Reads the cache first, so the Builder and path code run only while the backing variable is still
 * null.
 */
public val UnaIcons.x24.IncomingInner: ImageVector
    get() {
        if (_incomingInner != null) {
            return _incomingInner!!
        }
        // The viewport is 24×24 units and matches the 24 dp default size, so at default size one
        // path unit is one dp.
        _incomingInner = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.IncomingInner", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The black fill is only the base colour, since a material3 Icon applies its own tint.
            // EvenOdd matters here because the second rounded square lies inside the first, and
            // its area is left unfilled.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // Outer rounded square from 3 to 21 on both axes with corner radius 4. Each
                // quarter-circle curve uses control offset 4 × 0.5523 ≈ 2.209, so 7 − 2.209 gives
                // 4.79086.
                moveTo(3.0f, 7.0f)
                curveTo(3.0f, 4.79086f, 4.79086f, 3.0f, 7.0f, 3.0f)
                horizontalLineTo(17.0f)
                curveTo(19.2091f, 3.0f, 21.0f, 4.79086f, 21.0f, 7.0f)
                verticalLineTo(17.0f)
                curveTo(21.0f, 19.2091f, 19.2091f, 21.0f, 17.0f, 21.0f)
                horizontalLineTo(7.0f)
                curveTo(4.79086f, 21.0f, 3.0f, 19.2091f, 3.0f, 17.0f)
                verticalLineTo(7.0f)
                close()
                // Inner rounded square from 5 to 19 with corner radius 2 (2 × 0.5523 = 1.1046
                // gives 5.89543). With EvenOdd it cuts out the middle and leaves a frame 2 units
                // thick.
                moveTo(7.0f, 5.0f)
                curveTo(5.89543f, 5.0f, 5.0f, 5.89543f, 5.0f, 7.0f)
                verticalLineTo(17.0f)
                curveTo(5.0f, 18.1046f, 5.89543f, 19.0f, 7.0f, 19.0f)
                horizontalLineTo(17.0f)
                curveTo(18.1046f, 19.0f, 19.0f, 18.1046f, 19.0f, 17.0f)
                verticalLineTo(7.0f)
                curveTo(19.0f, 5.89543f, 18.1046f, 5.0f, 17.0f, 5.0f)
                horizontalLineTo(7.0f)
                close()
                // Right-pointing arrow along y = 12, 2 units thick, from x = 6 to its tip at x =
                // 15. The head's arms run at 45°, and the 0.7071 (1/√2) offsets come from rounding
                // their ends.
                moveTo(6.0f, 12.0f)
                curveTo(6.0f, 11.4477f, 6.44772f, 11.0f, 7.0f, 11.0f)
                lineTo(11.5858f, 11.0f)
                lineTo(10.2929f, 9.70711f)
                curveTo(9.90237f, 9.31658f, 9.90237f, 8.68342f, 10.2929f, 8.29289f)
                curveTo(10.6834f, 7.90237f, 11.3166f, 7.90237f, 11.7071f, 8.29289f)
                lineTo(14.7071f, 11.2929f)
                curveTo(14.8946f, 11.4804f, 15.0f, 11.7348f, 15.0f, 12.0f)
                curveTo(15.0f, 12.2652f, 14.8946f, 12.5196f, 14.7071f, 12.7071f)
                lineTo(11.7071f, 15.7071f)
                curveTo(11.3166f, 16.0976f, 10.6834f, 16.0976f, 10.2929f, 15.7071f)
                curveTo(9.90237f, 15.3166f, 9.90237f, 14.6834f, 10.2929f, 14.2929f)
                lineTo(11.5858f, 13.0f)
                horizontalLineTo(7.0f)
                curveTo(6.44772f, 13.0f, 6.0f, 12.5523f, 6.0f, 12.0f)
                close()
                // Pill from x 16 to 18 and y 8 to 16 with rounded ends of radius 1. It stands just
                // right of the arrow tip and does not overlap the other subpaths.
                moveTo(17.0f, 16.0f)
                curveTo(17.5523f, 16.0f, 18.0f, 15.5523f, 18.0f, 15.0f)
                verticalLineTo(9.0f)
                curveTo(18.0f, 8.44772f, 17.5523f, 8.0f, 17.0f, 8.0f)
                curveTo(16.4477f, 8.0f, 16.0f, 8.44772f, 16.0f, 9.0f)
                verticalLineTo(15.0f)
                curveTo(16.0f, 15.5523f, 16.4477f, 16.0f, 17.0f, 16.0f)
                close()
            }
        }
        .build()
        return _incomingInner!!
    }

/**
 * Backing cache for the getter. It stays null until the first read and is never reset afterwards.
 */
private var _incomingInner: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    // The empty content description is used only in this preview.
    UnaThemeV2 { Icon(UnaIcons.x24.IncomingInner, "") }
}
