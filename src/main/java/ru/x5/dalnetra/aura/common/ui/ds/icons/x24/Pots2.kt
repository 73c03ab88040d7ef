/*
 * Builds a 24 by 24 dp vector icon the first time the HaloIcons.X24.Pots2 extension property is
 * read, and keeps it in a file-private cache so later reads return the same ImageVector. On a
 * miss, the getter assembles one filled path made of five closed subpaths in a 24-unit viewport,
 * stores the result and returns it.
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
 * Holds the built icon. It is null until the getter first runs and is then assigned once; nothing
 * in this file clears it.
 */
private var pots2Cache: ImageVector? = null

val HaloIcons.X24.Pots2: ImageVector
    get() {
        // On a cache hit this returns early, so the builder and all the path commands below run
        // only while the cache is still null.
        pots2Cache?.let { return it }
        // The viewport is the same size as the default size, so at 24 dp one path unit draws as
        // one dp; at other sizes the path scales evenly.
        val built = ImageVector.Builder(
            name = "Medium.Pots2",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Opaque black fill with no stroke, so the stroke settings have no visible effect.
            // EvenOdd fills a point only if it is enclosed an odd number of times, so a subpath
            // drawn inside another one becomes a hole.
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
                moveTo(4.0f, 2.0f)
                curveTo(3.448f, 2.0f, 3.0f, 2.448f, 3.0f, 3.0f)
                verticalLineTo(4.171f)
                curveTo(1.835f, 4.583f, 1.0f, 5.694f, 1.0f, 7.0f)
                verticalLineTo(18.0f)
                curveTo(1.0f, 19.657f, 2.343f, 21.0f, 4.0f, 21.0f)
                horizontalLineTo(5.5f)
                curveTo(6.052f, 21.0f, 6.5f, 20.552f, 6.5f, 20.0f)
                curveTo(6.5f, 19.448f, 6.052f, 19.0f, 5.5f, 19.0f)
                horizontalLineTo(4.0f)
                curveTo(3.448f, 19.0f, 3.0f, 18.552f, 3.0f, 18.0f)
                verticalLineTo(7.0f)
                curveTo(3.0f, 6.448f, 3.448f, 6.0f, 4.0f, 6.0f)
                horizontalLineTo(10.0f)
                curveTo(10.552f, 6.0f, 11.0f, 6.448f, 11.0f, 7.0f)
                verticalLineTo(7.5f)
                curveTo(11.0f, 8.052f, 11.448f, 8.5f, 12.0f, 8.5f)
                curveTo(12.552f, 8.5f, 13.0f, 8.052f, 13.0f, 7.5f)
                verticalLineTo(7.0f)
                curveTo(13.0f, 5.694f, 12.165f, 4.583f, 11.0f, 4.171f)
                verticalLineTo(3.0f)
                curveTo(11.0f, 2.448f, 10.552f, 2.0f, 10.0f, 2.0f)
                horizontalLineTo(4.0f)
                close()
                // Second subpath: a rounded outline spanning x 8 to 16 and y 10 to 22, with its
                // corners drawn as curves.
                moveTo(8.292f, 11.707f)
                curveTo(8.105f, 12.098f, 8.0f, 12.537f, 8.0f, 13.0f)
                verticalLineTo(19.0f)
                curveTo(8.0f, 19.463f, 8.105f, 19.902f, 8.292f, 20.293f)
                curveTo(8.112f, 20.474f, 8.0f, 20.724f, 8.0f, 21.0f)
                curveTo(8.0f, 21.552f, 8.448f, 22.0f, 9.0f, 22.0f)
                horizontalLineTo(11.0f)
                horizontalLineTo(13.0f)
                horizontalLineTo(15.0f)
                curveTo(15.552f, 22.0f, 16.0f, 21.552f, 16.0f, 21.0f)
                curveTo(16.0f, 20.724f, 15.888f, 20.474f, 15.708f, 20.293f)
                curveTo(15.895f, 19.902f, 16.0f, 19.463f, 16.0f, 19.0f)
                // These 0.001 steps all stay on x 16, so the right edge remains a straight
                // vertical line.
                verticalLineTo(18.001f)
                lineTo(16.0f, 18.0f)
                lineTo(16.0f, 17.999f)
                verticalLineTo(15.001f)
                lineTo(16.0f, 15.0f)
                lineTo(16.0f, 14.999f)
                verticalLineTo(13.0f)
                curveTo(16.0f, 12.537f, 15.895f, 12.098f, 15.708f, 11.707f)
                curveTo(15.888f, 11.526f, 16.0f, 11.276f, 16.0f, 11.0f)
                curveTo(16.0f, 10.448f, 15.552f, 10.0f, 15.0f, 10.0f)
                horizontalLineTo(13.0f)
                horizontalLineTo(11.0f)
                horizontalLineTo(9.0f)
                curveTo(8.448f, 10.0f, 8.0f, 10.448f, 8.0f, 11.0f)
                curveTo(8.0f, 11.276f, 8.112f, 11.526f, 8.292f, 11.707f)
                close()
                // This outline spans x 10 to 14 and y 12 to 20 and lies wholly inside the previous
                // one. Under EvenOdd it is enclosed twice and is left unfilled, cutting a hole
                // through the second shape.
                moveTo(13.0f, 20.0f)
                curveTo(13.552f, 20.0f, 14.0f, 19.552f, 14.0f, 19.0f)
                curveTo(13.448f, 19.0f, 13.0f, 18.552f, 13.0f, 18.0f)
                curveTo(13.0f, 17.448f, 13.448f, 17.0f, 14.0f, 17.0f)
                verticalLineTo(16.0f)
                curveTo(13.448f, 16.0f, 13.0f, 15.552f, 13.0f, 15.0f)
                curveTo(13.0f, 14.448f, 13.448f, 14.0f, 14.0f, 14.0f)
                lineTo(14.0f, 13.0f)
                curveTo(14.0f, 12.448f, 13.552f, 12.0f, 13.0f, 12.0f)
                horizontalLineTo(11.0f)
                curveTo(10.448f, 12.0f, 10.0f, 12.448f, 10.0f, 13.0f)
                verticalLineTo(19.0f)
                curveTo(10.0f, 19.552f, 10.448f, 20.0f, 11.0f, 20.0f)
                horizontalLineTo(13.0f)
                close()
                // A bar from x 4 to 6 and y 7 to 14 with rounded ends of radius 1. It lies outside
                // the band enclosed by the first subpath, so it is filled as a separate piece.
                moveTo(5.0f, 7.0f)
                curveTo(5.552f, 7.0f, 6.0f, 7.448f, 6.0f, 8.0f)
                verticalLineTo(13.0f)
                curveTo(6.0f, 13.552f, 5.552f, 14.0f, 5.0f, 14.0f)
                curveTo(4.448f, 14.0f, 4.0f, 13.552f, 4.0f, 13.0f)
                lineTo(4.0f, 8.0f)
                curveTo(4.0f, 7.448f, 4.448f, 7.0f, 5.0f, 7.0f)
                close()
                // Last subpath, spanning x 14 to about 23 and y 5 to 21. Its inner right edge
                // slants from (20.712,10) to (20.069,19).
                moveTo(18.0f, 8.0f)
                curveTo(17.448f, 8.0f, 17.0f, 8.448f, 17.0f, 9.0f)
                curveTo(17.0f, 9.552f, 17.448f, 10.0f, 18.0f, 10.0f)
                horizontalLineTo(20.712f)
                lineTo(20.069f, 19.0f)
                horizontalLineTo(18.0f)
                curveTo(17.448f, 19.0f, 17.0f, 19.448f, 17.0f, 20.0f)
                curveTo(17.0f, 20.552f, 17.448f, 21.0f, 18.0f, 21.0f)
                horizontalLineTo(20.069f)
                // Rounds the corner from the slanted outer edge at (22.064,19.142) down to the
                // bottom edge at y 21.
                curveTo(21.118f, 21.0f, 21.989f, 20.189f, 22.064f, 19.142f)
                lineTo(22.921f, 7.142f)
                curveTo(23.004f, 5.985f, 22.087f, 5.0f, 20.926f, 5.0f)
                horizontalLineTo(15.0f)
                curveTo(14.448f, 5.0f, 14.0f, 5.448f, 14.0f, 6.0f)
                curveTo(14.0f, 6.552f, 14.448f, 7.0f, 15.0f, 7.0f)
                horizontalLineTo(20.926f)
                lineTo(20.855f, 8.0f)
                lineTo(18.0f, 8.0f)
                close()
            }
        }.build()
        // The cache must be set before returning so that the next read takes the early return
        // instead of rebuilding the path.
        pots2Cache = built
        return built
    }
