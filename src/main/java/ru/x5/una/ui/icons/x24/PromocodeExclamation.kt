/*
 * Defines a 24 by 24 vector icon as an extension property on UnaIcons.x24, plus a design-time
 * preview of it. The getter returns a cached ImageVector when one exists; otherwise it builds the
 * path data once with ImageVector.Builder, stores it in a file-private variable and returns it.
 * The preview renders the icon through a Material3 Icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x24.PromocodeExclamation: ImageVector
    get() {
        // A top-level var cannot be smart-cast, so the non-null assertion is still needed after
        // the check.
        if (_promocodeExclamation != null) {
            return _promocodeExclamation!!
        }
        // The viewport equals the default size, so one path unit maps to one dp when the icon is
        // drawn at its default 24 dp.
        _promocodeExclamation = ImageVector.Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PromocodeExclamation",
                defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f,
                viewportHeight = 24.0f).apply {
            // The black fill is only a mask colour, because Material3 Icon tints with the current
            // content colour by default. EvenOdd makes any subpath lying inside another one a
            // hole.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // Frame outline spanning (1,3) to (23,21), with outer corners of radius 3 and
                // inner corners of radius 1. The right edge stops at y 11.5 and the bottom edge at
                // x 10.5, which leaves the bottom-right corner open for the circle.
                moveTo(1.0f, 6.0f)
                curveTo(1.0f, 4.34315f, 2.34315f, 3.0f, 4.0f, 3.0f)
                horizontalLineTo(20.0f)
                curveTo(21.6569f, 3.0f, 23.0f, 4.34315f, 23.0f, 6.0f)
                verticalLineTo(10.5f)
                curveTo(23.0f, 11.0523f, 22.5523f, 11.5f, 22.0f, 11.5f)
                curveTo(21.4477f, 11.5f, 21.0f, 11.0523f, 21.0f, 10.5f)
                verticalLineTo(6.0f)
                curveTo(21.0f, 5.44772f, 20.5523f, 5.0f, 20.0f, 5.0f)
                horizontalLineTo(4.0f)
                curveTo(3.44772f, 5.0f, 3.0f, 5.44772f, 3.0f, 6.0f)
                verticalLineTo(18.0f)
                curveTo(3.0f, 18.5523f, 3.44772f, 19.0f, 4.0f, 19.0f)
                horizontalLineTo(9.5f)
                curveTo(10.0523f, 19.0f, 10.5f, 19.4477f, 10.5f, 20.0f)
                curveTo(10.5f, 20.5523f, 10.0523f, 21.0f, 9.5f, 21.0f)
                horizontalLineTo(4.0f)
                curveTo(2.34315f, 21.0f, 1.0f, 19.6569f, 1.0f, 18.0f)
                verticalLineTo(6.0f)
                close()
                // Four bars, each 2 units wide, start at y 8 with rounded ends. Their lower ends
                // are at 16, 15, 11 and 10.0001, so they get shorter from left to right.
                moveTo(7.0f, 9.0f)
                curveTo(7.0f, 8.44772f, 6.55228f, 8.0f, 6.0f, 8.0f)
                curveTo(5.44772f, 8.0f, 5.0f, 8.44772f, 5.0f, 9.0f)
                verticalLineTo(15.0f)
                curveTo(5.0f, 15.5523f, 5.44772f, 16.0f, 6.0f, 16.0f)
                curveTo(6.55228f, 16.0f, 7.0f, 15.5523f, 7.0f, 15.0f)
                verticalLineTo(9.0f)
                close()
                moveTo(11.0f, 9.0f)
                curveTo(11.0f, 8.44772f, 10.5523f, 8.0f, 10.0f, 8.0f)
                curveTo(9.44772f, 8.0f, 9.0f, 8.44772f, 9.0f, 9.0f)
                verticalLineTo(14.0f)
                curveTo(9.0f, 14.5523f, 9.44772f, 15.0f, 10.0f, 15.0f)
                curveTo(10.5523f, 15.0f, 11.0f, 14.5523f, 11.0f, 14.0f)
                verticalLineTo(9.0f)
                close()
                moveTo(14.0f, 8.0f)
                curveTo(14.5523f, 8.0f, 15.0f, 8.44772f, 15.0f, 9.0f)
                verticalLineTo(10.0f)
                curveTo(15.0f, 10.5523f, 14.5523f, 11.0f, 14.0f, 11.0f)
                curveTo(13.4477f, 11.0f, 13.0f, 10.5523f, 13.0f, 10.0f)
                verticalLineTo(9.0f)
                curveTo(13.0f, 8.44772f, 13.4477f, 8.0f, 14.0f, 8.0f)
                close()
                moveTo(19.0f, 9.0f)
                curveTo(19.0f, 8.44772f, 18.5523f, 8.0f, 18.0f, 8.0f)
                curveTo(17.4477f, 8.0f, 17.0f, 8.44772f, 17.0f, 9.0f)
                // The 0.0001 straight segment joins two half-circles, so this last bar is
                // effectively a dot of diameter 2 centred at (18,9).
                verticalLineTo(9.0001f)
                curveTo(17.0f, 9.55238f, 17.4477f, 10.0001f, 18.0f, 10.0001f)
                curveTo(18.5523f, 10.0001f, 19.0f, 9.55238f, 19.0f, 9.0001f)
                verticalLineTo(9.0f)
                close()
                // Filled circle of radius 6 centred at (18,18). The two subpaths after it lie
                // inside it, so even-odd filling cuts them out as the exclamation mark.
                moveTo(18.0f, 24.0f)
                curveTo(21.3137f, 24.0f, 24.0f, 21.3137f, 24.0f, 18.0f)
                curveTo(24.0f, 14.6863f, 21.3137f, 12.0f, 18.0f, 12.0f)
                curveTo(14.6863f, 12.0f, 12.0f, 14.6863f, 12.0f, 18.0f)
                curveTo(12.0f, 21.3137f, 14.6863f, 24.0f, 18.0f, 24.0f)
                close()
                // Dot of radius 1 centred at (18,21), just below the stem.
                moveTo(18.0f, 22.0f)
                curveTo(18.5523f, 22.0f, 19.0f, 21.5523f, 19.0f, 21.0f)
                curveTo(19.0f, 20.4477f, 18.5523f, 20.0f, 18.0f, 20.0f)
                curveTo(17.4477f, 20.0f, 17.0f, 20.4477f, 17.0f, 21.0f)
                curveTo(17.0f, 21.5523f, 17.4477f, 22.0f, 18.0f, 22.0f)
                close()
                // Exclamation stem from x 17 to 19 and y 14 to 19, with rounded ends.
                moveTo(18.0f, 14.0f)
                curveTo(18.5523f, 14.0f, 19.0f, 14.4477f, 19.0f, 15.0f)
                verticalLineTo(18.0f)
                curveTo(19.0f, 18.5523f, 18.5523f, 19.0f, 18.0f, 19.0f)
                curveTo(17.4477f, 19.0f, 17.0f, 18.5523f, 17.0f, 18.0f)
                verticalLineTo(15.0f)
                curveTo(17.0f, 14.4477f, 17.4477f, 14.0f, 18.0f, 14.0f)
                close()
            }
        }.build()
        return _promocodeExclamation!!
    }

/**
 * Stays null until the first read of the getter, which then fills it and reuses it on every later
 * read.
 */
private var _promocodeExclamation: ImageVector? = null

/**
 * Wrapping the icon in UnaThemeV2 makes the preview draw it with the theme's content colour rather
 * than the path's black.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.PromocodeExclamation, contentDescription = "Icon")
    }
}
