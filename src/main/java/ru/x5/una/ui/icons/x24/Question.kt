/*
 * Provides a 24-dp icon of a question mark inside a ring as an ImageVector extension property on
 * UnaIcons.x24, plus a design-time preview. The getter returns the vector stored in the
 * file-private variable if there is one; otherwise it builds a single even-odd path from four
 * closed contours, stores the result, and returns it. The preview shows the icon through Material3
 * Icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

// Built once on first access, then reused
private var _question: ImageVector? = null

public val UnaIcons.x24.Question: ImageVector
        get() {
            // Copying the property into a local lets the compiler smart-cast it to non-null, so
            // the early return needs no !!.
            val cache = _question
            if (cache != null) return cache
            
            // The 24dp size matches the 24x24 viewport, so one path unit equals one dp.
            return ImageVector.Builder(
                "ru.x5.una.ui.theme.v2.UnaThemeV2.Question", 24.0.dp, 24.0.dp, 24.0f, 24.0f
            ).apply {
                // Material3 Icon tints with the current content color by default, so this black
                // fill acts only as an opaque shape. With EvenOdd, a point is filled when an odd
                // number of contours enclose it.
                path(
                    fillAlpha = 1f, strokeAlpha = 1f,
                    fill = SolidColor(Color(0xFF000000L)),
                    pathFillType = PathFillType.EvenOdd) {
                            // The inner circle has radius 8 around (12,12). Points inside it are
                            // also inside the radius-10 circle below, so they are covered twice
                            // and stay empty.
                            moveTo(12.0f, 20.0f)
                            curveTo(16.4183f, 20.0f, 20.0f, 16.4183f, 20.0f, 12.0f)
                            curveTo(20.0f, 7.58172f, 16.4183f, 4.0f, 12.0f, 4.0f)
                            curveTo(7.58172f, 4.0f, 4.0f, 7.58172f, 4.0f, 12.0f)
                            curveTo(4.0f, 16.4183f, 7.58172f, 20.0f, 12.0f, 20.0f)
                            close()
                            // The outer circle has radius 10. Only the 2-unit band between it and
                            // the inner circle is covered once, which forms the filled ring.
                            moveTo(12.0f, 22.0f)
                            curveTo(17.5228f, 22.0f, 22.0f, 17.5228f, 22.0f, 12.0f)
                            curveTo(22.0f, 6.47715f, 17.5228f, 2.0f, 12.0f, 2.0f)
                            curveTo(6.47715f, 2.0f, 2.0f, 6.47715f, 2.0f, 12.0f)
                            curveTo(2.0f, 17.5228f, 6.47715f, 22.0f, 12.0f, 22.0f)
                            close()
                            // The dot is a circle of radius 1 centered at (12,17). It lies inside
                            // both circles, so with the dot it is covered three times and is drawn
                            // filled.
                            moveTo(13.0f, 17.0f)
                            curveTo(13.0f, 17.5523f, 12.5523f, 18.0f, 12.0f, 18.0f)
                            curveTo(11.4477f, 18.0f, 11.0f, 17.5523f, 11.0f, 17.0f)
                            curveTo(11.0f, 16.4477f, 11.4477f, 16.0f, 12.0f, 16.0f)
                            curveTo(12.5523f, 16.0f, 13.0f, 16.4477f, 13.0f, 17.0f)
                            close()
                            // The hook of the question mark is drawn as one closed outline with
                            // rounded ends at (9.5,9.5) and (12,14). It is covered three times,
                            // like the dot, so it is filled.
                            moveTo(13.2999f, 5.94291f)
                            curveTo(12.4654f, 5.60914f, 11.5346f, 5.60914f, 10.7001f, 5.94291f)
                            curveTo(9.37133f, 6.47444f, 8.5f, 7.76142f, 8.5f, 9.19258f)
                            verticalLineTo(9.49768f)
                            curveTo(8.5f, 10.05f, 8.94772f, 10.4977f, 9.5f, 10.4977f)
                            curveTo(10.0523f, 10.4977f, 10.5f, 10.05f, 10.5f, 9.49768f)
                            verticalLineTo(9.19258f)
                            curveTo(10.5f, 8.57923f, 10.8734f, 8.02766f, 11.4429f, 7.79987f)
                            curveTo(11.8005f, 7.65682f, 12.1995f, 7.65682f, 12.5571f, 7.79987f)
                            lineTo(12.6885f, 7.85243f)
                            curveTo(13.1786f, 8.04848f, 13.5f, 8.52318f, 13.5f, 9.05105f)
                            curveTo(13.5f, 9.39344f, 13.364f, 9.7218f, 13.1219f, 9.9639f)
                            lineTo(12.1716f, 10.9142f)
                            curveTo(11.4214f, 11.6644f, 11.0f, 12.6818f, 11.0f, 13.7426f)
                            verticalLineTo(14.0f)
                            curveTo(11.0f, 14.5523f, 11.4477f, 15.0f, 12.0f, 15.0f)
                            curveTo(12.5523f, 15.0f, 13.0f, 14.5523f, 13.0f, 14.0f)
                            verticalLineTo(13.7426f)
                            curveTo(13.0f, 13.2122f, 13.2107f, 12.7035f, 13.5858f, 12.3284f)
                            lineTo(14.5361f, 11.3781f)
                            curveTo(15.1533f, 10.7609f, 15.5f, 9.92387f, 15.5f, 9.05105f)
                            curveTo(15.5f, 7.70537f, 14.6807f, 6.49525f, 13.4313f, 5.99548f)
                            lineTo(13.2999f, 5.94291f)
                            close()
                        }
            }.build().also { _question = it }
        }

@androidx.compose.ui.tooling.preview.Preview
@Composable
private fun IconPreview() {
    // Wrapping the preview in the theme gives Icon the theme's content color for its tint.
    UnaThemeV2 {
        Icon(UnaIcons.x24.Question, contentDescription = "personalDevice icon")
    }
}
