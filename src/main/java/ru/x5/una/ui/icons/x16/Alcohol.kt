/*
 * Supplies a 16 by 16 dp filled icon as an extension property on UnaIcons.x16, built once and
 * cached in a file-private field. The getter returns the cached ImageVector when there is one;
 * otherwise it builds a single path made of two subpaths, stores the result and returns it. A
 * private preview renders the icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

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

public val UnaIcons.x16.Alcohol: ImageVector
    get() {
        // Once the icon has been built, every later read returns the same ImageVector instance
        // without rebuilding it.
        if (_alcohol != null) {
            return _alcohol!!
        }
        // The viewport matches the default size, so one path unit equals one dp when the icon is
        // drawn at 16 dp.
        _alcohol = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Alcohol",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // The EvenOdd fill makes the second, inner subpath cut a hole in the outer one instead
            // of being filled over it.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer contour: the cup sides curve down from the rim at y 1.25 into a stem from
                // x 7.25 to 8.75. The stem ends in a base bar from y 13.25 to 14.75, whose ends
                // are half circles of radius 0.75.
                moveTo(7.24999f, 10.6971f)
                curveTo(4.50227f, 10.3059f, 2.4754f, 7.79718f, 2.77206f, 4.9492f)
                lineTo(3.08737f, 1.9223f)
                curveTo(3.12717f, 1.54023f, 3.4492f, 1.25f, 3.83333f, 1.25f)
                horizontalLineTo(12.1667f)
                curveTo(12.5508f, 1.25f, 12.8728f, 1.54023f, 12.9126f, 1.9223f)
                lineTo(13.2279f, 4.9492f)
                curveTo(13.5246f, 7.79718f, 11.4977f, 10.3059f, 8.74999f, 10.6971f)
                verticalLineTo(13.25f)
                horizontalLineTo(11.0f)
                curveTo(11.4142f, 13.25f, 11.75f, 13.5858f, 11.75f, 14.0f)
                curveTo(11.75f, 14.4142f, 11.4142f, 14.75f, 11.0f, 14.75f)
                horizontalLineTo(7.99999f)
                horizontalLineTo(4.99999f)
                curveTo(4.58578f, 14.75f, 4.24999f, 14.4142f, 4.24999f, 14.0f)
                curveTo(4.24999f, 13.5858f, 4.58578f, 13.25f, 4.99999f, 13.25f)
                horizontalLineTo(7.24999f)
                verticalLineTo(10.6971f)
                close()
                // This inner outline of the cup lies inside the outer contour between y 2.75 and
                // 9.25, so EvenOdd leaves it unfilled.
                moveTo(4.26399f, 5.10461f)
                curveTo(4.03311f, 7.32107f, 5.77155f, 9.25f, 8.0f, 9.25f)
                curveTo(10.2284f, 9.25f, 11.9669f, 7.32107f, 11.736f, 5.10461f)
                lineTo(11.4907f, 2.75f)
                horizontalLineTo(4.50926f)
                lineTo(4.26399f, 5.10461f)
                close()
            }
        }.build()
        // The non-null assertion holds because the field was assigned just above.
        return _alcohol!!
    }

/**
 * Backing cache for the getter; it stays null until the first read.
 */
private var _alcohol: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(imageVector = UnaIcons.x16.Alcohol, contentDescription = null)
    }
}
