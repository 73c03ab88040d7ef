/*
 * Builds a 24 by 24 vector icon as an extension on UnaIcons.x24, created on first read into the
 * private field _alcoholCross and returned from it afterwards. Its single EvenOdd path has three
 * closed contours. The first is the bowl-and-stem outline, with the base ending at x 15 instead of
 * 17 as in Alcohol. The second is an inner bowl contour that becomes a hole, and the third is a
 * separate X in the lower right corner centred at (18, 20.0035).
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

val UnaIcons.x24.AlcoholCross: ImageVector
    get() {
        // Once the vector is built, the cached one is reused.
        if (_alcoholCross != null) {
            return _alcoholCross!!
        }
        // The viewport of 24 matches the 24 dp default, so one unit is one dp; at 48 dp every unit
        // doubles.
        _alcoholCross = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.AlcoholCross",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // This outer contour runs in the opposite direction to Alcohol's; under EvenOdd
                // the direction does not change what is filled.
                moveTo(5.54728f, 8.9341f)
                curveTo(5.23316f, 12.3894f, 7.68255f, 15.4111f, 11f, 15.9236f)
                verticalLineTo(19f)
                horizontalLineTo(7.99996f)
                curveTo(7.44767f, 19f, 6.99996f, 19.4477f, 6.99996f, 20f)
                curveTo(6.99996f, 20.5523f, 7.44767f, 21f, 7.99996f, 21f)
                // The base spans x 8 to 14 plus rounded ends, so its right end at x 15 stays clear
                // of the X. For example, at y 19 the X's nearest edge is at about x 15.58.
                horizontalLineTo(12f)
                horizontalLineTo(14f)
                curveTo(14.5522f, 21f, 15f, 20.5523f, 15f, 20f)
                curveTo(15f, 19.4477f, 14.5522f, 19f, 14f, 19f)
                horizontalLineTo(13f)
                verticalLineTo(15.9236f)
                curveTo(16.3174f, 15.4111f, 18.7668f, 12.3894f, 18.4526f, 8.93411f)
                lineTo(17.9959f, 3.90946f)
                curveTo(17.949f, 3.39439f, 17.5172f, 3f, 17f, 3f)
                horizontalLineTo(6.99996f)
                curveTo(6.48275f, 3f, 6.05089f, 3.39439f, 6.00406f, 3.90946f)
                lineTo(5.54728f, 8.9341f)
                close()
                // The inner bowl contour spans x 7.54 to 16.46 and y 5 to 14. It lies inside the
                // outer contour, so rays from points within it cross twice and the area is left as
                // a hole.
                moveTo(12f, 14f)
                curveTo(9.366f, 14f, 7.3006f, 11.7383f, 7.53906f, 9.11517f)
                lineTo(7.91317f, 5f)
                horizontalLineTo(16.0867f)
                lineTo(16.4608f, 9.11518f)
                curveTo(16.6993f, 11.7383f, 14.6339f, 14f, 12f, 14f)
                close()
                // The X has four arms, each 2 units wide, ending in semicircular tips of radius 1;
                // this first tip is centred at (16, 18.0035). Its inner corners, such as (16.5858,
                // 20.0035) and (18, 18.5893), each lie about 1.414 from the centre.
                moveTo(16.7071f, 17.2964f)
                curveTo(16.3166f, 16.9059f, 15.6834f, 16.9059f, 15.2929f, 17.2964f)
                curveTo(14.9024f, 17.687f, 14.9024f, 18.3201f, 15.2929f, 18.7106f)
                lineTo(16.5858f, 20.0035f)
                lineTo(15.2929f, 21.2964f)
                curveTo(14.9024f, 21.687f, 14.9024f, 22.3201f, 15.2929f, 22.7106f)
                curveTo(15.6834f, 23.1012f, 16.3166f, 23.1012f, 16.7071f, 22.7106f)
                lineTo(18f, 21.4178f)
                lineTo(19.2929f, 22.7106f)
                curveTo(19.6834f, 23.1012f, 20.3166f, 23.1012f, 20.7071f, 22.7106f)
                curveTo(21.0976f, 22.3201f, 21.0976f, 21.687f, 20.7071f, 21.2964f)
                lineTo(19.4142f, 20.0035f)
                lineTo(20.7071f, 18.7106f)
                curveTo(21.0976f, 18.3201f, 21.0976f, 17.687f, 20.7071f, 17.2964f)
                curveTo(20.3166f, 16.9059f, 19.6834f, 16.9059f, 19.2929f, 17.2964f)
                lineTo(18f, 18.5893f)
                lineTo(16.7071f, 17.2964f)
                close()
            }
        }.build()

        // The field is non-null because it was just assigned above.
        return _alcoholCross!!
    }

private var _alcoholCross: ImageVector? = null
