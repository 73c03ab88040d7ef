/*
 * Builds a 16 by 16 vector icon as an extension property on UnaIcons.x16 and caches it in a
 * file-private variable, so only the first read runs the builder and later reads return that same
 * ImageVector. The drawing is one black even-odd path of five closed subpaths: four stacked
 * pill-shaped bars and a U-shaped tray below and around the lower ones. None of the subpaths
 * overlap, so each fills solid. A private preview shows the icon inside the theme.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
 * Holds the built vector once the getter has run; null means it has not been built yet.
 */
private var _stock4: ImageVector? = null

public val UnaIcons.x16.Stock4: ImageVector
    get() {
        // Copying the property into a local lets the null check smart-cast it, so the cached
        // instance is returned without rebuilding.
        val current = _stock4
        if (current != null) return current

        // The viewport equals the default size, so one path unit is one dp at the default 16 dp;
        // the result is stored in the cache through also before it is returned.
        return ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Stock4",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // Stroke is null, so the stroke settings have no effect; the even-odd rule only
            // changes the result where subpaths overlap, which none of these do.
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
                // Top bar from x 4 to 12 and y 1 to 3, with half-circle ends of radius 1 built
                // from two 0.5523-offset curves each.
                moveTo(5.0f, 1.0f)
                curveTo(4.44772f, 1.0f, 4.0f, 1.44772f, 4.0f, 2.0f)
                curveTo(4.0f, 2.55228f, 4.44772f, 3.0f, 5.0f, 3.0f)
                horizontalLineTo(11.0f)
                curveTo(11.5523f, 3.0f, 12.0f, 2.55228f, 12.0f, 2.0f)
                curveTo(12.0f, 1.44772f, 11.5523f, 1.0f, 11.0f, 1.0f)
                horizontalLineTo(5.0f)
                close()
                // Second bar at y 4 to 6, leaving a one-unit gap below the top bar.
                moveTo(4.0f, 5.0f)
                curveTo(4.0f, 4.44772f, 4.44772f, 4.0f, 5.0f, 4.0f)
                horizontalLineTo(11.0f)
                curveTo(11.5523f, 4.0f, 12.0f, 4.44772f, 12.0f, 5.0f)
                curveTo(12.0f, 5.55228f, 11.5523f, 6.0f, 11.0f, 6.0f)
                horizontalLineTo(5.0f)
                curveTo(4.44772f, 6.0f, 4.0f, 5.55228f, 4.0f, 5.0f)
                close()
                // U-shaped tray 1.5 units thick: walls at x 1.25 to 2.75 and 13.25 to 14.75 rise
                // to rounded tops of radius 0.75 at y 4.25, and the base runs y 13.25 to 14.75
                // with inner corners of radius 0.25 and outer corners of radius 1.75.
                moveTo(2.0f, 4.25f)
                curveTo(2.41421f, 4.25f, 2.75f, 4.58579f, 2.75f, 5.0f)
                verticalLineTo(13.0f)
                curveTo(2.75f, 13.1381f, 2.86193f, 13.25f, 3.0f, 13.25f)
                lineTo(13.0f, 13.25f)
                curveTo(13.1381f, 13.25f, 13.25f, 13.1381f, 13.25f, 13.0f)
                verticalLineTo(5.00002f)
                curveTo(13.25f, 4.58581f, 13.5858f, 4.25002f, 14.0f, 4.25002f)
                curveTo(14.4142f, 4.25002f, 14.75f, 4.58581f, 14.75f, 5.00002f)
                verticalLineTo(13.0f)
                curveTo(14.75f, 13.9665f, 13.9665f, 14.75f, 13.0f, 14.75f)
                lineTo(3.0f, 14.75f)
                curveTo(2.0335f, 14.75f, 1.25f, 13.9665f, 1.25f, 13.0f)
                verticalLineTo(5.0f)
                curveTo(1.25f, 4.58579f, 1.58579f, 4.25f, 2.0f, 4.25f)
                close()
                // Fourth bar at y 10 to 12, which ends above the tray base starting at y 13.25, so
                // the two do not touch.
                moveTo(4.0f, 11.0f)
                curveTo(4.0f, 10.4477f, 4.44772f, 10.0f, 5.0f, 10.0f)
                horizontalLineTo(11.0f)
                curveTo(11.5523f, 10.0f, 12.0f, 10.4477f, 12.0f, 11.0f)
                curveTo(12.0f, 11.5523f, 11.5523f, 12.0f, 11.0f, 12.0f)
                horizontalLineTo(5.0f)
                curveTo(4.44772f, 12.0f, 4.0f, 11.5523f, 4.0f, 11.0f)
                close()
                // Third bar at y 7 to 9; together the bars repeat every 3 units (1, 4, 7, 10) with
                // 1-unit gaps.
                moveTo(5.0f, 7.0f)
                curveTo(4.44772f, 7.0f, 4.0f, 7.44772f, 4.0f, 8.0f)
                curveTo(4.0f, 8.55228f, 4.44772f, 9.0f, 5.0f, 9.0f)
                horizontalLineTo(11.0f)
                curveTo(11.5523f, 9.0f, 12.0f, 8.55228f, 12.0f, 8.0f)
                curveTo(12.0f, 7.44772f, 11.5523f, 7.0f, 11.0f, 7.0f)
                horizontalLineTo(5.0f)
                close()
            }
        }.build().also { _stock4 = it }
    }

/**
 * Shows the icon at 32 dp, twice its default size, so the vector is scaled up; Material3 Icon
 * tints it with the current content color instead of the black fill.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(
            modifier = Modifier
                .size(32.dp),
            imageVector = UnaIcons.x16.Stock4,
            contentDescription = "Preview of UnaIcons.x16.Stock4",
        )
    }
}
