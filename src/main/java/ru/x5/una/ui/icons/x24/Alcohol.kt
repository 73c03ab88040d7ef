/*
 * Builds, once, a 24-by-24 vector icon made of one filled path, and exposes it as an extension
 * property on UnaIcons.x24. The first read of the property builds the ImageVector and stores it in
 * a private file-level field; every later read returns that stored instance. A preview function
 * renders the icon inside UnaThemeV2 so it can be checked in the IDE.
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

/**
 * A non-null cached value is returned at once. Otherwise the vector is built, assigned to the
 * field, and then read back with a non-null assertion.
 */
public val UnaIcons.x24.Alcohol: ImageVector
    get() {
        if (_alcohol != null) {
            return _alcohol!!
        }
        // Viewport and default size are both 24, so one path unit maps to 1dp when the icon is
        // drawn at its default size.
        _alcohol = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Alcohol",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The path is only filled and never stroked, so the stroke settings have no visible
            // effect. Even-odd filling makes the second contour a hole inside the first.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The outer contour starts at the stem's left edge (x 11). It rises around the
                // bowl to the rim at y 3 and comes back down on the right to x 13.
                moveTo(11.0f, 15.9236f)
                curveTo(7.68255f, 15.4111f, 5.23316f, 12.3894f, 5.54728f, 8.9341f)
                lineTo(6.00406f, 3.90946f)
                curveTo(6.05089f, 3.39439f, 6.48275f, 3.0f, 6.99996f, 3.0f)
                horizontalLineTo(17.0f)
                curveTo(17.5172f, 3.0f, 17.949f, 3.39439f, 17.9959f, 3.90946f)
                lineTo(18.4526f, 8.93411f)
                curveTo(18.7668f, 12.3894f, 16.3174f, 15.4111f, 13.0f, 15.9236f)
                // From the bowl the outline drops 2 units wide (x 11 to 13) to y 19. It then
                // traces a rounded base bar from x 8 to 16 between y 19 and 21.
                verticalLineTo(19.0f)
                horizontalLineTo(16.0f)
                curveTo(16.5522f, 19.0f, 17.0f, 19.4477f, 17.0f, 20.0f)
                curveTo(17.0f, 20.5523f, 16.5522f, 21.0f, 16.0f, 21.0f)
                horizontalLineTo(12.0f)
                horizontalLineTo(7.99996f)
                curveTo(7.44767f, 21.0f, 6.99996f, 20.5523f, 6.99996f, 20.0f)
                curveTo(6.99996f, 19.4477f, 7.44767f, 19.0f, 7.99996f, 19.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(15.9236f)
                close()
                // The inner contour runs from y 5 to 14, inset from the outer bowl. Under even-odd
                // filling it is cut out, which leaves only a rim of fill.
                moveTo(7.53906f, 9.11517f)
                curveTo(7.3006f, 11.7383f, 9.366f, 14.0f, 12.0f, 14.0f)
                curveTo(14.6339f, 14.0f, 16.6993f, 11.7383f, 16.4608f, 9.11518f)
                lineTo(16.0867f, 5.0f)
                horizontalLineTo(7.91317f)
                lineTo(7.53906f, 9.11517f)
                close()
            }
        }.build()

        return _alcohol!!
    }

/**
 * Stays null until the first read of the property and is never cleared after that.
 */
private var _alcohol: ImageVector? = null

/**
 * Renders only in the IDE preview. contentDescription is null, so accessibility services get no
 * label.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(imageVector = UnaIcons.x24.Alcohol, contentDescription = null)
    }
}
