/*
 * Builds a 16 by 16 dp right-pointing chevron once and caches it in a private variable behind an
 * extension property on UnaIcons.x16. Its outline mirrors the left chevron across x 8.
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

/**
 * Set by the getter's first call; reads after that skip the builder and return this instance.
 */
private var _chevron1Right: ImageVector? = null

public val UnaIcons.x16.Chevron1Right: ImageVector
    get() {
        if (_chevron1Right != null) {
            return _chevron1Right!!
        }
        _chevron1Right = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Chevron1Right", defaultWidth =
                16.0.dp, defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType =
                    PathFillType.EvenOdd) {
                // Arm caps are centred on (6.5, 4.5) and (6.5, 11.5). From the centre-line vertex
                // at (10, 8), the inner corner lies about 1.06 to the left at x 8.93932.
                moveTo(5.96967f, 3.96967f)
                curveTo(5.67678f, 4.26256f, 5.67678f, 4.73744f, 5.96967f, 5.03033f)
                lineTo(8.93932f, 7.99998f)
                lineTo(5.96967f, 10.9696f)
                curveTo(5.67678f, 11.2625f, 5.67678f, 11.7374f, 5.96967f, 12.0303f)
                curveTo(6.26256f, 12.3232f, 6.73743f, 12.3232f, 7.03033f, 12.0303f)
                lineTo(10.5303f, 8.53031f)
                // The tip is made of two curves meeting at (10.75, 8), which round the outer
                // corner with radius 0.75.
                curveTo(10.671f, 8.38966f, 10.75f, 8.19889f, 10.75f, 7.99998f)
                curveTo(10.75f, 7.80107f, 10.671f, 7.6103f, 10.5303f, 7.46965f)
                lineTo(7.03033f, 3.96967f)
                curveTo(6.73744f, 3.67678f, 6.26256f, 3.67678f, 5.96967f, 3.96967f)
                close()
            }
        }
        .build()
        return _chevron1Right!!
    }
