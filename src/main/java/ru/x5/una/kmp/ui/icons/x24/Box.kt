/*
 * Lazily builds a 24×24 dp vector icon once, keeps it in a file-private cache and hands back that
 * same instance on every later read. The getter is the only path in: a null cache triggers one
 * ImageVector.Builder pass that draws a single black path, and the result is stored before it is
 * returned. That path is an outer rounded hexagon with three inner subpaths. Because it uses the
 * even-odd fill rule, the inner subpaths become holes, so only about 2-unit-wide strips stay
 * visible.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Stays null until the first read of Box, then holds the built vector for all later reads; nothing
 * shown here ever resets it.
 */
private var boxCache: ImageVector? = null

/**
 * The viewport of 24×24 matches the 24 dp default size, so at that size one path unit maps to one
 * dp.
 */
public val UnaIcons.x24.Box: ImageVector
    get() {
        // This early return means the path below is built only while the cache is still null.
        if (boxCache != null) return boxCache!!
        boxCache = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Box",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The path is one opaque black fill. The three later subpaths lie inside the first
            // one, so the EvenOdd fill type cuts them out as holes instead of filling them over.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The outer contour starts near the top vertex (12, 1). It runs clockwise down the
                // right side at x = 22 between y ≈ 8 and 16, through the bottom vertex near (12,
                // 23), and back up the left side at x = 2.
                moveTo(10.5021f, 1.40289f)
                curveTo(10.9577f, 1.14038f, 11.4742f, 1.0022f, 12.0f, 1.0022f)
                curveTo(12.5258f, 1.0022f, 13.0424f, 1.14039f, 13.4979f, 1.40292f)
                lineTo(13.5f, 1.40412f)
                lineTo(20.4961f, 5.4019f)
                lineTo(20.5f, 5.40411f)
                curveTo(20.8693f, 5.61732f, 21.1879f, 5.9062f, 21.4355f, 6.25055f)
                curveTo(21.4966f, 6.31136f, 21.5509f, 6.38115f, 21.5961f, 6.45936f)
                curveTo(21.6352f, 6.52692f, 21.6655f, 6.59715f, 21.6874f, 6.66872f)
                curveTo(21.8922f, 7.08146f, 21.9995f, 7.53666f, 22.0f, 7.99912f)
                // Steps such as 7.99912 → 8.00015 are sub-pixel segments that join the curved
                // corners to the straight sides without a gap.
                verticalLineTo(8.00015f)
                verticalLineTo(16.0001f)
                verticalLineTo(16.0012f)
                curveTo(21.9995f, 16.5273f, 21.8606f, 17.044f, 21.5973f, 17.4994f)
                curveTo(21.334f, 17.9549f, 20.9556f, 18.3331f, 20.5f, 18.5962f)
                lineTo(20.4961f, 18.5984f)
                lineTo(13.5f, 22.5962f)
                lineTo(13.4978f, 22.5974f)
                curveTo(13.1806f, 22.7802f, 12.8338f, 22.9027f, 12.4749f, 22.9603f)
                curveTo(12.3336f, 23.0366f, 12.1719f, 23.08f, 12.0f, 23.08f)
                curveTo(11.8281f, 23.08f, 11.6664f, 23.0366f, 11.5251f, 22.9603f)
                curveTo(11.1662f, 22.9027f, 10.8195f, 22.7802f, 10.5022f, 22.5975f)
                lineTo(10.5f, 22.5962f)
                lineTo(3.50386f, 18.5984f)
                lineTo(3.5f, 18.5962f)
                curveTo(3.04439f, 18.3331f, 2.66597f, 17.9549f, 2.40269f, 17.4994f)
                curveTo(2.13941f, 17.044f, 2.00054f, 16.5273f, 2.0f, 16.0012f)
                verticalLineTo(16.0001f)
                verticalLineTo(8.00015f)
                verticalLineTo(7.99912f)
                curveTo(2.00048f, 7.53466f, 2.10878f, 7.07752f, 2.31531f, 6.66337f)
                curveTo(2.33704f, 6.59364f, 2.3668f, 6.52523f, 2.4049f, 6.45936f)
                curveTo(2.44927f, 6.38266f, 2.50226f, 6.31407f, 2.56194f, 6.25409f)
                curveTo(2.80996f, 5.90818f, 3.12945f, 5.61806f, 3.5f, 5.40412f)
                lineTo(3.50386f, 5.4019f)
                lineTo(3.50386f, 5.4019f)
                lineTo(10.5021f, 1.40289f)
                close()
                // The first hole runs from (13, 20.58) up to x = 20 at y ≈ 8.54, then inward to
                // (13, 12.59). Against the outer edge at x = 22, this leaves a 2-unit strip on the
                // right.
                moveTo(13.0f, 20.5784f)
                lineTo(19.5f, 16.8641f)
                lineTo(19.5016f, 16.8632f)
                curveTo(19.6527f, 16.7756f, 19.7783f, 16.6498f, 19.8658f, 16.4985f)
                curveTo(19.9535f, 16.3467f, 19.9998f, 16.1745f, 20.0f, 15.9991f)
                verticalLineTo(8.53791f)
                lineTo(13.0f, 12.5872f)
                verticalLineTo(20.5784f)
                close()
                // The second hole mirrors the first across x = 12, spanning x = 4 to 11, which
                // leaves a 2-unit strip against the outer edge at x = 2.
                moveTo(11.0f, 12.5866f)
                verticalLineTo(20.5784f)
                lineTo(4.5f, 16.8641f)
                lineTo(4.49842f, 16.8632f)
                curveTo(4.34726f, 16.7756f, 4.22169f, 16.6498f, 4.13423f, 16.4985f)
                curveTo(4.04654f, 16.3468f, 4.00026f, 16.1748f, 4.0f, 15.9996f)
                verticalLineTo(8.53733f)
                lineTo(11.0f, 12.5866f)
                close()
                // The third hole is a rhombus with corners at about (12, 3), (18.96, 6.83), (12,
                // 10.85) and (5.04, 6.83). The filled gaps between it and the two side holes form
                // the inner edges.
                moveTo(12.5039f, 3.13839f)
                lineTo(18.9612f, 6.8283f)
                lineTo(12.0005f, 10.8548f)
                lineTo(5.03929f, 6.82801f)
                lineTo(11.4961f, 3.13839f)
                lineTo(11.4961f, 3.1384f)
                lineTo(11.5f, 3.13617f)
                curveTo(11.652f, 3.0484f, 11.8245f, 3.0022f, 12.0f, 3.0022f)
                curveTo(12.1755f, 3.0022f, 12.348f, 3.0484f, 12.5f, 3.13617f)
                lineTo(12.5f, 3.13618f)
                lineTo(12.5039f, 3.13839f)
                close()
            }
        }.build()
        // The cache was assigned just above, so this returns the newly built vector.
        return boxCache!!
    }
