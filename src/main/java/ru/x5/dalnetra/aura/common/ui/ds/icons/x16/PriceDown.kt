/*
 * Builds a 16 by 16 icon as a Compose ImageVector: a tag-like outline with a round hole near its
 * top-right corner, and an arrow pointing down and to the right. It is exposed through an
 * extension getter on HaloIcons.X16 and built once into a file-private cache. The getter returns
 * the cached instance on later reads. A single path holds three subpaths, and the even-odd fill
 * rule decides which overlaps become holes.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X16.PriceDown: ImageVector
    get() {
        // On a second read, this check short-circuits before any builder work.
        if (_PriceDown != null) {
            return _PriceDown!!
        }
        _PriceDown = ImageVector.Builder(
            name = "Small.PriceDown",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // EvenOdd makes the second subpath a hole because it sits inside area already filled
            // by the first. The third subpath overlaps neither, so it fills normally.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The first subpath is a single loop that runs along the outline's outer edge,
                // crosses inward, returns along the inner edge and crosses back out. The result is
                // a band about 1.5 units wide rather than a solid shape.
                moveTo(8.456f, 1.25f)
                curveTo(7.992f, 1.25f, 7.547f, 1.434f, 7.218f, 1.763f)
                lineTo(1.177f, 7.804f)
                curveTo(0.493f, 8.488f, 0.493f, 9.596f, 1.177f, 10.279f)
                lineTo(5.721f, 14.823f)
                curveTo(6.404f, 15.507f, 7.512f, 15.507f, 8.196f, 14.823f)
                // These two lines cross the band diagonally. The step from (9.595, 13.424) to
                // (8.535, 12.363) is about 1.06 in each axis, a length of 1.5. Together with the
                // matching step at (11.363, 9.535) to (12.424, 10.595), it leaves the band open
                // where the arrow runs.
                lineTo(9.595f, 13.424f)
                lineTo(8.535f, 12.363f)
                lineTo(7.135f, 13.763f)
                curveTo(7.037f, 13.86f, 6.879f, 13.86f, 6.782f, 13.763f)
                lineTo(2.237f, 9.218f)
                curveTo(2.14f, 9.121f, 2.14f, 8.963f, 2.237f, 8.865f)
                lineTo(8.279f, 2.823f)
                curveTo(8.326f, 2.776f, 8.39f, 2.75f, 8.456f, 2.75f)
                horizontalLineTo(10.378f)
                // Here the inner edge bends around (12.5, 3.5) along an arc of radius 2.25, from
                // (10.378, 2.75) to (13.25, 5.622). This keeps a thick filled corner around the
                // hole.
                curveTo(10.295f, 2.985f, 10.25f, 3.237f, 10.25f, 3.5f)
                curveTo(10.25f, 4.743f, 11.257f, 5.75f, 12.5f, 5.75f)
                curveTo(12.763f, 5.75f, 13.015f, 5.705f, 13.25f, 5.622f)
                verticalLineTo(7.544f)
                curveTo(13.25f, 7.61f, 13.224f, 7.674f, 13.177f, 7.721f)
                lineTo(11.363f, 9.535f)
                lineTo(12.424f, 10.595f)
                lineTo(14.237f, 8.782f)
                curveTo(14.566f, 8.453f, 14.75f, 8.008f, 14.75f, 7.544f)
                verticalLineTo(3.5f)
                verticalLineTo(3f)
                curveTo(14.75f, 2.033f, 13.967f, 1.25f, 13f, 1.25f)
                horizontalLineTo(12.5f)
                horizontalLineTo(8.456f)
                close()
                // The second subpath is a circle of radius 0.75 centred at (12.5, 3.5), inside the
                // filled corner, so even-odd leaves it empty.
                moveTo(12.5f, 2.75f)
                curveTo(12.086f, 2.75f, 11.75f, 3.086f, 11.75f, 3.5f)
                curveTo(11.75f, 3.914f, 12.086f, 4.25f, 12.5f, 4.25f)
                curveTo(12.914f, 4.25f, 13.25f, 3.914f, 13.25f, 3.5f)
                curveTo(13.25f, 3.086f, 12.914f, 2.75f, 12.5f, 2.75f)
                close()
                // The third subpath is an arrow 1.5 units thick. Its shaft starts near (8, 9) and
                // ends at the corner (14, 15), with arms running left to x = 10 and up to y = 11.
                // All of its ends are rounded with radius 0.75.
                moveTo(8.53f, 8.47f)
                curveTo(8.237f, 8.177f, 7.763f, 8.177f, 7.47f, 8.47f)
                curveTo(7.177f, 8.763f, 7.177f, 9.237f, 7.47f, 9.53f)
                lineTo(12.189f, 14.25f)
                horizontalLineTo(10f)
                curveTo(9.586f, 14.25f, 9.25f, 14.586f, 9.25f, 15f)
                curveTo(9.25f, 15.414f, 9.586f, 15.75f, 10f, 15.75f)
                horizontalLineTo(14f)
                curveTo(14.414f, 15.75f, 14.75f, 15.414f, 14.75f, 15f)
                verticalLineTo(11f)
                curveTo(14.75f, 10.586f, 14.414f, 10.25f, 14f, 10.25f)
                curveTo(13.586f, 10.25f, 13.25f, 10.586f, 13.25f, 11f)
                verticalLineTo(13.189f)
                lineTo(8.53f, 8.47f)
                close()
            }
        }.build()
        return _PriceDown!!
    }

/**
 * Holds the built icon after the first getter call and is null before it.
 */
private var _PriceDown: ImageVector? = null
