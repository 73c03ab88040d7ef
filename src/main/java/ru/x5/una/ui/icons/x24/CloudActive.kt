/*
 * Builds the CloudActive 24 dp vector icon the first time UnaIcons.x24.CloudActive is read, and
 * keeps it in a file-private nullable variable so that later reads return the same ImageVector.
 * One filled path holds two closed contours. Even-odd filling paints only the band between them. A
 * preview composable draws the result inside UnaThemeV2.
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
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

val UnaIcons.x24.CloudActive: ImageVector
    get() {
        // A non-null cached value short-circuits the getter, so the builder below runs only while
        // _cloudActive is still null.
        if (_cloudActive != null) {
            return _cloudActive!!
        }
        // Viewport and default size are both 24, so one path unit is 1 dp at the natural size.
        // Drawn at 48 dp, the point (7.84, 3.16) lands at about (15.7, 6.3) dp.
        _cloudActive = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CloudActive",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // The fill is opaque black and there is no stroke, so the stroke width, cap, join and
            // miter settings draw nothing. With EvenOdd, (10, 12) lies inside both contours and
            // stays clear, while (2, 12) lies only inside the outer one and is painted.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(7.84174f, 3.16333f)
                curveTo(9.49057f, 2.83535f, 11.1996f, 3.00368f, 12.7528f, 3.64703f)
                curveTo(14.306f, 4.29037f, 15.6335f, 5.37984f, 16.5675f, 6.77766f)
                curveTo(17.0409f, 7.48613f, 17.4024f, 8.2577f, 17.6438f, 9.06529f)
                curveTo(17.7545f, 9.0231f, 17.8745f, 9.0f, 18.0f, 9.0f)
                curveTo(19.2107f, 9.0f, 20.3876f, 9.39951f, 21.3482f, 10.1366f)
                curveTo(22.3087f, 10.8736f, 22.9992f, 11.907f, 23.3126f, 13.0765f)
                curveTo(23.626f, 14.246f, 23.5447f, 15.4862f, 23.0813f, 16.6048f)
                curveTo(22.6258f, 17.7045f, 21.076f, 20.0f, 18.0f, 20.0f)
                horizontalLineTo(10.0f)
                curveTo(9.91368f, 20.0f, 9.82991f, 19.9891f, 9.75001f, 19.9685f)
                curveTo(9.6701f, 19.9891f, 9.58633f, 20.0f, 9.5f, 20.0f)
                curveTo(7.81886f, 20.0f, 6.17547f, 19.5015f, 4.77766f, 18.5675f)
                curveTo(3.37984f, 17.6335f, 2.29037f, 16.306f, 1.64703f, 14.7528f)
                curveTo(1.00368f, 13.1996f, 0.835355f, 11.4906f, 1.16333f, 9.84174f)
                curveTo(1.4913f, 8.1929f, 2.30085f, 6.67834f, 3.4896f, 5.4896f)
                curveTo(4.67834f, 4.30085f, 6.1929f, 3.4913f, 7.84174f, 3.16333f)
                close()
                // The inner contour sits about 2 units inside the outer one: its bottom edge is at
                // y = 18 against 20, and its left side is near x = 3 against 1. That gap sets the
                // thickness of the painted outline.
                moveTo(9.75f, 18.0315f)
                curveTo(9.8299f, 18.0109f, 9.91367f, 18.0f, 10.0f, 18.0f)
                horizontalLineTo(18.0f)
                curveTo(19.924f, 18.0f, 20.9309f, 16.5701f, 21.2336f, 15.8394f)
                curveTo(21.5284f, 15.1276f, 21.5802f, 14.3384f, 21.3807f, 13.5941f)
                curveTo(21.1813f, 12.8499f, 20.7419f, 12.1923f, 20.1307f, 11.7233f)
                curveTo(19.5194f, 11.2542f, 18.7705f, 11.0f, 18.0f, 11.0f)
                lineTo(17.9853f, 10.9999f)
                curveTo(17.9951f, 11.1661f, 18.0f, 11.3329f, 18.0f, 11.5f)
                // This curve and the next trace two quarter circles of radius 1 around (17, 11.5).
                // The 0.5523 control offsets are the usual cubic factor for a quarter arc. They
                // give the band a spur with a round tip at y = 12.5.
                curveTo(18.0f, 12.0523f, 17.5523f, 12.5f, 17.0f, 12.5f)
                curveTo(16.4477f, 12.5f, 16.0f, 12.0523f, 16.0f, 11.5f)
                curveTo(16.0f, 10.2144f, 15.6188f, 8.95772f, 14.9046f, 7.8888f)
                curveTo(14.1903f, 6.81988f, 13.1752f, 5.98676f, 11.9874f, 5.49479f)
                curveTo(10.7997f, 5.00282f, 9.49279f, 4.8741f, 8.23192f, 5.1249f)
                curveTo(6.97104f, 5.3757f, 5.81285f, 5.99477f, 4.90381f, 6.90381f)
                curveTo(3.99477f, 7.81285f, 3.3757f, 8.97104f, 3.1249f, 10.2319f)
                curveTo(2.8741f, 11.4928f, 3.00282f, 12.7997f, 3.49479f, 13.9874f)
                curveTo(3.98676f, 15.1752f, 4.81988f, 16.1903f, 5.8888f, 16.9046f)
                curveTo(6.95772f, 17.6188f, 8.21443f, 18.0f, 9.5f, 18.0f)
                curveTo(9.58633f, 18.0f, 9.67009f, 18.0109f, 9.75f, 18.0315f)
                close()
            }
        }.build()

        return _cloudActive!!
    }

// Lazily built once and cached for later accesses
@Suppress("ObjectPropertyName")
private var _cloudActive: ImageVector? = null

/**
 * Image gets no colour filter, so the black fill shows as it is. The null contentDescription
 * leaves the preview without an accessibility label.
 */
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(imageVector = UnaIcons.x24.CloudActive, contentDescription = null)
    }
}
