/*
 * Builds a 16 by 16 dp filled black disc with three round holes in a row, once, caches it in the
 * file's private var and returns the same instance on later reads. The holes come from winding
 * rather than a separate shape. The disc and the dots share one path filled with NonZero, and the
 * dots are traced the opposite way.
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

/**
 * Cache for this icon; null until the first read of MenuMeatballsCircledFilled.
 */
private var imageVector: ImageVector? = null

public val HaloIcons.X16.MenuMeatballsCircledFilled: ImageVector
    get() {
        if (imageVector != null) {
            return imageVector!!
        }
        imageVector = ImageVector.Builder(
            name = "Small.MenuMeatballsCircledFilled",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // NonZero is what turns the dots into holes: the outer circle adds +1 winding and each
            // dot's reversed direction adds -1, so points inside a dot sum to 0 and stay unfilled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Outer circle of radius 7 around (8,8), traced top, right, bottom, left, which is
                // clockwise on screen where y grows downward.
                moveTo(8f, 1f)
                curveTo(11.866f, 1f, 15f, 4.134f, 15f, 8f)
                curveTo(15f, 11.866f, 11.866f, 15f, 8f, 15f)
                curveTo(4.134f, 15f, 1f, 11.866f, 1f, 8f)
                curveTo(1f, 4.134f, 4.134f, 1f, 8f, 1f)
                close()
                // Left hole of radius 1.4 around (3.8,8), traced top, left, bottom, right, the
                // opposite direction to the outer circle.
                moveTo(3.801f, 6.6f)
                curveTo(3.027f, 6.6f, 2.4f, 7.227f, 2.4f, 8f)
                curveTo(2.401f, 8.773f, 3.028f, 9.399f, 3.801f, 9.399f)
                curveTo(4.573f, 9.399f, 5.2f, 8.773f, 5.2f, 8f)
                curveTo(5.2f, 7.227f, 4.574f, 6.6f, 3.801f, 6.6f)
                close()
                // Middle hole around (8,8), with the same radius and direction.
                moveTo(8.001f, 6.6f)
                curveTo(7.228f, 6.6f, 6.6f, 7.227f, 6.6f, 8f)
                curveTo(6.601f, 8.773f, 7.228f, 9.399f, 8.001f, 9.399f)
                curveTo(8.773f, 9.399f, 9.4f, 8.773f, 9.4f, 8f)
                curveTo(9.4f, 7.227f, 8.774f, 6.6f, 8.001f, 6.6f)
                close()
                // Right hole around (12.2,8); the holes sit 4.2 apart and are centred on the disc.
                moveTo(12.2f, 6.6f)
                curveTo(11.427f, 6.6f, 10.801f, 7.227f, 10.801f, 8f)
                curveTo(10.801f, 8.773f, 11.427f, 9.399f, 12.2f, 9.399f)
                curveTo(12.973f, 9.399f, 13.6f, 8.773f, 13.6f, 8f)
                curveTo(13.6f, 7.227f, 12.973f, 6.6f, 12.2f, 6.6f)
                close()
            }
        }.build()
        // Non-null here because the assignment above always runs before this return.
        return imageVector!!
    }
