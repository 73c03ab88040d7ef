/*
 * Builds a 24 by 24 dp black vector icon the first time the HaloIcons.X24.HouseIncoming extension
 * property is read, then keeps it in a file-private variable so later reads return the same
 * ImageVector. The getter checks that cache first. On a miss it records the drawing commands in a
 * PathBuilder, adds them to an ImageVector.Builder as one filled path, builds the vector, stores
 * it and returns it.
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
 * Null until the getter first runs; after that it holds the built icon that every later read
 * returns.
 */
private var cachedHouseIncoming: ImageVector? = null

val HaloIcons.X24.HouseIncoming: androidx.compose.ui.graphics.vector.ImageVector
    get() {
        // Returning early here keeps the path from being rebuilt on each read; the non-null
        // assertion is covered by the check on the same line.
        if (cachedHouseIncoming != null) return cachedHouseIncoming!!

        // The viewport matches the default size, so one path unit is one dp when the icon is drawn
        // at its default size.
        val builder = androidx.compose.ui.graphics.vector.ImageVector.Builder(
            name = "Medium.HouseIncoming",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        )
        // Two closed subpaths in viewport units: an outline peaking near (12, 2) whose right wall
        // runs down to y 22, and a shape whose rightmost point is (12.707, 14.707).
        val path = PathBuilder().apply {
            moveTo(11.386f, 2.211f)
            curveTo(11.747f, 1.93f, 12.253f, 1.93f, 12.614f, 2.211f)
            lineTo(21.614f, 9.211f)
            curveTo(22.05f, 9.55f, 22.128f, 10.178f, 21.789f, 10.614f)
            curveTo(21.45f, 11.05f, 20.822f, 11.128f, 20.386f, 10.789f)
            lineTo(20f, 10.489f)
            verticalLineTo(20f)
            // Rounded corner from (20, 20) to (18, 22), with control points offset by 1.105 from
            // the ends, giving a radius of 2.
            curveTo(20f, 21.105f, 19.105f, 22f, 18f, 22f)
            lineTo(13f, 22f)
            // This curve and the next one form a rounded end of radius 1, going from (13, 22)
            // through (12, 21) back to (13, 20), so the wall's bottom edge is 2 units thick.
            curveTo(12.448f, 22f, 12f, 21.552f, 12f, 21f)
            curveTo(12f, 20.448f, 12.448f, 20f, 13f, 20f)
            lineTo(18f, 20f)
            verticalLineTo(9f)
            curveTo(18f, 8.978f, 18.001f, 8.957f, 18.002f, 8.935f)
            lineTo(12f, 4.267f)
            lineTo(8.114f, 7.289f)
            curveTo(7.678f, 7.628f, 7.05f, 7.55f, 6.711f, 7.114f)
            curveTo(6.372f, 6.678f, 6.45f, 6.05f, 6.886f, 5.711f)
            lineTo(11.386f, 2.211f)
            close()
            moveTo(3f, 13f)
            curveTo(2.448f, 13f, 2f, 13.448f, 2f, 14f)
            curveTo(2f, 14.552f, 2.448f, 15f, 3f, 15f)
            lineTo(9.586f, 15f)
            lineTo(8.293f, 16.293f)
            curveTo(7.902f, 16.683f, 7.902f, 17.317f, 8.293f, 17.707f)
            curveTo(8.683f, 18.098f, 9.317f, 18.098f, 9.707f, 17.707f)
            lineTo(12.707f, 14.707f)
            curveTo(13.098f, 14.317f, 13.098f, 13.683f, 12.707f, 13.293f)
            lineTo(9.707f, 10.293f)
            curveTo(9.317f, 9.902f, 8.683f, 9.902f, 8.293f, 10.293f)
            curveTo(7.902f, 10.683f, 7.902f, 11.317f, 8.293f, 11.707f)
            lineTo(9.586f, 13f)
            horizontalLineTo(3f)
            close()
        }
        // EvenOdd fill leaves any region covered by both subpaths unfilled. With stroke null and a
        // width of 0, only the opaque black fill is drawn, and the stroke arguments are just
        // defaults.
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
        // The built vector is stored before it is returned, so the next read takes the early
        // return.
        cachedHouseIncoming = builder.build()
        return cachedHouseIncoming!!
    }
