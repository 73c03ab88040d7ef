/*
 * Builds a 24 by 24 dp vector icon as an extension property on UnaIcons.x24 and caches it in a
 * file-private nullable field, so the path is assembled only on the first read. The getter returns
 * the cached ImageVector when one is present. Otherwise it runs ImageVector.Builder, adds one
 * black even-odd path made of several closed subpaths, builds it and stores the result before
 * returning it. A preview composable renders the icon inside UnaThemeV2 for the IDE.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Every read goes through this getter, but only a read that finds the cache empty builds the
 * vector; later reads return that same instance.
 */
val UnaIcons.x24.MarkDatamatrixRemove: ImageVector
    get() {
        // Copying the field into a local lets the null check smart-cast it to a non-null
        // ImageVector, which Kotlin does not allow on a mutable top-level var.
        val current = _markDatamatrixRemove
        if (current != null) return current

        // The 24 by 24 unit viewport matches the 24 dp default size, so one path unit equals one
        // dp at that size; drawn at 48 dp, each unit becomes 2 dp.
        return ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.MarkDatamatrixRemove",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // EvenOdd fills a point only when it lies inside an odd number of subpaths, so a
            // subpath drawn inside another one cuts a hole rather than adding fill.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                // The first subpath is a stepped outline along the left and bottom edges, closed
                // through a radius 2 rounded corner centred at (5, 19).
                moveTo(5f, 3f)
                verticalLineTo(4f)
                verticalLineTo(5f)
                horizontalLineTo(7f)
                verticalLineTo(7f)
                horizontalLineTo(5f)
                verticalLineTo(9f)
                horizontalLineTo(7f)
                verticalLineTo(11f)
                verticalLineTo(13f)
                horizontalLineTo(5f)
                verticalLineTo(17f)
                horizontalLineTo(7f)
                verticalLineTo(19f)
                horizontalLineTo(9f)
                verticalLineTo(17f)
                horizontalLineTo(7f)
                verticalLineTo(15f)
                horizontalLineTo(9f)
                verticalLineTo(13f)
                horizontalLineTo(11f)
                verticalLineTo(15f)
                verticalLineTo(17f)
                verticalLineTo(19f)
                verticalLineTo(21f)
                horizontalLineTo(10f)
                horizontalLineTo(5f)
                curveTo(3.89543f, 21f, 3f, 20.1046f, 3f, 19f)
                verticalLineTo(4f)
                verticalLineTo(3f)
                horizontalLineTo(5f)
                close()
                // The second subpath steps along the top edge and rounds the top-right corner with
                // radius 2, going from (21, 5) to (19, 3).
                moveTo(11f, 11f)
                verticalLineTo(13f)
                horizontalLineTo(13f)
                verticalLineTo(11f)
                horizontalLineTo(15f)
                verticalLineTo(9f)
                verticalLineTo(7f)
                horizontalLineTo(17f)
                verticalLineTo(9f)
                verticalLineTo(11f)
                horizontalLineTo(19f)
                verticalLineTo(9f)
                verticalLineTo(7f)
                horizontalLineTo(21f)
                verticalLineTo(5f)
                curveTo(21f, 3.89543f, 20.1046f, 3f, 19f, 3f)
                horizontalLineTo(17f)
                verticalLineTo(5f)
                horizontalLineTo(15f)
                verticalLineTo(3f)
                horizontalLineTo(13f)
                horizontalLineTo(11f)
                horizontalLineTo(9f)
                horizontalLineTo(7f)
                verticalLineTo(5f)
                horizontalLineTo(9f)
                verticalLineTo(7f)
                horizontalLineTo(7f)
                verticalLineTo(9f)
                horizontalLineTo(9f)
                verticalLineTo(11f)
                horizontalLineTo(11f)
                close()
                // The next closed subpaths are small rectangles two units high, for example (11,
                // 9) to (13, 11); under EvenOdd, any part that overlaps another subpath is left
                // unfilled.
                moveTo(11f, 9f)
                horizontalLineTo(13f)
                verticalLineTo(11f)
                horizontalLineTo(11f)
                verticalLineTo(9f)
                close()
                moveTo(11f, 7f)
                horizontalLineTo(13f)
                horizontalLineTo(15f)
                verticalLineTo(5f)
                horizontalLineTo(13f)
                horizontalLineTo(11f)
                verticalLineTo(7f)
                close()
                moveTo(11f, 7f)
                verticalLineTo(9f)
                horizontalLineTo(9f)
                verticalLineTo(7f)
                horizontalLineTo(11f)
                close()
                moveTo(17f, 5f)
                verticalLineTo(7f)
                horizontalLineTo(19f)
                verticalLineTo(5f)
                horizontalLineTo(17f)
                close()
                // These four cubic curves use a control offset of 3.3137, which is about 0.5523
                // times the radius of 6, to approximate a circle centred at (18, 18) that touches
                // the right and bottom viewport edges.
                moveTo(24f, 18f)
                curveTo(24f, 21.3137f, 21.3137f, 24f, 18f, 24f)
                curveTo(14.6863f, 24f, 12f, 21.3137f, 12f, 18f)
                curveTo(12f, 14.6863f, 14.6863f, 12f, 18f, 12f)
                curveTo(21.3137f, 12f, 24f, 14.6863f, 24f, 18f)
                close()
                // This cross with rounded arm ends is centred at (18, 18) and lies wholly inside
                // the circle; for example, its corner (15.29, 15.29) is about 3.83 units from the
                // centre, so EvenOdd cuts the cross out of the circle's fill.
                moveTo(15.2929f, 15.2929f)
                curveTo(15.6834f, 14.9024f, 16.3166f, 14.9024f, 16.7071f, 15.2929f)
                lineTo(18f, 16.5858f)
                lineTo(19.2929f, 15.2929f)
                curveTo(19.6834f, 14.9024f, 20.3166f, 14.9024f, 20.7071f, 15.2929f)
                curveTo(21.0976f, 15.6834f, 21.0976f, 16.3166f, 20.7071f, 16.7071f)
                lineTo(19.4142f, 18f)
                lineTo(20.7071f, 19.2929f)
                curveTo(21.0976f, 19.6834f, 21.0976f, 20.3166f, 20.7071f, 20.7071f)
                curveTo(20.3166f, 21.0976f, 19.6834f, 21.0976f, 19.2929f, 20.7071f)
                lineTo(18f, 19.4142f)
                lineTo(16.7071f, 20.7071f)
                curveTo(16.3166f, 21.0976f, 15.6834f, 21.0976f, 15.2929f, 20.7071f)
                curveTo(14.9024f, 20.3166f, 14.9024f, 19.6834f, 15.2929f, 19.2929f)
                lineTo(16.5858f, 18f)
                lineTo(15.2929f, 16.7071f)
                curveTo(14.9024f, 16.3166f, 14.9024f, 15.6834f, 15.2929f, 15.2929f)
                close()
            }
        }.build().also { _markDatamatrixRemove = it }
    }

/**
 * Null means the icon has not been built yet; only the getter above assigns this field.
 */
private var _markDatamatrixRemove: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    // The icon keeps its fixed black SolidColor fill here, because Image applies no tint unless it
    // is given a colorFilter.
    UnaThemeV2 {
        Image(imageVector = UnaIcons.x24.MarkDatamatrixRemove, contentDescription = "fnn")
    }
}
