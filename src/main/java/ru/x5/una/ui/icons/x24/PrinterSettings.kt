/*
 * Defines a 24 by 24 dp icon as a read-only extension property on UnaIcons.x24, built from one
 * black even-odd path the first time it is read and then cached in a file-private field. The path
 * holds four subpaths: a toothed outline with a circular hole at the top left, a larger outline
 * with rounded ends and tabs, and a rectangle that lies inside that outline. A preview renders the
 * icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Each read after the first returns the same ImageVector instance from the cache, so the path data
 * is parsed into a vector only once.
 */
val UnaIcons.x24.PrinterSettings: ImageVector
    get() {
        if (_printerSettings != null) {
            return _printerSettings!!
        }
        // The viewport matches the default size in dp, so one path unit equals one dp at default
        // size; a point such as (12, 12) is the centre of the icon.
        _printerSettings = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PrinterSettings",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // With EvenOdd fill, any area covered by an odd number of subpaths is painted, so a
            // subpath drawn inside another one cuts a hole instead of adding more black.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // First subpath: a closed toothed ring that alternates short straight runs with
                // curves around a centre near (5.68, 5.79), ending back at its start point
                // (4.7256, 0.6879).
                moveTo(4.725580f, 0.687943f)
                curveTo(5.026820f, -0.229395f, 6.324500f, -0.229396f, 6.625740f, 0.687943f)
                lineTo(6.913360f, 1.563790f)
                curveTo(7.090390f, 2.102890f, 7.680020f, 2.386830f, 8.211880f, 2.189120f)
                lineTo(9.075970f, 1.867910f)
                curveTo(9.981000f, 1.531480f, 10.790100f, 2.546050f, 10.260700f, 3.353520f)
                lineTo(9.755270f, 4.124470f)
                curveTo(9.444160f, 4.599000f, 9.589790f, 5.237030f, 10.076000f, 5.529580f)
                lineTo(10.865900f, 6.004880f)
                curveTo(11.693200f, 6.502700f, 11.404400f, 7.767850f, 10.443000f, 7.857410f)
                lineTo(9.525150f, 7.942920f)
                curveTo(8.960170f, 7.995550f, 8.552140f, 8.507210f, 8.626540f, 9.069740f)
                lineTo(8.747430f, 9.983630f)
                curveTo(8.874030f, 10.940800f, 7.704860f, 11.503900f, 7.035430f, 10.808100f)
                lineTo(6.396290f, 10.143800f)
                curveTo(6.002880f, 9.734870f, 5.348440f, 9.734870f, 4.955040f, 10.143800f)
                lineTo(4.315890f, 10.808100f)
                curveTo(3.646460f, 11.503900f, 2.477290f, 10.940800f, 2.603900f, 9.983640f)
                lineTo(2.724780f, 9.069740f)
                curveTo(2.799180f, 8.507210f, 2.391150f, 7.995550f, 1.826170f, 7.942920f)
                lineTo(0.908287f, 7.857410f)
                curveTo(-0.0530847f, 7.767850f, -0.341847f, 6.502700f, 0.485459f, 6.004880f)
                lineTo(1.275340f, 5.529580f)
                curveTo(1.761530f, 5.237030f, 1.907160f, 4.599000f, 1.596050f, 4.124470f)
                lineTo(1.090620f, 3.353520f)
                curveTo(0.561233f, 2.546050f, 1.370320f, 1.531480f, 2.275350f, 1.867910f)
                lineTo(3.139440f, 2.189120f)
                curveTo(3.671300f, 2.386830f, 4.260930f, 2.102890f, 4.437960f, 1.563790f)
                lineTo(4.725580f, 0.687943f)
                close()
                // Four cubic arcs trace a circle of radius 2 centred at (5.6757, 5.7948): x runs
                // from 3.6757 to 7.6757. It lies inside the toothed ring, so even-odd fill leaves
                // it empty.
                moveTo(7.675710f, 5.794800f)
                curveTo(7.675710f, 6.899360f, 6.780280f, 7.794800f, 5.675710f, 7.794800f)
                curveTo(4.571140f, 7.794800f, 3.675710f, 6.899360f, 3.675710f, 5.794800f)
                curveTo(3.675710f, 4.690230f, 4.571140f, 3.794800f, 5.675710f, 3.794800f)
                curveTo(6.780280f, 3.794800f, 7.675710f, 4.690230f, 7.675710f, 5.794800f)
                close()
                // Third subpath starts at (13.5, 1). The control offset of about 0.5523 times the
                // radius gives round corners; here radius 1, so 13.5 - 0.5523 = 12.9477.
                moveTo(13.500000f, 0.999969f)
                curveTo(12.947700f, 0.999969f, 12.500000f, 1.447680f, 12.500000f, 1.999970f)
                curveTo(12.500000f, 2.552250f, 12.947700f, 2.999970f, 13.500000f, 2.999970f)
                horizontalLineTo(17.000000f)
                verticalLineTo(8.999970f)
                horizontalLineTo(12.500000f)
                // A radius-1 half round closes the left end of the bar at y 9 to 11, centred at
                // (12.5, 10).
                curveTo(11.947700f, 8.999970f, 11.500000f, 9.447690f, 11.500000f, 9.999970f)
                curveTo(11.500000f, 10.552300f, 11.947700f, 11.000000f, 12.500000f, 11.000000f)
                horizontalLineTo(18.000000f)
                horizontalLineTo(21.000000f)
                verticalLineTo(18.000000f)
                horizontalLineTo(19.000000f)
                verticalLineTo(16.000000f)
                // Rounded tab of radius 1 to the right of (19, 15), running from y 16 up to y 14;
                // a matching tab on the left is centred at (5, 15).
                curveTo(19.552300f, 16.000000f, 20.000000f, 15.552300f, 20.000000f, 15.000000f)
                curveTo(20.000000f, 14.447700f, 19.552300f, 14.000000f, 19.000000f, 14.000000f)
                horizontalLineTo(18.000000f)
                horizontalLineTo(6.000000f)
                horizontalLineTo(5.000000f)
                curveTo(4.447720f, 14.000000f, 4.000000f, 14.447700f, 4.000000f, 15.000000f)
                curveTo(4.000000f, 15.552300f, 4.447720f, 16.000000f, 5.000000f, 16.000000f)
                verticalLineTo(18.000000f)
                horizontalLineTo(3.000000f)
                verticalLineTo(13.500000f)
                // Radius-1 round end at the top of the left column, centred at (2, 13.5).
                curveTo(3.000000f, 12.947700f, 2.552280f, 12.500000f, 2.000000f, 12.500000f)
                curveTo(1.447720f, 12.500000f, 1.000000f, 12.947700f, 1.000000f, 13.500000f)
                verticalLineTo(18.000000f)
                // Radius-2 corners at the bottom left and right, for example from (1, 18) to (3,
                // 20).
                curveTo(1.000000f, 19.104500f, 1.895430f, 20.000000f, 3.000000f, 20.000000f)
                horizontalLineTo(5.000000f)
                verticalLineTo(22.000000f)
                curveTo(5.000000f, 22.552300f, 5.447720f, 23.000000f, 6.000000f, 23.000000f)
                horizontalLineTo(18.000000f)
                curveTo(18.552300f, 23.000000f, 19.000000f, 22.552300f, 19.000000f, 22.000000f)
                verticalLineTo(20.000000f)
                horizontalLineTo(21.000000f)
                curveTo(22.104600f, 20.000000f, 23.000000f, 19.104500f, 23.000000f, 18.000000f)
                verticalLineTo(11.000000f)
                curveTo(23.000000f, 9.895400f, 22.104600f, 8.999970f, 21.000000f, 8.999970f)
                horizontalLineTo(19.000000f)
                verticalLineTo(1.999970f)
                curveTo(19.000000f, 1.447680f, 18.552300f, 0.999969f, 18.000000f, 0.999969f)
                horizontalLineTo(13.500000f)
                close()
                // A rectangle from x 7 to 17 and y 16 to 21 inside the area of the previous
                // outline. Even-odd fill leaves it empty, leaving a 2-unit band on its left, right
                // and bottom sides.
                moveTo(17.000000f, 16.000000f)
                verticalLineTo(19.000000f)
                verticalLineTo(21.000000f)
                horizontalLineTo(7.000000f)
                verticalLineTo(19.000000f)
                verticalLineTo(16.000000f)
                horizontalLineTo(17.000000f)
                close()
            }
        }
            .build()
        // The field was just assigned above, so the non-null assertion cannot fail on this path.
        return _printerSettings!!
    }

/**
 * Null until the getter first runs. After that it holds the built vector for every later read.
 */
private var _printerSettings: ImageVector? = null

/**
 * Design-time preview only; it reads the property, which also fills the cache. A null
 * contentDescription marks the icon as decorative for accessibility.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.PrinterSettings, contentDescription = null)
    }
}
