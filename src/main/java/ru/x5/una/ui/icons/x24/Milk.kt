/*
 * Builds a 24×24 milk carton icon as a Compose ImageVector and exposes it as an extension property
 * on UnaIcons.x24. The first read builds the vector and caches it in the file-private _milk field,
 * and later reads return that instance. One outer silhouette is filled, and four inner subpaths
 * cut holes in it under the even-odd rule, which leaves an outlined carton.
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

public val UnaIcons.x24.Milk: ImageVector
    get() {
        // Returns the cached vector once it exists, so the builder runs only on the first read.
        if (_milk != null) {
            return _milk!!
        }
        _milk = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Milk",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // The fill is black with no stroke, and the even-odd rule turns every subpath that
            // lies inside the silhouette into a hole.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Silhouette: the top cap spans x 6.5..18 at y 2, the right side slants from
                // (18,5.72) to (20.86,10.49) and drops to a rounded bottom at y 23, and the left
                // side rises from x 3 to (6.5,5.68).
                moveTo(6.5f, 3.0f)
                curveTo(6.5f, 2.44772f, 6.94772f, 2.0f, 7.5f, 2.0f)
                horizontalLineTo(17.0f)
                curveTo(17.5523f, 2.0f, 18.0f, 2.44772f, 18.0f, 3.0f)
                verticalLineTo(5.72302f)
                lineTo(20.8575f, 10.4855f)
                curveTo(20.9507f, 10.6409f, 21.0f, 10.8188f, 21.0f, 11.0f)
                lineTo(21.0f, 11.0043f)
                lineTo(21.0f, 22.0f)
                curveTo(21.0f, 22.5523f, 20.5523f, 23.0f, 20.0f, 23.0f)
                horizontalLineTo(15.0f)
                horizontalLineTo(14.0f)
                horizontalLineTo(4.0f)
                curveTo(3.44772f, 23.0f, 3.0f, 22.5523f, 3.0f, 22.0f)
                verticalLineTo(11.0003f)
                curveTo(3.0f, 11.0001f, 3.0f, 10.9999f, 3.0f, 10.9997f)
                curveTo(3.00006f, 10.7821f, 3.06966f, 10.5806f, 3.1878f, 10.4165f)
                lineTo(6.5f, 5.68478f)
                verticalLineTo(3.0f)
                close()
                // Front panel hole, 8 wide (x 5..13) and 9 tall (y 12..21).
                moveTo(5.0f, 12.0003f)
                verticalLineTo(21.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(12.0023f)
                lineTo(5.0f, 12.0003f)
                close()
                // Shoulder hole from y 10 up to y 4. The detour through (11,7), (12,6) and (11,5)
                // leaves a filled bar, 2 units tall with a rounded right end, that juts into the
                // hole.
                moveTo(13.4324f, 10.0024f)
                lineTo(5.92032f, 10.0005f)
                lineTo(8.01818f, 7.00354f)
                lineTo(11.0f, 7.00354f)
                curveTo(11.5523f, 7.00354f, 12.0f, 6.55583f, 12.0f, 6.00354f)
                curveTo(12.0f, 5.45126f, 11.5523f, 5.00354f, 11.0f, 5.00354f)
                lineTo(8.5f, 5.00354f)
                verticalLineTo(4.0f)
                horizontalLineTo(16.0f)
                verticalLineTo(5.72302f)
                lineTo(13.4324f, 10.0024f)
                close()
                // Side panel hole, x 15..19 and y 12..21.
                moveTo(15.0f, 12.0028f)
                verticalLineTo(21.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(12.0038f)
                lineTo(15.0f, 12.0028f)
                close()
                // Triangle hole under the slanted right shoulder, with its apex at (17,7.94) and a
                // base about 2.47 wide at y 10.
                moveTo(18.236f, 10.0036f)
                lineTo(15.7644f, 10.003f)
                lineTo(17.0f, 7.94365f)
                lineTo(18.236f, 10.0036f)
                close()
            }
        }.build()
        return _milk!!
    }

/**
 * Cached vector; it stays null until Milk is first read.
 */
private var _milk: ImageVector? = null

@Composable
@Preview
private fun IconPreview() {
    // Previews the icon in the theme with an empty content description.
    UnaThemeV2 {
        Icon(
            UnaIcons.x24.Milk,
            "",
        )
    }
}
