/*
 * Builds a 16 by 16 vector icon of an outlined triangle that holds a vertical bar and a dot, and
 * exposes it as an extension property on UnaIcons.x16. The getter builds the ImageVector from one
 * even-odd path on the first read. It stores that vector in a private top-level variable and
 * returns the same instance on later reads. A private preview draws the icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material3.Icon
import ru.x5.una.ui.utils.preview.PreviewUiModes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

@HiddenComposable
private var _attentionStroke: ImageVector? = null

public val UnaIcons.x16.AttentionStroke: ImageVector
    get() {
        // Once the variable is set, building is skipped and the same vector is handed back.
        if (_attentionStroke != null) {
            return _attentionStroke!!
        }
        // The viewport is 16 units and the default size is 16dp, so one path unit equals one dp at
        // the default size.
        _attentionStroke = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.AttentionStroke", defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f
        ).apply {
            // With EvenOdd, a point is painted only when it lies inside an odd number of the
            // closed subpaths below.
            path(
                fill = SolidColor(Color(0xFF000000)), strokeAlpha = 1.0f, fillAlpha = 1.0f,
                stroke = null, strokeLineWidth = 0.0f, strokeLineCap = Butt,
                strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = EvenOdd
            ) {
                moveTo(6.48449f, 2.125f)
                curveTo(7.15806f, 0.958332f, 8.842f, 0.958335f, 9.51558f, 2.125f)
                lineTo(15.5778f, 12.625f)
                curveTo(16.2513f, 13.7917f, 15.4094f, 15.25f, 14.0622f, 15.25f)
                horizontalLineTo(1.93785f)
                curveTo(0.5907f, 15.25f, -0.251266f, 13.7917f, 0.422308f, 12.625f)
                lineTo(6.48449f, 2.125f)
                close()
                // This inner triangle lies inside the outer one, which makes two subpaths, so it
                // stays empty. With its base at y 13.75 against the outer base at 15.25, it leaves
                // a bottom border 1.5 units thick.
                moveTo(8.21654f, 2.875f)
                curveTo(8.12031f, 2.70833f, 7.87975f, 2.70833f, 7.78352f, 2.875f)
                lineTo(1.72135f, 13.375f)
                curveTo(1.62512f, 13.5417f, 1.7454f, 13.75f, 1.93785f, 13.75f)
                horizontalLineTo(14.0622f)
                curveTo(14.2547f, 13.75f, 14.3749f, 13.5417f, 14.2787f, 13.375f)
                lineTo(8.21654f, 2.875f)
                close()
                // This bar runs from y 4.75 to 9.75 and lies inside three subpaths, so it is
                // painted again. The short bar below is painted for the same reason.
                moveTo(8.00003f, 4.75f)
                curveTo(8.41424f, 4.75f, 8.75003f, 5.08579f, 8.75003f, 5.5f)
                verticalLineTo(9.0f)
                curveTo(8.75003f, 9.41421f, 8.41424f, 9.75f, 8.00003f, 9.75f)
                curveTo(7.58582f, 9.75f, 7.25003f, 9.41421f, 7.25003f, 9.0f)
                verticalLineTo(5.5f)
                curveTo(7.25003f, 5.08579f, 7.58582f, 4.75f, 8.00003f, 4.75f)
                close()
                moveTo(8.75003f, 11.5f)
                curveTo(8.75003f, 11.0858f, 8.41424f, 10.75f, 8.00003f, 10.75f)
                curveTo(7.58582f, 10.75f, 7.25003f, 11.0858f, 7.25003f, 11.5f)
                verticalLineTo(12.0f)
                curveTo(7.25003f, 12.4142f, 7.58582f, 12.75f, 8.00003f, 12.75f)
                curveTo(8.41424f, 12.75f, 8.75003f, 12.4142f, 8.75003f, 12.0f)
                verticalLineTo(11.5f)
                close()
            }
        }.build()
        return _attentionStroke!!
    }

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        // The Material3 Icon tints the path by default, so the black fill only gives the shape.
        Icon(imageVector = UnaIcons.x16.AttentionStroke, contentDescription = null)
    }
}
