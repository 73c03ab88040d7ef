/*
 * Builds a second 24 by 24 dp vector icon on first read and caches it in a file-private variable,
 * with the same get-or-build pattern. Its path is one filled outer outline and two inner closed
 * subpaths. Under the even-odd rule both inner subpaths are cut out, so the shape draws as a
 * 2-unit band around a rhombus at the top and a rounded body below, with a small pendant on the
 * right. The preview shows it inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Null until the first read of the property; after that it holds the built icon.
 */
private var _study: ImageVector? = null

val UnaIcons.x24.Study: ImageVector
    get() = _study ?: run {
        val icon = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Study",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).addPath(
            pathData = PathBuilder().apply {
                // The outline starts on the top edge at x 14.46, curves left to 9.54, then runs
                // down-left to a rounded point at x 1, y 8.
                moveTo(14.4622f, 3.51141f)
                curveTo(12.8963f, 2.80678f, 11.1037f, 2.80678f, 9.53781f, 3.51141f)
                lineTo(1.58964f, 7.08809f)
                curveTo(1.23078f, 7.24957f, 1f, 7.6065f, 1f, 8.00001f)
                curveTo(1f, 8.39352f, 1.23078f, 8.75045f, 1.58964f, 8.91193f)
                // The left body side at x 4 runs down to y 16.5; the curves below meet at (12, 21)
                // and climb the right side back up to x 20.
                lineTo(4.0f, 9.9966f)
                verticalLineTo(16.5f)
                curveTo(4.0f, 17.9989f, 5.16637f, 19.151f, 6.60304f, 19.8693f)
                curveTo(8.08649f, 20.611f, 10.0283f, 21f, 12.0f, 21f)
                curveTo(13.9717f, 21f, 15.9135f, 20.611f, 17.397f, 19.8693f)
                curveTo(18.8336f, 19.151f, 20.0f, 17.9989f, 20.0f, 16.5f)
                verticalLineTo(9.9966f)
                // A short rise to x 21.53, then a vertical strip 21.53..22.60 that ends in a knob
                // reaching about y 14.4 before the strip returns up to y 8.80.
                lineTo(21.5322f, 9.3071f)
                verticalLineTo(12.6807f)
                lineTo(21.2196f, 13.1037f)
                curveTo(21.0891f, 13.2803f, 21.0891f, 13.5214f, 21.2196f, 13.698f)
                lineTo(21.4813f, 14.0521f)
                curveTo(21.515f, 14.0977f, 21.5562f, 14.1372f, 21.6032f, 14.169f)
                lineTo(21.7842f, 14.2915f)
                curveTo(21.9535f, 14.406f, 22.1754f, 14.406f, 22.3446f, 14.2915f)
                lineTo(22.5256f, 14.169f)
                curveTo(22.5726f, 14.1372f, 22.6138f, 14.0977f, 22.6476f, 14.0521f)
                lineTo(22.9092f, 13.698f)
                curveTo(23.0397f, 13.5214f, 23.0397f, 13.2803f, 22.9092f, 13.1037f)
                lineTo(22.5966f, 12.6807f)
                verticalLineTo(8.80258f)
                // Rounded right point at x 23, y 8, mirroring the left point at x 1, then the edge
                // runs back to the start.
                curveTo(22.8471f, 8.61643f, 23.0f, 8.32034f, 23.0f, 8.00001f)
                curveTo(23.0f, 7.6065f, 22.7692f, 7.24957f, 22.4104f, 7.08809f)
                lineTo(14.4622f, 3.51141f)
                close()
                // Inner body region at x 6..18, down to y 19; it lies wholly inside the outline,
                // so even-odd removes it and the body keeps a 2-unit wall.
                moveTo(6.0f, 16.5f)
                verticalLineTo(10.8966f)
                lineTo(9.53781f, 12.4886f)
                curveTo(11.1037f, 13.1932f, 12.8963f, 13.1932f, 14.4622f, 12.4886f)
                lineTo(18.0f, 10.8966f)
                verticalLineTo(16.5f)
                curveTo(18.0f, 16.8577f, 17.6914f, 17.486f, 16.5025f, 18.0805f)
                curveTo(15.3605f, 18.6515f, 13.7413f, 19.0f, 12.0f, 19.0f)
                curveTo(10.2587f, 19.0f, 8.63952f, 18.6515f, 7.49747f, 18.0805f)
                curveTo(6.30863f, 17.486f, 6.0f, 16.8577f, 6.0f, 16.5f)
                close()
                // Rhombus from x 4.44 to 19.56 and y 5.34 to 10.66, also cut out; it sits above
                // the body region, so the two holes do not overlap and neither is filled back in.
                moveTo(10.3585f, 5.33525f)
                curveTo(11.4024f, 4.8655f, 12.5976f, 4.8655f, 13.6415f, 5.33525f)
                lineTo(19.5631f, 8.00001f)
                lineTo(13.6415f, 10.6648f)
                curveTo(12.5976f, 11.1345f, 11.4024f, 11.1345f, 10.3585f, 10.6648f)
                lineTo(4.43686f, 8.00001f)
                lineTo(10.3585f, 5.33525f)
                close()
            }.nodes,
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.EvenOdd
        ).build()

        // Caching the result lets later reads skip the builder.
        _study = icon
        icon
    }

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 { Icon(UnaIcons.x24.Study, null) }
}
