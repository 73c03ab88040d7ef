/*
 * Draws a 24 by 24 dp filled icon with an even-odd vector path: a printer-like body with a paper
 * slot and a downward arrow, exposed as a property on UnaIcons.x24. The getter first checks the
 * file-private cache and returns it if set; otherwise it builds the ImageVector, stores it in the
 * cache and returns that same instance. The preview renders the property inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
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

val UnaIcons.x24.PrinterArrow3: ImageVector
    get() {
        // Every access after the first returns this cached instance, so the path below is built at
        // most once per cache fill.
        val current = _printerArrow3
        if (current != null) return current

        // Viewport and default size are both 24, so one path unit maps to one dp at default size.
        return ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PrinterArrow3",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // EvenOdd fill makes each nested subpath cut a hole in the one around it, so no
            // separate white shapes are needed. The solid black fill is drawn as is, because the
            // preview's Image applies no tint.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer outline, traced clockwise: the top part spans x 5 to 19 from y 1, the body
                // widens to x 1 to 23 between y 9 and 20, and two legs drop to y 23. The corners
                // are rounded with radius 1 (0.44772 ≈ 1 − 0.55228, the cubic circle constant).
                moveTo(6.0f, 1.0f)
                curveTo(5.44772f, 1.0f, 5.0f, 1.44772f, 5.0f, 2.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(3.0f)
                curveTo(1.89543f, 9.0f, 1.0f, 9.89543f, 1.0f, 11.0f)
                verticalLineTo(18.0f)
                curveTo(1.0f, 19.1046f, 1.89543f, 20.0f, 3.0f, 20.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(22.0f)
                curveTo(5.0f, 22.5523f, 5.44772f, 23.0f, 6.0f, 23.0f)
                curveTo(6.55228f, 23.0f, 7.0f, 22.5523f, 7.0f, 22.0f)
                verticalLineTo(19.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(19.0f)
                verticalLineTo(22.0f)
                curveTo(17.0f, 22.5523f, 17.4477f, 23.0f, 18.0f, 23.0f)
                curveTo(18.5523f, 23.0f, 19.0f, 22.5523f, 19.0f, 22.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(21.0f)
                curveTo(22.1046f, 20.0f, 23.0f, 19.1046f, 23.0f, 18.0f)
                verticalLineTo(11.0f)
                curveTo(23.0f, 9.89543f, 22.1046f, 9.0f, 21.0f, 9.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(2.0f)
                curveTo(19.0f, 1.44772f, 18.5523f, 1.0f, 18.0f, 1.0f)
                horizontalLineTo(6.0f)
                close()
                // Inner body cut out by even-odd: x 3 to 21, y 11 to 18, with a rounded bar from x
                // 4 to 20 at y 14 to 16 left filled.
                moveTo(3.0f, 11.0f)
                horizontalLineTo(6.0f)
                horizontalLineTo(18.0f)
                horizontalLineTo(21.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(16.0f)
                curveTo(19.5523f, 16.0f, 20.0f, 15.5523f, 20.0f, 15.0f)
                curveTo(20.0f, 14.4477f, 19.5523f, 14.0f, 19.0f, 14.0f)
                horizontalLineTo(18.0f)
                horizontalLineTo(6.0f)
                horizontalLineTo(5.0f)
                curveTo(4.44772f, 14.0f, 4.0f, 14.4477f, 4.0f, 15.0f)
                curveTo(4.0f, 15.5523f, 4.44772f, 16.0f, 5.0f, 16.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(3.0f)
                verticalLineTo(11.0f)
                close()
                // A 10 by 6 rectangle cut from the top part, leaving a frame 2 units thick at the
                // sides.
                moveTo(7.0f, 9.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(3.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(9.0f)
                close()
                // Down arrow centred on x = 12. Its tip reaches y ≈ 23.71, and the curve control
                // points at 24.0976 sit just past the 24-unit viewport edge.
                moveTo(15.2071f, 21.2071f)
                lineTo(12.7071f, 23.7071f)
                curveTo(12.3166f, 24.0976f, 11.6834f, 24.0976f, 11.2929f, 23.7071f)
                lineTo(8.79289f, 21.2071f)
                curveTo(8.40237f, 20.8166f, 8.40237f, 20.1834f, 8.79289f, 19.7929f)
                curveTo(9.18342f, 19.4024f, 9.81658f, 19.4024f, 10.2071f, 19.7929f)
                // 20.5858 is 22 − √2 ≈ 20.59, so each arrowhead arm runs at 45° into the shaft.
                lineTo(11.0f, 20.5858f)
                verticalLineTo(18.0f)
                curveTo(11.0f, 17.4477f, 11.4477f, 17.0f, 12.0f, 17.0f)
                curveTo(12.5523f, 17.0f, 13.0f, 17.4477f, 13.0f, 18.0f)
                verticalLineTo(20.5858f)
                lineTo(13.7929f, 19.7929f)
                curveTo(14.1834f, 19.4024f, 14.8166f, 19.4024f, 15.2071f, 19.7929f)
                curveTo(15.5976f, 20.1834f, 15.5976f, 20.8166f, 15.2071f, 21.2071f)
                close()
            }
        }.build().also { _printerArrow3 = it }
    }

// Built lazily on first access and reused afterwards
private var _printerArrow3: ImageVector? = null

/**
 * Preview only: wrapping the Image in UnaThemeV2 shows the icon under that theme, with no content
 * description.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(
            imageVector = UnaIcons.x24.PrinterArrow3,
            contentDescription = null
        )
    }
}
