/*
 * Builds a 24×24 filled check icon and caches it. The first read of the property builds the vector
 * and stores it in a private variable, and later reads return that instance. One even-odd path
 * holds a radius-10 disc and a check-mark outline inside it. Because the mark is enclosed twice,
 * even-odd leaves it unpainted, so the check appears as a cut-out in the disc.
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
 * Null before the first read. Only the getter assigns it.
 */
private var _checkFilled: ImageVector? = null

val UnaIcons.x24.CheckFilled: ImageVector
    get() {
        // Returns the cached icon and skips the builder once it has been built.
        _checkFilled?.let { return it }

        val result = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CheckFilled",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The fill alone draws, because the stroke is null. The EvenOdd rule is what turns the
            // inner subpath into a hole.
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
                // Disc of radius 10 centred at (12, 11.9965), drawn as four arcs with control
                // offset 5.5228.
                moveTo(22f, 11.9965f)
                curveTo(22f, 17.5193f, 17.5228f, 21.9965f, 12f, 21.9965f)
                curveTo(6.47715f, 21.9965f, 2f, 17.5193f, 2f, 11.9965f)
                curveTo(2f, 6.47361f, 6.47715f, 1.99646f, 12f, 1.99646f)
                curveTo(17.5228f, 1.99646f, 22f, 6.47361f, 22f, 11.9965f)
                close()
                // Check mark outline inside the disc. Two enclosures make an even count, so this
                // region stays transparent.
                moveTo(17.7071f, 9.70357f)
                curveTo(18.0976f, 9.31304f, 18.0976f, 8.67988f, 17.7071f, 8.28935f)
                curveTo(17.3166f, 7.89883f, 16.6834f, 7.89883f, 16.2929f, 8.28935f)
                lineTo(10.4477f, 14.1346f)
                lineTo(7.65079f, 11.7372f)
                curveTo(7.23147f, 11.3778f, 6.60017f, 11.4263f, 6.24074f, 11.8457f)
                curveTo(5.88132f, 12.265f, 5.92988f, 12.8963f, 6.34921f, 13.2557f)
                lineTo(9.84921f, 16.2557f)
                curveTo(10.2459f, 16.5958f, 10.8376f, 16.5731f, 11.2071f, 16.2036f)
                lineTo(17.7071f, 9.70357f)
                close()
            }
        }.build()

        // Stores the result so that the next read takes the early return.
        _checkFilled = result
        return result
    }
