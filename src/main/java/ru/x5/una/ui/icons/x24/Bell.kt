/*
 * Defines a 24 by 24 vector image as an extension property on UnaIcons.x24, plus a design-time
 * preview. The first read of the getter builds the image and stores it in a file-private field,
 * and later reads return that same instance. The image is a single even-odd filled path made of
 * three closed subpaths.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Stays null until the first read of the getter, and nothing in this file resets it afterwards.
 */
private var _bell: ImageVector? = null

val UnaIcons.x24.Bell: ImageVector
    get() {
        if (_bell != null) {
            return _bell!!
        }
        // The viewport matches the default size, so one path unit is one dp at 24 dp. Drawn at 48
        // dp, the point (12, 2) lands at (24, 4) dp.
        _bell = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Bell",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // EvenOdd matters because the third subpath lies wholly inside the first. The area
            // they share is covered twice and so stays unfilled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // First subpath: the outer contour, spanning x 3 to 21 and y 2 to 19. Each curveTo
                // takes two control points and then the end point.
                moveTo(10.5f, 2.40192f)
                curveTo(10.9561f, 2.13862f, 11.4734f, 2.0f, 12.0f, 2.0f)
                curveTo(12.5266f, 2.0f, 13.0439f, 2.13862f, 13.5f, 2.40192f)
                curveTo(13.9561f, 2.66523f, 14.3348f, 3.04394f, 14.5981f, 3.5f)
                curveTo(14.6205f, 3.53877f, 14.64f, 3.57843f, 14.6566f, 3.6187f)
                curveTo(16.6377f, 4.59858f, 18.0f, 6.6402f, 18.0f, 9.0f)
                verticalLineTo(11.5474f)
                curveTo(18.0f, 12.4879f, 18.4177f, 13.3797f, 19.1402f, 13.9818f)
                lineTo(20.1501f, 14.8234f)
                curveTo(20.6886f, 15.2721f, 21.0f, 15.9369f, 21.0f, 16.6379f)
                curveTo(21.0f, 17.9425f, 19.9425f, 19.0f, 18.6379f, 19.0f)
                horizontalLineTo(5.36205f)
                curveTo(4.05753f, 19.0f, 3.0f, 17.9425f, 3.0f, 16.6379f)
                curveTo(3.0f, 15.9369f, 3.31137f, 15.2721f, 3.8499f, 14.8234f)
                lineTo(4.85982f, 13.9818f)
                curveTo(5.58228f, 13.3797f, 6.0f, 12.4879f, 6.0f, 11.5474f)
                verticalLineTo(9.0f)
                curveTo(6.0f, 6.6402f, 7.36231f, 4.59858f, 9.34337f, 3.6187f)
                curveTo(9.36004f, 3.57843f, 9.37954f, 3.53878f, 9.40192f, 3.5f)
                curveTo(9.66523f, 3.04394f, 10.0439f, 2.66523f, 10.5f, 2.40192f)
                close()
                // Second subpath: a separate shape below the outer contour, spanning x 9 to 15 and
                // y 20 to 22.
                moveTo(12.0f, 22.0f)
                curveTo(10.7181f, 22.0f, 9.59883f, 21.1956f, 9.0f, 20.0f)
                horizontalLineTo(15.0f)
                curveTo(14.4012f, 21.1956f, 13.2819f, 22.0f, 12.0f, 22.0f)
                close()
                // Third subpath: the inner contour, which becomes the hole. For example, on the
                // left it runs vertically at x 8 while the outer contour runs at x 6, leaving a
                // filled band 2 units wide.
                moveTo(8.0f, 9.0f)
                curveTo(8.0f, 6.79086f, 9.79086f, 5.0f, 12.0f, 5.0f)
                curveTo(14.2091f, 5.0f, 16.0f, 6.79086f, 16.0f, 9.0f)
                verticalLineTo(11.5474f)
                curveTo(16.0f, 13.0814f, 16.6814f, 14.5362f, 17.8598f, 15.5182f)
                lineTo(18.8697f, 16.3598f)
                curveTo(18.9523f, 16.4286f, 19.0f, 16.5305f, 19.0f, 16.6379f)
                curveTo(19.0f, 16.8379f, 18.8379f, 17.0f, 18.6379f, 17.0f)
                horizontalLineTo(5.36205f)
                curveTo(5.1621f, 17.0f, 5.0f, 16.8379f, 5.0f, 16.6379f)
                curveTo(5.0f, 16.5305f, 5.04773f, 16.4286f, 5.13027f, 16.3598f)
                lineTo(6.14019f, 15.5182f)
                curveTo(7.31863f, 14.5362f, 8.0f, 13.0814f, 8.0f, 11.5474f)
                verticalLineTo(9.0f)
                close()
            }
        }.build()
        // The field was assigned just above, so the non-null assertion holds here.
        return _bell!!
    }

@Preview(
    name = "Icon 24: Bell",
)
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.Bell, contentDescription = null)
    }
}
