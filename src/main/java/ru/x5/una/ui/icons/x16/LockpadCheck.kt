/*
 * Builds a 16×16 dp icon of an arch over a rounded body that holds a check mark, exposed as the
 * `LockpadCheck` extension property on `UnaIcons.x16`. The first read draws the vector and stores
 * it in the file-private `_lockpadCheck`, and later reads return that stored instance. The
 * outline, two cut-outs and the mark are contours of one even-odd path, and a preview renders the
 * result inside `UnaThemeV2`.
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
 * Reads go through a null check on `_lockpadCheck`. Only the first read runs the builder, and
 * every later read returns the same object.
 */
public val UnaIcons.x16.LockpadCheck: ImageVector
    get() {
        if (_lockpadCheck != null) {
            return _lockpadCheck!!
        }
        // A 16-unit viewport over 16 dp maps one path unit to one dp. The name string is only a
        // label on the vector.
        _lockpadCheck = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.LockpadCheck",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // Under `EvenOdd`, nesting decides the fill. The outline is filled, the two contours
            // inside it are holes, and the check mark inside the body hole is filled again because
            // it lies within three contours.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Outer silhouette, starting on the arch at 45° around centre (8, 4) with radius
                // 3.75. The body spans x 2.25 to 13.75 down to y 15.75, with corners of radius
                // 2.75.
                moveTo(x = 5.34835f, y = 1.34835f)
                curveTo(x1 = 6.05161f, y1 = 0.645088f, x2 = 7.00544f, y2 = 0.25f, x3 = 8.0f, y3 = 0.25f)
                curveTo(x1 = 8.99456f, y1 = 0.25f, x2 = 9.94839f, y2 = 0.645088f, x3 = 10.6517f, y3 = 1.34835f)
                curveTo(x1 = 11.3549f, y1 = 2.05161f, x2 = 11.75f, y2 = 3.00544f, x3 = 11.75f, y3 = 4.0f)
                verticalLineTo(5.35352f)
                curveTo(x1 = 12.9043f, y1 = 5.67998f, x2 = 13.75f, y2 = 6.74122f, x3 = 13.75f, y3 = 8.0f)
                verticalLineTo(13.0f)
                curveTo(x1 = 13.75f, y1 = 14.5188f, x2 = 12.5188f, y2 = 15.75f, x3 = 11.0f, y3 = 15.75f)
                horizontalLineTo(5.0f)
                curveTo(x1 = 3.48122f, y1 = 15.75f, x2 = 2.25f, y2 = 14.5188f, x3 = 2.25f, y3 = 13.0f)
                verticalLineTo(8.0f)
                curveTo(x1 = 2.25f, y1 = 6.74122f, x2 = 3.09575f, y2 = 5.67998f, x3 = 4.25f, y3 = 5.35352f)
                verticalLineTo(4.0f)
                curveTo(x1 = 4.25f, y1 = 3.00544f, x2 = 4.64509f, y2 = 2.05161f, x3 = 5.34835f, y3 = 1.34835f)
                close()
                // Opening under the arch, closed at y 5.25. The inner radius of 2.25 (8 − 5.75),
                // against the outer 3.75, leaves a 1.5-unit band.
                moveTo(x = 9.59099f, y = 2.40901f)
                curveTo(x1 = 10.0129f, y1 = 2.83097f, x2 = 10.25f, y2 = 3.40326f, x3 = 10.25f, y3 = 4.0f)
                verticalLineTo(5.25f)
                horizontalLineTo(x = 5.75f)
                verticalLineTo(4.0f)
                curveTo(x1 = 5.75f, y1 = 3.40326f, x2 = 5.98705f, y2 = 2.83097f, x3 = 6.40901f, y3 = 2.40901f)
                curveTo(x1 = 6.83097f, y1 = 1.98705f, x2 = 7.40326f, y2 = 1.75f, x3 = 8.0f, y3 = 1.75f)
                curveTo(x1 = 8.59674f, y1 = 1.75f, x2 = 9.16903f, y2 = 1.98705f, x3 = 9.59099f, y3 = 2.40901f)
                close()
                // Body hole from x 3.75 to 12.25 and y 6.75 to 14.25 with 1.25 corner radius,
                // which leaves a 1.5-unit wall to the outer edge.
                moveTo(x = 3.75f, y = 8.0f)
                curveTo(x1 = 3.75f, y1 = 7.30964f, x2 = 4.30964f, y2 = 6.75f, x3 = 5.0f, y3 = 6.75f)
                horizontalLineTo(x = 11.0f)
                curveTo(x1 = 11.6904f, y1 = 6.75f, x2 = 12.25f, y2 = 7.30964f, x3 = 12.25f, y3 = 8.0f)
                verticalLineTo(13.0f)
                curveTo(x1 = 12.25f, y1 = 13.6904f, x2 = 11.6904f, y2 = 14.25f, x3 = 11.0f, y3 = 14.25f)
                horizontalLineTo(5.0f)
                curveTo(x1 = 4.30964f, y1 = 14.25f, x2 = 3.75f, y2 = 13.6904f, x3 = 3.75f, y3 = 13.0f)
                verticalLineTo(8.0f)
                close()
                // Check mark drawn as a filled outline 1.5 units wide. The long arm ends in a
                // round cap of radius 0.75 centred at (10.5, 9): 11.0303 − 10.5 and 9.53033 − 9
                // are both 0.5303, which gives 0.75 along the diagonal. The short arm's cap is
                // centred at (6, 10.5), and the arms meet below (7.5, 10.9393).
                moveTo(x = 11.0303f, y = 9.53033f)
                curveTo(x1 = 11.3232f, y1 = 9.23744f, x2 = 11.3232f, y2 = 8.76256f, x3 = 11.0303f, y3 = 8.46967f)
                curveTo(x1 = 10.7374f, y1 = 8.17678f, x2 = 10.2626f, y2 = 8.17678f, x3 = 9.96967f, y3 = 8.46967f)
                // The inner corner of the mark follows the 45° line from (9.97, 8.47) to (7.5,
                // 10.94), since both coordinates change by about 2.47.
                lineTo(x = 7.5f, y = 10.9393f)
                lineTo(x = 6.53033f, y = 9.96967f)
                curveTo(x1 = 6.23744f, y1 = 9.67678f, x2 = 5.76256f, y2 = 9.67678f, x3 = 5.46967f, y3 = 9.96967f)
                curveTo(x1 = 5.17678f, y1 = 10.2626f, x2 = 5.17678f, y2 = 10.7374f, x3 = 5.46967f, y3 = 11.0303f)
                // Outer edge of the short arm, running down to the rounded bottom corner near
                // (7.5, 12.75) before the long arm climbs back to the start point.
                lineTo(x = 6.96967f, y = 12.5303f)
                curveTo(x1 = 7.26256f, y1 = 12.8232f, x2 = 7.73744f, y2 = 12.8232f, x3 = 8.03033f, y3 = 12.5303f)
                lineTo(x = 11.0303f, y = 9.53033f)
                close()
            }
        }.build()

        // Not null here because it was assigned just above.
        return _lockpadCheck!!
    }

/**
 * Cache for `LockpadCheck`. It is null only before the first read and is never cleared.
 */
private var _lockpadCheck: ImageVector? = null

/**
 * Preview for design tools only, with the icon drawn in `UnaThemeV2`'s content colour and no
 * accessibility label.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x16.LockpadCheck, contentDescription = null)
    }
}
