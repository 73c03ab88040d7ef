/*
 * Provides a 16 by 16 dp vector icon as an extension property on UnaIcons.x16, along with a
 * private composable that renders it. The getter builds the ImageVector once and then serves it
 * from a file-private cache variable. Its one black path holds three closed contours under
 * even-odd fill. The second and third contours each lie inside the first without overlapping, so
 * both are cut out as holes. What remains is a band 1.5 units wide around the left opening, plus
 * the outline around the right opening.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x16.ThumbsUpStroke: ImageVector
    get() {
        // A null cache means this is the first read. After the build below, the variable is never
        // cleared in this file, so later reads skip the builder.
        if (_thumbsUpStroke != null) {
            // The !! is required since a mutable top-level var cannot be smart-cast after the null
            // check.
            return _thumbsUpStroke!!
        }
        _thumbsUpStroke = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ThumbsUpStroke",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f
        ).apply {
            // With stroke set to null, only the fill is painted and the stroke parameters are
            // inert.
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
                // The outer contour, in absolute coordinates where y increases downward.
                moveTo(10.078f, 1.75698f)
                curveTo(10.2019f, 0.518025f, 8.63599f, -0.12056f, 7.85816f, 0.851733f)
                lineTo(5.13955f, 4.25001f)
                horizontalLineTo(3.0f)
                curveTo(2.0335f, 4.25001f, 1.25f, 5.03351f, 1.25f, 6.00001f)
                verticalLineTo(12.0f)
                curveTo(1.25f, 12.9665f, 2.0335f, 13.75f, 3.0f, 13.75f)
                horizontalLineTo(5.5f)
                horizontalLineTo(6.25f)
                lineTo(11.6701f, 13.75f)
                curveTo(12.5122f, 13.75f, 13.2349f, 13.1502f, 13.3901f, 12.3225f)
                lineTo(14.5151f, 6.32252f)
                curveTo(14.717f, 5.24554f, 13.8908f, 4.25001f, 12.7951f, 4.25001f)
                horizontalLineTo(9.82874f)
                lineTo(10.078f, 1.75698f)
                close()
                // The second contour begins at x 6.25. Being fully inside the outer contour, it is
                // subtracted by even-odd fill.
                moveTo(6.25f, 12.25f)
                lineTo(11.6701f, 12.25f)
                curveTo(11.7904f, 12.25f, 11.8936f, 12.1643f, 11.9158f, 12.0461f)
                lineTo(13.0408f, 6.04608f)
                curveTo(13.0696f, 5.89223f, 12.9516f, 5.75001f, 12.7951f, 5.75001f)
                horizontalLineTo(9.0f)
                curveTo(8.7881f, 5.75001f, 8.58609f, 5.66038f, 8.44391f, 5.50326f)
                curveTo(8.30173f, 5.34615f, 8.23264f, 5.13623f, 8.25372f, 4.92538f)
                lineTo(8.50137f, 2.44889f)
                lineTo(6.30478f, 5.19465f)
                curveTo(6.26932f, 5.23897f, 6.25f, 5.29405f, 6.25f, 5.35082f)
                verticalLineTo(12.25f)
                close()
                // The third contour spans x 2.75 to 4.75 and y 5.75 to 12.25. It sits 1.5 units in
                // from the outer edges at x 1.25, y 4.25 and y 13.75, and from the second contour
                // at x 6.25, so its removal leaves a 1.5-unit band.
                moveTo(4.75f, 12.25f)
                verticalLineTo(5.75001f)
                horizontalLineTo(3.0f)
                // This curve rounds the corner from (3, 5.75) to (2.75, 6), which gives a radius
                // of 0.25.
                curveTo(2.86193f, 5.75001f, 2.75f, 5.86194f, 2.75f, 6.00001f)
                verticalLineTo(12.0f)
                curveTo(2.75f, 12.1381f, 2.86193f, 12.25f, 3.0f, 12.25f)
                horizontalLineTo(4.75f)
                close()
            }
        }.build()
        return _thumbsUpStroke!!
    }

/**
 * Holds the cached vector so that every read after the first returns the same instance.
 */
private var _thumbsUpStroke: ImageVector? = null

@Composable
private fun IconPreview() {
    // Shows the icon inside the theme on a gray Surface with 16 dp rounded corners, with 8 dp of
    // padding around both the Surface and the Icon.
    UnaThemeV2 {
        Row {
            Surface(
                modifier = Modifier.padding(all = 8.dp),
                shape = RoundedCornerShape(size = 16.dp),
                color = Color.Gray,
            ) { Icon(
                modifier = Modifier.padding(all = 8.dp),
                imageVector = UnaIcons.x16.ThumbsUpStroke,
                contentDescription = "ThumbsUpStroke",
            ) }
        }
    }
}
