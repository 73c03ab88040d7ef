/*
 * Defines a 24×24 icon as an ImageVector extension property on UnaIcons.x24, plus a Compose
 * preview. The getter builds the vector once on first read, keeps it in a file-private variable
 * and returns that cached instance afterwards. Its single even-odd path has five closed contours:
 * an outline, two holes cut into it, and an arc and a short bar that are filled again because they
 * sit inside the larger hole.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

val UnaIcons.x24.Scales: ImageVector
    get() {
        // Once _scales is set it is never cleared, so only the first read reaches the builder.
        // Nothing synchronizes the check and the assignment.
        if (_scales != null) {
            return _scales!!
        }
        _scales = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Scales",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer contour: a bar from x=2 to 22 between y=2 and 4 with rounded ends, stems
                // at x=9 and x=15 down to y=6, then a body from y=6 to 22 whose sides slope
                // outward toward the bottom, with rounded corners.
                moveTo(2.0f, 3.0f)
                curveTo(2.0f, 2.44772f, 2.44772f, 2.0f, 3.0f, 2.0f)
                horizontalLineTo(10.0f)
                horizontalLineTo(14.0f)
                horizontalLineTo(21.0f)
                curveTo(21.5523f, 2.0f, 22.0f, 2.44772f, 22.0f, 3.0f)
                curveTo(22.0f, 3.55228f, 21.5523f, 4.0f, 21.0f, 4.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(6.0f)
                horizontalLineTo(17.2654f)
                curveTo(18.7584f, 6.0f, 20.0241f, 7.09779f, 20.2353f, 8.57574f)
                lineTo(21.6638f, 18.5757f)
                curveTo(21.922f, 20.383f, 20.5196f, 22.0f, 18.694f, 22.0f)
                horizontalLineTo(5.30602f)
                curveTo(3.48037f, 22.0f, 2.07799f, 20.383f, 2.33617f, 18.5757f)
                lineTo(3.76474f, 8.57573f)
                curveTo(3.97588f, 7.09779f, 5.24164f, 6.0f, 6.73459f, 6.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(4.0f)
                horizontalLineTo(3.0f)
                curveTo(2.44772f, 4.0f, 2.0f, 3.55228f, 2.0f, 3.0f)
                close()
                // Cuts 11..13 out of the 9..15 region joining the bar to the body, which leaves
                // two separate 2-unit stems.
                moveTo(11.0f, 4.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(6.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(4.0f)
                close()
                // Inner edge of the body, about 2 units in from the outer edge. Even-odd fill
                // makes everything inside it empty, leaving a hollow outline.
                moveTo(10.0f, 8.0f)
                horizontalLineTo(14.0f)
                horizontalLineTo(17.2654f)
                curveTo(17.7631f, 8.0f, 18.185f, 8.36593f, 18.2554f, 8.85858f)
                lineTo(19.6839f, 18.8586f)
                curveTo(19.77f, 19.461f, 19.3025f, 20.0f, 18.694f, 20.0f)
                horizontalLineTo(5.30602f)
                curveTo(4.69747f, 20.0f, 4.23001f, 19.461f, 4.31607f, 18.8586f)
                lineTo(5.74464f, 8.85858f)
                curveTo(5.81502f, 8.36593f, 6.23694f, 8.0f, 6.73459f, 8.0f)
                horizontalLineTo(10.0f)
                close()
                // An arc of width 1.5 centred at (12,14), with an outer radius of 4.75 (9.25 to
                // 14) and an inner radius of 3.25 (10.75 to 14). It runs clockwise from the top to
                // the upper left and has rounded ends. It lies inside the hollow body, at nesting
                // depth three, so it is filled.
                moveTo(12.0f, 9.25f)
                curveTo(11.5858f, 9.25f, 11.25f, 9.58579f, 11.25f, 10.0f)
                curveTo(11.25f, 10.4142f, 11.5858f, 10.75f, 12.0f, 10.75f)
                curveTo(12.7154f, 10.75f, 13.4109f, 10.9861f, 13.9785f, 11.4216f)
                curveTo(14.5461f, 11.8571f, 14.9541f, 12.4678f, 15.1393f, 13.1588f)
                curveTo(15.3244f, 13.8499f, 15.2764f, 14.5827f, 15.0026f, 15.2437f)
                curveTo(14.7288f, 15.9047f, 14.2446f, 16.4569f, 13.625f, 16.8146f)
                curveTo(13.0054f, 17.1723f, 12.2851f, 17.3156f, 11.5758f, 17.2222f)
                curveTo(10.8665f, 17.1288f, 10.2078f, 16.804f, 9.7019f, 16.2981f)
                curveTo(9.19601f, 15.7922f, 8.87119f, 15.1335f, 8.7778f, 14.4242f)
                curveTo(8.68442f, 13.7149f, 8.8277f, 12.9946f, 9.18542f, 12.375f)
                // Rounded cap: a half circle around (8.54,11.49) that turns from the inner edge of
                // the arc back to its outer edge.
                curveTo(9.39252f, 12.0163f, 9.26962f, 11.5576f, 8.9109f, 11.3505f)
                curveTo(8.55218f, 11.1434f, 8.09349f, 11.2663f, 7.88638f, 11.625f)
                curveTo(7.36356f, 12.5305f, 7.15415f, 13.5833f, 7.29064f, 14.62f)
                curveTo(7.42712f, 15.6567f, 7.90187f, 16.6194f, 8.64124f, 17.3588f)
                curveTo(9.38062f, 18.0981f, 10.3433f, 18.5729f, 11.38f, 18.7094f)
                curveTo(12.4167f, 18.8458f, 13.4695f, 18.6364f, 14.375f, 18.1136f)
                curveTo(15.2805f, 17.5908f, 15.9883f, 16.7838f, 16.3884f, 15.8177f)
                curveTo(16.7886f, 14.8517f, 16.8588f, 13.7806f, 16.5881f, 12.7706f)
                curveTo(16.3175f, 11.7606f, 15.7212f, 10.8681f, 14.8916f, 10.2316f)
                curveTo(14.0621f, 9.59503f, 13.0456f, 9.25f, 12.0f, 9.25f)
                close()
                // A short slanted bar with rounded ends, about 1.5 units wide, running from near
                // (10.5,13) to near the arc centre (12,14). Like the arc, it sits inside the
                // hollow body and is filled.
                moveTo(10.916f, 12.3795f)
                curveTo(10.5714f, 12.1497f, 10.1057f, 12.2429f, 9.87596f, 12.5875f)
                curveTo(9.6462f, 12.9322f, 9.73933f, 13.3978f, 10.084f, 13.6276f)
                lineTo(11.584f, 14.6276f)
                curveTo(11.9286f, 14.8573f, 12.3943f, 14.7642f, 12.624f, 14.4196f)
                curveTo(12.8538f, 14.0749f, 12.7607f, 13.6093f, 12.416f, 13.3795f)
                lineTo(10.916f, 12.3795f)
                close()
            }
        }.build()
        return _scales!!
    }

/**
 * Cache for the getter above. Being private at top level, it is separate from the variable of the
 * same kind in Save.kt.
 */
private var _scales: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    // Previews the icon inside UnaThemeV2. Icon draws it in the current content colour rather than
    // the black fill.
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.Scales, contentDescription = null)
    }
}
