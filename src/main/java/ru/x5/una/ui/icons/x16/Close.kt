/*
 * Provides a 16×16 dp vector icon as an extension property on UnaIcons.x16. It is built from one
 * filled path on first read and then served from a private file-level variable, and a preview
 * composable shows it inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Holds the built icon after the first read; while it is null the getter builds the path.
 */
private var _close: ImageVector? = null

val UnaIcons.x16.Close: ImageVector
    get() {
        // Each later read returns this same ImageVector instance instead of building the path
        // again.
        if (_close != null) {
            return _close!!
        }
        // Viewport and default size are both 16, so one path unit maps to one dp at the default
        // size.
        _close = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Close", defaultWidth = 16.dp,
                defaultHeight = 16.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // Fill is opaque black with no stroke, so the stroke width, cap, join and miter
            // arguments have no visible effect.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                // The outline starts on the upper-left arm, runs in to the notch at (8.0, 6.94)
                // and out along the upper-right arm. It then goes round four arms that meet near
                // (8, 8), and each arm end is a pair of curves that rounds it off.
                moveTo(3.46965f, 3.46969f)
                curveTo(3.76253f, 3.17679f, 4.2374f, 3.17677f, 4.53031f, 3.46965f)
                lineTo(8.00033f, 6.93935f)
                lineTo(11.4696f, 3.4697f)
                curveTo(11.7625f, 3.17679f, 12.2374f, 3.17677f, 12.5303f, 3.46964f)
                curveTo(12.8232f, 3.76252f, 12.8232f, 4.2374f, 12.5304f, 4.5303f)
                lineTo(9.06099f, 8.00001f)
                lineTo(12.5304f, 11.4697f)
                curveTo(12.8232f, 11.7626f, 12.8232f, 12.2375f, 12.5303f, 12.5304f)
                curveTo(12.2374f, 12.8232f, 11.7625f, 12.8232f, 11.4696f, 12.5303f)
                lineTo(8.00033f, 9.06067f)
                lineTo(4.5303f, 12.5304f)
                curveTo(4.2374f, 12.8232f, 3.76252f, 12.8232f, 3.46964f, 12.5303f)
                 curveTo(3.17677f, 12.2374f, 3.17679f, 11.7625f, 3.4697f, 11.4696f)
                lineTo(6.93967f, 8.00001f)
                lineTo(3.46969f, 4.53035f)
                curveTo(3.17679f, 4.23747f, 3.17677f, 3.7626f, 3.46965f, 3.46969f)
                close()
            }
        }
        .build()
        // The assignment above has just finished, so this is non-null.
        return _close!!
    }

@Preview
@Composable
private fun IconPreview() {
    // The content description is null, so the previewed image has no accessibility label.
    UnaThemeV2 { Image(imageVector = UnaIcons.x16.Close, contentDescription = null) }
}
