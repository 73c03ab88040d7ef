/*
 * Supplies a 24 by 24 person-with-minus icon as a Compose ImageVector. The first read builds it
 * and caches it in a private variable, and later reads return the cached instance. One black
 * even-odd path draws a head ring, a shoulder band on the left only, and a separate rounded minus
 * bar on the lower right.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

public val UnaIcons.x24.PersonMinus: ImageVector
    get() {
        // The !! is needed because a mutable top-level variable is not smart-cast after the null
        // check.
        if (_personMinus != null) {
            return _personMinus!!
        }
        _personMinus = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PersonMinus", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                moveTo(12.0f, 5.0f)
                curveTo(10.3432f, 5.0f, 9.00002f, 6.34315f, 9.00002f, 8.0f)
                curveTo(9.00002f, 9.65685f, 10.3432f, 11.0f, 12.0f, 11.0f)
                curveTo(13.6569f, 11.0f, 15.0f, 9.65685f, 15.0f, 8.0f)
                curveTo(15.0f, 6.34315f, 13.6569f, 5.0f, 12.0f, 5.0f)
                close()
                // This radius-5 circle around the radius-3 one at (12, 8) leaves the centre empty
                // under even-odd fill, giving a 2-unit head ring.
                moveTo(7.00002f, 8.0f)
                curveTo(7.00002f, 5.23858f, 9.2386f, 3.0f, 12.0f, 3.0f)
                curveTo(14.7614f, 3.0f, 17.0f, 5.23858f, 17.0f, 8.0f)
                curveTo(17.0f, 10.7614f, 14.7614f, 13.0f, 12.0f, 13.0f)
                curveTo(9.2386f, 13.0f, 7.00002f, 10.7614f, 7.00002f, 8.0f)
                close()
                // The shoulder band starts at (14.3294, 14.3067) and stops at a rounded end near
                // (14.7, 15.3) instead of mirroring to the right. This leaves the lower right
                // clear for the minus bar.
                moveTo(14.3294f, 14.3067f)
                curveTo(12.4157f, 13.7939f, 10.3863f, 13.9269f, 8.55588f, 14.6851f)
                curveTo(6.72548f, 15.4433f, 5.1964f, 16.7842f, 4.2058f, 18.5f)
                curveTo(3.92965f, 18.9783f, 4.09353f, 19.5899f, 4.57182f, 19.866f)
                curveTo(5.05011f, 20.1422f, 5.6617f, 19.9783f, 5.93785f, 19.5f)
                curveTo(6.70832f, 18.1655f, 7.8976f, 17.1225f, 9.32124f, 16.5328f)
                curveTo(10.7449f, 15.9432f, 12.3233f, 15.8397f, 13.8118f, 16.2385f)
                curveTo(14.3452f, 16.3815f, 14.8936f, 16.0649f, 15.0365f, 15.5314f)
                curveTo(15.1794f, 14.9979f, 14.8629f, 14.4496f, 14.3294f, 14.3067f)
                close()
                // The bar spans x 14 to 22 and y 18 to 20. horizontalLineTo draws its straight
                // 6-unit edges between two radius-1 end caps centred at (15, 19) and (21, 19).
                moveTo(15.0f, 18.0f)
                curveTo(14.4477f, 18.0f, 14.0f, 18.4477f, 14.0f, 19.0f)
                curveTo(14.0f, 19.5523f, 14.4477f, 20.0f, 15.0f, 20.0f)
                horizontalLineTo(21.0f)
                curveTo(21.5523f, 20.0f, 22.0f, 19.5523f, 22.0f, 19.0f)
                curveTo(22.0f, 18.4477f, 21.5523f, 18.0f, 21.0f, 18.0f)
                horizontalLineTo(15.0f)
                close()
            }
        }
        .build()
        return _personMinus!!
    }

/**
 * Stays null until PersonMinus is first read.
 */
private var _personMinus: ImageVector? = null
