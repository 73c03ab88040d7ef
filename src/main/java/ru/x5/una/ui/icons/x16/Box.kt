/*
 * Provides a 16 by 16 box icon as an extension property on UnaIcons.x16, built on first read and
 * stored in a file-private field. Later reads return that same stored ImageVector. The vector has
 * one black path with even-odd fill: an outer outline plus three inner contours, each drawn as a
 * hole, so only the walls between the faces show. A private preview renders the icon inside
 * UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Holds the built vector; it stays null until the getter first runs and is never reset afterwards.
 */
private var _box: ImageVector? = null

/**
 * The getter builds the vector on the first call, stores it in _box and returns the stored
 * instance on every call after that.
 */
val UnaIcons.x16.Box: ImageVector
    get() {
        // Reading the cached value here skips rebuilding the path data on each access.
        if (_box != null) {
            return _box!!
        }
        // The viewport and default size are both 16, so one path unit equals 1 dp. At a 24 dp size
        // each unit scales to 1.5 dp.
        _box = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Box",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f
        ).apply {
            // The black fill is only a base colour: drawn through Material3 Icon with its default
            // tint, the content colour replaces it. EvenOdd makes each inner contour below a hole
            // in the outer shape.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outer contour spans about x 1.25 to 14.75 and y 0.58 to 15.47. The curves
                // round the corners, and the tiny line segments join them.
                moveTo(6.95994f, 0.862984f)
                curveTo(7.27626f, 0.680735f, 7.63492f, 0.584798f, 8.0f, 0.584798f)
                curveTo(8.36508f, 0.584798f, 8.72374f, 0.680735f, 9.04006f, 0.862984f)
                lineTo(9.04167f, 0.863912f)
                lineTo(13.7054f, 3.52892f)
                lineTo(13.7083f, 3.53057f)
                lineTo(13.7083f, 3.53058f)
                curveTo(13.9628f, 3.67748f, 14.1825f, 3.87611f, 14.354f, 4.11277f)
                curveTo(14.3978f, 4.15723f, 14.4368f, 4.20793f, 14.4695f, 4.26451f)
                curveTo(14.4976f, 4.3131f, 14.5197f, 4.36352f, 14.5359f, 4.41491f)
                curveTo(14.6762f, 4.6999f, 14.7497f, 5.0138f, 14.75f, 5.33266f)
                lineTo(14.75f, 5.33343f)
                lineTo(14.75f, 10.6668f)
                verticalLineTo(10.6675f)
                curveTo(14.7496f, 11.0329f, 14.6532f, 11.3917f, 14.4704f, 11.708f)
                curveTo(14.2875f, 12.0243f, 14.0247f, 12.2869f, 13.7083f, 12.4696f)
                lineTo(13.7054f, 12.4713f)
                lineTo(13.7054f, 12.4713f)
                lineTo(9.04167f, 15.1363f)
                lineTo(9.04008f, 15.1372f)
                curveTo(8.82386f, 15.2618f, 8.58784f, 15.346f, 8.34351f, 15.3869f)
                curveTo(8.24059f, 15.44f, 8.1238f, 15.47f, 8.0f, 15.47f)
                curveTo(7.8762f, 15.47f, 7.75941f, 15.44f, 7.65649f, 15.3869f)
                curveTo(7.41216f, 15.346f, 7.17614f, 15.2618f, 6.95992f, 15.1372f)
                lineTo(6.95833f, 15.1363f)
                lineTo(2.29456f, 12.4713f)
                lineTo(2.29167f, 12.4696f)
                curveTo(1.97527f, 12.2869f, 1.71248f, 12.0243f, 1.52965f, 11.708f)
                curveTo(1.34682f, 11.3917f, 1.25038f, 11.0329f, 1.25f, 10.6675f)
                verticalLineTo(10.6668f)
                verticalLineTo(5.33343f)
                verticalLineTo(5.33266f)
                curveTo(1.25033f, 5.01236f, 1.3245f, 4.69706f, 1.46599f, 4.41104f)
                curveTo(1.48209f, 4.36099f, 1.50373f, 4.31188f, 1.53113f, 4.26451f)
                curveTo(1.56322f, 4.20903f, 1.60134f, 4.15921f, 1.64416f, 4.11538f)
                curveTo(1.81584f, 3.87757f, 2.03629f, 3.67802f, 2.29167f, 3.53058f)
                lineTo(2.29456f, 3.52891f)
                lineTo(2.29456f, 3.52892f)
                lineTo(6.95994f, 0.862984f)
                close()
                // The right face runs from x 8.75 to 13.25. As a closed inner contour, it becomes
                // a hole under even-odd fill.
                moveTo(8.75f, 13.5753f)
                lineTo(12.9583f, 11.1706f)
                lineTo(12.9595f, 11.1699f)
                curveTo(13.0476f, 11.1188f, 13.1207f, 11.0455f, 13.1717f, 10.9573f)
                curveTo(13.2228f, 10.8689f, 13.2498f, 10.7687f, 13.25f, 10.6666f)
                lineTo(13.25f, 10.666f)
                verticalLineTo(5.83642f)
                lineTo(8.75f, 8.43951f)
                verticalLineTo(13.5753f)
                close()
                // The left face mirrors the right one, from x 2.75 to 7.25. The gap between the
                // two faces leaves a vertical wall near x 8.
                moveTo(7.25f, 8.43912f)
                verticalLineTo(13.5753f)
                lineTo(3.04167f, 11.1706f)
                lineTo(3.0405f, 11.1699f)
                curveTo(2.95243f, 11.1188f, 2.87927f, 11.0455f, 2.8283f, 10.9573f)
                curveTo(2.77716f, 10.8689f, 2.75016f, 10.7685f, 2.75f, 10.6663f)
                verticalLineTo(5.83603f)
                lineTo(7.25f, 8.43912f)
                close()
                // The top face is a rhombus with its lower point at about (8, 7.14), just above
                // the two side faces.
                moveTo(8.29456f, 2.16461f)
                lineTo(12.4736f, 4.55264f)
                lineTo(8.00034f, 7.14028f)
                lineTo(3.52673f, 4.55245f)
                lineTo(7.70544f, 2.16461f)
                lineTo(7.70544f, 2.16462f)
                lineTo(7.70833f, 2.16295f)
                curveTo(7.79701f, 2.11175f, 7.8976f, 2.0848f, 8.0f, 2.0848f)
                curveTo(8.1024f, 2.0848f, 8.20299f, 2.11175f, 8.29167f, 2.16295f)
                lineTo(8.29166f, 2.16296f)
                lineTo(8.29456f, 2.16461f)
                close()
            }
        }.build()
        // By this point _box has just been assigned, so the non-null assertion holds.
        return _box!!
    }

/**
 * The preview is private to this file and only renders the icon for tooling. With a null
 * contentDescription, the icon is treated as decorative.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x16.Box, contentDescription = null)
    }
}
