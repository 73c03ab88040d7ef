/*
 * Builds a 24 by 24 dp black vector icon the first time the HaloIcons.X24.HouseMoving extension
 * property is read, caching it in a file-private variable so later reads reuse one ImageVector.
 * The getter follows a fixed order: check the cache, record four closed subpaths in a PathBuilder,
 * add them as a single filled path to an ImageVector.Builder, build, store, return.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null before the first read; afterwards it holds the only instance this getter returns.
 */
private var cachedHouseMoving: ImageVector? = null

val HaloIcons.X24.HouseMoving: androidx.compose.ui.graphics.vector.ImageVector
    get() {
        // Cache hit: skips all path construction, and the non-null assertion is backed by the
        // check on the same line.
        if (cachedHouseMoving != null) return cachedHouseMoving!!

        val builder = androidx.compose.ui.graphics.vector.ImageVector.Builder(
            name = "Medium.HouseMoving",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        )
        // First subpath: a 2-unit-thick roof band running from (2.2, 10.6) up to the peak near
        // (12, 2) and down to (21.8, 10.6), with rounded outer ends.
        val path = PathBuilder().apply {
            moveTo(12.614f, 2.211f)
            curveTo(12.253f, 1.93f, 11.747f, 1.93f, 11.386f, 2.211f)
            lineTo(2.386f, 9.211f)
            curveTo(1.95f, 9.55f, 1.872f, 10.178f, 2.211f, 10.614f)
            curveTo(2.55f, 11.05f, 3.178f, 11.128f, 3.614f, 10.789f)
            lineTo(12f, 4.267f)
            lineTo(20.386f, 10.789f)
            curveTo(20.822f, 11.128f, 21.45f, 11.05f, 21.789f, 10.614f)
            curveTo(22.128f, 10.178f, 22.05f, 9.55f, 21.614f, 9.211f)
            lineTo(12.614f, 2.211f)
            close()
            // Second subpath: the walls as one U shape with rounded tops at y 12, joined by a
            // floor from y 20 to 22. Its top is left open, and the roof is a separate subpath.
            moveTo(20f, 13f)
            curveTo(20f, 12.448f, 19.552f, 12f, 19f, 12f)
            curveTo(18.448f, 12f, 18f, 12.448f, 18f, 13f)
            verticalLineTo(20f)
            // These three segments lie on one line at y 20, so splitting the floor edge at x 14
            // and x 10 does not change the shape.
            horizontalLineTo(14f)
            lineTo(10f, 20f)
            horizontalLineTo(6f)
            lineTo(6f, 13f)
            curveTo(6f, 12.448f, 5.552f, 12f, 5f, 12f)
            curveTo(4.448f, 12f, 4f, 12.448f, 4f, 13f)
            lineTo(4f, 20f)
            // Rounded corner from (4, 20) to (6, 22), with control points 1.105 from the ends,
            // giving radius 2.
            curveTo(4f, 21.105f, 4.896f, 22f, 6f, 22f)
            horizontalLineTo(10f)
            lineTo(14f, 22f)
            horizontalLineTo(18f)
            curveTo(19.105f, 22f, 20f, 21.105f, 20f, 20f)
            verticalLineTo(13f)
            close()
            // Third subpath: a circle of radius 2 centred at (12, 17), drawn as four curves whose
            // control points sit 1.105 from each end.
            moveTo(12f, 15f)
            curveTo(13.105f, 15f, 14f, 15.895f, 14f, 17f)
            curveTo(14f, 18.105f, 13.105f, 19f, 12f, 19f)
            curveTo(10.895f, 19f, 10f, 18.105f, 10f, 17f)
            curveTo(10f, 15.895f, 10.895f, 15f, 12f, 15f)
            close()
            // Fourth subpath: a downward arrow with a shaft 2 units wide from y 6 to its tip at
            // (12, 14), flanked by two arms that start near (8.3, 9.3) and (15.7, 9.3).
            moveTo(13f, 7f)
            curveTo(13f, 6.448f, 12.552f, 6f, 12f, 6f)
            curveTo(11.448f, 6f, 11f, 6.448f, 11f, 7f)
            verticalLineTo(10.586f)
            lineTo(9.707f, 9.293f)
            curveTo(9.317f, 8.902f, 8.683f, 8.902f, 8.293f, 9.293f)
            curveTo(7.902f, 9.683f, 7.902f, 10.317f, 8.293f, 10.707f)
            lineTo(11.293f, 13.707f)
            // These two curves round the tip: they pass through (12, 14) midway between (11.293,
            // 13.707) and (12.707, 13.707).
            curveTo(11.48f, 13.895f, 11.735f, 14f, 12f, 14f)
            curveTo(12.265f, 14f, 12.52f, 13.895f, 12.707f, 13.707f)
            lineTo(15.707f, 10.707f)
            curveTo(16.098f, 10.317f, 16.098f, 9.683f, 15.707f, 9.293f)
            curveTo(15.317f, 8.902f, 14.683f, 8.902f, 14.293f, 9.293f)
            lineTo(13f, 10.586f)
            verticalLineTo(7f)
            close()
        }
        // Under EvenOdd, overlapping subpaths would cancel. The roof, walls, circle and arrow do
        // not overlap, so each one fills solid black. The stroke is null and its width is 0.
        builder.addPath(
            pathData = path.nodes,
            pathFillType = PathFillType.EvenOdd,
            name = "",
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4f,
        )
        // The vector is stored before it is returned, so every read after this one takes the early
        // return.
        cachedHouseMoving = builder.build()
        return cachedHouseMoving!!
    }
