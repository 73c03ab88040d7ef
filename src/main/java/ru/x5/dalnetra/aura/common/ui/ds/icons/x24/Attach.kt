/*
 * Builds the 24-by-24 Attach vector icon once and returns that same ImageVector on every later
 * read of the HaloIcons.X24.Attach extension property. The getter checks a private top-level
 * variable. On a miss it runs the ImageVector builder with one black, even-odd filled path, stores
 * the result and returns it. An extension property has no backing field, so that file-level
 * variable is where the built icon is kept between reads.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Holds the built icon after the first read, and null means it has not been built yet. Nothing
 * here sets it back to null.
 */
private var cachedAttach: ImageVector? = null

public val HaloIcons.X24.Attach: ImageVector
    get() {
        // Once cached, the stored instance is returned, so repeated reads give the identical
        // object and skip the path rebuild.
        if (cachedAttach != null) return cachedAttach!!
        // The viewport equals the default size, so one path unit is one dp at default size. Drawn
        // at 48dp the scale is 2, and the start point (12.121, 3.464) lands at (24.242, 6.928).
        cachedAttach = Builder(
            name = "Medium.Attach",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Only the fill paints: stroke is null, so the stroke width, cap, join and miter
            // values have no visible effect.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outline traces a band 2 units wide, made of concentric arc pairs split into
                // quarter-arc cubics and joined by 45-degree straight runs. This first arc has
                // radius 5 around (15.657, 7), since (12.121, 3.464) and (15.657, 2.0) both sit 5
                // units from it. Its return partner, through (15.657, 4.0), has radius 3 around
                // the same centre.
                moveTo(12.121f, 3.464f)
                curveTo(13.059f, 2.527f, 14.331f, 2.0f, 15.657f, 2.0f)
                curveTo(16.983f, 2.0f, 18.255f, 2.527f, 19.192f, 3.464f)
                curveTo(20.13f, 4.402f, 20.657f, 5.674f, 20.657f, 7.0f)
                curveTo(20.657f, 8.326f, 20.13f, 9.598f, 19.192f, 10.535f)
                // This segment ends where the curve ended, so it adds a vertex without changing
                // the shape. The repeated points further down behave the same way.
                lineTo(19.192f, 10.535f)
                lineTo(18.485f, 11.243f)
                lineTo(12.828f, 16.899f)
                lineTo(12.121f, 17.607f)
                lineTo(12.121f, 17.607f)
                // Arc of radius 3 around (10, 15.485), running through (10, 18.485) and (7,
                // 15.485). Its inner partner is the radius-1 arc around the same centre further
                // on.
                curveTo(11.843f, 17.885f, 11.512f, 18.106f, 11.148f, 18.257f)
                curveTo(10.784f, 18.408f, 10.394f, 18.485f, 10.0f, 18.485f)
                curveTo(9.606f, 18.485f, 9.216f, 18.408f, 8.852f, 18.257f)
                curveTo(8.488f, 18.106f, 8.157f, 17.885f, 7.879f, 17.607f)
                curveTo(7.6f, 17.328f, 7.379f, 16.997f, 7.228f, 16.633f)
                curveTo(7.078f, 16.269f, 7.0f, 15.879f, 7.0f, 15.485f)
                curveTo(7.0f, 15.091f, 7.078f, 14.701f, 7.228f, 14.337f)
                curveTo(7.379f, 13.973f, 7.6f, 13.642f, 7.879f, 13.364f)
                lineTo(8.586f, 12.657f)
                lineTo(8.586f, 12.657f)
                lineTo(14.243f, 7.0f)
                // Rounded end cap: a half circle of radius 1 around (14.95, 7.707) turns from the
                // edge at (14.243, 7) to the edge at (15.657, 8.414).
                curveTo(14.633f, 6.609f, 15.266f, 6.609f, 15.657f, 7.0f)
                curveTo(16.047f, 7.391f, 16.047f, 8.024f, 15.657f, 8.414f)
                lineTo(10.0f, 14.071f)
                lineTo(9.293f, 14.778f)
                lineTo(9.293f, 14.778f)
                curveTo(9.2f, 14.871f, 9.126f, 14.981f, 9.076f, 15.103f)
                curveTo(9.026f, 15.224f, 9.0f, 15.354f, 9.0f, 15.485f)
                curveTo(9.0f, 15.617f, 9.026f, 15.747f, 9.076f, 15.868f)
                curveTo(9.126f, 15.989f, 9.2f, 16.1f, 9.293f, 16.192f)
                curveTo(9.386f, 16.285f, 9.496f, 16.359f, 9.617f, 16.409f)
                curveTo(9.739f, 16.459f, 9.869f, 16.485f, 10.0f, 16.485f)
                curveTo(10.131f, 16.485f, 10.261f, 16.459f, 10.383f, 16.409f)
                curveTo(10.504f, 16.359f, 10.614f, 16.285f, 10.707f, 16.192f)
                lineTo(11.414f, 15.485f)
                lineTo(11.414f, 15.485f)
                lineTo(17.071f, 9.828f)
                lineTo(17.071f, 9.828f)
                lineTo(17.778f, 9.121f)
                curveTo(18.341f, 8.559f, 18.657f, 7.796f, 18.657f, 7.0f)
                curveTo(18.657f, 6.204f, 18.341f, 5.441f, 17.778f, 4.879f)
                curveTo(17.216f, 4.316f, 16.452f, 4.0f, 15.657f, 4.0f)
                curveTo(14.861f, 4.0f, 14.098f, 4.316f, 13.535f, 4.879f)
                lineTo(13.536f, 4.879f)
                lineTo(12.828f, 5.586f)
                lineTo(7.172f, 11.243f)
                lineTo(6.464f, 11.95f)
                lineTo(6.464f, 11.95f)
                // Arc of radius 5 around (10, 15.485). The closing arc through (10, 22.485) has
                // radius 7 around the same point, which keeps the band 2 units wide.
                curveTo(5.527f, 12.887f, 5.0f, 14.159f, 5.0f, 15.485f)
                curveTo(5.0f, 16.811f, 5.527f, 18.083f, 6.464f, 19.021f)
                curveTo(7.402f, 19.958f, 8.674f, 20.485f, 10.0f, 20.485f)
                curveTo(11.326f, 20.485f, 12.598f, 19.958f, 13.535f, 19.021f)
                lineTo(14.243f, 18.314f)
                lineTo(17.778f, 14.778f)
                // Second rounded cap, radius 1 around (18.485, 15.485).
                curveTo(18.169f, 14.388f, 18.802f, 14.388f, 19.192f, 14.778f)
                curveTo(19.583f, 15.169f, 19.583f, 15.802f, 19.192f, 16.192f)
                lineTo(15.657f, 19.728f)
                lineTo(14.95f, 20.435f)
                curveTo(13.637f, 21.748f, 11.856f, 22.485f, 10.0f, 22.485f)
                curveTo(8.143f, 22.485f, 6.363f, 21.748f, 5.05f, 20.435f)
                curveTo(3.737f, 19.122f, 3.0f, 17.342f, 3.0f, 15.485f)
                curveTo(3.0f, 13.629f, 3.737f, 11.848f, 5.05f, 10.535f)
                lineTo(5.757f, 9.828f)
                lineTo(5.757f, 9.828f)
                lineTo(11.414f, 4.172f)
                lineTo(11.414f, 4.172f)
                lineTo(12.121f, 3.464f)
                // The previous line already reaches the start point (12.121, 3.464), so the
                // closing segment has zero length.
                close()
            }
        }.build()
        // Non-null here because it was assigned just above.
        return cachedAttach!!
    }
