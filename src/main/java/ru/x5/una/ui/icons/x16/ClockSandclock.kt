/*
 * Builds a 16 by 16 hourglass icon the first time the UnaIcons.x16.ClockSandclock extension
 * property is read, keeps it in a private top-level field, and returns that same ImageVector on
 * every later read. The drawing is a single black, unstroked path with three closed subpaths and
 * the even-odd fill rule. The first subpath is the outer outline, and the other two lie inside it
 * and become holes. A preview composable shows the icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Holds the built icon. It is null until the getter first runs and is assigned nowhere else, so
 * the icon is built only once.
 */
private var _clockSandclock: ImageVector? = null

val UnaIcons.x16.ClockSandclock: ImageVector
    get() {
        // Every read after the first returns here, so all callers share one object.
        if (_clockSandclock != null) {
            return _clockSandclock!!
        }
        // The viewport and the default size are both 16, so one path unit is one dp. Drawn at
        // 24dp, one unit becomes 1.5dp.
        _clockSandclock = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ClockSandclock",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f
        ).apply {
            // Only the fill is painted, because stroke is null and the stroke settings have no
            // effect. With EvenOdd, a point inside the outline and also inside a later subpath is
            // crossed twice and left empty.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // The outline is mirror-symmetric about x = 8 and y = 8, since 12 and 4, 0.25 and
                // 15.75, and 5.91932 and 10.0807 each sum to 16. Each corner is a quarter circle
                // of radius 0.75. For example, the arc from (12, 0.25) to (12.75, 1.0) has its
                // control point at 12.4142, which is 12 + 0.75 × 0.5523.
                moveTo(12.0f, 0.25f)
                curveTo(12.4142f, 0.25f, 12.75f, 0.585786f, 12.75f, 1.0f)
                verticalLineTo(2.75f)
                curveTo(12.75f, 3.39872f, 12.448f, 4.81712f, 11.2852f, 5.91932f)
                // The outline narrows here to its waist, which runs from x = 6.91 to 9.09 at y =
                // 8.
                lineTo(9.09019f, 8.0f)
                lineTo(11.2852f, 10.0807f)
                curveTo(12.448f, 11.1829f, 12.75f, 12.6013f, 12.75f, 13.25f)
                verticalLineTo(15.0f)
                curveTo(12.75f, 15.4142f, 12.4142f, 15.75f, 12.0f, 15.75f)
                horizontalLineTo(4.0f)
                curveTo(3.58579f, 15.75f, 3.25f, 15.4142f, 3.25f, 15.0f)
                verticalLineTo(13.25f)
                curveTo(3.25f, 12.6013f, 3.55204f, 11.1829f, 4.7148f, 10.0807f)
                lineTo(6.90981f, 8.0f)
                lineTo(4.7148f, 5.91932f)
                curveTo(3.55204f, 4.81712f, 3.25f, 3.39872f, 3.25f, 2.75f)
                verticalLineTo(1.0f)
                curveTo(3.25f, 0.585786f, 3.58579f, 0.25f, 4.0f, 0.25f)
                horizontalLineTo(12.0f)
                close()
                // This is the lower hole. Its upper edges follow the glass sides. Its bottom edge,
                // the curve from (8.57, 12.15) to (4.75, 14.23), leaves the area below it filled.
                moveTo(5.74673f, 11.1693f)
                lineTo(8.0f, 9.03341f)
                lineTo(10.2533f, 11.1693f)
                curveTo(11.0597f, 11.9338f, 11.25f, 12.9265f, 11.25f, 13.25f)
                verticalLineTo(14.25f)
                horizontalLineTo(11.097f)
                lineTo(8.57143f, 12.1523f)
                curveTo(7.76611f, 11.4835f, 5.82585f, 13.1712f, 4.75f, 14.2265f)
                verticalLineTo(13.25f)
                curveTo(4.75f, 12.9265f, 4.94026f, 11.9338f, 5.74673f, 11.1693f)
                close()
                // This is the upper hole, which covers the top chamber down to the curves that end
                // near y = 5. The area under those curves, inside the outline, stays filled.
                moveTo(7.5f, 5.0f)
                curveTo(6.72044f, 4.74015f, 5.65006f, 4.16198f, 5.02103f, 3.80415f)
                curveTo(4.81318f, 3.34504f, 4.75f, 2.93641f, 4.75f, 2.75f)
                verticalLineTo(1.75f)
                horizontalLineTo(11.25f)
                verticalLineTo(2.75f)
                curveTo(11.25f, 3.0735f, 11.0597f, 4.06622f, 10.2533f, 4.83068f)
                lineTo(9.63185f, 5.41974f)
                curveTo(9.00193f, 5.34678f, 8.1499f, 5.21663f, 7.5f, 5.0f)
                close()
            }
        }.build()
        return _clockSandclock!!
    }

/**
 * This preview exists only for the IDE. A null contentDescription gives the icon no accessibility
 * label.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x16.ClockSandclock, contentDescription = null)
    }
}
