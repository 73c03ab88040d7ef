/*
 * Builds a 24 by 24 dp outline icon for the extension property on UnaIcons.x24. The first read
 * builds it and stores it in a file-private variable, and each later read returns that same
 * ImageVector. A private preview renders it through the material3 Icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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

/**
 * Null until the getter first runs, and this file never resets it.
 */
private var _crownOutlined: ImageVector? = null

val UnaIcons.x24.CrownOutlined: ImageVector
    get() {
        // After the first build, the getter skips the builder entirely.
        if (_crownOutlined != null) return _crownOutlined!!
        _crownOutlined = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CrownOutlined",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // A single black-filled path with two closed contours. Under EvenOdd a point inside
            // both contours stays empty, so the inner contour cuts a hole and only the band
            // between them is painted.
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
                // Inner contour, which becomes the hole. Its base runs along y = 18.0039 while the
                // outer base lies at y = 20.0039, which leaves a bottom band 2 units thick.
                moveTo(12.0168f, 6.59447f)
                lineTo(9.95302f, 10.8626f)
                curveTo(9.13334f, 12.5579f, 7.05876f, 13.0176f, 5.61558f, 12.0757f)
                lineTo(6.77367f, 18.0039f)
                horizontalLineTo(17.2565f)
                lineTo(18.4014f, 12.0799f)
                curveTo(16.9593f, 13.0092f, 14.8954f, 12.5479f, 14.0781f, 10.8576f)
                lineTo(12.0168f, 6.59447f)
                close()
                // Outer contour, starting at the top point near (11.12, 3.86) and closing with a
                // curve back to it; the curves round each corner.
                moveTo(11.1165f, 3.86193f)
                lineTo(8.15246f, 9.99202f)
                curveTo(7.82299f, 10.6734f, 6.88532f, 10.756f, 6.44183f, 10.1427f)
                lineTo(4.66337f, 7.68315f)
                curveTo(4.03531f, 6.81456f, 2.66607f, 7.40884f, 2.87158f, 8.46083f)
                lineTo(4.96868f, 19.1956f)
                curveTo(5.0604f, 19.6651f, 5.47176f, 20.0039f, 5.95013f, 20.0039f)
                horizontalLineTo(18.0817f)
                curveTo(18.5609f, 20.0039f, 18.9727f, 19.664f, 19.0636f, 19.1936f)
                lineTo(21.1356f, 8.47237f)
                curveTo(21.3391f, 7.41948f, 19.9676f, 6.82821f, 19.3418f, 7.69904f)
                lineTo(17.591f, 10.1353f)
                curveTo(17.1486f, 10.7509f, 16.2087f, 10.6695f, 15.8787f, 9.98699f)
                lineTo(12.9171f, 3.86193f)
                curveTo(12.553f, 3.10901f, 11.4806f, 3.10901f, 11.1165f, 3.86193f)
                close()
            }
        }.build()
        // Non-null here because the assignment above has just run.
        return _crownOutlined!!
    }

/**
 * Preview only; as a private function it is not reachable from other files.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.CrownOutlined, contentDescription = null)
    }
}
