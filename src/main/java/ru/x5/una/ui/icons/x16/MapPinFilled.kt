/*
 * Lazily builds the 16×16 dp vector for UnaIcons.x16.MapPinFilled on first access and caches it in
 * a private field for later reads. A single black path uses the even-odd rule with two contours.
 * The solid pin shape is pierced by a circular hole of radius 2 centred at (8, 6). A preview
 * composable shows the icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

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

public val UnaIcons.x16.MapPinFilled: ImageVector
    get() {
        // Returns the cached vector when it exists, so the builder runs only while the field is
        // null.
        if (_mapPinFilled != null) {
            return _mapPinFilled!!
        }
        _mapPinFilled = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.MapPinFilled",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // Stroke is null, so the stroke settings have no visible effect. EvenOdd makes the
            // circle, which lies inside the pin, unfilled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Pin outline: it starts on the right side of the bottom tip, climbs to (13,
                // 6.25), arcs over the top through (8, 1) and descends the left flank. A short
                // curve across the tip at about y 14.46 closes it.
                moveTo(8.73799f, 14.0953f)
                curveTo(10.1289f, 12.3388f, 13.0f, 8.44716f, 13.0f, 6.25f)
                curveTo(13.0f, 3.35051f, 10.7614f, 1.0f, 8.0f, 1.0f)
                curveTo(5.23858f, 1.0f, 3.0f, 3.35051f, 3.0f, 6.25f)
                curveTo(3.0f, 8.44716f, 5.8711f, 12.3388f, 7.26201f, 14.0953f)
                curveTo(7.64346f, 14.577f, 8.35654f, 14.577f, 8.73799f, 14.0953f)
                close()
                // Circle of radius 2 around (8, 6) built from four cubic arcs. The control offset
                // 1.10457 ≈ 0.5523 × 2 is the usual Bézier approximation of a quarter circle. The
                // circle sits 0.25 above the head's centre at y 6.25.
                moveTo(8.0f, 8.0f)
                curveTo(9.10457f, 8.0f, 10.0f, 7.10457f, 10.0f, 6.0f)
                curveTo(10.0f, 4.89543f, 9.10457f, 4.0f, 8.0f, 4.0f)
                curveTo(6.89543f, 4.0f, 6.0f, 4.89543f, 6.0f, 6.0f)
                curveTo(6.0f, 7.10457f, 6.89543f, 8.0f, 8.0f, 8.0f)
                close()
            }
        }.build()

        // Safe to assert non-null here because the field was assigned just above.
        return _mapPinFilled!!
    }

/**
 * Null until the first getter call; never cleared in this file.
 */
private var _mapPinFilled: ImageVector? = null

@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(
            imageVector = UnaIcons.x16.MapPinFilled,
            contentDescription = null,
        )
    }
}
