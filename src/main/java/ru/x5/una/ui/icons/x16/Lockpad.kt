/*
 * Builds a 16×16 dp icon of an arch over a rounded body with a slot in its middle, exposed as the
 * `Lockpad` extension property on `UnaIcons.x16`. The getter draws the vector once and caches it
 * in the file-private `_lockpad` field, so every later read returns that same `ImageVector`. All
 * shapes are four contours in one even-odd path, and the preview at the end shows the icon inside
 * `UnaThemeV2`.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * The first read builds the vector and stores it in `_lockpad`. Every later read skips the builder
 * and returns the stored instance, so callers compare equal by reference.
 */
public val UnaIcons.x16.Lockpad: ImageVector
    get() {
        if (_lockpad != null) {
            return _lockpad!!
        }
        // The viewport is 16 units over 16 dp, so one path unit is one dp at default size. When
        // the icon is drawn larger, the path scales evenly.
        _lockpad = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Lockpad",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // With `EvenOdd`, a point is filled when it lies inside an odd number of contours.
            // Each contour below is nested inside the first one, which is why the second and third
            // cut holes and the fourth is filled again. The black fill only sets the vector's own
            // colour.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Outer silhouette. The arch runs around centre x = 8 with outer radius 3.75 (8 −
                // 4.25 = 3.75), then the body spans x 2.25 to 13.75 and reaches down to y 15.75,
                // with 2.75-unit rounded corners (15.75 − 13.0).
                moveTo(x = 8.00003f, y = 0.25f)
                curveTo(x1 = 7.00547f, y1 = 0.25f, x2 = 6.05164f, y2 = 0.645088f, x3 = 5.34838f, y3 = 1.34835f)
                curveTo(x1 = 4.64512f, y1 = 2.05161f, x2 = 4.25003f, y2 = 3.00544f, x3 = 4.25003f, y3 = 4.0f)
                verticalLineTo(4.0f)
                verticalLineTo(5.35352f)
                curveTo(x1 = 3.09578f, y1 = 5.67998f, x2 = 2.25003f, y2 = 6.74122f, x3 = 2.25003f, y3 = 8.0f)
                verticalLineTo(13.0f)
                curveTo(x1 = 2.25003f, y1 = 14.5188f, x2 = 3.48125f, y2 = 15.75f, x3 = 5.00003f, y3 = 15.75f)
                horizontalLineTo(x = 11.0f)
                curveTo(x1 = 12.5188f, y1 = 15.75f, x2 = 13.75f, y2 = 14.5188f, x3 = 13.75f, y3 = 13.0f)
                verticalLineTo(8.0f)
                curveTo(x1 = 13.75f, y1 = 6.74122f, x2 = 12.9043f, y2 = 5.67998f, x3 = 11.75f, y3 = 5.35352f)
                verticalLineTo(4.0f)
                curveTo(x1 = 11.75f, y1 = 3.00544f, x2 = 11.3549f, y2 = 2.05161f, x3 = 10.6517f, y3 = 1.34835f)
                curveTo(x1 = 9.94842f, y1 = 0.645088f, x2 = 8.99459f, y2 = 0.25f, x3 = 8.00003f, y3 = 0.25f)
                close()
                // Body hole, a rounded rectangle from x 3.75 to 12.25 and y 6.75 to 14.25 with
                // corner radius 1.25. Against the outer edge at 2.25, this leaves a 1.5-unit wall
                // (3.75 − 2.25).
                moveTo(x = 5.00003f, y = 6.75f)
                horizontalLineTo(x = 5.00245f)
                horizontalLineTo(x = 10.9976f)
                horizontalLineTo(x = 11.0f)
                curveTo(x1 = 11.6904f, y1 = 6.75f, x2 = 12.25f, y2 = 7.30964f, x3 = 12.25f, y3 = 8.0f)
                verticalLineTo(13.0f)
                curveTo(x1 = 12.25f, y1 = 13.6904f, x2 = 11.6904f, y2 = 14.25f, x3 = 11.0f, y3 = 14.25f)
                horizontalLineTo(x = 5.00003f)
                curveTo(x1 = 4.30967f, y1 = 14.25f, x2 = 3.75003f, y2 = 13.6904f, x3 = 3.75003f, y3 = 13.0f)
                verticalLineTo(8.0f)
                curveTo(x1 = 3.75003f, y1 = 7.30964f, x2 = 4.30967f, y2 = 6.75f, x3 = 5.00003f, y3 = 6.75f)
                close()
                // Opening under the arch, from y 1.75 down to 5.25 between x 5.75 and 10.25. Its
                // inner radius of 2.25 (8 − 5.75) against the outer 3.75 gives the arch the same
                // 1.5-unit thickness as the body wall.
                moveTo(x = 10.25f, y = 4.0f)
                verticalLineTo(5.25f)
                horizontalLineTo(x = 5.75003f)
                verticalLineTo(4.0f)
                verticalLineTo(4.0f)
                curveTo(x1 = 5.75003f, y1 = 3.40326f, x2 = 5.98708f, y2 = 2.83097f, x3 = 6.40904f, y3 = 2.40901f)
                curveTo(x1 = 6.831f, y1 = 1.98705f, x2 = 7.40329f, y2 = 1.75f, x3 = 8.00003f, y3 = 1.75f)
                curveTo(x1 = 8.59677f, y1 = 1.75f, x2 = 9.16906f, y2 = 1.98705f, x3 = 9.59102f, y3 = 2.40901f)
                curveTo(x1 = 10.013f, y1 = 2.83097f, x2 = 10.25f, y2 = 3.40326f, x3 = 10.25f, y3 = 4.0f)
                close()
                // Slot inside the body hole, spanning x 7 to 9 and y 9 to 12, with half-circle
                // ends of radius 1 centred at (8, 10) and (8, 11). It lies inside three contours,
                // so even-odd fills it again.
                moveTo(x = 9.00003f, y = 11.0f)
                curveTo(x1 = 9.00003f, y1 = 11.5523f, x2 = 8.55232f, y2 = 12.0f, x3 = 8.00003f, y3 = 12.0f)
                curveTo(x1 = 7.44775f, y1 = 12.0f, x2 = 7.00003f, y2 = 11.5523f, x3 = 7.00003f, y3 = 11.0f)
                verticalLineTo(10.0f)
                curveTo(x1 = 7.00003f, y1 = 9.44771f, x2 = 7.44775f, y2 = 9.0f, x3 = 8.00003f, y3 = 9.0f)
                curveTo(x1 = 8.55232f, y1 = 9.0f, x2 = 9.00003f, y2 = 9.44771f, x3 = 9.00003f, y3 = 10.0f)
                verticalLineTo(11.0f)
                close()
            }
        }.build()

        // Not null here because the builder result was just assigned.
        return _lockpad!!
    }

/**
 * Cache shared by all reads of `Lockpad`. It stays null until the first read and is not reset
 * afterwards.
 */
private var _lockpad: ImageVector? = null

/**
 * Preview for design tools only. `Icon` tints the vector with the theme's content colour, and the
 * null description leaves it without an accessibility label.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x16.Lockpad, contentDescription = null)
    }
}
