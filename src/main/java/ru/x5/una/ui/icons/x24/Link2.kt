/*
 * Builds a 24×24 link glyph as a Compose ImageVector on the first read of UnaIcons.x24.Link2, then
 * keeps it in a file-level variable so later reads return that same instance. The glyph is one
 * black filled path of three closed shapes: a rounded left bracket, its mirror on the right and a
 * horizontal bar between them.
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
 * Null until the getter first runs; afterwards it holds the built vector that every later read
 * returns.
 */
private var _link2: ImageVector? = null

public val UnaIcons.x24.Link2: ImageVector
    get() {
        // Once the vector exists, later reads return it here and skip the builder.
        if (_link2 != null) {
            return _link2!!
        }
        // The viewport matches the 24dp default size, so one path unit is one dp at the default
        // size.
        _link2 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Link2",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The path is fill only, with a solid black fill and a null stroke, so the stroke
            // settings below are not drawn.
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
                moveTo(3f, 12f)
                // Each curve approximates a quarter circle, with control points offset
                // 0.5523×radius. For the radius-3 inner arc around (6,12), 3×0.5523≈1.6569, which
                // gives the control x 6−1.6569=4.34315.
                curveTo(3f, 10.3431f, 4.34315f, 9f, 6f, 9f)
                horizontalLineTo(7f)
                horizontalLineTo(9.5f)
                curveTo(10.0523f, 9f, 10.5f, 8.55228f, 10.5f, 8f)
                curveTo(10.5f, 7.44772f, 10.0523f, 7f, 9.5f, 7f)
                horizontalLineTo(7f)
                horizontalLineTo(6f)
                curveTo(3.23858f, 7f, 1f, 9.23858f, 1f, 12f)
                curveTo(1f, 14.7614f, 3.23858f, 17f, 6f, 17f)
                horizontalLineTo(7f)
                horizontalLineTo(9.5f)
                curveTo(10.0523f, 17f, 10.5f, 16.5523f, 10.5f, 16f)
                curveTo(10.5f, 15.4477f, 10.0523f, 15f, 9.5f, 15f)
                horizontalLineTo(7f)
                horizontalLineTo(6f)
                curveTo(4.34315f, 15f, 3f, 13.6569f, 3f, 12f)
                // This closes the left bracket: an outer radius-5 arc and an inner radius-3 arc
                // around (6,12), with arms that end in radius-1 rounded tips at x=10.5.
                close()
                // The right bracket mirrors the left one across x=12, with its arcs centred on
                // (18,12).
                moveTo(14.5f, 7f)
                curveTo(13.9477f, 7f, 13.5f, 7.44772f, 13.5f, 8f)
                curveTo(13.5f, 8.55228f, 13.9477f, 9f, 14.5f, 9f)
                horizontalLineTo(17f)
                horizontalLineTo(18f)
                curveTo(19.6569f, 9f, 21f, 10.3431f, 21f, 12f)
                curveTo(21f, 13.6569f, 19.6569f, 15f, 18f, 15f)
                horizontalLineTo(17f)
                horizontalLineTo(14.5f)
                curveTo(13.9477f, 15f, 13.5f, 15.4477f, 13.5f, 16f)
                curveTo(13.5f, 16.5523f, 13.9477f, 17f, 14.5f, 17f)
                horizontalLineTo(17f)
                horizontalLineTo(18f)
                curveTo(20.7614f, 17f, 23f, 14.7614f, 23f, 12f)
                curveTo(23f, 9.23858f, 20.7614f, 7f, 18f, 7f)
                horizontalLineTo(17f)
                horizontalLineTo(14.5f)
                close()
                // The bar runs from x=6 to x=18 and is 2 units tall, with radius-1 rounded ends.
                moveTo(7f, 11f)
                curveTo(6.44772f, 11f, 6f, 11.4477f, 6f, 12f)
                curveTo(6f, 12.5523f, 6.44772f, 13f, 7f, 13f)
                lineTo(17f, 13f)
                curveTo(17.5523f, 13f, 18f, 12.5523f, 18f, 12f)
                curveTo(18f, 11.4477f, 17.5523f, 11f, 17f, 11f)
                lineTo(7f, 11f)
                close()
            }
        }.build()

        // The field was assigned just above, so this assertion does not fail.
        return _link2!!
    }

/**
 * Preview of the icon inside UnaThemeV2, with no content description.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 { Icon(UnaIcons.x24.Link2, contentDescription = null) }
}
