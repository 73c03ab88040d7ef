/*
 * Builds a 16 by 16 vector icon lazily. The extension getter draws three subpaths into one
 * even-odd path and stores the built image in a private file-level field. Every later read returns
 * that same instance. The drawing is a ring around (8, 8) with a filled sector inside it, and the
 * preview renders it for design-time inspection.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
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

public val UnaIcons.x16.CircleProgress3: ImageVector
    get() {
        // Returns the cached vector, so the path is built only on the first read. The field is
        // assigned nowhere else and never cleared.
        if (_circleProgress3 != null) {
            return _circleProgress3!!
        }
        _circleProgress3 = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CircleProgress3", defaultWidth =
                16.0.dp, defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // Even-odd filling makes the first two circles a ring, because points inside both are
            // covered twice and stay empty. Sector points lie inside all three subpaths, an odd
            // count, so they are painted.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin =
                    DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // Inner circle of radius 5.5 about (8, 8), made of four quarter curves. It becomes
                // the hole of the ring.
                moveTo(13.5f, 8.00001f)
                curveTo(13.5f, 11.0376f, 11.0376f, 13.5f, 8.0f, 13.5f)
                curveTo(4.96243f, 13.5f, 2.5f, 11.0376f, 2.5f, 8.00001f)
                curveTo(2.5f, 4.96244f, 4.96243f, 2.50001f, 8.0f, 2.50001f)
                curveTo(11.0376f, 2.50001f, 13.5f, 4.96244f, 13.5f, 8.00001f)
                close()
                // Outer circle of radius 7 about the same centre, so the ring is 1.5 units wide.
                moveTo(15.0f, 8.00001f)
                curveTo(15.0f, 11.866f, 11.866f, 15.0f, 8.0f, 15.0f)
                curveTo(4.13401f, 15.0f, 1.0f, 11.866f, 1.0f, 8.00001f)
                curveTo(1.0f, 4.13401f, 4.13401f, 1.00001f, 8.0f, 1.00001f)
                curveTo(11.866f, 1.00001f, 15.0f, 4.13401f, 15.0f, 8.00001f)
                close()
                // Sector of radius 4. It arcs from (10.435, 4.827) to the top point (8, 4) and
                // drops to the centre. It then goes out to (4.536, 6) and curves round the left,
                // bottom and right back to the start. This leaves an empty 60 degree notch between
                // (8, 4) and (4.536, 6).
                moveTo(10.435f, 4.82659f)
                curveTo(9.73647f, 4.29055f, 8.88054f, 4.0f, 8.0f, 4.0f)
                verticalLineTo(8.0f)
                lineTo(4.5359f, 6.0f)
                curveTo(4.09563f, 6.76257f, 3.91929f, 7.6491f, 4.03422f, 8.52211f)
                curveTo(4.14915f, 9.39511f, 4.54894f, 10.2058f, 5.17157f, 10.8284f)
                curveTo(5.79421f, 11.4511f, 6.60489f, 11.8508f, 7.4779f, 11.9658f)
                curveTo(8.3509f, 12.0807f, 9.23743f, 11.9044f, 10.0f, 11.4641f)
                curveTo(10.7626f, 11.0238f, 11.3586f, 10.3442f, 11.6955f, 9.53073f)
                curveTo(12.0325f, 8.71722f, 12.0916f, 7.81526f, 11.8637f, 6.96472f)
                curveTo(11.6358f, 6.11419f, 11.1336f, 5.36262f, 10.435f, 4.82659f)
                close()
            }
        }
        .build()
        return _circleProgress3!!
    }

private var _circleProgress3: ImageVector? = null

@Preview(apiLevel = 31)
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(imageVector = UnaIcons.x16.CircleProgress3, contentDescription = "x16/CircleProgress3")
    }
}
