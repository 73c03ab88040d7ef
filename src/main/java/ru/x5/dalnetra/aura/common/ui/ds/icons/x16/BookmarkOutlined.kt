/*
 * Builds a 16 by 16 dp outlined bookmark as a Compose ImageVector the first time
 * HaloIcons.X16.BookmarkOutlined is read, and keeps it in a file-private cache for later reads.
 * The shape is one path with two contours, an outer silhouette and an inner cutout. The even-odd
 * fill paints only the band between them.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

private var bookmarkOutlinedCache: ImageVector? = null

public val HaloIcons.X16.BookmarkOutlined: ImageVector
    get() = bookmarkOutlinedCache ?: ImageVector.Builder(
        name = "Small.BookmarkOutlined",
        defaultWidth = 16.dp,
        defaultHeight = 16.dp,
        viewportWidth = 16f,
        viewportHeight = 16f
    ).apply {
        // Even-odd fill is what turns the inner contour into a hole. A point such as (8, 6) lies
        // inside both contours, so it crosses two edges and stays unpainted. A point such as (4,
        // 6) lies only inside the outer contour, so it is filled.
        path(
            fill = SolidColor(Color.Black),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.EvenOdd
        ) {
            moveTo(3.25f, 3f)
            curveTo(3.25f, 2.033f, 4.034f, 1.25f, 5f, 1.25f)
            horizontalLineTo(11f)
            curveTo(11.967f, 1.25f, 12.75f, 2.033f, 12.75f, 3f)
            verticalLineTo(13.4f)
            curveTo(12.75f, 14.265f, 11.762f, 14.759f, 11.07f, 14.24f)
            lineTo(8f, 11.938f)
            lineTo(4.93f, 14.24f)
            curveTo(4.238f, 14.759f, 3.25f, 14.265f, 3.25f, 13.4f)
            verticalLineTo(3f)
            close()
            moveTo(5f, 2.75f)
            curveTo(4.862f, 2.75f, 4.75f, 2.862f, 4.75f, 3f)
            verticalLineTo(12.5f)
            lineTo(7.37f, 10.535f)
            curveTo(7.743f, 10.255f, 8.257f, 10.255f, 8.63f, 10.535f)
            lineTo(11.25f, 12.5f)
            verticalLineTo(3f)
            curveTo(11.25f, 2.862f, 11.138f, 2.75f, 11f, 2.75f)
            horizontalLineTo(5f)
            close()
        }
    }.build().also { bookmarkOutlinedCache = it }
