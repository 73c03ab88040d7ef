/*
 * Supplies a 24 by 24 dp vector icon as an extension property on UnaIcons.x24, built at most once
 * per cache lifetime and then reused. The getter checks a private file-level nullable cache, fills
 * it on the first read by running ImageVector.Builder with a single filled path, and returns the
 * cached instance from then on. The only state shared is that cache variable, which nothing but
 * the getter writes. A private preview composable reads the property inside UnaThemeV2 so the icon
 * can be seen in tooling.
 */
package ru.x5.una.ui.icons.x24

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

/**
 * The annotation only silences unused-symbol warnings for this property; it has no effect at
 * runtime.
 */
@Suppress("UNUSED")
val UnaIcons.x24.PrinterArrow4: ImageVector
    get() {
        // The double-bang is needed because a mutable top-level var cannot be smart-cast after its
        // null check; a non-null cache means every later read skips the build below.
        if (_printerArrow4 != null) return _printerArrow4!!
        // Viewport and default size are both 24, so one path unit equals one dp when the icon is
        // drawn at its default size.
        _printerArrow4 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PrinterArrow4",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f
        ).apply {
            // One black path holds four subpaths; with no stroke, the stroke width, cap, join and
            // miter values draw nothing. Even-odd filling leaves a point unfilled when it lies
            // inside an even number of subpaths: (12, 12) sits inside the large second outline and
            // the third outline, a count of two, so it stays empty. (12, 20) sits inside the
            // second and fourth outlines, also a count of two, so it stays empty as well.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
                pathBuilder = {
                    moveTo(11.7071f, 2.79289f)
                    curveTo(12.0976f, 3.18342f, 12.0976f, 3.81658f, 11.7071f, 4.20711f)
                    lineTo(9.20711f, 6.70711f)
                    curveTo(8.81658f, 7.09763f, 8.18342f, 7.09763f, 7.79289f, 6.70711f)
                    curveTo(7.40237f, 6.31658f, 7.40237f, 5.68342f, 7.79289f, 5.29289f)
                    lineTo(8.58579f, 4.5f)
                    horizontalLineTo(3.0f)
                    curveTo(2.44771f, 4.5f, 2.0f, 4.05228f, 2.0f, 3.5f)
                    curveTo(2.0f, 2.94772f, 2.44771f, 2.5f, 3.0f, 2.5f)
                    horizontalLineTo(8.58579f)
                    lineTo(7.79289f, 1.70711f)
                    curveTo(7.40237f, 1.31658f, 7.40237f, 0.683417f, 7.79289f, 0.292894f)
                    curveTo(8.18342f, -0.0976309f, 8.81658f, -0.0976309f, 9.20711f, 0.292893f)
                    lineTo(11.7071f, 2.79289f)
                    close()
                    moveTo(19.0f, 2.0f)
                    curveTo(19.0f, 1.44772f, 18.5523f, 1.0f, 18.0f, 1.0f)
                    curveTo(17.4477f, 1.0f, 17.0f, 1.44772f, 17.0f, 2.0f)
                    verticalLineTo(9.0f)
                    horizontalLineTo(7.0f)
                    verticalLineTo(8.0f)
                    curveTo(7.0f, 7.44771f, 6.55229f, 7.0f, 6.0f, 7.0f)
                    curveTo(5.44772f, 7.0f, 5.0f, 7.44771f, 5.0f, 8.0f)
                    verticalLineTo(9.0f)
                    horizontalLineTo(3.0f)
                    curveTo(1.89543f, 9.0f, 1.0f, 9.89543f, 1.0f, 11.0f)
                    verticalLineTo(18.0f)
                    curveTo(1.0f, 19.1046f, 1.89543f, 20.0f, 3.0f, 20.0f)
                    horizontalLineTo(5.0f)
                    verticalLineTo(22.0f)
                    curveTo(5.0f, 22.5523f, 5.44772f, 23.0f, 6.0f, 23.0f)
                    horizontalLineTo(18.0f)
                    curveTo(18.5523f, 23.0f, 19.0f, 22.5523f, 19.0f, 22.0f)
                    verticalLineTo(20.0f)
                    horizontalLineTo(21.0f)
                    curveTo(22.1046f, 20.0f, 23.0f, 19.1046f, 23.0f, 18.0f)
                    verticalLineTo(11.0f)
                    curveTo(23.0f, 9.89543f, 22.1046f, 9.0f, 21.0f, 9.0f)
                    horizontalLineTo(19.0f)
                    verticalLineTo(2.0f)
                    close()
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
                    moveTo(17.0f, 16.0f)
                    verticalLineTo(19.0f)
                    verticalLineTo(21.0f)
                    horizontalLineTo(7.0f)
                    verticalLineTo(19.0f)
                    verticalLineTo(16.0f)
                    horizontalLineTo(17.0f)
                    close()
                }
            )
        }.build()

        // The cache was assigned just above, so the assertion holds here, and later reads return
        // this same instance.
        return _printerArrow4!!
    }

/**
 * The suppression permits the underscore-prefixed name; the value stays null until the getter
 * first runs, and being private it cannot be changed outside this file.
 */
@Suppress("ObjectPropertyName")
private var _printerArrow4: ImageVector? = null
/**
 * Private and annotated for preview, so it is reachable only from tooling, not from other code.
 */
@Preview
@Composable
private fun IconPreview() {
    // The theme wrapper supplies the theme's context to the previewed Image; the Image takes the
    // vector's 24 dp default size because no modifier is given.
    UnaThemeV2 {
        // Reading the property runs the one-time build; the returned vector is then drawn.
        Image(imageVector = UnaIcons.x24.PrinterArrow4, contentDescription = null)
    }
}
