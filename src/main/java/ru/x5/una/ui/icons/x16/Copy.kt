/*
 * Builds the 16 by 16 copy icon, two overlapping rounded rectangles drawn as outlines, the first
 * time UnaIcons.x16.Copy is read. The vector is kept in a file-private field and returned on later
 * reads. Even-odd fill on three closed subpaths cuts the outlines out of one solid silhouette.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

@Composable
private fun IconPreview() {
    UnaThemeV2 { UnaIcons.x16.Copy }
}

/**
 * Null until the first read of Copy, then holds the vector returned on every later read in this
 * file.
 */
private var cachedCopy: ImageVector? = null

public val UnaIcons.x16.Copy: ImageVector
    get() {
        // Returns the stored vector without running the builder again.
        if (cachedCopy != null) return cachedCopy!!

        // A 16 by 16 viewport at 16dp means one path unit equals one dp at the default size.
        cachedCopy = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Copy",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            path(
                name = "",
                fill = SolidColor(Color(0xff000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outer subpath is the combined silhouette of both cards, spanning x 1 to
                // 14.75 and y 0.25 to 15.5.
                moveTo(8.0f, 0.25f)
                curveTo(6.48122f, 0.25f, 5.25f, 1.48122f, 5.25f, 3.0f)
                horizontalLineTo(3.75f)
                curveTo(2.23122f, 3.0f, 1.0f, 4.23122f, 1.0f, 5.75f)
                verticalLineTo(12.75f)
                curveTo(1.0f, 14.2688f, 2.23122f, 15.5f, 3.75f, 15.5f)
                horizontalLineTo(7.75f)
                curveTo(9.26878f, 15.5f, 10.5f, 14.2688f, 10.5f, 12.75f)
                horizontalLineTo(12.0f)
                curveTo(13.5188f, 12.75f, 14.75f, 11.5188f, 14.75f, 10.0f)
                verticalLineTo(3.0f)
                curveTo(14.75f, 1.48122f, 13.5188f, 0.25f, 12.0f, 0.25f)
                horizontalLineTo(8.0f)
                close()
                // This subpath lies inside the silhouette, so even-odd leaves it unfilled, leaving
                // a 1.5-unit rim of the back card, from x = 12 to 13.25 on the right side.
                moveTo(10.5f, 11.25f)
                horizontalLineTo(12.0f)
                curveTo(12.6904f, 11.25f, 13.25f, 10.6904f, 13.25f, 10.0f)
                verticalLineTo(3.0f)
                curveTo(13.25f, 2.30964f, 12.6904f, 1.75f, 12.0f, 1.75f)
                horizontalLineTo(8.0f)
                curveTo(7.30964f, 1.75f, 6.75f, 2.30964f, 6.75f, 3.0f)
                horizontalLineTo(7.75f)
                curveTo(9.26878f, 3.0f, 10.5f, 4.23122f, 10.5f, 5.75f)
                verticalLineTo(11.25f)
                close()
                // This subpath is the inside of the front card, x 2.5 to 9 and y 4.5 to 14. It is
                // also a hole, so the front card draws as a 1.5-unit outline.
                moveTo(2.5f, 5.75f)
                curveTo(2.5f, 5.05964f, 3.05964f, 4.5f, 3.75f, 4.5f)
                horizontalLineTo(7.75f)
                curveTo(8.44036f, 4.5f, 9.0f, 5.05964f, 9.0f, 5.75f)
                verticalLineTo(12.75f)
                curveTo(9.0f, 13.4404f, 8.44036f, 14.0f, 7.75f, 14.0f)
                horizontalLineTo(3.75f)
                curveTo(3.05964f, 14.0f, 2.5f, 13.4404f, 2.5f, 12.75f)
                verticalLineTo(5.75f)
                close()
            }
        }.build()

        // Returns the vector stored just above.
        return cachedCopy!!
    }
