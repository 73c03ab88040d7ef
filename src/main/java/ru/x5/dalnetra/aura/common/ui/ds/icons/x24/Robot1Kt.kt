/*
 * Builds a 24 by 24 vector icon as one even-odd filled black path and caches it in a file-private
 * field so later reads reuse the same ImageVector. The path has five subpaths: an outer contour
 * with a stem on top and an arm on each side, an inner rounded rectangle, two dots and a U-shaped
 * band.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Holds the built icon; it stays null until the first read of Robot1 and is never cleared
 * afterwards.
 */
private var _robot1: ImageVector? = null

val HaloIcons.X24.Robot1: ImageVector
    get() {
        val cached = _robot1
        // Every read after the first returns here, so the builder below runs only while the cache
        // is still empty.
        if (cached != null) return cached

        // The viewport matches the default size, so at 24dp one path unit equals one dp.
        return ImageVector.Builder(
            name = "Medium.Robot1",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // With EvenOdd, a point is filled when an odd number of subpaths enclose it. The inner
            // rectangle therefore becomes a hole, and the dots and band inside that hole are
            // filled again.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Outer contour, traced clockwise from the top edge. Its corners are quarter
                // curves of radius 4, for example (17,4) to (21,8).
                moveTo(13f, 4f)
                horizontalLineTo(17f)
                curveTo(19.209f, 4f, 21f, 5.791f, 21f, 8f)
                verticalLineTo(12f)
                // Right arm: a radius-3 curve out to x=24, down to y=19, a radius-1 rounded end,
                // then back up the inner side at x=22.
                curveTo(22.657f, 12f, 24f, 13.343f, 24f, 15f)
                verticalLineTo(19f)
                curveTo(24f, 19.552f, 23.552f, 20f, 23f, 20f)
                curveTo(22.448f, 20f, 22f, 19.552f, 22f, 19f)
                verticalLineTo(15f)
                curveTo(22f, 14.448f, 21.552f, 14f, 21f, 14f)
                verticalLineTo(18f)
                curveTo(21f, 20.209f, 19.209f, 22f, 17f, 22f)
                horizontalLineTo(7f)
                curveTo(4.791f, 22f, 3f, 20.209f, 3f, 18f)
                verticalLineTo(14f)
                // Left arm, a mirror of the right one about x=12.
                curveTo(2.448f, 14f, 2f, 14.448f, 2f, 15f)
                verticalLineTo(19f)
                curveTo(2f, 19.552f, 1.552f, 20f, 1f, 20f)
                curveTo(0.448f, 20f, 0f, 19.552f, 0f, 19f)
                verticalLineTo(15f)
                curveTo(0f, 13.343f, 1.343f, 12f, 3f, 12f)
                verticalLineTo(8f)
                curveTo(3f, 5.791f, 4.791f, 4f, 7f, 4f)
                horizontalLineTo(11f)
                // Stem on top, 2 units wide from x=11 to x=13, rising to y=1 with a radius-1
                // rounded cap.
                verticalLineTo(2f)
                curveTo(11f, 1.448f, 11.448f, 1f, 12f, 1f)
                curveTo(12.552f, 1f, 13f, 1.448f, 13f, 2f)
                verticalLineTo(4f)
                close()
                // Inner rounded rectangle from (5,6) to (19,20) with radius-2 corners. Under
                // even-odd it cuts the body down to a frame 2 units thick.
                moveTo(19f, 13f)
                verticalLineTo(8f)
                curveTo(19f, 6.895f, 18.105f, 6f, 17f, 6f)
                horizontalLineTo(7f)
                curveTo(5.895f, 6f, 5f, 6.895f, 5f, 8f)
                verticalLineTo(18f)
                curveTo(5f, 19.105f, 5.895f, 20f, 7f, 20f)
                horizontalLineTo(17f)
                curveTo(18.105f, 20f, 19f, 19.105f, 19f, 18f)
                verticalLineTo(13f)
                close()
                // Dot of radius 1.5 centred at (8.5,9.5), drawn as four quarter curves.
                moveTo(10f, 9.5f)
                curveTo(10f, 10.328f, 9.328f, 11f, 8.5f, 11f)
                curveTo(7.672f, 11f, 7f, 10.328f, 7f, 9.5f)
                curveTo(7f, 8.672f, 7.672f, 8f, 8.5f, 8f)
                curveTo(9.328f, 8f, 10f, 8.672f, 10f, 9.5f)
                close()
                // The same dot shifted 7 units right, centred at (15.5,9.5).
                moveTo(17f, 9.5f)
                curveTo(17f, 10.328f, 16.328f, 11f, 15.5f, 11f)
                curveTo(14.672f, 11f, 14f, 10.328f, 14f, 9.5f)
                curveTo(14f, 8.672f, 14.672f, 8f, 15.5f, 8f)
                curveTo(16.328f, 8f, 17f, 8.672f, 17f, 9.5f)
                close()
                // U band 2 units thick: an inner arc of radius 2 and an outer arc of radius 4,
                // both centred at (12,14), joined by radius-1 round caps at x=9 and x=15.
                moveTo(9f, 13f)
                curveTo(9.552f, 13f, 10f, 13.448f, 10f, 14f)
                curveTo(10f, 14.53f, 10.211f, 15.039f, 10.586f, 15.414f)
                curveTo(10.961f, 15.789f, 11.47f, 16f, 12f, 16f)
                curveTo(12.53f, 16f, 13.039f, 15.789f, 13.414f, 15.414f)
                curveTo(13.789f, 15.039f, 14f, 14.53f, 14f, 14f)
                curveTo(14f, 13.448f, 14.448f, 13f, 15f, 13f)
                curveTo(15.552f, 13f, 16f, 13.448f, 16f, 14f)
                curveTo(16f, 15.061f, 15.579f, 16.078f, 14.828f, 16.828f)
                curveTo(14.078f, 17.579f, 13.061f, 18f, 12f, 18f)
                curveTo(10.939f, 18f, 9.922f, 17.579f, 9.172f, 16.828f)
                curveTo(8.421f, 16.078f, 8f, 15.061f, 8f, 14f)
                curveTo(8f, 13.448f, 8.448f, 13f, 9f, 13f)
                close()
            }
        }.build().also { _robot1 = it }
    }
