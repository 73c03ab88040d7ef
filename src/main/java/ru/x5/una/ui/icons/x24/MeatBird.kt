/*
 * Builds a 24 by 24 vector icon named MeatBird once and exposes it as an extension property on
 * UnaIcons.x24. The getter checks a file-level cache, builds the vector only when the cache is
 * empty, stores it, and returns the stored instance from then on. A private Compose preview
 * renders the icon inside UnaThemeV2 so it can be viewed in the IDE.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Null until the first read of MeatBird; afterwards it holds the built vector, so every later read
 * returns that same instance.
 */
private var cachedMeatBird: ImageVector? = null

/**
 * Callers read UnaIcons.x24.MeatBird. The vector is built lazily inside this getter, not when the
 * file loads.
 */
public val UnaIcons.x24.MeatBird: ImageVector
    get() {
        // Fast path: once the cache is filled, the getter skips the builder entirely.
        if (cachedMeatBird != null) {
            return cachedMeatBird!!
        }
        // The viewport is 24 units on a 24 dp default size, so one path unit maps to one dp when
        // the icon is drawn at its default size.
        cachedMeatBird = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.MeatBird",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // This is a single black-filled path with no stroke, so the stroke width, cap, join
            // and miter settings have no visible effect. With the EvenOdd fill type, any area
            // enclosed by an odd number of subpath outlines is painted, so a subpath drawn inside
            // another leaves a hole.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The first subpath starts here, and its last curve ends back at 17.9151, 5.65685
                // before close().
                moveTo(17.9151f, 5.65685f)
                curveTo(16.353f, 4.09476f, 13.8203f, 4.09476f, 12.2582f, 5.65685f)
                curveTo(11.6779f, 6.23718f, 11.3144f, 6.94873f, 11.1649f, 7.69534f)
                curveTo(11.1119f, 7.95991f, 11.0758f, 8.18094f, 11.0371f, 8.41779f)
                // This line moves only about 0.0001 units and acts as a near-zero joint between
                // two curves.
                lineTo(11.0371f, 8.4179f)
                curveTo(11.0051f, 8.6136f, 10.9713f, 8.82011f, 10.9249f, 9.0709f)
                curveTo(10.8346f, 9.55773f, 10.7142f, 10.0881f, 10.5042f, 10.6131f)
                lineTo(9.31547f, 13.585f)
                curveTo(9.23873f, 13.7769f, 9.28371f, 13.996f, 9.42982f, 14.1421f)
                curveTo(9.57593f, 14.2882f, 9.79505f, 14.3332f, 9.9869f, 14.2565f)
                lineTo(12.9588f, 13.0677f)
                curveTo(13.4838f, 12.8577f, 14.0142f, 12.7373f, 14.5011f, 12.6471f)
                curveTo(14.7519f, 12.6006f, 14.9584f, 12.5668f, 15.1542f, 12.5349f)
                curveTo(15.391f, 12.4961f, 15.612f, 12.46f, 15.8766f, 12.407f)
                curveTo(16.6232f, 12.2576f, 17.3348f, 11.894f, 17.9151f, 11.3137f)
                curveTo(19.4772f, 9.75161f, 19.4772f, 7.21895f, 17.9151f, 5.65685f)
                close()
                moveTo(8.86919f, 16.117f)
                curveTo(9.45572f, 16.3489f, 10.1209f, 16.357f, 10.7297f, 16.1134f)
                lineTo(13.7016f, 14.9247f)
                curveTo(14.0471f, 14.7865f, 14.4284f, 14.6946f, 14.8655f, 14.6136f)
                curveTo(15.016f, 14.5857f, 15.2043f, 14.5543f, 15.4041f, 14.521f)
                // Two further near-zero steps of 0.0001 units each sit between these curve
                // segments.
                lineTo(15.4042f, 14.521f)
                lineTo(15.4043f, 14.521f)
                curveTo(15.6953f, 14.4725f, 16.0108f, 14.4199f, 16.2693f, 14.3681f)
                curveTo(17.3909f, 14.1435f, 18.4613f, 13.5959f, 19.3293f, 12.7279f)
                curveTo(21.6725f, 10.3848f, 21.6725f, 6.58579f, 19.3293f, 4.24264f)
                curveTo(16.9862f, 1.89949f, 13.1872f, 1.89949f, 10.844f, 4.24264f)
                curveTo(9.97606f, 5.11061f, 9.4284f, 6.18107f, 9.20383f, 7.30267f)
                curveTo(9.15206f, 7.56121f, 9.09946f, 7.87675f, 9.05094f, 8.16784f)
                lineTo(9.05093f, 8.16786f)
                curveTo(9.01763f, 8.36769f, 8.98624f, 8.556f, 8.95835f, 8.70643f)
                curveTo(8.87734f, 9.14354f, 8.78546f, 9.5249f, 8.64729f, 9.87033f)
                lineTo(7.45852f, 12.8423f)
                curveTo(7.215f, 13.4511f, 7.22305f, 14.1162f, 7.45497f, 14.7028f)
                lineTo(6.95494f, 15.2028f)
                lineTo(6.17075f, 15.987f)
                lineTo(4.09688f, 16.0697f)
                curveTo(4.08713f, 16.0701f, 4.07739f, 16.0707f, 4.06765f, 16.0713f)
                curveTo(2.90792f, 16.1517f, 1.93796f, 17.1216f, 1.85763f, 18.2814f)
                curveTo(1.79239f, 19.2233f, 2.36658f, 20.0562f, 3.18607f, 20.386f)
                curveTo(3.51578f, 21.2054f, 4.34869f, 21.7796f, 5.29066f, 21.7144f)
                curveTo(6.45039f, 21.6341f, 7.42035f, 20.6641f, 7.50068f, 19.5044f)
                lineTo(7.5016f, 19.4894f)
                lineTo(7.50227f, 19.4751f)
                lineTo(7.58504f, 17.4011f)
                lineTo(8.36916f, 16.617f)
                lineTo(8.86919f, 16.117f)
                close()
                // The third subpath starts and ends at 4.19684, 18.0673.
                moveTo(4.19684f, 18.0673f)
                curveTo(4.03533f, 18.0844f, 3.86401f, 18.2585f, 3.85285f, 18.4195f)
                curveTo(3.85146f, 18.4396f, 3.8579f, 18.4697f, 3.88852f, 18.5003f)
                curveTo(3.91914f, 18.531f, 3.94926f, 18.5374f, 3.96931f, 18.536f)
                curveTo(4.25788f, 18.516f, 4.54097f, 18.622f, 4.74551f, 18.8265f)
                curveTo(4.95005f, 19.0311f, 5.056f, 19.3141f, 5.03602f, 19.6027f)
                curveTo(5.03463f, 19.6228f, 5.04107f, 19.6529f, 5.07168f, 19.6835f)
                curveTo(5.10229f, 19.7141f, 5.1324f, 19.7205f, 5.15246f, 19.7192f)
                curveTo(5.31356f, 19.708f, 5.48761f, 19.5367f, 5.50467f, 19.3752f)
                lineTo(5.55903f, 18.013f)
                lineTo(4.19684f, 18.0673f)
                close()
            }
        }.build()

        // The cache was just assigned above, so the non-null assertion cannot fail on this path.
        return cachedMeatBird!!
    }

/**
 * This preview is for IDE rendering only; it is private and not reachable from app code.
 */
@Preview
@Composable
private fun IconPreview() {
    // Wrapping the icon in the theme supplies the content color. The material3 Icon uses that
    // color as its default tint, replacing the path's black fill.
    UnaThemeV2 {
        // The content description given here is only used for the preview.
        Icon(imageVector = UnaIcons.x24.MeatBird, contentDescription = "MeatBird")
    }
}
