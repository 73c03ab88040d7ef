/*
 * Builds a 24 by 24 dp black vector icon on first access and caches it: a rounded-square frame
 * holding two round dots and a short horizontal bar with rounded ends. All five closed shapes go
 * into one even-odd path. Every later call returns the same stored instance.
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

/**
 * Stays null until the getter first runs; only the getter writes it.
 */
private var _smileNeutral: ImageVector? = null

/**
 * Neutral smile icon.
 */
val UnaIcons.x24.SmileNeutral: ImageVector
    get() {
        if (_smileNeutral != null) {
            return _smileNeutral!!
        }
        // Viewport matches the default size, so one path unit is one dp at default size.
        _smileNeutral = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.SmileNeutral",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Even-odd fill leaves the area inside both squares empty, since it is enclosed twice.
            // The dots and bar lie inside both squares as well, are enclosed three times, and are
            // therefore filled.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                // Inner square spans 3 to 21 with corner radius 2. Each corner curve puts its
                // control points about 0.55 of the radius from the ends, approximating a quarter
                // circle.
                moveTo(3.0f, 5.0f)
                curveTo(3.0f, 3.89543f, 3.89543f, 3.0f, 5.0f, 3.0f)
                horizontalLineTo(19.0f)
                curveTo(20.1046f, 3.0f, 21.0f, 3.89543f, 21.0f, 5.0f)
                verticalLineTo(19.0f)
                curveTo(21.0f, 20.1046f, 20.1046f, 21.0f, 19.0f, 21.0f)
                horizontalLineTo(5.0f)
                curveTo(3.89543f, 21.0f, 3.0f, 20.1046f, 3.0f, 19.0f)
                verticalLineTo(5.0f)
                close()
                // Outer square spans 1 to 23 with corner radius 4, leaving a frame 2 units wide.
                moveTo(5.0f, 1.0f)
                curveTo(2.79086f, 1.0f, 1.0f, 2.79086f, 1.0f, 5.0f)
                verticalLineTo(19.0f)
                curveTo(1.0f, 21.2091f, 2.79086f, 23.0f, 5.0f, 23.0f)
                horizontalLineTo(19.0f)
                curveTo(21.2091f, 23.0f, 23.0f, 21.2091f, 23.0f, 19.0f)
                verticalLineTo(5.0f)
                curveTo(23.0f, 2.79086f, 21.2091f, 1.0f, 19.0f, 1.0f)
                horizontalLineTo(5.0f)
                close()
                // Dots are circles of radius 1.5 centred at (6.5, 8.5) and (17.5, 8.5).
                moveTo(6.5f, 10.0f)
                curveTo(7.32843f, 10.0f, 8.0f, 9.32843f, 8.0f, 8.5f)
                curveTo(8.0f, 7.67157f, 7.32843f, 7.0f, 6.5f, 7.0f)
                curveTo(5.67157f, 7.0f, 5.0f, 7.67157f, 5.0f, 8.5f)
                curveTo(5.0f, 9.32843f, 5.67157f, 10.0f, 6.5f, 10.0f)
                close()
                moveTo(19.0f, 8.5f)
                curveTo(19.0f, 9.32843f, 18.3284f, 10.0f, 17.5f, 10.0f)
                curveTo(16.6716f, 10.0f, 16.0f, 9.32843f, 16.0f, 8.5f)
                curveTo(16.0f, 7.67157f, 16.6716f, 7.0f, 17.5f, 7.0f)
                curveTo(18.3284f, 7.0f, 19.0f, 7.67157f, 19.0f, 8.5f)
                close()
                // Bar spans x 8 to 16 and y 12 to 14, with half-circle ends of radius 1.
                moveTo(9.0f, 12.0f)
                curveTo(8.44772f, 12.0f, 8.0f, 12.4477f, 8.0f, 13.0f)
                curveTo(8.0f, 13.5523f, 8.44772f, 14.0f, 9.0f, 14.0f)
                horizontalLineTo(15.0f)
                curveTo(15.5523f, 14.0f, 16.0f, 13.5523f, 16.0f, 13.0f)
                curveTo(16.0f, 12.4477f, 15.5523f, 12.0f, 15.0f, 12.0f)
                horizontalLineTo(9.0f)
                close()
            }
        }
            .build()
        // Non-null here, because the assignment above has just stored the built vector.
        return _smileNeutral!!
    }
