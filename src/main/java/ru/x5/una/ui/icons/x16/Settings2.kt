/*
 * Builds a 16×16 glyph of two horizontal sliders once, caches it in a file-private variable and
 * exposes it as an extension property on UnaIcons.x16, followed by a preview. Each read of the
 * getter returns the cached ImageVector and builds it first only while the cache is still null.
 * The single path holds four contours: two rounded bars, each traced around a round knob, and one
 * small circle inside each knob. The even-odd fill rule leaves those small circles empty.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

// Built once on first access and cached afterwards.
private var _settings2: ImageVector? = null

val UnaIcons.x16.Settings2: ImageVector
    get() {
        // Later reads skip the path building entirely and return the same instance.
        if (_settings2 != null) {
            return _settings2!!
        }


        // Viewport and default size are both 16, so one path unit equals one dp at default size;
        // the string becomes the vector's name.
        _settings2 = Builder(
            "ru.x5.una.ui.theme.v2.UnaThemeV2.Settings2",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f
        ).apply {
            // Under the even-odd rule each small circle below lies inside a knob contour, so it
            // stays unfilled. The black fill only shows when the caller applies no tint.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Upper bar runs along y 3.25 to 4.75 with half-circle ends of radius 0.75 and is
                // traced around a knob of radius 2.75 centred at (6, 4). The bar edges meet the
                // knob at y 0.75 from its centre: 2.75² − 0.75² = 7 and √7 ≈ 2.6458, so x ≈ 6 −
                // 2.6458 = 3.3535 and 6 + 2.6458 = 8.6465.
                moveTo(3.35352f, 4.75f)
                horizontalLineTo(1f)
                curveTo(0.585786f, 4.75f, 0.25f, 4.41421f, 0.25f, 4f)
                curveTo(0.25f, 3.58579f, 0.585786f, 3.25f, 1f, 3.25f)
                horizontalLineTo(3.35352f)
                curveTo(3.67998f, 2.09575f, 4.74122f, 1.25f, 6f, 1.25f)
                curveTo(7.25878f, 1.25f, 8.32002f, 2.09575f, 8.64648f, 3.25f)
                lineTo(15f, 3.25f)
                curveTo(15.4142f, 3.25f, 15.75f, 3.58579f, 15.75f, 4f)
                curveTo(15.75f, 4.41421f, 15.4142f, 4.75f, 15f, 4.75f)
                lineTo(8.64648f, 4.75f)
                curveTo(8.32002f, 5.90425f, 7.25878f, 6.75f, 6f, 6.75f)
                curveTo(4.74122f, 6.75f, 3.67998f, 5.90425f, 3.35352f, 4.75f)
                close()
                // Hole of radius 1.25 in the upper knob, centred at (6, 4).
                moveTo(4.75f, 4f)
                curveTo(4.75f, 4.69036f, 5.30964f, 5.25f, 6f, 5.25f)
                curveTo(6.69036f, 5.25f, 7.25f, 4.69036f, 7.25f, 4f)
                curveTo(7.25f, 3.30964f, 6.69036f, 2.75f, 6f, 2.75f)
                curveTo(5.30964f, 2.75f, 4.75f, 3.30964f, 4.75f, 4f)
                close()
                // Lower bar runs along y 11.25 to 12.75 with the same shape, but its knob is
                // centred at (10, 12), so the two knobs sit at different positions; its crossings
                // are at 10 ∓ 2.6458.
                moveTo(1f, 11.25f)
                curveTo(0.585786f, 11.25f, 0.25f, 11.5858f, 0.25f, 12f)
                curveTo(0.25f, 12.4142f, 0.585786f, 12.75f, 1f, 12.75f)
                horizontalLineTo(7.35352f)
                curveTo(7.67998f, 13.9043f, 8.74122f, 14.75f, 10f, 14.75f)
                curveTo(11.2588f, 14.75f, 12.32f, 13.9043f, 12.6465f, 12.75f)
                horizontalLineTo(15f)
                curveTo(15.4142f, 12.75f, 15.75f, 12.4142f, 15.75f, 12f)
                curveTo(15.75f, 11.5858f, 15.4142f, 11.25f, 15f, 11.25f)
                horizontalLineTo(12.6465f)
                curveTo(12.32f, 10.0957f, 11.2588f, 9.25f, 10f, 9.25f)
                curveTo(8.74122f, 9.25f, 7.67998f, 10.0957f, 7.35352f, 11.25f)
                horizontalLineTo(1f)
                close()
                // Hole of radius 1.25 in the lower knob, centred at (10, 12).
                moveTo(10f, 10.75f)
                curveTo(10.6904f, 10.75f, 11.25f, 11.3096f, 11.25f, 12f)
                curveTo(11.25f, 12.6904f, 10.6904f, 13.25f, 10f, 13.25f)
                curveTo(9.30964f, 13.25f, 8.75f, 12.6904f, 8.75f, 12f)
                curveTo(8.75f, 11.3096f, 9.30964f, 10.75f, 10f, 10.75f)
                close()
            }
        }.build()

        // Returns the freshly built vector, which is now also held in the cache.
        return _settings2!!
    }

@PreviewLightDark
@PreviewScreenSizes
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Column {
            // Four tints at 16 dp show the glyph in several colors in both light and dark
            // previews.
            Row {
                Icon(
                    imageVector = UnaIcons.x16.Settings2,
                    contentDescription = null,
                    tint = Color.Black,
                )
                Icon(
                    imageVector = UnaIcons.x16.Settings2,
                    contentDescription = null,
                    tint = Color.DarkGray,
                )
                Icon(
                    imageVector = UnaIcons.x16.Settings2,
                    contentDescription = null,
                    tint = Color.Yellow,
                )
                Icon(
                    imageVector = UnaIcons.x16.Settings2,
                    contentDescription = null,
                    tint = Color.Red,
                )
            }
            // The 120 dp copy magnifies the curves, the rounded bar ends and the knob holes.
            Icon(
                imageVector = UnaIcons.x16.Settings2,
                contentDescription = null,
                tint = Color.Magenta,
                modifier = Modifier.size(120.dp)
            )
        }
    }
}
