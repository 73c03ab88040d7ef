/*
 * Supplies a 24 by 24 person icon as a Compose ImageVector through a getter on UnaIcons.x24. The
 * first read builds the vector and stores it in a private file-level variable, and later reads
 * return that same instance. A single black path with even-odd fill draws a head ring and a
 * shoulder band.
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

public val UnaIcons.x24.Person: ImageVector
    get() {
        // The !! is needed because Kotlin does not smart-cast a mutable top-level variable.
        if (_person != null) {
            return _person!!
        }
        _person = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Person", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Each circle is four cubic segments with control points 0.55228 of the radius from
            // each end. For radius 3 that offset is 1.65685, which gives 10.3432 and 13.6569
            // around x = 12.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                moveTo(9.00003f, 8.0f)
                curveTo(9.00003f, 6.34315f, 10.3432f, 5.0f, 12.0f, 5.0f)
                curveTo(13.6569f, 5.0f, 15.0f, 6.34315f, 15.0f, 8.0f)
                curveTo(15.0f, 9.65685f, 13.6569f, 11.0f, 12.0f, 11.0f)
                curveTo(10.3432f, 11.0f, 9.00003f, 9.65685f, 9.00003f, 8.0f)
                close()
                // This radius-5 circle encloses the radius-3 one, so even-odd fill leaves the
                // inner disc empty and paints a 2-unit head ring.
                moveTo(12.0f, 3.0f)
                curveTo(9.2386f, 3.0f, 7.00003f, 5.23858f, 7.00003f, 8.0f)
                curveTo(7.00003f, 10.7614f, 9.2386f, 13.0f, 12.0f, 13.0f)
                curveTo(14.7615f, 13.0f, 17.0f, 10.7614f, 17.0f, 8.0f)
                curveTo(17.0f, 5.23858f, 14.7615f, 3.0f, 12.0f, 3.0f)
                close()
                // The outer arc passes (12, 14) and the inner arc passes (12, 16), so the band is
                // 2 units thick. Half-circles of radius 1 round off its ends, for example from
                // (4.2058, 18.5) to (5.93785, 19.5).
                moveTo(12.0f, 14.0f)
                curveTo(10.4202f, 14.0f, 8.8682f, 14.4159f, 7.50002f, 15.2058f)
                curveTo(6.13185f, 15.9957f, 4.99571f, 17.1318f, 4.2058f, 18.5f)
                curveTo(3.92965f, 18.9783f, 4.09353f, 19.5899f, 4.57182f, 19.866f)
                curveTo(5.05012f, 20.1422f, 5.66171f, 19.9783f, 5.93785f, 19.5f)
                curveTo(6.55223f, 18.4359f, 7.43589f, 17.5522f, 8.50003f, 16.9378f)
                curveTo(9.56416f, 16.3234f, 10.7713f, 16.0f, 12.0f, 16.0f)
                curveTo(13.2288f, 16.0f, 14.4359f, 16.3234f, 15.5f, 16.9378f)
                curveTo(16.5642f, 17.5522f, 17.4478f, 18.4359f, 18.0622f, 19.5f)
                curveTo(18.3383f, 19.9783f, 18.9499f, 20.1422f, 19.4282f, 19.866f)
                curveTo(19.9065f, 19.5899f, 20.0704f, 18.9783f, 19.7943f, 18.5f)
                curveTo(19.0043f, 17.1318f, 17.8682f, 15.9957f, 16.5f, 15.2058f)
                curveTo(15.1319f, 14.4159f, 13.5799f, 14.0f, 12.0f, 14.0f)
                close()
            }
        }
        .build()
        return _person!!
    }

/**
 * Stays null until Person is first read.
 */
private var _person: ImageVector? = null
