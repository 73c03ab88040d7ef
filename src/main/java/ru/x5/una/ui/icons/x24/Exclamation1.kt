/*
 * Builds a 24dp exclamation-in-circle icon on first access and keeps it in a file-private
 * variable, so every later read returns the cached ImageVector. Its single path holds three closed
 * outlines: a circle, a rounded vertical bar and a dot. With the even-odd fill, the bar and dot
 * lie inside the circle and are left unpainted as cut-outs.
 */
package ru.x5.una.ui.icons.x24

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

public val UnaIcons.x24.Exclamation1: ImageVector
    get() {
        if (_exclamation1 != null) {
            return _exclamation1!!
        }
        _exclamation1 = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Exclamation1", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType =
                    EvenOdd) {
                // Four cubic curves approximate a circle of radius 10 centred at (12, 12). The
                // control offset 17.5228 is 12 + 10 × 0.55228, the usual Bezier handle length for
                // a quarter arc.
                moveTo(12.0f, 22.0f)
                curveTo(17.5228f, 22.0f, 22.0f, 17.5228f, 22.0f, 12.0f)
                curveTo(22.0f, 6.47715f, 17.5228f, 2.0f, 12.0f, 2.0f)
                curveTo(6.47715f, 2.0f, 2.0f, 6.47715f, 2.0f, 12.0f)
                curveTo(2.0f, 17.5228f, 6.47715f, 22.0f, 12.0f, 22.0f)
                close()
                // Vertical bar 2 units wide (x 11..13) running from about y=6 to y=14, with
                // semicircular ends of radius 1.
                moveTo(12.0f, 5.99768f)
                curveTo(12.5523f, 5.99768f, 13.0f, 6.4454f, 13.0f, 6.99768f)
                verticalLineTo(12.9977f)
                curveTo(13.0f, 13.55f, 12.5523f, 13.9977f, 12.0f, 13.9977f)
                curveTo(11.4477f, 13.9977f, 11.0f, 13.55f, 11.0f, 12.9977f)
                verticalLineTo(6.99768f)
                curveTo(11.0f, 6.4454f, 11.4477f, 5.99768f, 12.0f, 5.99768f)
                close()
                // Dot of radius 1 centred at (12, 17), leaving a 2-unit gap below the bar's lower
                // end.
                moveTo(13.0f, 17.0f)
                curveTo(13.0f, 17.5523f, 12.5523f, 18.0f, 12.0f, 18.0f)
                curveTo(11.4477f, 18.0f, 11.0f, 17.5523f, 11.0f, 17.0f)
                curveTo(11.0f, 16.4477f, 11.4477f, 16.0f, 12.0f, 16.0f)
                curveTo(12.5523f, 16.0f, 13.0f, 16.4477f, 13.0f, 17.0f)
                close()
            }
        }
        .build()
        return _exclamation1!!
    }

private var _exclamation1: ImageVector? = null

@Composable
@Preview
private fun IconPreview() {
    UnaThemeV2 {
        UnaIcons.x24.Exclamation1
    }
}
