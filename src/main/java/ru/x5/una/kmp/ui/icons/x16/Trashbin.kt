/*
 * Supplies a 16dp trash-bin icon as an extension property on UnaIcons.x16. It is built once from
 * vector path data and then served from a file-private cache. The getter checks _trashbin, and
 * only when it is null runs ImageVector.Builder, stores the result and returns it, so every later
 * read gets the same ImageVector instance. The drawing is one black path filled with the even-odd
 * rule, made of five closed subpaths.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

val UnaIcons.x16.Trashbin: ImageVector
    get() {
        // Every read after the first skips building entirely; nothing in this file sets the cache
        // back to null.
        if (_trashbin != null) {
            // The !! is required because Kotlin does not smart-cast a mutable top-level property
            // after a null check.
            return _trashbin!!
        }
        // A 16 by 16 viewport at a default size of 16dp means one path unit equals one dp when
        // drawn at default size.
        _trashbin = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Trashbin",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // Since stroke is null, the stroke width, cap, join and miter arguments have no
            // visible effect, and the shape comes from the fill alone. Even-odd filling is what
            // turns the inner rectangle below into a hole.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Handle on top: a bar from x 5.25 to 10.75 and y 0.25 to 1.75, with both ends
                // rounded to radius 0.75.
                moveTo(6.0f, 0.25f)
                curveTo(5.58579f, 0.25f, 5.25f, 0.585786f, 5.25f, 1.0f)
                curveTo(5.25f, 1.41421f, 5.58579f, 1.75f, 6.0f, 1.75f)
                horizontalLineTo(10.0f)
                curveTo(10.4142f, 1.75f, 10.75f, 1.41421f, 10.75f, 1.0f)
                curveTo(10.75f, 0.585786f, 10.4142f, 0.25f, 10.0f, 0.25f)
                horizontalLineTo(6.0f)
                close()
                // Outer outline: a rim bar 1.5 units high spanning x 1.25 to 14.75, then the body
                // walls from x 2.25 to 13.75 down to y 15.75, with bottom corners of radius 2.75.
                moveTo(1.25f, 3.0f)
                curveTo(1.25f, 2.58579f, 1.58579f, 2.25f, 2.0f, 2.25f)
                horizontalLineTo(3.0f)
                horizontalLineTo(13.0f)
                horizontalLineTo(14.0f)
                curveTo(14.4142f, 2.25f, 14.75f, 2.58579f, 14.75f, 3.0f)
                curveTo(14.75f, 3.41421f, 14.4142f, 3.75f, 14.0f, 3.75f)
                horizontalLineTo(13.75f)
                verticalLineTo(13.0f)
                curveTo(13.75f, 14.5188f, 12.5188f, 15.75f, 11.0f, 15.75f)
                horizontalLineTo(5.0f)
                curveTo(3.48122f, 15.75f, 2.25f, 14.5188f, 2.25f, 13.0f)
                verticalLineTo(3.75f)
                horizontalLineTo(2.0f)
                curveTo(1.58579f, 3.75f, 1.25f, 3.41421f, 1.25f, 3.0f)
                close()
                // Inner cutout from x 3.75 to 12.25 and y 3.75 to 14.25. A point here lies inside
                // two subpaths, an even count, so it stays unfilled and the body keeps walls 1.5
                // units thick.
                moveTo(3.75f, 13.0f)
                verticalLineTo(3.75f)
                horizontalLineTo(12.25f)
                verticalLineTo(13.0f)
                curveTo(12.25f, 13.6904f, 11.6904f, 14.25f, 11.0f, 14.25f)
                horizontalLineTo(5.0f)
                curveTo(4.30964f, 14.25f, 3.75f, 13.6904f, 3.75f, 13.0f)
                close()
                // Left slot bar, x 5.75 to 7.25 and y 5.75 to 12.25. Its points lie inside the
                // outline, the cutout and itself, three subpaths, an odd count, so the bar is
                // filled again.
                moveTo(6.5f, 12.25f)
                curveTo(6.08579f, 12.25f, 5.75f, 11.9142f, 5.75f, 11.5f)
                verticalLineTo(6.5f)
                curveTo(5.75f, 6.08579f, 6.08579f, 5.75f, 6.5f, 5.75f)
                curveTo(6.91421f, 5.75f, 7.25f, 6.08579f, 7.25f, 6.5f)
                verticalLineTo(11.5f)
                curveTo(7.25f, 11.9142f, 6.91421f, 12.25f, 6.5f, 12.25f)
                close()
                // Right slot bar: the same shape shifted 3 units right, spanning x 8.75 to 10.25.
                moveTo(8.75f, 11.5f)
                curveTo(8.75f, 11.9142f, 9.08579f, 12.25f, 9.5f, 12.25f)
                curveTo(9.91421f, 12.25f, 10.25f, 11.9142f, 10.25f, 11.5f)
                verticalLineTo(6.5f)
                curveTo(10.25f, 6.08579f, 9.91421f, 5.75f, 9.5f, 5.75f)
                curveTo(9.08579f, 5.75f, 8.75f, 6.08579f, 8.75f, 6.5f)
                verticalLineTo(11.5f)
                close()
            }
        }.build()

        return _trashbin!!
    }

private var _trashbin: ImageVector? = null
