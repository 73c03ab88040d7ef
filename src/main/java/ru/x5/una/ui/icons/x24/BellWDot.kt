/*
 * Defines a bell outline with a filled dot at its top right as an ImageVector extension property
 * on UnaIcons.x24, plus a preview. The getter builds the vector on first access and stores it in a
 * file-private field, so every later read returns that same instance. Two paths are drawn in
 * order: a black even-odd bell, then a separately coloured circle painted over it.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Cache for the built vector; null until the getter first runs, then reused.
 */
private var _bellWDot: ImageVector? = null

val UnaIcons.x24.BellWDot: ImageVector
    get() {
        // Once the vector has been built, return it without building the paths again.
        if (_bellWDot != null) {
            return _bellWDot!!
        }

        // The 25-unit viewport matches the 25dp default size, so one path unit draws as one dp.
        _bellWDot = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.BellWDot",
            defaultWidth = 25.dp,
            defaultHeight = 25.dp,
            viewportWidth = 25f,
            viewportHeight = 25f
        ).apply {
            // EvenOdd makes the inner contour below a hole inside the outer bell, leaving only a
            // ring. The clapper contour lies outside the outer one, so it stays filled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outline's right shoulder runs from (17.9427, 9.16726) to (15.0573, 4.83628)
                // and bends inward. Both ends lie about 6 units from the dot's centre at (21,
                // 4.00354), which leaves a gap around the dot.
                moveTo(17.9427f, 9.16726f)
                curveTo(16.4075f, 8.25636f, 15.3134f, 6.68034f, 15.0573f, 4.83628f)
                curveTo(14.9269f, 4.75887f, 14.7932f, 4.68626f, 14.6566f, 4.6187f)
                curveTo(14.64f, 4.57843f, 14.6205f, 4.53877f, 14.5981f, 4.5f)
                curveTo(14.3348f, 4.04394f, 13.9561f, 3.66523f, 13.5f, 3.40192f)
                curveTo(13.0439f, 3.13862f, 12.5266f, 3f, 12f, 3f)
                curveTo(11.4734f, 3f, 10.9561f, 3.13862f, 10.5f, 3.40192f)
                curveTo(10.0439f, 3.66523f, 9.66523f, 4.04394f, 9.40192f, 4.5f)
                curveTo(9.37954f, 4.53878f, 9.36004f, 4.57843f, 9.34337f, 4.6187f)
                curveTo(7.36231f, 5.59858f, 6f, 7.6402f, 6f, 10f)
                verticalLineTo(12.5474f)
                curveTo(6f, 13.4879f, 5.58228f, 14.3797f, 4.85982f, 14.9818f)
                lineTo(3.8499f, 15.8234f)
                curveTo(3.31137f, 16.2721f, 3f, 16.9369f, 3f, 17.6379f)
                curveTo(3f, 18.9425f, 4.05753f, 20f, 5.36205f, 20f)
                horizontalLineTo(18.6379f)
                curveTo(19.9425f, 20f, 21f, 18.9425f, 21f, 17.6379f)
                curveTo(21f, 16.9369f, 20.6886f, 16.2721f, 20.1501f, 15.8234f)
                lineTo(19.1402f, 14.9818f)
                curveTo(18.4177f, 14.3797f, 18f, 13.4879f, 18f, 12.5474f)
                verticalLineTo(10f)
                curveTo(18f, 9.71743f, 17.9805f, 9.43943f, 17.9427f, 9.16726f)
                close()
                // Clapper: a separate shape under the bell's base, spanning x 9 to 15 and y 21 to
                // 23.
                moveTo(9f, 21f)
                curveTo(9.59883f, 22.1956f, 10.7181f, 23f, 12f, 23f)
                curveTo(13.2819f, 23f, 14.4012f, 22.1956f, 15f, 21f)
                horizontalLineTo(9f)
                close()
                // Inner contour, 2 units inside the outer one. Under EvenOdd it becomes the hole.
                moveTo(12f, 6f)
                curveTo(9.79086f, 6f, 8f, 7.79086f, 8f, 10f)
                verticalLineTo(12.5474f)
                curveTo(8f, 14.0814f, 7.31863f, 15.5362f, 6.14019f, 16.5182f)
                lineTo(5.13027f, 17.3598f)
                curveTo(5.04773f, 17.4286f, 5f, 17.5305f, 5f, 17.6379f)
                curveTo(5f, 17.8379f, 5.1621f, 18f, 5.36205f, 18f)
                horizontalLineTo(18.6379f)
                curveTo(18.8379f, 18f, 19f, 17.8379f, 19f, 17.6379f)
                curveTo(19f, 17.5305f, 18.9523f, 17.4286f, 18.8697f, 17.3598f)
                lineTo(17.8598f, 16.5182f)
                curveTo(16.6814f, 15.5362f, 16f, 14.0814f, 16f, 12.5474f)
                verticalLineTo(10f)
                curveTo(16f, 7.79086f, 14.2091f, 6f, 12f, 6f)
                close()
            }
            // The dot uses its own path so it can take a colour of its own. Because it is drawn
            // after the bell, it paints over it.
            path(fill = SolidColor(Color(0xFFE6341C))) {
                // Dot
                moveTo(21f, 4.00354f)
                // Start at the circle's left edge, (17, 4.00354). Two half-circle arcs of radius 4
                // go 8 units right to (25, 4.00354), the viewport edge, then back again.
                moveToRelative(-4f, 0f)
                arcToRelative(
                    a = 4f,
                    b = 4f,
                    theta = 0f,
                    isMoreThanHalf = true,
                    isPositiveArc = true,
                    dx1 = 8f,
                    dy1 = 0f
                )
                arcToRelative(
                    a = 4f,
                    b = 4f,
                    theta = 0f,
                    isMoreThanHalf = true,
                    isPositiveArc = true,
                    dx1 = -8f,
                    dy1 = 0f
                )
                close()
            }
        }.build()

        return _bellWDot!!
    }

@Preview
@Composable
private fun IconPreview() {
    // The theme wrapper lets the icon preview inside the app's theme.
    UnaThemeV2 {
        Column(
            modifier = Modifier
                .height(500.dp)
                .background(color = Color(0xFF289ca0), shape = RectangleShape),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Color.Unspecified applies no tint, so the bell and the dot keep their own fill
            // colours.
            Icon(
                imageVector = UnaIcons.x24.BellWDot,
                contentDescription = "Bell with NP",
                tint = Color.Unspecified
            )
        }
    }
}
