/*
 * Builds a 24×24 vector icon once and caches it, exposing it as an extension property on
 * `UnaIcons.x24`. The getter checks the private nullable backing field and returns the stored
 * instance if there is one. Otherwise it assembles a single black, even-odd filled path from four
 * subpaths, stores the result in the field and returns it.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * After the first read, every later read returns the same `ImageVector` instance without
 * rebuilding it.
 */
public val UnaIcons.x24.BoxPlus: ImageVector
    get() {
        if (_boxPlus != null) {
            return _boxPlus!!
        }
        // The 24-unit viewport maps onto 24dp, so one path unit is 1dp at default size. The name
        // string is only metadata attached to the vector.
        _boxPlus = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.BoxPlus",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The fill is opaque black because the alpha byte of `0xFF000000` is FF. Since
            // `stroke` is null, the stroke width, cap, join and miter settings draw nothing.
            // `EvenOdd` turns subpaths that lie inside the outer contour into holes.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // This is the outer contour. It starts at the top (12, 1.0022), runs down the left
                // edge at x=2 between y≈8 and y≈16, and reaches the bottom point near (12, 23.08).
                // On the right side it is notched: from (15.25, 21.6) it turns in to (13, 20.58),
                // rises to (13, 12.59), runs out to (20, 8.54), drops to (20, 13), then takes a
                // rounded turn through (21, 14) back up the x=22 edge. The notch leaves the
                // lower-right corner empty for the plus.
                moveTo(12.0f, 1.0022f)
                curveTo(11.4742f, 1.0022f, 10.9577f, 1.14038f, 10.5021f, 1.40289f)
                lineTo(3.50386f, 5.4019f)
                lineTo(3.50386f, 5.4019f)
                lineTo(3.5f, 5.40412f)
                curveTo(3.12945f, 5.61806f, 2.80996f, 5.90818f, 2.56194f, 6.25409f)
                curveTo(2.50226f, 6.31407f, 2.44927f, 6.38266f, 2.4049f, 6.45936f)
                curveTo(2.3668f, 6.52523f, 2.33704f, 6.59364f, 2.31531f, 6.66337f)
                curveTo(2.10878f, 7.07752f, 2.00048f, 7.53466f, 2.0f, 7.99912f)
                verticalLineTo(8.00015f)
                verticalLineTo(16.0001f)
                verticalLineTo(16.0012f)
                curveTo(2.00054f, 16.5273f, 2.13941f, 17.044f, 2.40269f, 17.4994f)
                curveTo(2.66597f, 17.9549f, 3.04439f, 18.3331f, 3.5f, 18.5962f)
                lineTo(3.50386f, 18.5984f)
                lineTo(10.5f, 22.5962f)
                lineTo(10.5022f, 22.5975f)
                curveTo(10.8195f, 22.7802f, 11.1662f, 22.9027f, 11.5251f, 22.9603f)
                curveTo(11.6664f, 23.0366f, 11.8281f, 23.08f, 12.0f, 23.08f)
                curveTo(12.1719f, 23.08f, 12.3336f, 23.0366f, 12.4749f, 22.9603f)
                curveTo(12.8338f, 22.9027f, 13.1806f, 22.7802f, 13.4978f, 22.5974f)
                lineTo(13.5f, 22.5962f)
                lineTo(15.2461f, 21.5984f)
                curveTo(15.7257f, 21.3244f, 15.8923f, 20.7135f, 15.6182f, 20.234f)
                curveTo(15.3442f, 19.7545f, 14.7334f, 19.5879f, 14.2539f, 19.8619f)
                lineTo(13.0f, 20.5784f)
                verticalLineTo(12.5872f)
                lineTo(20.0f, 8.53791f)
                verticalLineTo(13.0f)
                curveTo(20.0f, 13.5523f, 20.4477f, 14.0f, 21.0f, 14.0f)
                curveTo(21.5523f, 14.0f, 22.0f, 13.5523f, 22.0f, 13.0f)
                verticalLineTo(8.00015f)
                verticalLineTo(7.99912f)
                curveTo(21.9995f, 7.53666f, 21.8922f, 7.08146f, 21.6874f, 6.66872f)
                curveTo(21.6655f, 6.59715f, 21.6352f, 6.52692f, 21.5961f, 6.45936f)
                curveTo(21.5509f, 6.38115f, 21.4966f, 6.31136f, 21.4355f, 6.25055f)
                curveTo(21.1879f, 5.9062f, 20.8693f, 5.61732f, 20.5f, 5.40411f)
                lineTo(20.4961f, 5.4019f)
                lineTo(13.5f, 1.40412f)
                lineTo(13.4979f, 1.40292f)
                curveTo(13.0424f, 1.14039f, 12.5258f, 1.0022f, 12.0f, 1.0022f)
                close()
                // This subpath is the left face, spanning x=4 to x=11 and about y=8.5 to y=20.6.
                // It lies wholly inside the outer contour, so even-odd filling cuts it out as a
                // hole.
                moveTo(11.0f, 12.5866f)
                verticalLineTo(20.5784f)
                lineTo(4.5f, 16.8641f)
                lineTo(4.49842f, 16.8632f)
                curveTo(4.34726f, 16.7756f, 4.22169f, 16.6498f, 4.13423f, 16.4985f)
                curveTo(4.04654f, 16.3468f, 4.00026f, 16.1748f, 4.0f, 15.9996f)
                verticalLineTo(8.53733f)
                lineTo(11.0f, 12.5866f)
                close()
                // This subpath is the upper face, bounded by (5.04, 6.83), the rounded apex near
                // (12, 3), (18.96, 6.83) and (12.0005, 10.85). It is also enclosed by the outer
                // contour, so it renders as a hole.
                moveTo(18.9612f, 6.8283f)
                lineTo(12.5039f, 3.13839f)
                lineTo(12.5f, 3.13618f)
                lineTo(12.5f, 3.13617f)
                curveTo(12.348f, 3.0484f, 12.1755f, 3.0022f, 12.0f, 3.0022f)
                curveTo(11.8245f, 3.0022f, 11.652f, 3.0484f, 11.5f, 3.13617f)
                lineTo(11.4961f, 3.1384f)
                lineTo(11.4961f, 3.13839f)
                lineTo(5.03929f, 6.82801f)
                lineTo(12.0005f, 10.8548f)
                lineTo(18.9612f, 6.8283f)
                close()
                // This subpath is the plus sign. Its vertical bar spans x 19.5–21.5 and y
                // 15.5–22.5, and its horizontal bar spans y 18–20 and x 17–24. Each arm end is a
                // half-round cap built from two cubics, with control offsets of 0.5523 for a
                // radius of 1. It sits in the notch outside the outer contour, so it is filled
                // rather than punched out.
                moveTo(21.5f, 16.5f)
                curveTo(21.5f, 15.9477f, 21.0523f, 15.5f, 20.5f, 15.5f)
                curveTo(19.9477f, 15.5f, 19.5f, 15.9477f, 19.5f, 16.5f)
                verticalLineTo(18.0f)
                horizontalLineTo(18.0f)
                curveTo(17.4477f, 18.0f, 17.0f, 18.4477f, 17.0f, 19.0f)
                curveTo(17.0f, 19.5523f, 17.4477f, 20.0f, 18.0f, 20.0f)
                horizontalLineTo(19.5f)
                verticalLineTo(21.5f)
                curveTo(19.5f, 22.0523f, 19.9477f, 22.5f, 20.5f, 22.5f)
                curveTo(21.0523f, 22.5f, 21.5f, 22.0523f, 21.5f, 21.5f)
                verticalLineTo(20.0f)
                horizontalLineTo(23.0f)
                curveTo(23.5523f, 20.0f, 24.0f, 19.5523f, 24.0f, 19.0f)
                curveTo(24.0f, 18.4477f, 23.5523f, 18.0f, 23.0f, 18.0f)
                horizontalLineTo(21.5f)
                verticalLineTo(16.5f)
                close()
            }
        }.build()
        // The `!!` cannot fail here because the field was assigned just above.
        return _boxPlus!!
    }

/**
 * This cache is null until the first read and is then reused. Nothing in this file resets it.
 */
private var _boxPlus: ImageVector? = null
