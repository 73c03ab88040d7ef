/*
 * Supplies a 16×16 filled error icon through UnaIcons.x16: a solid disc with a rounded diagonal
 * cross cut out of it. There is also a design-tool preview. As with the outlined variant, the
 * getter builds the vector once, keeps it in the file-private field, and hands back that same
 * instance on later reads.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2
import androidx.compose.ui.graphics.Color

/**
 * Stays null until the first read of the getter, and is never cleared after that.
 */
private var _errorCrossFilled: ImageVector? = null

val UnaIcons.x16.ErrorCrossFilled: ImageVector
    get() {
        if (_errorCrossFilled != null) {
            return _errorCrossFilled!!
        }
        // The viewport equals the dp size, so path units map one-to-one onto dp.
        _errorCrossFilled = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ErrorCrossFilled",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // Under EvenOdd, a second subpath lying inside the first becomes a hole. That is how
            // the cross below is cut out rather than drawn.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Disc of radius 7.75 around (8, 8), reaching from 0.25 to 15.75. It leaves a 0.25
                // margin inside the 16-unit box.
                moveTo(0.25f, 8.0f)
                curveTo(0.25f, 3.71979f, 3.71979f, 0.25f, 8.0f, 0.25f)
                curveTo(12.2802f, 0.25f, 15.75f, 3.71979f, 15.75f, 8.0f)
                curveTo(15.75f, 12.2802f, 12.2802f, 15.75f, 8.0f, 15.75f)
                curveTo(3.71979f, 15.75f, 0.25f, 12.2802f, 0.25f, 8.0f)
                close()
                // This is the same cross as in ErrorCross, with arms 1.5 units wide. Its points
                // are crossed twice (disc plus cross), which is even, so they stay unpainted and
                // the background shows through.
                moveTo(5.46967f, 5.46967f)
                curveTo(5.76256f, 5.17678f, 6.23744f, 5.17678f, 6.53033f, 5.46967f)
                lineTo(8.0f, 6.93934f)
                lineTo(9.46967f, 5.46967f)
                curveTo(9.76256f, 5.17678f, 10.2374f, 5.17678f, 10.5303f, 5.46967f)
                curveTo(10.8232f, 5.76256f, 10.8232f, 6.23744f, 10.5303f, 6.53033f)
                lineTo(9.06066f, 8.0f)
                lineTo(10.5303f, 9.46967f)
                curveTo(10.8232f, 9.76256f, 10.8232f, 10.2374f, 10.5303f, 10.5303f)
                curveTo(10.2374f, 10.8232f, 9.76256f, 10.8232f, 9.46967f, 10.5303f)
                lineTo(8.0f, 9.06066f)
                lineTo(6.53033f, 10.5303f)
                curveTo(6.23744f, 10.8232f, 5.76256f, 10.8232f, 5.46967f, 10.5303f)
                curveTo(5.17678f, 10.2374f, 5.17678f, 9.76256f, 5.46967f, 9.46967f)
                lineTo(6.93934f, 8.0f)
                lineTo(5.46967f, 6.53033f)
                curveTo(5.17678f, 6.23744f, 5.17678f, 5.76256f, 5.46967f, 5.46967f)
                close()
            }
        }.build()
        return _errorCrossFilled!!
    }


@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Row {
            // The preview icon gets no accessibility label, because contentDescription is null.
            Icon(imageVector = UnaIcons.x16.ErrorCrossFilled, contentDescription = null)
        }
    }
}
