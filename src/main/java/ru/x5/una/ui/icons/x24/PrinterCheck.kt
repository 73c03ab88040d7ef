/*
 * Builds a 24 by 24 dp black vector image the first time UnaIcons.x24.PrinterCheck is read, caches
 * it in the file-private _printerCheck field, and returns that instance on later reads. Its single
 * even-odd path has four subpaths: an outline, a rectangle cut out of that outline, a circle in
 * the lower right that lies outside the outline and so is filled on its own, and a check shape
 * inside the circle that is cut out of it. A private preview shows the image under UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x24.PrinterCheck: ImageVector
    get() {
        // Returns the cached image after the first build; !! is required because a mutable
        // top-level property cannot be smart-cast to non-null.
        if (_printerCheck != null) {
            return _printerCheck!!
        }
        _printerCheck = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PrinterCheck", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // With stroke null only the opaque black fill is drawn, so the stroke settings have no
            // visible effect.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // The outline runs the opposite way round from the one in Printer; EvenOdd counts
                // only crossings, so direction does not change what is filled.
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
                // The bottom edge stops at x 12.5 instead of continuing across, keeping the
                // outline clear of the circle, which reaches x of about 12.8 at y 21.
                horizontalLineTo(11.5f)
                curveTo(12.0523f, 23.0f, 12.5f, 22.5523f, 12.5f, 22.0f)
                curveTo(12.5f, 21.4477f, 12.0523f, 21.0f, 11.5f, 21.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(19.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(10.5f)
                curveTo(11.0523f, 16.0f, 11.5f, 15.5523f, 11.5f, 15.0f)
                curveTo(11.5f, 14.4477f, 11.0523f, 14.0f, 10.5f, 14.0f)
                horizontalLineTo(6.0f)
                horizontalLineTo(5.0f)
                curveTo(4.44772f, 14.0f, 4.0f, 14.4477f, 4.0f, 15.0f)
                curveTo(4.0f, 15.5523f, 4.44772f, 16.0f, 5.0f, 16.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(3.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(6.0f)
                horizontalLineTo(18.0f)
                horizontalLineTo(21.0f)
                // The right side is notched down only to y 12.5, while the circle is still below y
                // 13.5 at x 22, so the two shapes do not overlap.
                verticalLineTo(11.5f)
                curveTo(21.0f, 12.0523f, 21.4477f, 12.5f, 22.0f, 12.5f)
                curveTo(22.5523f, 12.5f, 23.0f, 12.0523f, 23.0f, 11.5f)
                verticalLineTo(11.0f)
                curveTo(23.0f, 9.89543f, 22.1046f, 9.0f, 21.0f, 9.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(2.0f)
                curveTo(19.0f, 1.44772f, 18.5523f, 1.0f, 18.0f, 1.0f)
                horizontalLineTo(6.0f)
                close()
                // Rectangle x 7 to 17, y 3 to 9 inside the outline, so EvenOdd cuts it out.
                moveTo(17.0f, 9.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(3.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(9.0f)
                close()
                // Circle centred at (18, 18) with radius 6, built from four cubic curves; each
                // control point sits 3.3137 = 6 × 0.5523 from its end point, the usual cubic
                // approximation of a quarter circle.
                moveTo(24.0f, 18.0f)
                curveTo(24.0f, 21.3137f, 21.3137f, 24.0f, 18.0f, 24.0f)
                curveTo(14.6863f, 24.0f, 12.0f, 21.3137f, 12.0f, 18.0f)
                curveTo(12.0f, 14.6863f, 14.6863f, 12.0f, 18.0f, 12.0f)
                curveTo(21.3137f, 12.0f, 24.0f, 14.6863f, 24.0f, 18.0f)
                close()
                // This check shape lies wholly inside the circle, so EvenOdd leaves it unfilled
                // and it shows through the filled disc.
                moveTo(20.53f, 15.152f)
                curveTo(20.9983f, 15.4447f, 21.1407f, 16.0617f, 20.848f, 16.53f)
                lineTo(18.348f, 20.53f)
                curveTo(18.1865f, 20.7884f, 17.9159f, 20.9591f, 17.6132f, 20.9936f)
                curveTo(17.3104f, 21.0281f, 17.0084f, 20.9226f, 16.7929f, 20.7071f)
                lineTo(15.2929f, 19.2071f)
                curveTo(14.9024f, 18.8166f, 14.9024f, 18.1834f, 15.2929f, 17.7929f)
                curveTo(15.6834f, 17.4024f, 16.3166f, 17.4024f, 16.7071f, 17.7929f)
                lineTo(17.3182f, 18.404f)
                lineTo(19.152f, 15.47f)
                curveTo(19.4447f, 15.0017f, 20.0617f, 14.8593f, 20.53f, 15.152f)
                close()
            }
        }
        .build()
        return _printerCheck!!
    }

/**
 * Null until the first read of PrinterCheck, and assigned only inside that getter.
 */
private var _printerCheck: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(imageVector = UnaIcons.x24.PrinterCheck, contentDescription = null)
    }
}
