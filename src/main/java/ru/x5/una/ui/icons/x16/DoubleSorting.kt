/*
 * Builds a 16×16 dp two-arrow sorting icon as a Compose ImageVector, exposed as an extension
 * property on UnaIcons.x16. The vector holds two filled paths, a downward triangle in the lower
 * half and an upward triangle in the upper half, each with rounded corners made by short cubic
 * curves between straight edges. The getter builds it on its first read, caches it in the
 * file-private _doubleSorting and returns that instance afterwards. A preview renders it inside
 * UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x16.DoubleSorting: ImageVector
    get() {
        // A non-null cache skips both path builds and reuses the stored vector.
        if (_doubleSorting != null) {
            return _doubleSorting!!
        }
        _doubleSorting = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.DoubleSorting", 
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f, 
            viewportHeight = 16f,
        ).apply {
            // Both paths use the same solid fill, so under a tint the two arrows take one colour.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null, 
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f, 
                pathFillType = DefaultFillType
            ) {
                // The downward arrow starts just left of its tip, and the curve rounds the tip
                // down to about y 13.33. The right edge runs up to (11.3172, 10.1828), and a curve
                // turns onto the flat base at y 9.5. The base runs left to x 4.96569, then a
                // mirrored corner and the left edge lead back to the start.
                moveTo(x = 7.71716f, y = 13.2172f)
                curveTo(x1 = 7.87337f, y1 = 13.3734f, x2 = 8.12663f, y2 = 13.3734f, x3 = 8.28284f, y3 = 13.2172f)
                lineTo(x = 11.3172f, y = 10.1828f)
                curveTo(x1 = 11.5691f, y1 = 9.93086f, x2 = 11.3907f, y2 = 9.5f, x3 = 11.0343f, y3 = 9.5f)
                lineTo(x = 4.96569f, y = 9.5f)
                curveTo(x1 = 4.60932f, y1 = 9.5f, x2 = 4.43086f, y2 = 9.93086f, x3 = 4.68284f, y3 = 10.1828f)
                lineTo(x = 7.71716f, y = 13.2172f)
                close()
            }
            // The second path is the upward arrow, separate from the first so the two shapes do
            // not join.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null, 
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f, 
                pathFillType = DefaultFillType
            ) {
                // This mirrors the lower arrow about y ≈ 7.95: its base lies at y 6.4 and its
                // rounded tip reaches about y 2.57. That leaves a 3.1-unit gap, from 6.4 to 9.5,
                // between the two bases.
                moveTo(x = 8.28284f, y = 2.68284f)
                curveTo(x1 = 8.12663f, y1 = 2.52663f, x2 = 7.87337f, y2 = 2.52663f, x3 = 7.71716f, y3 = 2.68284f)
                lineTo(x = 4.68284f, y = 5.71716f)
                curveTo(x1 = 4.43086f, y1 = 5.96914f, x2 = 4.60932f, y2 = 6.4f, x3 = 4.96569f, y3 = 6.4f)
                lineTo(x = 11.0343f, y = 6.4f)
                curveTo(x1 = 11.3907f, y1 = 6.4f, x2 = 11.5691f, y2 = 5.96914f, x3 = 11.3172f, y3 = 5.71716f)
                lineTo(x = 8.28284f, y = 2.68284f)
                close()
            }
        }.build()
        return _doubleSorting!!
    }

/**
 * Holds the built vector; it is null until the getter first runs.
 */
@Suppress("ObjectPropertyName")
private var _doubleSorting: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    // The preview pads the icon by 8 dp inside the theme so its edges show clearly.
    UnaThemeV2 {
        Icon(
            modifier = Modifier.padding(8.dp),
            imageVector = UnaIcons.x16.DoubleSorting,
            contentDescription = null,
        )
    }
}
