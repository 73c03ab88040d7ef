/*
 * Defines a 24 by 24 vector image as an extension property on UnaIcons.x24, plus a design-time
 * preview. The first read of the getter builds the image and stores it in a file-private field,
 * and later reads return that cached instance. The image is a single even-odd filled path with
 * four closed subpaths. Its diagonal edges all have slope 1, so the gaps beside the long diagonal
 * stay parallel to it.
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
private var _bellCrossed: ImageVector? = null

val UnaIcons.x24.BellCrossed: ImageVector
    get() {
        if (_bellCrossed != null) {
            return _bellCrossed!!
        }
        // The viewport equals the default size, so a path unit is one dp at 24 dp and scales with
        // the displayed size.
        _bellCrossed = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.BellCrossed",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // With EvenOdd, the second subpath, which lies inside the first, is left unfilled. The
            // other subpaths do not overlap anything and fill normally.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // First subpath: it starts at (6.17, 7.58) and goes up to a rounded cap near (2,
                // 2). It then follows the diagonal to (21.7, 20.3), caps it, and returns along the
                // bottom at y 19 and the left side at x 6. The diagonal and this outline are
                // therefore one filled piece.
                moveTo(6.16843f, 7.58246f)
                lineTo(2.29314f, 3.70717f)
                curveTo(1.90261f, 3.31664f, 1.90261f, 2.68348f, 2.29314f, 2.29295f)
                curveTo(2.68366f, 1.90243f, 3.31683f, 1.90243f, 3.70735f, 2.29295f)
                lineTo(21.7074f, 20.293f)
                curveTo(22.0979f, 20.6835f, 22.0979f, 21.3166f, 21.7074f, 21.7072f)
                curveTo(21.3168f, 22.0977f, 20.6837f, 22.0977f, 20.2931f, 21.7072f)
                lineTo(17.586f, 19.0f)
                horizontalLineTo(5.36205f)
                curveTo(4.05753f, 19.0f, 3.0f, 17.9425f, 3.0f, 16.6379f)
                curveTo(3.0f, 15.9369f, 3.31137f, 15.2721f, 3.8499f, 14.8234f)
                lineTo(4.85982f, 13.9818f)
                curveTo(5.58228f, 13.3797f, 6.0f, 12.4879f, 6.0f, 11.5474f)
                verticalLineTo(9.0f)
                curveTo(6.0f, 8.51166f, 6.05834f, 8.03695f, 6.16843f, 7.58246f)
                close()
                // Second subpath: it is bounded by y 17, x 8 and a diagonal from (8, 9.41) to
                // (15.59, 17). That diagonal has a rise of 7.59 over a run of 7.59, so it is
                // parallel to the long one.
                moveTo(15.586f, 17.0f)
                horizontalLineTo(5.36205f)
                curveTo(5.1621f, 17.0f, 5.0f, 16.8379f, 5.0f, 16.6379f)
                curveTo(5.0f, 16.5305f, 5.04773f, 16.4286f, 5.13027f, 16.3598f)
                lineTo(6.14019f, 15.5182f)
                curveTo(7.31863f, 14.5362f, 8.0f, 13.0814f, 8.0f, 11.5474f)
                verticalLineTo(9.41403f)
                lineTo(15.586f, 17.0f)
                close()
                // Third subpath: it starts at (16, 11.55), runs diagonally to (20.99, 16.87), goes
                // up the right side and over the top at y 2. It then cuts in diagonally from
                // (8.36, 4.23) to (9.79, 5.67) and follows the inner curve back to the start,
                // filling as a separate crescent.
                moveTo(16.0f, 11.5474f)
                curveTo(16.0f, 11.6621f, 16.0038f, 11.7763f, 16.0113f, 11.8898f)
                lineTo(20.989f, 16.8675f)
                curveTo(20.9963f, 16.792f, 21.0f, 16.7154f, 21.0f, 16.6379f)
                curveTo(21.0f, 15.9369f, 20.6886f, 15.2721f, 20.1501f, 14.8234f)
                lineTo(19.1402f, 13.9818f)
                curveTo(18.4177f, 13.3797f, 18.0f, 12.4879f, 18.0f, 11.5474f)
                verticalLineTo(9.0f)
                curveTo(18.0f, 6.6402f, 16.6377f, 4.59858f, 14.6566f, 3.6187f)
                curveTo(14.64f, 3.57843f, 14.6205f, 3.53877f, 14.5981f, 3.5f)
                curveTo(14.3348f, 3.04394f, 13.9561f, 2.66523f, 13.5f, 2.40192f)
                curveTo(13.0439f, 2.13862f, 12.5266f, 2.0f, 12.0f, 2.0f)
                curveTo(11.4734f, 2.0f, 10.9561f, 2.13862f, 10.5f, 2.40192f)
                curveTo(10.0439f, 2.66523f, 9.66523f, 3.04394f, 9.40192f, 3.5f)
                curveTo(9.37954f, 3.53878f, 9.36004f, 3.57843f, 9.34337f, 3.6187f)
                curveTo(8.99326f, 3.79188f, 8.66247f, 3.99821f, 8.35511f, 4.23361f)
                lineTo(9.78816f, 5.66665f)
                curveTo(10.4217f, 5.24543f, 11.1822f, 5.0f, 12.0f, 5.0f)
                curveTo(14.2091f, 5.0f, 16.0f, 6.79086f, 16.0f, 9.0f)
                verticalLineTo(11.5474f)
                close()
                // Fourth subpath: a separate shape below the others, spanning x 9 to 15 and y 20
                // to 22.
                moveTo(12.0f, 22.0f)
                curveTo(10.7181f, 22.0f, 9.59883f, 21.1956f, 9.0f, 20.0f)
                horizontalLineTo(15.0f)
                curveTo(14.4012f, 21.1956f, 13.2819f, 22.0f, 12.0f, 22.0f)
                close()
            }
        }.build()
        // The field was assigned just above, so the non-null assertion holds here.
        return _bellCrossed!!
    }

@Preview(
    name = "Icon 24: BellCrossed",
)
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        // A null contentDescription marks the icon as decorative for accessibility services.
        Icon(imageVector = UnaIcons.x24.BellCrossed, contentDescription = null)
    }
}
