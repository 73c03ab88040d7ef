/*
 * Lazily builds and caches the HaloIcons.X16.RhombDots vector: a 16 by 16 black diamond ring with
 * three dots in a row inside it. The first read of the property creates the ImageVector and saves
 * it in a file-private variable. Later reads return that stored instance. All shapes sit in one
 * path, and which areas are filled depends on the direction each outline is drawn.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Holds the icon after its first build; it stays null until then.
 */
private var _rhombDots: ImageVector? = null

public val HaloIcons.X16.RhombDots: ImageVector
    get() {
        val current = _rhombDots
        if (current != null) return current

        val icon = ImageVector.Builder(
            name = "Small.RhombDots",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // DefaultFillType is the non-zero winding rule. Because of that, the hole and the dots
            // below come only from how each subpath is drawn, not from separate paths.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // Outer rounded diamond, traced clockwise on screen: across the top corner, then
                // down to the right corner at x 14.538.
                moveTo(6.551f, 1.636f)
                curveTo(7.399f, 0.788f, 8.775f, 0.788f, 9.623f, 1.636f)
                lineTo(14.538f, 6.55f)
                curveTo(15.386f, 7.398f, 15.385f, 8.774f, 14.537f, 9.622f)
                lineTo(9.622f, 14.537f)
                curveTo(8.774f, 15.385f, 7.399f, 15.386f, 6.551f, 14.537f)
                lineTo(1.637f, 9.622f)
                curveTo(0.788f, 8.774f, 0.787f, 7.398f, 1.636f, 6.55f)
                lineTo(6.551f, 1.636f)
                close()
                // Inner diamond, traced the other way: from (8.517, 2.742) left over the top, then
                // down to the left corner. Its winding cancels the outer one, so this region
                // becomes a hole and the result is a ring.
                moveTo(8.517f, 2.742f)
                curveTo(8.279f, 2.505f, 7.894f, 2.505f, 7.656f, 2.742f)
                lineTo(2.742f, 7.657f)
                curveTo(2.505f, 7.894f, 2.505f, 8.279f, 2.742f, 8.517f)
                lineTo(7.656f, 13.432f)
                curveTo(7.894f, 13.669f, 8.279f, 13.669f, 8.517f, 13.432f)
                lineTo(13.432f, 8.517f)
                curveTo(13.669f, 8.279f, 13.669f, 7.894f, 13.432f, 7.657f)
                lineTo(8.517f, 2.742f)
                close()
                // Three round dots centred at y 8.086, with x at 6.002, 8.087 and 10.172, so they
                // are spaced about 2.085 apart with a radius near 0.695. Each dot is drawn
                // clockwise like the outer diamond. Inside the hole, where the winding count is
                // zero, each dot raises it to one, so the dots are filled.
                moveTo(6.002f, 7.392f)
                curveTo(6.385f, 7.392f, 6.696f, 7.703f, 6.696f, 8.086f)
                curveTo(6.696f, 8.47f, 6.386f, 8.781f, 6.002f, 8.782f)
                curveTo(5.618f, 8.782f, 5.307f, 8.47f, 5.307f, 8.086f)
                curveTo(5.307f, 7.703f, 5.618f, 7.392f, 6.002f, 7.392f)
                close()
                moveTo(8.087f, 7.392f)
                curveTo(8.471f, 7.392f, 8.782f, 7.703f, 8.782f, 8.086f)
                curveTo(8.782f, 8.47f, 8.471f, 8.781f, 8.087f, 8.782f)
                curveTo(7.703f, 8.782f, 7.392f, 8.47f, 7.392f, 8.086f)
                curveTo(7.392f, 7.703f, 7.703f, 7.392f, 8.087f, 7.392f)
                close()
                moveTo(10.172f, 7.392f)
                curveTo(10.556f, 7.392f, 10.867f, 7.703f, 10.867f, 8.086f)
                curveTo(10.867f, 8.47f, 10.556f, 8.782f, 10.172f, 8.782f)
                curveTo(9.788f, 8.781f, 9.476f, 8.47f, 9.476f, 8.086f)
                curveTo(9.477f, 7.703f, 9.788f, 7.392f, 10.172f, 7.392f)
                close()
            }
        }.build()

        // Cache the result so later reads return the same instance.
        _rhombDots = icon
        return icon
    }
