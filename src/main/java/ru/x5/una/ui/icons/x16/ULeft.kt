/*
 * Builds the 16-by-16 U-turn-left arrow vector once, on the first read of UnaIcons.x16.ULeft, and
 * caches it in a file-private variable for every later read. The shape is one closed black
 * outline. It has an arrowhead pointing left at x 2.25 and a shaft running right between y 4.25
 * and 5.75. A half-ring then turns down, and a lower stroke runs back left to a rounded end at x
 * 4.25. A private preview shows it under UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.material3.Icon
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

/**
 * Stays null until the first read builds the icon.
 */
private var _uLeft: ImageVector? = null

val UnaIcons.x16.ULeft: ImageVector
    get() {
        // Later reads return the same ImageVector here without rebuilding it.
        _uLeft?.let {
            return it
        }
        _uLeft = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ULeft",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Starts on the upper arrowhead arm; its rounded end joins points 1.06 apart on a
                // 45-degree line, so the arm is 1.5 wide.
                moveTo(6.03033f, 1.96967f)
                curveTo(6.32322f, 2.26257f, 6.32322f, 2.73744f, 6.03033f, 3.03033f)
                lineTo(4.81067f, 4.24999f)
                lineTo(9.25f, 4.24999f)
                // Outer half-ring of radius 4.5 around (9.25, 8.75): 4.5 times about 0.5523 gives
                // the 2.4853 offset, reaching 11.7353.
                curveTo(11.7353f, 4.25f, 13.75f, 6.26472f, 13.75f, 8.75f)
                curveTo(13.75f, 11.2353f, 11.7353f, 13.25f, 9.25f, 13.25f)
                horizontalLineTo(5.0f)
                curveTo(4.58579f, 13.25f, 4.25f, 12.9142f, 4.25f, 12.5f)
                curveTo(4.25f, 12.0858f, 4.58579f, 11.75f, 5.0f, 11.75f)
                horizontalLineTo(9.25f)
                // Inner half-ring of radius 3 around the same centre (offset 1.6569, reaching
                // 10.9069), so the U stroke is also 1.5 wide.
                curveTo(10.9069f, 11.75f, 12.25f, 10.4069f, 12.25f, 8.75f)
                curveTo(12.25f, 7.09314f, 10.9069f, 5.75f, 9.25f, 5.74999f)
                lineTo(4.81065f, 5.74999f)
                lineTo(6.03033f, 6.96967f)
                curveTo(6.32322f, 7.26257f, 6.32322f, 7.73744f, 6.03033f, 8.03033f)
                curveTo(5.73743f, 8.32323f, 5.26256f, 8.32322f, 4.96967f, 8.03033f)
                // The arrowhead edges meet at the tip (2.25, 5), which the two short curves round
                // off.
                lineTo(2.46967f, 5.53031f)
                curveTo(2.32902f, 5.38966f, 2.25f, 5.19889f, 2.25f, 4.99998f)
                curveTo(2.25f, 4.80107f, 2.32902f, 4.6103f, 2.46967f, 4.46965f)
                lineTo(4.96967f, 1.96967f)
                curveTo(5.26257f, 1.67678f, 5.73744f, 1.67678f, 6.03033f, 1.96967f)
                close()
            }
        }.build()
        // This is non-null because the vector was stored just above.
        return _uLeft!!
    }

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x16.ULeft, contentDescription = null)
    }
}
