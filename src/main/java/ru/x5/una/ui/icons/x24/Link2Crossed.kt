/*
 * Builds a 24×24 crossed-out link glyph as a Compose ImageVector on the first read of
 * UnaIcons.x24.Link2Crossed, then caches it in a file-level variable for later reads. Two paths
 * are drawn in order. The first is a 2-unit-wide diagonal stroke with round caps. The second fills
 * the Link2 brackets and bar, split into five pieces. Each piece ends at a straight cut that is
 * parallel to the diagonal and lies on one of two lines, x+y≈19.879 or x+y≈24.1216. The band
 * between those two lines holds no outline fill.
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

/**
 * Null until the getter first runs; afterwards it holds the vector that every later read returns.
 */
private var _link2Crossed: ImageVector? = null

public val UnaIcons.x24.Link2Crossed: ImageVector
    get() {
        if (_link2Crossed != null) {
            return _link2Crossed!!
        }
        // The viewport equals the 24dp default size, so path units map one to one onto dp.
        _link2Crossed = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Link2Crossed",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Only slash line
            path(
                fill = null,
                fillAlpha = 1f,
                stroke = SolidColor(Color(0xFF000000)),
                strokeAlpha = 1f,
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // The slash lies on the line x+y=24. Because it has round caps and a width of 2,
                // each drawn end extends 1 unit past these endpoints.
                moveTo(21f, 3f)
                lineTo(3f, 21f)
            }
            // Link outline, cut where the slash crosses it (even-odd fill)
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // right arc
                moveTo(15.1216f, 9f)
                // This is a cut edge: both points lie on x+y=24.1216 (15.1216+9 and 17.1216+7), so
                // the upper arm of the right bracket is trimmed along a line parallel to the
                // slash.
                lineTo(17.1216f, 7f)
                horizontalLineTo(18f)
                curveTo(20.7614f, 7f, 23f, 9.23858f, 23f, 12f)
                curveTo(23f, 14.7614f, 20.7614f, 17f, 18f, 17f)
                horizontalLineTo(17f)
                horizontalLineTo(14.5f)
                curveTo(13.9477f, 17f, 13.5f, 16.5523f, 13.5f, 16f)
                curveTo(13.5f, 15.4477f, 13.9477f, 15f, 14.5f, 15f)
                horizontalLineTo(17f)
                horizontalLineTo(18f)
                curveTo(19.6569f, 15f, 21f, 13.6569f, 21f, 12f)
                curveTo(21f, 10.3431f, 19.6569f, 9f, 18f, 9f)
                horizontalLineTo(17f)
                // The path returns along the inner edge of the arm at y=9 to the cut and closes
                // the right piece there.
                horizontalLineTo(15.1216f)
                close()

                // middle bar
                moveTo(8.87898f, 11f)
                horizontalLineTo(7f)
                curveTo(6.44772f, 11f, 6f, 11.4477f, 6f, 12f)
                // This ends on the radius-1 end circle around (7,12), since the offset (−0.1145,
                // 0.9935) has length 1. The line back to the start then follows x+y=19.879
                // (8.87898+11).
                curveTo(6f, 12.5136f, 6.38712f, 12.9367f, 6.88547f, 12.9935f)
                lineTo(8.87898f, 11f)
                close()

                // The right part of the bar starts at the cut on x+y=24.1216 (11.1216+13) and is
                // rounded at x=18.
                moveTo(11.1216f, 13f)
                lineTo(13.1216f, 11f)
                lineTo(17f, 11f)
                curveTo(17.5523f, 11f, 18f, 11.4477f, 18f, 12f)
                curveTo(18f, 12.5523f, 17.5523f, 13f, 17f, 13f)
                lineTo(11.1216f, 13f)
                close()

                // left arc
                moveTo(5.03691f, 14.8421f)
                // The left-bracket piece starts on the inner radius-3 arc around (6,12), since the
                // offset (−0.963, 2.842) has length 3, and then runs through the upper arm.
                curveTo(3.85248f, 14.4408f, 3f, 13.32f, 3f, 12f)
                curveTo(3f, 10.3431f, 4.34315f, 9f, 6f, 9f)
                horizontalLineTo(7f)
                horizontalLineTo(9.5f)
                curveTo(10.0523f, 9f, 10.5f, 8.55228f, 10.5f, 8f)
                curveTo(10.5f, 7.44772f, 10.0523f, 7f, 9.5f, 7f)
                horizontalLineTo(7f)
                horizontalLineTo(6f)
                curveTo(3.23858f, 7f, 1f, 9.23858f, 1f, 12f)
                // This ends on the outer radius-5 arc at (3.53043,16.3486). The closing line from
                // there back to the start follows x+y=19.879.
                curveTo(1f, 13.8632f, 2.01916f, 15.4884f, 3.53043f, 16.3486f)
                lineTo(5.03691f, 14.8421f)
                close()

                // This is the lower arm of the left bracket, on the other side of the band. It
                // starts on x+y=24.1216 (7.12163+17) and ends in the radius-1 rounded tip at
                // x=10.5.
                moveTo(7.12163f, 17f)
                lineTo(9.12162f, 15f)
                horizontalLineTo(9.5f)
                curveTo(10.0523f, 15f, 10.5f, 15.4477f, 10.5f, 16f)
                curveTo(10.5f, 16.5523f, 10.0523f, 17f, 9.5f, 17f)
                horizontalLineTo(7.12163f)
                close()
            }
        }.build()

        // The field was assigned just above, so this assertion does not fail.
        return _link2Crossed!!
    }

/**
 * Preview of the icon inside UnaThemeV2, with no content description.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 { Icon(UnaIcons.x24.Link2Crossed, contentDescription = null) }
}
