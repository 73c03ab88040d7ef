/*
 * Draws a 16×16 dp filled five-pointed star as a vector icon and caches it in a private file-level
 * field. The getter builds the vector on the first read and returns the same instance afterwards.
 * The outline is a single closed subpath of straight edges joined by short curves that round every
 * corner.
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
 * Stays null until the first read of the property, then keeps the built vector so later reads skip
 * the builder.
 */
private var _StarFilled: ImageVector? = null

public val HaloIcons.X16.StarFilled: ImageVector
    get() {
        if (_StarFilled != null) {
            return _StarFilled!!
        }
        _StarFilled = ImageVector.Builder(
            name = "Small.StarFilled",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // Only a fill is drawn: the stroke is null and its width is 0. A single subpath means
            // the fill type does not change the result here.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, fillAlpha = 1f,
                strokeAlpha = 1f, strokeLineWidth = 0f, strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4f, pathFillType = DefaultFillType) {
                // Starts at the left base of the top point, and the first curve rounds the tip to
                // end at x 8.951. Paired x values sum to 16, for example 7.049 + 8.951 and 5.253 +
                // 10.747, so the star is mirror-symmetric about x = 8.
                moveTo(7.049f, 1.927f)
                curveTo(7.348f, 1.006f, 8.652f, 1.006f, 8.951f, 1.927f)
                lineTo(9.796f, 4.528f)
                curveTo(9.93f, 4.94f, 10.314f, 5.219f, 10.747f, 5.219f)
                horizontalLineTo(13.482f)
                curveTo(14.451f, 5.219f, 14.853f, 6.458f, 14.07f, 7.028f)
                lineTo(11.857f, 8.635f)
                curveTo(11.507f, 8.89f, 11.36f, 9.341f, 11.494f, 9.753f)
                lineTo(12.339f, 12.354f)
                curveTo(12.638f, 13.275f, 11.584f, 14.042f, 10.8f, 13.472f)
                lineTo(8.588f, 11.865f)
                curveTo(8.237f, 11.61f, 7.763f, 11.61f, 7.412f, 11.865f)
                lineTo(5.2f, 13.472f)
                curveTo(4.416f, 14.042f, 3.362f, 13.275f, 3.661f, 12.354f)
                lineTo(4.506f, 9.753f)
                curveTo(4.64f, 9.341f, 4.493f, 8.89f, 4.143f, 8.635f)
                lineTo(1.93f, 7.028f)
                curveTo(1.147f, 6.458f, 1.549f, 5.219f, 2.518f, 5.219f)
                horizontalLineTo(5.253f)
                curveTo(5.686f, 5.219f, 6.07f, 4.94f, 6.204f, 4.528f)
                lineTo(7.049f, 1.927f)
                close()
            }
        }.build()
        // The field was assigned just before this line, so the non-null assertion cannot fail
        // here.
        return _StarFilled!!
    }
