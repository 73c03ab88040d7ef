/*
 * Supplies a 24×24 arrow icon pointing up and to the right, as an ImageVector extension property
 * on UnaIcons.x24. A file-private nullable field stores the vector after its first build. The
 * getter returns the stored vector when the field is set, and otherwise builds, stores and returns
 * a single filled outline in a 24-unit viewport. The preview renders the icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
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

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.ArrowUpRight, contentDescription = null)
    }
}

public val UnaIcons.x24.ArrowUpRight: ImageVector
    get() {
        // Only the first read builds the vector; later reads get the identical instance for as
        // long as the field stays set.
        if (_arrowUpRight != null) {
            return _arrowUpRight!!
        }
        _arrowUpRight = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowUpRight",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The fill is opaque black with no stroke, and the tint of a Material3 Icon replaces
            // this color. The outline starts at the left end of the top bar and runs right. It
            // turns down the right bar, then goes back up to a diagonal that reaches the
            // bottom-left.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(7.46451f, 7.05023f)
                // The round ends use radius 1 with control points offset 0.5523, a cubic
                // quarter-circle approximation. For example, the bar's left end spans x 7.46 to
                // 8.46 between y 6.05 and 8.05.
                curveTo(7.46451f, 6.49795f, 7.91222f, 6.05023f, 8.46451f, 6.05023f)
                horizontalLineTo(16.9498f)
                curveTo(17.5021f, 6.05023f, 17.9498f, 6.49795f, 17.9498f, 7.05023f)
                verticalLineTo(15.5355f)
                curveTo(17.9498f, 16.0878f, 17.5021f, 16.5355f, 16.9498f, 16.5355f)
                curveTo(16.3975f, 16.5355f, 15.9498f, 16.0878f, 15.9498f, 15.5355f)
                verticalLineTo(9.46445f)
                // The diagonal runs from (15.95, 9.46) to (7.76, 17.66), which is 8.19 in each
                // direction, so it sits at 45 degrees.
                lineTo(7.7574f, 17.6568f)
                curveTo(7.36688f, 18.0474f, 6.73371f, 18.0474f, 6.34319f, 17.6568f)
                curveTo(5.95266f, 17.2663f, 5.95266f, 16.6331f, 6.34319f, 16.2426f)
                lineTo(14.5356f, 8.05023f)
                horizontalLineTo(8.46451f)
                curveTo(7.91222f, 8.05023f, 7.46451f, 7.60252f, 7.46451f, 7.05023f)
                close()
            }
        }.build()

        return _arrowUpRight!!
    }

private var _arrowUpRight: ImageVector? = null
