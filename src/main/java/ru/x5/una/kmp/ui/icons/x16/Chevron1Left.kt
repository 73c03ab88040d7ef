/*
 * Builds a 16 by 16 dp left-pointing chevron once and keeps it in a private variable read by an
 * extension property on UnaIcons.x16. The shape is one closed black outline of a bent bar 1.5
 * units thick.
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

private var _chevron1Left: ImageVector? = null

public val UnaIcons.x16.Chevron1Left: ImageVector
    get() {
        if (_chevron1Left != null) {
            return _chevron1Left!!
        }
        // Viewport and default size are both 16, so one path unit is one dp. The built vector is
        // stored before the getter returns it.
        _chevron1Left = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Chevron1Left", defaultWidth =
                16.0.dp, defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType =
                    PathFillType.EvenOdd) {
                // Arm caps are centred on (9.5, 4.5) and (9.5, 11.5). The inner corner at x
                // 7.06066 and the rounded tip at x 5.25 lie 1.06066 and 0.75 on either side of the
                // centre-line vertex at (6, 8).
                moveTo(10.0303f, 3.96967f)
                curveTo(10.3232f, 4.26256f, 10.3232f, 4.73744f, 10.0303f, 5.03033f)
                lineTo(7.06066f, 7.99998f)
                lineTo(10.0303f, 10.9696f)
                curveTo(10.3232f, 11.2625f, 10.3232f, 11.7374f, 10.0303f, 12.0303f)
                curveTo(9.73742f, 12.3232f, 9.26255f, 12.3232f, 8.96965f, 12.0303f)
                lineTo(5.46967f, 8.53031f)
                curveTo(5.32902f, 8.38966f, 5.25f, 8.19889f, 5.25f, 7.99998f)
                curveTo(5.25f, 7.80107f, 5.32902f, 7.6103f, 5.46967f, 7.46965f)
                lineTo(8.96965f, 3.96967f)
                curveTo(9.26254f, 3.67678f, 9.73742f, 3.67678f, 10.0303f, 3.96967f)
                close()
            }
        }
        .build()
        return _chevron1Left!!
    }
