/*
 * Defines a 16 by 16 dp person icon with a cross badge as an extension property on HaloIcons.X16,
 * created lazily and cached in a private field. The first read builds the ImageVector and stores
 * it, and later reads return the stored instance without rebuilding. Its single black path
 * combines a diagonal cross, a shoulder arc and a head drawn as a ring.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X16.PersonX: ImageVector
    get() {
        // Once the field holds a vector, the getter skips building entirely and returns it.
        if (_PersonX != null) {
            // Being a top-level var, the field gets no smart cast from the check above, hence the
            // non-null assertion.
            return _PersonX!!
        }
        // A 16 by 16 viewport at 16 dp maps one coordinate unit to one dp.
        _PersonX = Builder(name = "Small.PersonX", defaultWidth = 16.dp, defaultHeight = 16.dp,
                viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // Filled in opaque black with no stroke; the default non-zero fill type lets the
            // reversed inner head circle punch a hole.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                // Cross badge: two diagonal bars crossing at (12.666, 12.666), each with rounded
                // ends, reaching roughly 10.5 to 14.8 on both axes; the straight segments run from
                // each rounded end into the centre point and back out.
                moveTo(13.47f, 10.803f)
                curveTo(13.763f, 10.51f, 14.238f, 10.51f, 14.531f, 10.803f)
                curveTo(14.823f, 11.095f, 14.823f, 11.57f, 14.531f, 11.863f)
                lineTo(13.727f, 12.666f)
                lineTo(14.531f, 13.47f)
                lineTo(14.582f, 13.526f)
                curveTo(14.822f, 13.821f, 14.805f, 14.256f, 14.531f, 14.53f)
                curveTo(14.256f, 14.805f, 13.821f, 14.821f, 13.527f, 14.581f)
                lineTo(13.47f, 14.53f)
                lineTo(12.666f, 13.727f)
                lineTo(11.864f, 14.53f)
                curveTo(11.571f, 14.823f, 11.096f, 14.823f, 10.803f, 14.53f)
                curveTo(10.51f, 14.237f, 10.51f, 13.763f, 10.803f, 13.47f)
                lineTo(11.606f, 12.666f)
                lineTo(10.803f, 11.863f)
                curveTo(10.51f, 11.57f, 10.51f, 11.096f, 10.803f, 10.803f)
                curveTo(11.096f, 10.51f, 11.571f, 10.51f, 11.864f, 10.803f)
                lineTo(12.666f, 11.606f)
                lineTo(13.47f, 10.803f)
                close()
                // Rounded shoulder arc from the lower left that ends near x 10.1, leaving the
                // lower right corner to the cross.
                moveTo(5.672f, 9.713f)
                curveTo(6.909f, 9.201f, 8.281f, 9.11f, 9.575f, 9.457f)
                curveTo(9.975f, 9.564f, 10.212f, 9.976f, 10.105f, 10.376f)
                curveTo(9.998f, 10.776f, 9.586f, 11.013f, 9.186f, 10.906f)
                curveTo(8.212f, 10.645f, 7.178f, 10.713f, 6.247f, 11.099f)
                curveTo(5.373f, 11.461f, 4.633f, 12.083f, 4.128f, 12.88f)
                lineTo(4.031f, 13.042f)
                lineTo(3.989f, 13.106f)
                curveTo(3.766f, 13.414f, 3.342f, 13.51f, 3.006f, 13.316f)
                curveTo(2.67f, 13.122f, 2.541f, 12.707f, 2.697f, 12.36f)
                lineTo(2.732f, 12.292f)
                lineTo(2.862f, 12.077f)
                curveTo(3.532f, 11.02f, 4.512f, 10.193f, 5.672f, 9.713f)
                close()
                // Outer head circle, radius 3.75 around (8, 4.333), traced clockwise on screen:
                // top, right, bottom, left.
                moveTo(8.0f, 0.583f)
                curveTo(10.071f, 0.583f, 11.75f, 2.262f, 11.75f, 4.333f)
                curveTo(11.75f, 6.404f, 10.071f, 8.083f, 8.0f, 8.083f)
                curveTo(5.929f, 8.083f, 4.25f, 6.404f, 4.25f, 4.333f)
                curveTo(4.251f, 2.262f, 5.929f, 0.583f, 8.0f, 0.583f)
                close()
                // Inner circle, radius 2.25 on the same centre, traced the opposite way (top,
                // left, bottom, right), so the fill rule turns the head into a ring 1.5 units
                // wide.
                moveTo(8.0f, 2.083f)
                curveTo(6.758f, 2.083f, 5.751f, 3.091f, 5.75f, 4.333f)
                curveTo(5.75f, 5.576f, 6.758f, 6.583f, 8.0f, 6.583f)
                curveTo(9.243f, 6.583f, 10.25f, 5.576f, 10.25f, 4.333f)
                curveTo(10.25f, 3.091f, 9.243f, 2.083f, 8.0f, 2.083f)
                close()
            }
        }
        .build()
        // Returns the instance just stored, so this and every later read yield the same object.
        return _PersonX!!
    }

/**
 * Holds the built vector; null until the getter first runs.
 */
private var _PersonX: ImageVector? = null
