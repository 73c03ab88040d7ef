/*
 * Builds a 16 by 16 dp downward chevron on first read and caches it in a private variable behind
 * an extension property on UnaIcons.x16. The chevron is one closed black outline of a bent bar, so
 * the even-odd rule fills the same area a non-zero rule would.
 */
package ru.x5.una.kmp.ui.icons.x16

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

private var _chevron1Down: ImageVector? = null

public val UnaIcons.x16.Chevron1Down: ImageVector
    get() {
        // The !! below is needed because Kotlin does not smart-cast a mutable top-level property
        // after a null check.
        if (_chevron1Down != null) {
            return _chevron1Down!!
        }
        _chevron1Down = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Chevron1Down", defaultWidth =
                16.0.dp, defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType =
                    PathFillType.EvenOdd) {
                // Starts at the bottom tip, 0.75 below a centre-line vertex at (8, 10). The inner
                // corner at y 8.93934 is 10 minus 0.75 times the square root of 2. Each arm ends
                // in a round cap of radius 0.75, and the right cap is centred on (11.5, 6.5).
                moveTo(8.0f, 10.75f)
                curveTo(8.19891f, 10.75f, 8.38968f, 10.671f, 8.53033f, 10.5303f)
                lineTo(12.0303f, 7.03035f)
                curveTo(12.3232f, 6.73746f, 12.3232f, 6.26258f, 12.0303f, 5.96969f)
                curveTo(11.7374f, 5.6768f, 11.2625f, 5.6768f, 10.9696f, 5.96969f)
                lineTo(8.0f, 8.93934f)
                lineTo(5.03037f, 5.96969f)
                curveTo(4.73748f, 5.6768f, 4.26261f, 5.6768f, 3.96971f, 5.96969f)
                curveTo(3.67682f, 6.26258f, 3.67682f, 6.73745f, 3.96971f, 7.03035f)
                lineTo(7.46967f, 10.5303f)
                curveTo(7.61032f, 10.671f, 7.80109f, 10.75f, 8.0f, 10.75f)
                close()
            }
        }
        .build()
        return _chevron1Down!!
    }
