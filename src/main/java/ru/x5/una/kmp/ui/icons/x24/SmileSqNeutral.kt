/*
 * Builds and caches a 24 by 24 dp black vector icon: a rounded-square frame holding two round dots
 * and a curved band with rounded ends. The getter builds the ImageVector once, keeps it in a
 * file-private field and returns that instance on every later call. The frame, dots and band are
 * closed shapes in one even-odd path, so the frame interior stays empty while the shapes inside it
 * are filled.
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
 * Stays null until the first getter call; only the getter assigns it.
 */
private var _smileSqNeutral: ImageVector? = null

/**
 * Neutral rounded square smile icon.
 */
val UnaIcons.x24.SmileSqNeutral: ImageVector
    get() {
        if (_smileSqNeutral != null) {
            return _smileSqNeutral!!
        }
        _smileSqNeutral = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.SmileSqNeutral",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Each shape inside the inner square is enclosed three times, an odd count, so it is
            // filled. The gap between it and the frame is enclosed twice and stays empty.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                // Inner square spans 4 to 20 with corner radius 2. The outer square that follows
                // spans 2 to 22 with radius 4, giving a 2-unit frame.
                moveTo(4.0f, 6.0f)
                curveTo(4.0f, 4.89543f, 4.89543f, 4.0f, 6.0f, 4.0f)
                horizontalLineTo(18.0f)
                curveTo(19.1046f, 4.0f, 20.0f, 4.89543f, 20.0f, 6.0f)
                verticalLineTo(18.0f)
                curveTo(20.0f, 19.1046f, 19.1046f, 20.0f, 18.0f, 20.0f)
                horizontalLineTo(6.0f)
                curveTo(4.89543f, 20.0f, 4.0f, 19.1046f, 4.0f, 18.0f)
                verticalLineTo(6.0f)
                close()
                moveTo(6.0f, 2.0f)
                curveTo(3.79086f, 2.0f, 2.0f, 3.79086f, 2.0f, 6.0f)
                verticalLineTo(18.0f)
                curveTo(2.0f, 20.2091f, 3.79086f, 22.0f, 6.0f, 22.0f)
                horizontalLineTo(18.0f)
                curveTo(20.2091f, 22.0f, 22.0f, 20.2091f, 22.0f, 18.0f)
                verticalLineTo(6.0f)
                curveTo(22.0f, 3.79086f, 20.2091f, 2.0f, 18.0f, 2.0f)
                horizontalLineTo(6.0f)
                close()
                // Dots are circles of radius 1.5 centred at (7.5, 7.5) and (16.5, 7.5).
                moveTo(7.5f, 9.0f)
                curveTo(8.32843f, 9.0f, 9.0f, 8.32843f, 9.0f, 7.5f)
                curveTo(9.0f, 6.67157f, 8.32843f, 6.0f, 7.5f, 6.0f)
                curveTo(6.67157f, 6.0f, 6.0f, 6.67157f, 6.0f, 7.5f)
                curveTo(6.0f, 8.32843f, 6.67157f, 9.0f, 7.5f, 9.0f)
                close()
                moveTo(18.0f, 7.5f)
                curveTo(18.0f, 8.32843f, 17.3284f, 9.0f, 16.5f, 9.0f)
                curveTo(15.6716f, 9.0f, 15.0f, 8.32843f, 15.0f, 7.5f)
                curveTo(15.0f, 6.67157f, 15.6716f, 6.0f, 16.5f, 6.0f)
                curveTo(17.3284f, 6.0f, 18.0f, 6.67157f, 18.0f, 7.5f)
                close()
                // Band outline: a radius-1 cap over (7, 12) runs from (8, 12) to (6, 12).
                moveTo(8.00024f, 12.0f)
                curveTo(8.00024f, 11.4477f, 7.55253f, 11.0f, 7.00024f, 11.0f)
                curveTo(6.44796f, 11.0f, 6.00024f, 11.4477f, 6.00024f, 12.0f)
                // The outer arc of radius 6 about (12, 12) then bends down through (12, 18) to
                // (18, 12), where a second cap crosses to (16, 12).
                curveTo(6.00024f, 13.5913f, 6.63238f, 15.1174f, 7.7576f, 16.2426f)
                curveTo(8.88282f, 17.3679f, 10.4089f, 18.0f, 12.0002f, 18.0f)
                curveTo(13.5915f, 18.0f, 15.1177f, 17.3679f, 16.2429f, 16.2426f)
                curveTo(17.3681f, 15.1174f, 18.0002f, 13.5913f, 18.0002f, 12.0f)
                curveTo(18.0002f, 11.4477f, 17.5525f, 11.0f, 17.0002f, 11.0f)
                curveTo(16.448f, 11.0f, 16.0002f, 11.4477f, 16.0002f, 12.0f)
                // The inner arc of radius 4 returns through (12, 16) to the start, so the band is
                // 2 units thick.
                curveTo(16.0002f, 13.0609f, 15.5788f, 14.0783f, 14.8287f, 14.8284f)
                curveTo(14.0785f, 15.5786f, 13.0611f, 16.0f, 12.0002f, 16.0f)
                curveTo(10.9394f, 16.0f, 9.92196f, 15.5786f, 9.17182f, 14.8284f)
                curveTo(8.42167f, 14.0783f, 8.00024f, 13.0609f, 8.00024f, 12.0f)
                close()
            }
        }
            .build()
        // Safe to unwrap, because the field was assigned just above.
        return _smileSqNeutral!!
    }
