/*
 * Defines a 24-dp sun icon as a lazily built vector, plus a design-time preview of it. On first
 * access, the getter on UnaIcons.x24 builds one black, even-odd filled path made of a central disc
 * and eight rounded rays. It stores the result in a file-private cache and returns it, and later
 * reads return that same instance. The preview renders the icon inside UnaThemeV2 next to its
 * short and full names.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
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
 * Every read goes through this getter, so the path is constructed once per process, on first use.
 */
public val UnaIcons.x24.SunFilled: ImageVector
    get() {
        // Once the vector exists, the builder below is skipped entirely.
        if (_sunFilled != null) {
            return _sunFilled!!
        }
        // The viewport equals the default size, so one path unit maps to one dp at default size.
        // The name string is what the preview splits to show "SunFilled".
        _sunFilled = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.SunFilled", defaultWidth = 24.0.dp, defaultHeight =
            24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // The fill is black, but Material3 Icon tints with LocalContentColor by default, so
            // the on-screen color normally comes from the theme. None of the subpaths overlap, so
            // the even-odd rule cuts no holes here.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null,
                strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin =
                Miter, strokeLineMiter = 4.0f, pathFillType = EvenOdd
            ) {
                // Top ray: a 2-unit-wide capsule at x 11..13 from y 1 to 5. Each rounded end is a
                // pair of cubics with control offset 0.55228, the usual quarter-circle
                // approximation for radius 1.
                moveTo(12.0f, 1.0f)
                curveTo(12.5523f, 1.0f, 13.0f, 1.44772f, 13.0f, 2.0f)
                verticalLineTo(4.0f)
                curveTo(13.0f, 4.55228f, 12.5523f, 5.0f, 12.0f, 5.0f)
                curveTo(11.4477f, 5.0f, 11.0f, 4.55228f, 11.0f, 4.0f)
                verticalLineTo(2.0f)
                curveTo(11.0f, 1.44772f, 11.4477f, 1.0f, 12.0f, 1.0f)
                close()
                // Central disc of radius 5 at (12,12), drawn as four cubic quarters; 9.23858 = 12
                // − 5×0.55228 and 14.7614 = 12 + 5×0.55228.
                moveTo(17.0f, 12.0f)
                curveTo(17.0f, 14.7614f, 14.7614f, 17.0f, 12.0f, 17.0f)
                curveTo(9.23858f, 17.0f, 7.0f, 14.7614f, 7.0f, 12.0f)
                curveTo(7.0f, 9.23858f, 9.23858f, 7.0f, 12.0f, 7.0f)
                curveTo(14.7614f, 7.0f, 17.0f, 9.23858f, 17.0f, 12.0f)
                close()
                // Bottom ray, the mirror of the top one, spanning y 19 to 23.
                moveTo(13.0f, 20.0f)
                curveTo(13.0f, 19.4477f, 12.5523f, 19.0f, 12.0f, 19.0f)
                curveTo(11.4477f, 19.0f, 11.0f, 19.4477f, 11.0f, 20.0f)
                verticalLineTo(22.0f)
                curveTo(11.0f, 22.5523f, 11.4477f, 23.0f, 12.0f, 23.0f)
                curveTo(12.5523f, 23.0f, 13.0f, 22.5523f, 13.0f, 22.0f)
                verticalLineTo(20.0f)
                close()
                // Lower-right ray, a capsule tilted 45°. One straight side runs from about
                // (18.36,19.78) to (16.95,18.36), outside the disc edge, which reaches about 15.54
                // on the diagonal.
                moveTo(19.7782f, 19.7782f)
                curveTo(19.3876f, 20.1687f, 18.7545f, 20.1687f, 18.3639f, 19.7782f)
                lineTo(16.9497f, 18.3639f)
                curveTo(16.5592f, 17.9734f, 16.5592f, 17.3402f, 16.9497f, 16.9497f)
                curveTo(17.3402f, 16.5592f, 17.9734f, 16.5592f, 18.3639f, 16.9497f)
                lineTo(19.7782f, 18.3639f)
                curveTo(20.1687f, 18.7545f, 20.1687f, 19.3876f, 19.7782f, 19.7782f)
                close()
                // Upper-left ray, the point reflection of the lower-right one through (12,12).
                moveTo(5.63603f, 7.05025f)
                curveTo(6.02656f, 7.44077f, 6.65972f, 7.44077f, 7.05025f, 7.05025f)
                curveTo(7.44077f, 6.65972f, 7.44077f, 6.02656f, 7.05025f, 5.63603f)
                lineTo(5.63603f, 4.22182f)
                curveTo(5.24551f, 3.8313f, 4.61234f, 3.8313f, 4.22182f, 4.22182f)
                curveTo(3.83129f, 4.61234f, 3.8313f, 5.24551f, 4.22182f, 5.63603f)
                lineTo(5.63603f, 7.05025f)
                close()
                // Right ray, a horizontal capsule from x 19 to 23 centred on y 11.9999.
                moveTo(23.0f, 11.9999f)
                curveTo(23.0f, 12.5522f, 22.5523f, 12.9999f, 22.0f, 12.9999f)
                horizontalLineTo(20.0f)
                curveTo(19.4477f, 12.9999f, 19.0f, 12.5522f, 19.0f, 11.9999f)
                curveTo(19.0f, 11.4476f, 19.4477f, 10.9999f, 20.0f, 10.9999f)
                horizontalLineTo(22.0f)
                curveTo(22.5523f, 10.9999f, 23.0f, 11.4476f, 23.0f, 11.9999f)
                close()
                // Left ray, from x 1 to 5 at the same height as the right ray.
                moveTo(4.0f, 12.9999f)
                curveTo(4.55228f, 12.9999f, 5.0f, 12.5522f, 5.0f, 11.9999f)
                curveTo(5.0f, 11.4476f, 4.55228f, 10.9999f, 4.0f, 10.9999f)
                horizontalLineTo(2.0f)
                curveTo(1.44772f, 10.9999f, 1.0f, 11.4476f, 1.0f, 11.9999f)
                curveTo(1.0f, 12.5522f, 1.44772f, 12.9999f, 2.0f, 12.9999f)
                horizontalLineTo(4.0f)
                close()
                // Upper-right diagonal ray.
                moveTo(19.7782f, 4.22197f)
                curveTo(20.1687f, 4.61249f, 20.1687f, 5.24566f, 19.7782f, 5.63618f)
                lineTo(18.3639f, 7.0504f)
                curveTo(17.9734f, 7.44092f, 17.3402f, 7.44092f, 16.9497f, 7.0504f)
                curveTo(16.5592f, 6.65987f, 16.5592f, 6.02671f, 16.9497f, 5.63618f)
                lineTo(18.3639f, 4.22197f)
                curveTo(18.7545f, 3.83145f, 19.3876f, 3.83145f, 19.7782f, 4.22197f)
                close()
                // Lower-left diagonal ray; closing it ends the single path that holds all nine
                // shapes.
                moveTo(7.05025f, 18.3641f)
                curveTo(7.44077f, 17.9736f, 7.44077f, 17.3404f, 7.05025f, 16.9499f)
                curveTo(6.65972f, 16.5594f, 6.02656f, 16.5594f, 5.63603f, 16.9499f)
                lineTo(4.22182f, 18.3641f)
                curveTo(3.8313f, 18.7546f, 3.8313f, 19.3878f, 4.22182f, 19.7783f)
                curveTo(4.61234f, 20.1688f, 5.24551f, 20.1688f, 5.63603f, 19.7783f)
                lineTo(7.05025f, 18.3641f)
                close()
            }
        }
            .build()
        // The cache was assigned just above, so the non-null assertion holds here.
        return _sunFilled!!
    }

/**
 * Null until the first getter call, and only the getter writes it.
 */
private var _sunFilled: ImageVector? = null

/**
 * Design-time only; the 800-dp width leaves room for a row of several icons.
 */
@Preview(showBackground = true, widthDp = 800)
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Column(Modifier.background(MaterialTheme.colorScheme.background)) {
            Row(Modifier.align(Alignment.CenterHorizontally)) {
                // Each icon in the list gets its icon, an 8-dp gap, its names, and a 16-dp
                // trailing gap, so more icons can join the same row.
                listOf(
                    UnaIcons.x24.SunFilled
                ).forEach {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(it, null)
                        Spacer(Modifier.width(8.dp))
                        Column {
                            // Shows the last dot-separated segment of the builder name, here
                            // "SunFilled".
                            Text(
                                it.name.split(".").last(), style = MaterialTheme.typography.bodyMedium,
                                color = MaterialTheme.colorScheme.onBackground
                            )
                            // Shows the full builder name under the short one.
                            Text(
                                it.name, style = MaterialTheme.typography.bodySmall,
                                color = MaterialTheme.colorScheme.onBackground
                            )
                        }
                    }
                    Spacer(Modifier.width(16.dp))
                }
            }
        }
    }
}
