/*
 * Defines a 24-unit candy icon as a lazily built Compose ImageVector exposed on UnaIcons.x24, plus
 * a design-time preview that shows it next to a size label. The getter checks a private file-level
 * cache. On the first read it builds the vector from four closed subpaths, stores it, and returns
 * it. Later reads return that same stored instance. The preview reads the property like any
 * caller, so it goes through the same cache.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Holds the built icon for the rest of the process. It is null until the Candy getter runs for the
 * first time.
 */
private var _candy: ImageVector? = null

/**
 * ***Описание***: Иконка конфеты.
 */

val UnaIcons.x24.Candy: ImageVector
    get() {
        // Returns the cached vector once one exists, so the path data below is parsed into an
        // ImageVector only once.
        if (_candy != null) {
            return _candy!!
        }
        // The viewport and the default size are both 24, so at the default size one path unit maps
        // to one dp. Drawing at another size scales all coordinates evenly.
        _candy = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Candy",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // A single black path holds all four subpaths. With EvenOdd filling, any area enclosed
            // by two of them is left empty. This is why the three later subpaths, which all sit
            // inside the first outline, render as holes rather than as extra filled shapes.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // This is the outer outline. Its middle is a circle of radius 7 around (12, 12).
                // For example, the curve from (5, 12) to (12, 5) and the curve from (19, 12) to
                // (12, 19) are quarter arcs of that circle. Pointed wings in the top-right and
                // bottom-left corners join onto it.
                moveTo(17.2588f, 0.569965f)
                curveTo(17.515f, 0.638609f, 17.7334f, 0.806207f, 17.866f, 1.03589f)
                lineTo(19.732f, 4.26794f)
                lineTo(22.9641f, 6.13397f)
                curveTo(23.1938f, 6.26658f, 23.3614f, 6.48499f, 23.43f, 6.74117f)
                curveTo(23.4987f, 6.99735f, 23.4627f, 7.27031f, 23.3301f, 7.49999f)
                curveTo(22.9466f, 8.16418f, 22.4155f, 8.73125f, 21.7778f, 9.15734f)
                curveTo(21.1402f, 9.58343f, 20.413f, 9.85711f, 19.6526f, 9.95722f)
                curveTo(19.3384f, 9.99859f, 19.0219f, 10.0099f, 18.7075f, 9.99143f)
                curveTo(18.8977f, 10.6277f, 18.9999f, 11.3019f, 18.9999f, 12.0f)
                curveTo(18.9999f, 15.866f, 15.8659f, 19.0f, 11.9999f, 19.0f)
                curveTo(11.3018f, 19.0f, 10.6276f, 18.8978f, 9.99143f, 18.7076f)
                curveTo(10.0099f, 19.022f, 9.99859f, 19.3384f, 9.95722f, 19.6526f)
                curveTo(9.85711f, 20.413f, 9.58343f, 21.1402f, 9.15734f, 21.7778f)
                curveTo(8.73125f, 22.4155f, 8.16418f, 22.9467f, 7.49999f, 23.3301f)
                curveTo(7.27031f, 23.4627f, 6.99735f, 23.4987f, 6.74117f, 23.43f)
                curveTo(6.48499f, 23.3614f, 6.26657f, 23.1938f, 6.13397f, 22.9641f)
                lineTo(4.26794f, 19.732f)
                lineTo(1.03589f, 17.866f)
                curveTo(0.806207f, 17.7334f, 0.638608f, 17.515f, 0.569966f, 17.2588f)
                curveTo(0.501322f, 17.0026f, 0.537258f, 16.7297f, 0.669866f, 16.5f)
                curveTo(1.05334f, 15.8358f, 1.58446f, 15.2687f, 2.22214f, 14.8426f)
                curveTo(2.85983f, 14.4166f, 3.58699f, 14.1429f, 4.34736f, 14.0428f)
                curveTo(4.66157f, 14.0014f, 4.97797f, 13.9901f, 5.29234f, 14.0085f)
                curveTo(5.1021f, 13.3723f, 4.99991f, 12.6981f, 4.99991f, 12.0f)
                curveTo(4.99991f, 8.134f, 8.13392f, 4.99999f, 11.9999f, 4.99999f)
                curveTo(12.698f, 4.99999f, 13.3723f, 5.10219f, 14.0086f, 5.29245f)
                curveTo(13.9901f, 4.97804f, 14.0014f, 4.66161f, 14.0428f, 4.34736f)
                curveTo(14.1429f, 3.58698f, 14.4166f, 2.85983f, 14.8426f, 2.22214f)
                curveTo(15.2687f, 1.58446f, 15.8358f, 1.05333f, 16.5f, 0.669866f)
                curveTo(16.7297f, 0.537258f, 17.0026f, 0.501322f, 17.2588f, 0.569965f)
                close()
                // This is an inner ring of radius 5 around (12, 12), running from (7, 12) to (17,
                // 12). It is cut out of the body under the even-odd rule.
                moveTo(9.00073f, 16.001f)
                curveTo(8.85897f, 15.8119f, 8.70359f, 15.6325f, 8.53553f, 15.4645f)
                curveTo(8.36745f, 15.2964f, 8.18809f, 15.141f, 7.99897f, 14.9992f)
                curveTo(7.37163f, 14.1637f, 6.99991f, 13.1253f, 6.99991f, 12.0f)
                curveTo(6.99991f, 9.23857f, 9.23849f, 6.99999f, 11.9999f, 6.99999f)
                curveTo(13.1253f, 6.99999f, 14.1639f, 7.37181f, 14.9995f, 7.9993f)
                curveTo(15.1412f, 8.1883f, 15.2965f, 8.36755f, 15.4645f, 8.53553f)
                curveTo(15.6324f, 8.70349f, 15.8117f, 8.85879f, 16.0006f, 9.00048f)
                curveTo(16.6281f, 9.83606f, 16.9999f, 10.8746f, 16.9999f, 12.0f)
                curveTo(16.9999f, 14.7614f, 14.7613f, 17.0f, 11.9999f, 17.0f)
                curveTo(10.8747f, 17.0f, 9.83625f, 16.6283f, 9.00073f, 16.001f)
                close()
                // This is the cutout in the bottom-left wing. It sits between the body circle and
                // the wing tip, so the wing shows as a separate band.
                moveTo(6.61339f, 16.4708f)
                curveTo(6.41098f, 16.3417f, 6.19314f, 16.2369f, 5.96431f, 16.1592f)
                curveTo(5.52857f, 16.0113f, 5.06464f, 15.9656f, 4.60841f, 16.0257f)
                curveTo(4.15219f, 16.0857f, 3.71589f, 16.2499f, 3.33328f, 16.5056f)
                curveTo(3.23463f, 16.5715f, 3.14023f, 16.643f, 3.0505f, 16.7198f)
                lineTo(5.49999f, 18.134f)
                curveTo(5.65201f, 18.2217f, 5.77825f, 18.348f, 5.86602f, 18.5f)
                lineTo(7.28023f, 20.9495f)
                curveTo(7.35694f, 20.8598f, 7.42848f, 20.7654f, 7.4944f, 20.6667f)
                curveTo(7.75005f, 20.2841f, 7.91426f, 19.8478f, 7.97433f, 19.3916f)
                curveTo(8.03439f, 18.9353f, 7.9887f, 18.4714f, 7.84078f, 18.0357f)
                curveTo(7.7631f, 17.8068f, 7.65831f, 17.589f, 7.52919f, 17.3866f)
                curveTo(7.1965f, 17.1101f, 6.88982f, 16.8035f, 6.61339f, 16.4708f)
                close()
                // This is the matching cutout in the top-right wing. It is the bottom-left cutout
                // mirrored through the centre (12, 12): for example, (6.61339, 16.4708) in that
                // subpath lines up with (17.3863, 7.52899) here.
                moveTo(18.0357f, 7.84078f)
                curveTo(17.8067f, 7.76306f, 17.5888f, 7.65821f, 17.3863f, 7.52899f)
                curveTo(17.11f, 7.19651f, 16.8035f, 6.89f, 16.471f, 6.6137f)
                curveTo(16.3418f, 6.41121f, 16.2369f, 6.19326f, 16.1592f, 5.96431f)
                curveTo(16.0113f, 5.52857f, 15.9656f, 5.06464f, 16.0257f, 4.60841f)
                curveTo(16.0857f, 4.15219f, 16.2499f, 3.71589f, 16.5056f, 3.33328f)
                curveTo(16.5715f, 3.23463f, 16.643f, 3.14023f, 16.7198f, 3.0505f)
                lineTo(18.134f, 5.49999f)
                curveTo(18.2217f, 5.65201f, 18.348f, 5.77825f, 18.5f, 5.86602f)
                lineTo(20.9495f, 7.28023f)
                curveTo(20.8598f, 7.35695f, 20.7654f, 7.42849f, 20.6667f, 7.4944f)
                curveTo(20.2841f, 7.75005f, 19.8478f, 7.91426f, 19.3916f, 7.97433f)
                curveTo(18.9353f, 8.03439f, 18.4714f, 7.9887f, 18.0357f, 7.84078f)
                close()
            }
        }.build()
        // The cache was assigned just above, so the non-null assertion cannot fail on this path.
        return _candy!!
    }

/**
 * This is a preview for the design tool only and is never called from app code.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The Image has no size modifier, so it draws at the vector's default 24 dp. Because
            // the contentDescription is null, accessibility services treat the icon as decorative.
            Image(
                imageVector = UnaIcons.x24.Candy,
                contentDescription = null,
            )

            // The label shows the icon's size group next to the glyph, and the Row centres the two
            // vertically.
            BasicText(
                text = "24"
            )
        }
    }
}
