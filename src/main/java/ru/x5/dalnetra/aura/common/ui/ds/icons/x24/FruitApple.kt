/*
 * Builds a 24 by 24 Compose ImageVector from one solid black even-odd path and exposes it as an
 * extension property on HaloIcons.X24. The getter builds the vector on its first read, stores it
 * in the private top-level field _FruitApple and returns that same instance on every later read.
 * The path has two subpaths. The outer one traces the whole silhouette, and the inner one is inset
 * about two units. Under even-odd filling the inner subpath becomes a hole, so the result renders
 * as an outline band rather than a solid shape.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

// Built once on first access and cached in _FruitApple
public val HaloIcons.X24.FruitApple: ImageVector
    get() {
        // The double-bang is needed because _FruitApple is a mutable top-level var, and Kotlin
        // cannot smart-cast it to non-null after the check.
        if (_FruitApple != null) return _FruitApple!!
        // The viewport is 24 by 24 and the default size is 24dp, so one path unit maps to one dp
        // at the default size; scaling the icon scales both together.
        _FruitApple = ImageVector.Builder(
            name = "Medium.FruitApple", defaultWidth =
            24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f
                    , viewportHeight = 24.0f
        ).apply {
            // The fill is opaque black and the stroke is null, so the stroke width, cap, join and
            // miter values have no visible effect. PathFillType.EvenOdd is what turns the second
            // subpath into a hole instead of painting it a second time.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd
            ) {
                // The first subpath starts at the upper-left lobe, which spans x 5 to 11 near y 1
                // to 5. It then runs down the left side, across the bottom near y 22.1, up the
                // right side and into the stem before returning here.
                moveTo(5.521f, 1.528f)
                curveTo(5.113f, 1.806f, 4.97f, 2.34f, 5.184f, 2.785f)
                curveTo(5.677f, 3.815f, 6.742f, 4.599f, 7.982f, 4.932f)
                curveTo(9.033f, 5.213f, 10.137f, 5.151f, 11.023f, 4.733f)
                curveTo(10.842f, 5.163f, 10.75f, 5.635f, 10.712f, 6.097f)
                curveTo(10.546f, 6.073f, 10.379f, 6.047f, 10.214f, 6.02f)
                curveTo(8.933f, 5.818f, 7.675f, 5.62f, 6.671f, 6.365f)
                curveTo(5.459f, 7.265f, 4.457f, 8.444f, 3.823f, 9.791f)
                // The outer body reaches x=3 on the left and x=21 on the right, leaving a
                // three-unit margin on each side of the 24-unit viewport.
                curveTo(3.297f, 10.906f, 3.0f, 12.177f, 3.0f, 13.526f)
                curveTo(3.0f, 16.808f, 4.982f, 20.074f, 7.775f, 21.798f)
                curveTo(8.634f, 22.329f, 9.66f, 22.214f, 10.693f, 22.098f)
                lineTo(10.693f, 22.098f)
                curveTo(11.132f, 22.049f, 11.571f, 22.0f, 12.0f, 22.0f)
                curveTo(12.428f, 22.0f, 12.868f, 22.049f, 13.307f, 22.098f)
                curveTo(14.339f, 22.214f, 15.366f, 22.329f, 16.224f, 21.798f)
                curveTo(19.018f, 20.074f, 21.0f, 16.808f, 21.0f, 13.526f)
                curveTo(21.0f, 12.176f, 20.702f, 10.905f, 20.177f, 9.789f)
                curveTo(19.542f, 8.444f, 18.54f, 7.264f, 17.329f, 6.365f)
                curveTo(16.325f, 5.62f, 15.067f, 5.818f, 13.786f, 6.02f)
                curveTo(13.429f, 6.077f, 13.069f, 6.134f, 12.713f, 6.17f)
                curveTo(12.743f, 5.882f, 12.803f, 5.632f, 12.896f, 5.444f)
                curveTo(13.134f, 4.964f, 13.561f, 4.42f, 13.969f, 3.965f)
                curveTo(14.166f, 3.745f, 14.347f, 3.559f, 14.477f, 3.43f)
                curveTo(14.542f, 3.365f, 14.594f, 3.314f, 14.629f, 3.281f)
                lineTo(14.668f, 3.244f)
                lineTo(14.677f, 3.236f)
                lineTo(14.678f, 3.235f)
                lineTo(14.678f, 3.235f)
                // These two curves form a rounded cap around a centre of about (14, 2.5) with a
                // radius near one unit. For example, the distance from (14, 2.5) to (15.084, 2.86)
                // is about 1.14.
                curveTo(15.084f, 2.86f, 15.109f, 2.228f, 14.735f, 1.822f)
                curveTo(14.361f, 1.416f, 13.728f, 1.39f, 13.322f, 1.765f)
                // This line runs to the cap centre, and the next curve comes straight back to
                // (13.322, 1.765), so the detour encloses zero area and changes nothing in the
                // fill.
                lineTo(14.0f, 2.5f)
                curveTo(13.322f, 1.765f, 13.322f, 1.765f, 13.322f, 1.765f)
                lineTo(13.321f, 1.765f)
                lineTo(13.321f, 1.766f)
                lineTo(13.319f, 1.767f)
                lineTo(13.315f, 1.771f)
                lineTo(13.3f, 1.785f)
                curveTo(13.288f, 1.797f, 13.27f, 1.813f, 13.248f, 1.834f)
                curveTo(13.204f, 1.876f, 13.142f, 1.936f, 13.066f, 2.012f)
                curveTo(12.915f, 2.162f, 12.708f, 2.375f, 12.48f, 2.629f)
                curveTo(12.292f, 2.839f, 12.081f, 3.086f, 11.872f, 3.358f)
                curveTo(11.858f, 3.309f, 11.839f, 3.261f, 11.817f, 3.215f)
                curveTo(11.323f, 2.185f, 10.258f, 1.4f, 9.018f, 1.068f)
                curveTo(7.777f, 0.736f, 6.463f, 0.883f, 5.521f, 1.528f)
                close()
                moveTo(20.177f, 9.789f)
                lineTo(18.368f, 10.642f)
                curveTo(18.767f, 11.491f, 19.0f, 12.471f, 19.0f, 13.526f)
                curveTo(19.0f, 16.051f, 17.433f, 18.702f, 15.174f, 20.097f)
                curveTo(15.094f, 20.146f, 14.906f, 20.222f, 14.314f, 20.186f)
                curveTo(14.077f, 20.172f, 13.843f, 20.146f, 13.552f, 20.113f)
                lineTo(13.552f, 20.113f)
                curveTo(13.476f, 20.105f, 13.396f, 20.096f, 13.311f, 20.086f)
                curveTo(12.936f, 20.045f, 12.476f, 20.0f, 12.0f, 20.0f)
                curveTo(11.524f, 20.0f, 11.064f, 20.045f, 10.688f, 20.086f)
                curveTo(10.604f, 20.096f, 10.524f, 20.105f, 10.447f, 20.113f)
                curveTo(10.157f, 20.146f, 9.923f, 20.172f, 9.686f, 20.186f)
                curveTo(9.093f, 20.222f, 8.906f, 20.146f, 8.826f, 20.097f)
                curveTo(6.567f, 18.702f, 5.0f, 16.051f, 5.0f, 13.526f)
                curveTo(5.0f, 12.471f, 5.232f, 11.491f, 5.632f, 10.643f)
                curveTo(6.114f, 9.62f, 6.893f, 8.691f, 7.863f, 7.971f)
                curveTo(7.975f, 7.888f, 8.202f, 7.782f, 8.987f, 7.866f)
                curveTo(9.268f, 7.896f, 9.534f, 7.938f, 9.853f, 7.988f)
                lineTo(9.853f, 7.988f)
                lineTo(9.853f, 7.988f)
                lineTo(9.853f, 7.988f)
                lineTo(9.853f, 7.988f)
                lineTo(9.853f, 7.989f)
                lineTo(9.853f, 7.989f)
                // Between x of about 9.5 and 14.5, the inner contour dips down to y=10 and climbs
                // back. That keeps a thin curved band inside the hole filled instead of leaving it
                // transparent.
                curveTo(9.991f, 8.01f, 10.139f, 8.034f, 10.302f, 8.058f)
                curveTo(10.46f, 8.082f, 10.63f, 8.106f, 10.807f, 8.128f)
                curveTo(10.844f, 8.377f, 10.886f, 8.598f, 10.922f, 8.775f)
                lineTo(10.923f, 8.779f)
                lineTo(10.896f, 8.771f)
                curveTo(10.696f, 8.711f, 10.514f, 8.651f, 10.383f, 8.605f)
                curveTo(10.317f, 8.583f, 10.264f, 8.564f, 10.228f, 8.551f)
                lineTo(10.187f, 8.536f)
                lineTo(10.177f, 8.532f)
                lineTo(10.175f, 8.532f)
                lineTo(10.175f, 8.531f)
                lineTo(10.175f, 8.531f)
                lineTo(10.175f, 8.531f)
                curveTo(9.916f, 8.435f, 9.628f, 8.567f, 9.531f, 8.825f)
                curveTo(9.435f, 9.084f, 9.567f, 9.372f, 9.825f, 9.468f)
                lineTo(10.0f, 9.0f)
                lineTo(9.825f, 9.469f)
                lineTo(9.826f, 9.469f)
                lineTo(9.826f, 9.469f)
                lineTo(9.827f, 9.469f)
                lineTo(9.83f, 9.47f)
                lineTo(9.843f, 9.475f)
                lineTo(9.889f, 9.492f)
                curveTo(9.929f, 9.506f, 9.987f, 9.527f, 10.057f, 9.551f)
                curveTo(10.198f, 9.599f, 10.392f, 9.664f, 10.61f, 9.729f)
                // This is the lowest point of the dip, centred on x=12, which matches the symmetry
                // axis of the outer body.
                curveTo(11.014f, 9.85f, 11.566f, 9.994f, 11.976f, 10.0f)
                curveTo(11.991f, 10.0f, 12.006f, 10.0f, 12.021f, 10.0f)
                curveTo(12.432f, 9.995f, 12.985f, 9.85f, 13.39f, 9.729f)
                curveTo(13.607f, 9.664f, 13.802f, 9.599f, 13.943f, 9.551f)
                curveTo(14.013f, 9.527f, 14.071f, 9.506f, 14.111f, 9.492f)
                lineTo(14.157f, 9.475f)
                lineTo(14.17f, 9.47f)
                lineTo(14.173f, 9.469f)
                lineTo(14.174f, 9.469f)
                lineTo(14.174f, 9.469f)
                lineTo(14.175f, 9.469f)
                // This is the mirrored rounded end around (14, 9.001), matching the one at (10, 9)
                // on the left.
                lineTo(14.0f, 9.001f)
                lineTo(14.175f, 9.468f)
                curveTo(14.433f, 9.372f, 14.565f, 9.084f, 14.469f, 8.825f)
                curveTo(14.372f, 8.567f, 14.084f, 8.435f, 13.825f, 8.531f)
                lineTo(13.825f, 8.531f)
                lineTo(13.825f, 8.531f)
                lineTo(13.825f, 8.532f)
                lineTo(13.823f, 8.532f)
                lineTo(13.813f, 8.536f)
                lineTo(13.772f, 8.551f)
                curveTo(13.736f, 8.564f, 13.683f, 8.583f, 13.617f, 8.605f)
                curveTo(13.486f, 8.651f, 13.304f, 8.711f, 13.104f, 8.771f)
                curveTo(13.063f, 8.783f, 13.022f, 8.795f, 12.981f, 8.807f)
                // From here the contour rises along a narrow strip to (12.841, 8.167) before
                // rejoining the inner top edge. That leaves a short filled piece joining the dip
                // to the body above.
                curveTo(12.977f, 8.785f, 12.972f, 8.762f, 12.966f, 8.74f)
                lineTo(12.966f, 8.74f)
                lineTo(12.966f, 8.74f)
                lineTo(12.966f, 8.74f)
                lineTo(12.966f, 8.74f)
                lineTo(12.965f, 8.74f)
                lineTo(12.965f, 8.74f)
                lineTo(12.965f, 8.739f)
                lineTo(12.965f, 8.738f)
                lineTo(12.961f, 8.722f)
                curveTo(12.957f, 8.707f, 12.951f, 8.683f, 12.943f, 8.651f)
                curveTo(12.928f, 8.587f, 12.906f, 8.491f, 12.881f, 8.371f)
                curveTo(12.868f, 8.309f, 12.855f, 8.241f, 12.841f, 8.167f)
                curveTo(13.148f, 8.138f, 13.437f, 8.098f, 13.698f, 8.058f)
                curveTo(13.861f, 8.034f, 14.009f, 8.01f, 14.147f, 7.988f)
                lineTo(14.147f, 7.988f)
                curveTo(14.465f, 7.938f, 14.732f, 7.896f, 15.012f, 7.866f)
                curveTo(15.798f, 7.782f, 16.025f, 7.888f, 16.137f, 7.971f)
                // The right inner wall returns to (18.368, 10.642), the point where this subpath
                // left the outer edge, and then closes back to its start.
                curveTo(17.106f, 8.691f, 17.885f, 9.619f, 18.368f, 10.642f)
                lineTo(20.177f, 9.789f)
                close()
            }
        }.build()

        // This cannot be null here, because the builder result was assigned just above.
        return _FruitApple!!
    }

/**
 * The suppression silences the lint naming warning about the leading underscore. The field stays
 * null until the first read of FruitApple, and nothing in this code ever resets it afterwards.
 */
@Suppress("ObjectPropertyName")
private var _FruitApple: ImageVector? = null
