/*
 * Builds and caches a 24-by-24 filled vector icon as an extension property on UnaIcons.x24, using
 * the same lazy pattern as the sibling icon: the first read builds the ImageVector into a private
 * field, and later reads return it. The single even-odd path holds three closed contours: a bowl
 * with a stem, a hollow cut-out inside the bowl, and an X mark in the lower right. A preview
 * composable shows the result under UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x24.AlcoholCross: ImageVector
    get() {
        // When the cache is filled, this returns without building. A null field leads to one
        // build, which is stored before it is returned.
        if (_alcoholCross != null) {
            return _alcoholCross!!
        }
        // The viewport equals the 24dp default size, so a coordinate of 18 is 18dp from the left
        // edge at default size.
        _alcoholCross = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.AlcoholCross",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Only the fill is used because stroke is null. With EvenOdd, a point is filled when
            // it lies inside an odd number of contours, which is what punches the inner hole.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The outer contour uses the same bowl and stem shape as the plain icon, traced in
                // the other direction. The rounded base bar here spans x 8 to 14, not 8 to 16,
                // which keeps it to the left of the X mark.
                moveTo(5.54728f, 8.9341f)
                curveTo(5.23316f, 12.3894f, 7.68255f, 15.4111f, 11.0f, 15.9236f)
                verticalLineTo(19.0f)
                horizontalLineTo(7.99996f)
                curveTo(7.44767f, 19.0f, 6.99996f, 19.4477f, 6.99996f, 20.0f)
                curveTo(6.99996f, 20.5523f, 7.44767f, 21.0f, 7.99996f, 21.0f)
                horizontalLineTo(12.0f)
                horizontalLineTo(14.0f)
                curveTo(14.5522f, 21.0f, 15.0f, 20.5523f, 15.0f, 20.0f)
                curveTo(15.0f, 19.4477f, 14.5522f, 19.0f, 14.0f, 19.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(15.9236f)
                curveTo(16.3174f, 15.4111f, 18.7668f, 12.3894f, 18.4526f, 8.93411f)
                lineTo(17.9959f, 3.90946f)
                curveTo(17.949f, 3.39439f, 17.5172f, 3.0f, 17.0f, 3.0f)
                horizontalLineTo(6.99996f)
                curveTo(6.48275f, 3.0f, 6.05089f, 3.39439f, 6.00406f, 3.90946f)
                lineTo(5.54728f, 8.9341f)
                close()
                // The inner bowl contour runs from y 5 to 14. It lies inside the outer contour, so
                // even-odd filling leaves it empty.
                moveTo(12.0f, 14.0f)
                curveTo(9.366f, 14.0f, 7.3006f, 11.7383f, 7.53906f, 9.11517f)
                lineTo(7.91317f, 5.0f)
                horizontalLineTo(16.0867f)
                lineTo(16.4608f, 9.11518f)
                curveTo(16.6993f, 11.7383f, 14.6339f, 14.0f, 12.0f, 14.0f)
                close()
                // The third contour is an X centred on (18, 20) with rounded arm ends. Each arm
                // runs diagonally about 1.29 units from the centre to its inner corner: for
                // example, from 16.7071 to 18 in x while y goes from 17.2964 to 18.5893. Its
                // extent reaches about y 23.1, still inside the 24-unit viewport.
                moveTo(16.7071f, 17.2964f)
                curveTo(16.3166f, 16.9059f, 15.6834f, 16.9059f, 15.2929f, 17.2964f)
                curveTo(14.9024f, 17.687f, 14.9024f, 18.3201f, 15.2929f, 18.7106f)
                lineTo(16.5858f, 20.0035f)
                lineTo(15.2929f, 21.2964f)
                curveTo(14.9024f, 21.687f, 14.9024f, 22.3201f, 15.2929f, 22.7106f)
                curveTo(15.6834f, 23.1012f, 16.3166f, 23.1012f, 16.7071f, 22.7106f)
                // This point is the bottom notch of the X, directly below the centre: 21.4178 is
                // 20.0035 plus about 1.414.
                lineTo(18.0f, 21.4178f)
                lineTo(19.2929f, 22.7106f)
                curveTo(19.6834f, 23.1012f, 20.3166f, 23.1012f, 20.7071f, 22.7106f)
                curveTo(21.0976f, 22.3201f, 21.0976f, 21.687f, 20.7071f, 21.2964f)
                lineTo(19.4142f, 20.0035f)
                lineTo(20.7071f, 18.7106f)
                curveTo(21.0976f, 18.3201f, 21.0976f, 17.687f, 20.7071f, 17.2964f)
                curveTo(20.3166f, 16.9059f, 19.6834f, 16.9059f, 19.2929f, 17.2964f)
                lineTo(18.0f, 18.5893f)
                lineTo(16.7071f, 17.2964f)
                close()
            }
        }.build()

        return _alcoholCross!!
    }

/**
 * A private backing cache that starts as null and is written only by the getter above.
 */
private var _alcoholCross: ImageVector? = null

/**
 * An IDE-only preview of the icon at its default 24dp size.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(imageVector = UnaIcons.x24.AlcoholCross, contentDescription = null)
    }
}
