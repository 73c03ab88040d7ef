/*
 * Builds a 16×16 magnifying-glass vector once and exposes it as an extension property on
 * UnaIcons.x16, followed by a preview. The getter fills the file-private cache on its first read
 * and returns that same ImageVector on every later read, so callers share one instance. The
 * preview only reads the property and draws it in several tints and sizes.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

// Built once on first access and cached afterwards.
private var _search: ImageVector? = null

val UnaIcons.x16.Search: ImageVector
    get() {
        // Once the cache is filled it is returned directly and the path data below is not rebuilt;
        // nothing in this file sets it back to null.
        if (_search != null) {
            return _search!!
        }

        // The string becomes the vector's name; because the default size and the viewport are both
        // 16, one path unit equals one dp at default size.
        _search = Builder(
            "ru.x5.una.ui.theme.v2.UnaThemeV2.Search",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        )
            .apply {
                // Even-odd filling turns the inner circle below into a hole, leaving a ring. When
                // drawn through Icon, the tint given there decides the visible color instead of
                // this black.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    strokeAlpha = 1.0f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // Inner contour: a circle of radius 4.5 centred at (7, 7), spanning x and y
                    // from 2.5 to 11.5.
                    moveTo(7f, 11.5f)
                    curveTo(4.51472f, 11.5f, 2.5f, 9.48528f, 2.5f, 7f)
                    curveTo(2.5f, 4.51472f, 4.51472f, 2.5f, 7f, 2.5f)
                    curveTo(9.48528f, 2.5f, 11.5f, 4.51472f, 11.5f, 7f)
                    curveTo(11.5f, 8.2083f, 11.0258f, 9.30267f, 10.2501f, 10.1123f)
                    curveTo(9.42916f, 10.9694f, 8.27782f, 11.5f, 7f, 11.5f)
                    close()
                    // Outer contour: a circle of radius 6 around the same centre, left open at the
                    // lower right, where a diagonal handle runs out to about (14, 14) and ends in
                    // a rounded cap.
                    moveTo(11.7399f, 10.6792f)
                    curveTo(12.5297f, 9.66322f, 13f, 8.38653f, 13f, 7f)
                    curveTo(13f, 3.68629f, 10.3137f, 1f, 7f, 1f)
                    curveTo(3.68629f, 1f, 1f, 3.68629f, 1f, 7f)
                    curveTo(1f, 10.3137f, 3.68629f, 13f, 7f, 13f)
                    curveTo(8.38653f, 13f, 9.66322f, 12.5297f, 10.6792f, 11.7399f)
                    lineTo(13.4697f, 14.5303f)
                    curveTo(13.7626f, 14.8232f, 14.2374f, 14.8232f, 14.5303f, 14.5303f)
                    curveTo(14.8232f, 14.2374f, 14.8232f, 13.7626f, 14.5303f, 13.4697f)
                    lineTo(11.7399f, 10.6792f)
                    close()
                }
            }
            .build()
        // Returns the vector just built, which later reads take from the cache.
        return _search!!
    }

@Composable
@PreviewLightDark
@PreviewScreenSizes
private fun IconPreview() {
    UnaThemeV2 {
        Column {
            // Four tints at the default 16 dp size show the ring's hole against the theme
            // background in light and dark previews.
            Row {
                Icon(
                    imageVector = UnaIcons.x16.Search,
                    contentDescription = null,
                    tint = Color.Black,
                )
                Icon(
                    imageVector = UnaIcons.x16.Search,
                    contentDescription = null,
                    tint = Color.DarkGray,
                )
                Icon(
                    imageVector = UnaIcons.x16.Search,
                    contentDescription = null,
                    tint = Color.Yellow,
                )
                Icon(
                    imageVector = UnaIcons.x16.Search,
                    contentDescription = null,
                    tint = Color.Red,
                )
            }
            // The 120 dp copy magnifies the curves and the joint between ring and handle.
            Icon(
                imageVector = UnaIcons.x16.Search,
                contentDescription = null,
                tint = Color.Magenta,
                modifier = Modifier.size(120.dp),
            )
        }
    }
}
