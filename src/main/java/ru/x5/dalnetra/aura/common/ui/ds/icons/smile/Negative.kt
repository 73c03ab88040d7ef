/*
 * Lazily builds and caches a 25 by 25 dp vector icon of a frowning face, drawn as four filled
 * paths in one opaque colour: a mouth arch, two round eyes and a ring outline. The first read of
 * the extension property assembles the ImageVector, stores it in the file-private field, and every
 * later read returns that stored instance without rebuilding.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.smile

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Getter acts as a memoised factory: if the backing field is already set it is returned as is,
 * otherwise the vector is built once, stored, and then returned.
 */
public val HaloIcons.Smile.Negative: ImageVector
    get() {
        if (_Negative != null) {
            return _Negative!!
        }
        // Viewport is 25 by 25 units, the same as the 25 dp default size, so one path unit maps to
        // one dp at default size; drawing at another size scales all coordinates evenly.
        _Negative = ImageVector.Builder(
            name = "Smile.Negative", defaultWidth = 25.dp, defaultHeight = 25.dp,
            viewportWidth = 25.0f, viewportHeight = 25.0f,
        ).apply {
            // Mouth: a thick arch open at the bottom, so it reads as a frown. The flat bottom edge
            // sits at y 18.205, the inner arc peaks at y 15.634 and the outer arc at y 13.42,
            // giving a band about 2.2 units thick; the chains of short segments round off the two
            // lower corners.
            path(
                fill = SolidColor(Color(0xFFEE412B)),
            ) {
                moveTo(9.717f, 18.205f)
                curveTo(9.954f, 18.205f, 10.166f, 18.025f, 10.184f, 17.775f)
                lineTo(10.211f, 17.555f)
                curveTo(10.4f, 16.465f, 11.355f, 15.634f, 12.5f, 15.634f)
                curveTo(13.721f, 15.634f, 14.724f, 16.58f, 14.816f, 17.776f)
                curveTo(14.835f, 18.025f, 15.046f, 18.205f, 15.283f, 18.205f)
                horizontalLineTo(16.571f)
                lineTo(16.665f, 18.196f)
                lineTo(16.754f, 18.168f)
                lineTo(16.837f, 18.122f)
                lineTo(16.908f, 18.062f)
                lineTo(16.966f, 17.987f)
                lineTo(17.007f, 17.902f)
                lineTo(17.03f, 17.812f)
                lineTo(17.035f, 17.718f)
                curveTo(16.91f, 15.327f, 14.924f, 13.42f, 12.5f, 13.42f)
                curveTo(10.152f, 13.42f, 8.214f, 15.21f, 7.981f, 17.495f)
                lineTo(7.965f, 17.718f)
                curveTo(7.962f, 17.781f, 7.971f, 17.843f, 7.993f, 17.902f)
                lineTo(8.034f, 17.987f)
                curveTo(8.051f, 18.014f, 8.07f, 18.039f, 8.092f, 18.062f)
                lineTo(8.163f, 18.122f)
                curveTo(8.189f, 18.14f, 8.217f, 18.156f, 8.246f, 18.168f)
                lineTo(8.335f, 18.196f)
                curveTo(8.366f, 18.203f, 8.397f, 18.205f, 8.429f, 18.205f)
                horizontalLineTo(9.717f)
                close()
            }
            // Left eye: a closed circle about 3.07 units across, spanning x 6.25 to 9.321 and y
            // 8.276 to 11.349, so its centre is near (7.786, 9.813).
            path(
                fill = SolidColor(Color(0xFFEE412B)),
            ) {
                moveTo(7.786f, 8.276f)
                curveTo(8.193f, 8.276f, 8.584f, 8.439f, 8.872f, 8.727f)
                curveTo(9.16f, 9.015f, 9.321f, 9.405f, 9.321f, 9.813f)
                lineTo(9.313f, 9.964f)
                curveTo(9.279f, 10.316f, 9.124f, 10.646f, 8.872f, 10.898f)
                curveTo(8.584f, 11.186f, 8.193f, 11.349f, 7.786f, 11.349f)
                curveTo(7.379f, 11.349f, 6.988f, 11.186f, 6.7f, 10.898f)
                curveTo(6.448f, 10.646f, 6.293f, 10.316f, 6.258f, 9.964f)
                lineTo(6.25f, 9.813f)
                curveTo(6.25f, 9.405f, 6.412f, 9.015f, 6.7f, 8.727f)
                curveTo(6.988f, 8.439f, 7.379f, 8.276f, 7.786f, 8.276f)
                close()
            }
            // Right eye mirrors the left one about the vertical centre line x 12.5, since 25 minus
            // 7.786 gives 17.214, the same centre x used here.
            path(
                fill = SolidColor(Color(0xFFEE412B)),
            ) {
                moveTo(17.214f, 8.276f)
                curveTo(17.621f, 8.276f, 18.012f, 8.439f, 18.3f, 8.727f)
                curveTo(18.588f, 9.015f, 18.75f, 9.405f, 18.75f, 9.813f)
                curveTo(18.75f, 10.22f, 18.588f, 10.61f, 18.3f, 10.898f)
                curveTo(18.012f, 11.186f, 17.621f, 11.349f, 17.214f, 11.349f)
                curveTo(16.807f, 11.349f, 16.416f, 11.186f, 16.128f, 10.898f)
                curveTo(15.84f, 10.611f, 15.679f, 10.22f, 15.679f, 9.813f)
                curveTo(15.679f, 9.405f, 15.84f, 9.015f, 16.128f, 8.727f)
                curveTo(16.416f, 8.439f, 16.807f, 8.276f, 17.214f, 8.276f)
                close()
            }
            // EvenOdd fill turns the two contours into a ring: points inside both the outer circle
            // and the inner contour are crossed twice and left unfilled. The outer circle has
            // centre (12.5, 12.25) and radius 12.25, and the inner one radius about 9.71, so the
            // ring is about 2.54 units thick.
            path(
                fill = SolidColor(Color(0xFFEE412B)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(12.5f, 0.0f)
                curveTo(19.265f, 0.0f, 24.75f, 5.485f, 24.75f, 12.25f)
                curveTo(24.75f, 19.015f, 19.265f, 24.5f, 12.5f, 24.5f)
                curveTo(5.735f, 24.5f, 0.25f, 19.015f, 0.25f, 12.25f)
                curveTo(0.25f, 5.485f, 5.735f, 0.0f, 12.5f, 0.0f)
                close()
                // Inner contour starts at the top, y 2.536, and winds around through curves joined
                // by short straight segments back to that point; with NonZero fill and the same
                // winding direction it would fill solid instead of leaving a hole.
                moveTo(12.5f, 2.536f)
                curveTo(11.186f, 2.536f, 9.915f, 2.792f, 8.722f, 3.296f)
                curveTo(7.709f, 3.726f, 6.787f, 4.314f, 5.974f, 5.054f)
                lineTo(5.632f, 5.38f)
                curveTo(4.855f, 6.154f, 4.216f, 7.054f, 3.741f, 8.041f)
                lineTo(3.548f, 8.469f)
                curveTo(3.041f, 9.664f, 2.786f, 10.936f, 2.786f, 12.25f)
                curveTo(2.786f, 13.564f, 3.042f, 14.835f, 3.546f, 16.028f)
                curveTo(3.976f, 17.041f, 4.564f, 17.963f, 5.304f, 18.776f)
                lineTo(5.63f, 19.118f)
                lineTo(5.969f, 19.442f)
                curveTo(6.663f, 20.074f, 7.445f, 20.602f, 8.291f, 21.009f)
                lineTo(8.719f, 21.202f)
                lineTo(9.171f, 21.38f)
                curveTo(10.233f, 21.768f, 11.35f, 21.964f, 12.5f, 21.964f)
                curveTo(13.814f, 21.964f, 15.086f, 21.708f, 16.278f, 21.202f)
                lineTo(16.707f, 21.008f)
                curveTo(17.693f, 20.533f, 18.587f, 19.9f, 19.368f, 19.118f)
                lineTo(19.693f, 18.778f)
                curveTo(20.431f, 17.97f, 21.026f, 17.041f, 21.452f, 16.031f)
                lineTo(21.63f, 15.579f)
                curveTo(22.018f, 14.517f, 22.214f, 13.4f, 22.214f, 12.25f)
                curveTo(22.214f, 10.936f, 21.958f, 9.665f, 21.454f, 8.472f)
                curveTo(21.024f, 7.46f, 20.435f, 6.537f, 19.696f, 5.724f)
                lineTo(19.37f, 5.382f)
                curveTo(18.596f, 4.605f, 17.696f, 3.966f, 16.709f, 3.491f)
                lineTo(16.281f, 3.298f)
                curveTo(15.086f, 2.791f, 13.814f, 2.536f, 12.5f, 2.536f)
                close()
            }
        }.build()
        // Non-null assertion cannot fail here, because the field was assigned just above.
        return _Negative!!
    }

/**
 * Cache for the built icon: null until the first read of the property, and file-private so only
 * the getter sets it.
 */
private var _Negative: ImageVector? = null
