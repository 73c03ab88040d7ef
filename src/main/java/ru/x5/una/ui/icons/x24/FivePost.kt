/*
 * Defines a 24 by 24 vector icon as an extension property on UnaIcons.x24, built from one black
 * even-odd path made of two closed subpaths. The getter builds the ImageVector on first access,
 * stores it in a file-private nullable field, and returns that same instance on every later read.
 * A private preview composable renders the icon inside the UnaThemeV2 theme.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

val UnaIcons.x24.FivePost: ImageVector
    get() {
        // Once the cache is filled, the getter returns early, so the path commands below run only
        // on the first read.
        if (_fivePost != null) {
            return _fivePost!!
        }
        // Both the default size and the viewport are 24, so one path unit equals one dp at the
        // default size. The name string only labels the vector.
        _fivePost = ImageVector.Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.5post", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // With even-odd fill, any region covered by an even number of subpaths becomes a hole.
            // Icon tints the drawing with its own color, so the black fill decides only the shape.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null,
                    strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // The first closed subpath starts at (11.9526, 6.66479). Its final horizontal and
                // vertical segments step back to that start point before close() joins it.
                moveTo(11.9526f, 6.66479f)
                curveTo(13.3467f, 6.66479f, 14.4803f, 6.94784f, 15.3227f, 7.50643f)
                curveTo(16.3294f, 8.1739f, 16.9143f, 9.22242f, 17.0139f, 10.5392f)
                curveTo(17.1027f, 11.7098f, 16.6806f, 12.8902f, 15.8566f, 13.7779f)
                curveTo(14.9289f, 14.7769f, 13.571f, 15.3271f, 12.0342f, 15.3271f)
                curveTo(9.32829f, 15.3271f, 7.90792f, 13.6156f, 7.54389f, 13.0639f)
                curveTo(7.23789f, 12.6006f, 7.17533f, 11.9735f, 7.68167f, 11.527f)
                curveTo(8.07912f, 11.1772f, 8.67852f, 11.1398f, 9.27204f, 11.6717f)
                curveTo(9.2898f, 11.6876f, 9.31371f, 11.7108f, 9.34369f, 11.7399f)
                curveTo(9.6473f, 12.0347f, 10.573f, 12.9336f, 12.0342f, 12.9336f)
                curveTo(13.9759f, 12.9336f, 14.4412f, 11.5537f, 14.4412f, 10.6935f)
                curveTo(14.4412f, 9.81945f, 13.8514f, 8.9725f, 12.0015f, 8.9725f)
                horizontalLineTo(9.23846f)
                curveTo(8.57852f, 8.9725f, 8.04393f, 8.43873f, 8.04393f, 7.77964f)
                verticalLineTo(3.41173f)
                curveTo(8.04393f, 2.75304f, 8.57852f, 2.21887f, 9.23846f, 2.21887f)
                horizontalLineTo(14.8219f)
                curveTo(15.4729f, 2.21887f, 16.0159f, 2.74958f, 16.0159f, 3.38626f)
                curveTo(16.0159f, 4.02247f, 15.4793f, 4.51973f, 14.8219f, 4.51973f)
                horizontalLineTo(10.4325f)
                verticalLineTo(6.6606f)
                horizontalLineTo(11.7966f)
                verticalLineTo(6.66479f)
                horizontalLineTo(11.9526f)
                close()
                // The second subpath is mirror-symmetric about x = 12. For example, 11.8276 on the
                // left pairs with 12.1725 on the right, and the two halves meet on x = 12.0 at y
                // 19.3678 and y 21.9804.
                moveTo(12.0f, 19.3678f)
                curveTo(11.9427f, 19.369f, 11.8852f, 19.3696f, 11.8276f, 19.3696f)
                curveTo(8.69558f, 19.3696f, 5.86799f, 17.5987f, 4.48208f, 14.8654f)
                curveTo(4.18867f, 14.287f, 3.5075f, 14.0188f, 2.89333f, 14.2299f)
                curveTo(2.13838f, 14.4905f, 1.79687f, 15.3561f, 2.15921f, 16.0671f)
                curveTo(3.98987f, 19.6569f, 7.70841f, 21.9818f, 11.8276f, 21.9818f)
                curveTo(11.8852f, 21.9818f, 11.9427f, 21.9813f, 12.0f, 21.9804f)
                curveTo(12.0574f, 21.9813f, 12.1149f, 21.9818f, 12.1725f, 21.9818f)
                curveTo(16.2917f, 21.9818f, 20.0102f, 19.6569f, 21.8409f, 16.0671f)
                curveTo(22.2032f, 15.3561f, 21.8617f, 14.4905f, 21.1068f, 14.2299f)
                curveTo(20.4926f, 14.0188f, 19.8114f, 14.287f, 19.518f, 14.8654f)
                curveTo(18.1321f, 17.5987f, 15.3045f, 19.3696f, 12.1725f, 19.3696f)
                curveTo(12.1149f, 19.3696f, 12.0574f, 19.369f, 12.0f, 19.3678f)
                close()
            }
        }.build()
        return _fivePost!!
    }

/**
 * This is the cache behind the getter. It stays null until the first read assigns the built
 * vector.
 */
private var _fivePost: ImageVector? = null

/**
 * This is only a design-time preview. Wrapping it in the theme lets the icon take the theme's
 * content color instead of black.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.FivePost, contentDescription = null)
    }
}
