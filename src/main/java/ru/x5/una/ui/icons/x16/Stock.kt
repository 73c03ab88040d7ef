/*
 * Builds a 16 by 16 vector icon as an extension property on UnaIcons.x16 and caches it in a
 * file-private variable, so only the first read runs the builder and later reads return that same
 * ImageVector. The drawing is one black path with even-odd filling made of four closed subpaths:
 * an outer and an inner rounded rectangle that together leave a 1.5-unit frame, and two
 * pill-shaped bars inside it. A private preview shows the icon inside the theme.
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
private var _stock: ImageVector? = null

public val UnaIcons.x16.Stock: ImageVector
    get() {
        // Copying the property into a local lets the null check smart-cast it, so the cached
        // instance is returned without rebuilding.
        val current = _stock
        if (current != null) return current

        // The viewport equals the default size, so one path unit is one dp at the default 16 dp;
        // the result is stored in the cache through also before it is returned.
        return ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Stock",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // Stroke is null, so the stroke settings have no effect; even-odd filling leaves the
            // area covered by both rectangle subpaths empty whatever direction each is drawn in,
            // which is what turns them into a frame.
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
                // Inner rounded rectangle spanning x 2.75 to 13.25 and y 1.75 to 14.25, with
                // corner radius 1.25 (4.0 minus 2.75).
                moveTo(4.0f, 1.75f)
                curveTo(3.30965f, 1.75f, 2.75f, 2.30964f, 2.75f, 3.0f)
                verticalLineTo(13.0f)
                curveTo(2.75f, 13.6903f, 3.30964f, 14.25f, 4.0f, 14.25f)
                lineTo(12.0f, 14.25f)
                curveTo(12.6904f, 14.25f, 13.25f, 13.6903f, 13.25f, 13.0f)
                verticalLineTo(3.00002f)
                curveTo(13.25f, 2.30967f, 12.6904f, 1.75002f, 12.0f, 1.75002f)
                lineTo(4.0f, 1.75f)
                close()
                // Outer rounded rectangle spanning x 1.25 to 14.75 and y 0.25 to 15.75, with
                // corner radius 2.75; with the inner one it leaves a ring 1.5 units wide (2.75
                // minus 1.25).
                moveTo(1.25f, 3.0f)
                curveTo(1.25f, 1.48121f, 2.48122f, 0.249996f, 4.00001f, 0.25f)
                lineTo(12.0f, 0.25002f)
                curveTo(13.5188f, 0.250024f, 14.75f, 1.48124f, 14.75f, 3.00002f)
                verticalLineTo(13.0f)
                curveTo(14.75f, 14.5188f, 13.5188f, 15.75f, 12.0f, 15.75f)
                lineTo(3.99999f, 15.75f)
                curveTo(2.48121f, 15.75f, 1.25f, 14.5188f, 1.25f, 13.0f)
                verticalLineTo(3.0f)
                close()
                // Lower bar from x 4 to 12 and y 11 to 13; each end is a half circle of radius 1,
                // drawn as two curves whose 0.5523 control offsets approximate quarter circles.
                moveTo(4.0f, 12.0f)
                curveTo(4.0f, 11.4477f, 4.44772f, 11.0f, 5.0f, 11.0f)
                horizontalLineTo(11.0f)
                curveTo(11.5523f, 11.0f, 12.0f, 11.4477f, 12.0f, 12.0f)
                curveTo(12.0f, 12.5523f, 11.5523f, 13.0f, 11.0f, 13.0f)
                horizontalLineTo(5.0f)
                curveTo(4.44772f, 13.0f, 4.0f, 12.5523f, 4.0f, 12.0f)
                close()
                // Upper bar with the same width at y 8 to 10, one unit above the lower bar; it
                // starts at the top-left point (5, 8) and ends on the top edge.
                moveTo(5.0f, 8.0f)
                curveTo(4.44772f, 8.0f, 4.0f, 8.44771f, 4.0f, 9.0f)
                curveTo(4.0f, 9.55228f, 4.44772f, 10.0f, 5.0f, 10.0f)
                horizontalLineTo(11.0f)
                curveTo(11.5523f, 10.0f, 12.0f, 9.55228f, 12.0f, 9.0f)
                curveTo(12.0f, 8.44771f, 11.5523f, 8.0f, 11.0f, 8.0f)
                horizontalLineTo(5.0f)
                close()
            }
        }.build().also { _stock = it }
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
            imageVector = UnaIcons.x16.Stock,
            contentDescription = "Preview of UnaIcons.x16.Stock",
        )
    }
}
