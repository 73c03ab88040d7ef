/*
 * Builds a 24×24 dp padlock icon as an extension property on UnaIcons.x24 and keeps it in a
 * file-private variable. The getter returns the stored vector if there is one. Otherwise it builds
 * a single even-odd path of four subpaths, stores the result and returns it.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Null until the first read of Lockpad. After that it holds the built vector, which every later
 * read returns.
 */
private var lockpadCache: ImageVector? = null

val UnaIcons.x24.Lockpad: ImageVector
    get() {
        if (lockpadCache != null) {
            return lockpadCache!!
        }
        // The viewport matches the default size, so one path unit is one dp.
        lockpadCache = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Lockpad",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path (
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {

                // Outer outline: a shackle arch of radius 6 centred on (12,7), then a body with
                // corners of radius 2.
                moveTo(6.0f, 7.0f)
                curveTo(6.0f, 3.68629f, 8.68629f, 1.0f, 12.0f, 1.0f)
                curveTo(15.3137f, 1.0f, 18.0f, 3.68629f, 18.0f, 7.0f)
                verticalLineTo(9.0f)
                curveTo(18.0f, 9.04201f, 17.9974f, 9.08342f, 17.9924f, 9.12407f)
                curveTo(19.7215f, 9.56545f, 21.0f, 11.1334f, 21.0f, 13.0f)
                verticalLineTo(19.0f)
                curveTo(21.0f, 21.2091f, 19.2091f, 23.0f, 17.0f, 23.0f)
                horizontalLineTo(7.0f)
                curveTo(4.79086f, 23.0f, 3.0f, 21.2091f, 3.0f, 19.0f)
                verticalLineTo(13.0f)
                curveTo(3.0f, 11.1334f, 4.27853f, 9.56545f, 6.00762f, 9.12407f)
                curveTo(6.00259f, 9.08342f, 6.0f, 9.04201f, 6.0f, 9.0f)
                verticalLineTo(7.0f)
                close()
                // Shackle opening: a radius-4 arch from x 8 to 16, which leaves the shackle 2
                // units thick.
                moveTo(16.0f, 7.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(8.0f)
                verticalLineTo(7.0f)
                curveTo(8.0f, 4.79086f, 9.79086f, 3.0f, 12.0f, 3.0f)
                curveTo(14.2091f, 3.0f, 16.0f, 4.79086f, 16.0f, 7.0f)
                close()
                // Body interior from (5,11) to (19,21), which leaves a 2-unit frame.
                moveTo(7.0f, 11.0f)
                curveTo(5.89543f, 11.0f, 5.0f, 11.8954f, 5.0f, 13.0f)
                verticalLineTo(19.0f)
                curveTo(5.0f, 20.1046f, 5.89543f, 21.0f, 7.0f, 21.0f)
                horizontalLineTo(17.0f)
                curveTo(18.1046f, 21.0f, 19.0f, 20.1046f, 19.0f, 19.0f)
                verticalLineTo(13.0f)
                curveTo(19.0f, 11.8954f, 18.1046f, 11.0f, 17.0f, 11.0f)
                horizontalLineTo(7.0f)
                close()
                // Keyhole: a circle of radius 2 at (12,16), drawn as four quarter arcs.
                moveTo(12.0f, 18.0f)
                curveTo(13.1046f, 18.0f, 14.0f, 17.1046f, 14.0f, 16.0f)
                curveTo(14.0f, 14.8954f, 13.1046f, 14.0f, 12.0f, 14.0f)
                curveTo(10.8954f, 14.0f, 10.0f, 14.8954f, 10.0f, 16.0f)
                curveTo(10.0f, 17.1046f, 10.8954f, 18.0f, 12.0f, 18.0f)
                close()
            }
        }.build()
        return lockpadCache!!
    }
