/*
 * Supplies a 16 by 16 dp vector icon as an extension property on UnaIcons.x16, built on the first
 * read and reused after that. The getter checks the file-private _person cache. When the cache is
 * empty, it builds an ImageVector with one black even-odd path, stores it and returns it. The
 * shape is two circles with a shared centre, which the fill turns into a ring, and a curved band
 * with rounded ends below them.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

// 16×16
val UnaIcons.x16.Person: ImageVector
    get() {
        // A cached instance is returned directly, so the path data below runs only on a read that
        // finds the cache empty.
        if (_person != null) {
            return _person!!
        }
        // Viewport and default size are both 16, so one path unit is one dp at the default size.
        _person = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Person",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // Even-odd fill paints only the area between the two circles, because the second
            // circle encloses the first.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Inner circle: centre (8, 5), radius 2.25, drawn as four quarter curves.
                moveTo(5.74999f, 5.00001f)
                curveTo(5.74999f, 3.75737f, 6.75735f, 2.75001f, 7.99999f, 2.75001f)
                curveTo(9.24263f, 2.75001f, 10.2500f, 3.75737f, 10.2500f, 5.00001f)
                curveTo(10.2500f, 6.24265f, 9.24263f, 7.25001f, 7.99999f, 7.25001f)
                curveTo(6.75735f, 7.25001f, 5.74999f, 6.24265f, 5.74999f, 5.00001f)
                close()
                // Outer circle: same centre, radius 3.75, so the painted ring is 3.75 − 2.25 = 1.5
                // units thick.
                moveTo(7.99999f, 1.25001f)
                curveTo(5.92892f, 1.25001f, 4.24999f, 2.92894f, 4.24999f, 5.00001f)
                curveTo(4.24999f, 7.07108f, 5.92892f, 8.75001f, 7.99999f, 8.75001f)
                curveTo(10.0711f, 8.75001f, 11.7500f, 7.07108f, 11.7500f, 5.00001f)
                curveTo(11.7500f, 2.92894f, 10.0711f, 1.25001f, 7.99999f, 1.25001f)
                close()
                // Closed band from (8, 10.25) out to rounded ends near y 14.4; its inner edge
                // returns through (8, 11.75), making it 1.5 units thick.
                moveTo(7.99999f, 10.2500f)
                curveTo(6.81512f, 10.2500f, 5.65112f, 10.5619f, 4.62499f, 11.1543f)
                curveTo(3.59886f, 11.7468f, 2.74675f, 12.5989f, 2.15432f, 13.6250f)
                curveTo(1.94721f, 13.9837f, 2.07012f, 14.4424f, 2.42884f, 14.6495f)
                curveTo(2.78756f, 14.8566f, 3.24625f, 14.7337f, 3.45336f, 14.3750f)
                curveTo(3.91414f, 13.5769f, 4.57689f, 12.9142f, 5.37499f, 12.4534f)
                curveTo(6.17309f, 11.9926f, 7.07842f, 11.7500f, 7.99999f, 11.7500f)
                curveTo(8.92156f, 11.7500f, 9.82689f, 11.9926f, 10.6250f, 12.4534f)
                curveTo(11.4231f, 12.9142f, 12.0858f, 13.5769f, 12.5466f, 14.3750f)
                curveTo(12.7537f, 14.7337f, 13.2124f, 14.8566f, 13.5711f, 14.6495f)
                curveTo(13.9299f, 14.4424f, 14.0528f, 13.9837f, 13.8457f, 13.6250f)
                curveTo(13.2532f, 12.5989f, 12.4011f, 11.7468f, 11.3750f, 11.1543f)
                curveTo(10.3489f, 10.5619f, 9.18486f, 10.2500f, 7.99999f, 10.2500f)
                close()
            }
        }.build()

        // Non-null here because it was assigned just above.
        return _person!!
    }

/**
 * File-private cache read and written only by the getter; null until the first read.
 */
private var _person: ImageVector? = null
