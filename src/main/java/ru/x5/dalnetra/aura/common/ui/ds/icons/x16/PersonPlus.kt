/*
 * Defines a 16 by 16 dp person-with-plus icon as an extension property on HaloIcons.X16. The
 * getter builds the ImageVector from one black-filled path on the first read, stores it in the
 * private backing field and returns that same instance on every later read. The path has four
 * closed subpaths: a plus badge, a shoulder arc, and two head circles that together form a ring.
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

public val HaloIcons.X16.PersonPlus: ImageVector
    get() {
        // A non-null field means the vector is already built, so the builder work runs only on the
        // first read.
        if (_PersonPlus != null) {
            // The field is a mutable top-level var, so Kotlin cannot smart-cast it after the null
            // check and the non-null assertion is required.
            return _PersonPlus!!
        }
        // The viewport is 16 units for 16 dp, so every coordinate below is a dp position inside
        // the icon square.
        _PersonPlus = Builder(name = "Small.PersonPlus", defaultWidth = 16.dp, defaultHeight =
                16.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // Opaque black fill and no stroke; under the default non-zero fill type, subpaths
            // wound in opposite directions cut holes in each other.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                // Plus badge centred at (12, 13): each arm is 1.5 units wide (11.25 to 12.75) with
                // round ends of radius 0.75, spanning 10.25 to 15.75 vertically and 9.25 to 14.75
                // horizontally.
                moveTo(12.0f, 10.25f)
                curveTo(12.414f, 10.25f, 12.75f, 10.586f, 12.75f, 11.0f)
                verticalLineTo(12.25f)
                horizontalLineTo(14.0f)
                curveTo(14.414f, 12.25f, 14.75f, 12.586f, 14.75f, 13.0f)
                curveTo(14.75f, 13.414f, 14.414f, 13.75f, 14.0f, 13.75f)
                horizontalLineTo(12.75f)
                verticalLineTo(15.0f)
                curveTo(12.75f, 15.414f, 12.414f, 15.75f, 12.0f, 15.75f)
                curveTo(11.586f, 15.75f, 11.25f, 15.414f, 11.25f, 15.0f)
                verticalLineTo(13.75f)
                horizontalLineTo(10.0f)
                curveTo(9.586f, 13.75f, 9.25f, 13.414f, 9.25f, 13.0f)
                curveTo(9.25f, 12.586f, 9.586f, 12.25f, 10.0f, 12.25f)
                horizontalLineTo(11.25f)
                verticalLineTo(11.0f)
                curveTo(11.25f, 10.586f, 11.586f, 10.25f, 12.0f, 10.25f)
                close()
                // Shoulder arc with rounded ends, rising from the lower left and stopping near x
                // 10.1, which keeps the lower right clear for the badge.
                moveTo(5.672f, 9.713f)
                curveTo(6.909f, 9.201f, 8.281f, 9.111f, 9.574f, 9.457f)
                curveTo(9.974f, 9.564f, 10.212f, 9.976f, 10.105f, 10.376f)
                curveTo(9.997f, 10.776f, 9.586f, 11.013f, 9.186f, 10.906f)
                curveTo(8.211f, 10.645f, 7.178f, 10.713f, 6.246f, 11.099f)
                curveTo(5.372f, 11.461f, 4.633f, 12.083f, 4.128f, 12.88f)
                lineTo(4.03f, 13.042f)
                lineTo(3.988f, 13.106f)
                curveTo(3.766f, 13.414f, 3.342f, 13.51f, 3.006f, 13.316f)
                curveTo(2.67f, 13.122f, 2.541f, 12.707f, 2.696f, 12.36f)
                lineTo(2.732f, 12.292f)
                lineTo(2.862f, 12.077f)
                curveTo(3.531f, 11.02f, 4.512f, 10.193f, 5.672f, 9.713f)
                close()
                // Outer head circle of radius 3.75 around (8, 4.333), traced top, right, bottom,
                // left.
                moveTo(8.0f, 0.583f)
                curveTo(10.071f, 0.583f, 11.75f, 2.262f, 11.75f, 4.333f)
                curveTo(11.75f, 6.404f, 10.071f, 8.083f, 8.0f, 8.083f)
                curveTo(5.929f, 8.083f, 4.25f, 6.404f, 4.25f, 4.333f)
                curveTo(4.25f, 2.262f, 5.929f, 0.583f, 8.0f, 0.583f)
                close()
                // Inner circle of radius 2.25 around the same centre, traced top, left, bottom,
                // right, the reverse of the outer one, so the non-zero rule leaves a ring 1.5
                // units thick.
                moveTo(8.0f, 2.083f)
                curveTo(6.758f, 2.083f, 5.75f, 3.091f, 5.75f, 4.333f)
                curveTo(5.75f, 5.576f, 6.758f, 6.583f, 8.0f, 6.583f)
                curveTo(9.243f, 6.583f, 10.25f, 5.576f, 10.25f, 4.333f)
                curveTo(10.25f, 3.091f, 9.243f, 2.083f, 8.0f, 2.083f)
                close()
            }
        }
        .build()
        return _PersonPlus!!
    }

/**
 * Cache for the getter; null until the first read.
 */
private var _PersonPlus: ImageVector? = null
