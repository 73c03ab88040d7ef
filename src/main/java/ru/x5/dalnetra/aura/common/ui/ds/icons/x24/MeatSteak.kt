/*
 * Defines a 24 dp icon as a Compose ImageVector made of one black even-odd filled path with five
 * closed contours, and exposes it as an extension property on HaloIcons.X24. The getter builds the
 * vector on first access and stores it in the file-private _MeatSteak field, so later reads return
 * that same instance without rebuilding the path.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Custom getter rather than a stored property, because extension properties cannot hold state; the
 * state lives in the top-level _MeatSteak below.
 */
val HaloIcons.X24.MeatSteak: ImageVector
    get() {
        // Cache hit: once the field is non-null the same ImageVector object is returned on every
        // later call, so callers may compare it by identity.
        if (_MeatSteak != null) {
            return _MeatSteak!!
        }
        // The viewport matches the default size, 24 by 24 units on 24 by 24 dp, so one path unit
        // maps to one dp at default size; scaling the icon changes both together.
        _MeatSteak = ImageVector.Builder(name = "Medium.MeatSteak", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The fill is solid opaque black and the stroke is null, so the stroke width, cap,
            // join and miter arguments have no visible effect. EvenOdd means a point is filled
            // only when it lies inside an odd number of contours, so a contour drawn inside
            // another cuts a hole instead of adding more fill.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                // First contour, spanning roughly x 2.8 to 20.3 and y 3.7 to 18.7, lies entirely
                // inside the second one. Under even-odd it becomes the hole, and the area between
                // the two is what gets painted.
                moveTo(3.69f, 11.461f)
                curveTo(2.843f, 13.692f, 2.91f, 15.828f, 4.706f, 17.42f)
                curveTo(5.764f, 18.357f, 6.421f, 18.609f, 6.806f, 18.64f)
                curveTo(7.123f, 18.666f, 7.413f, 18.553f, 7.807f, 18.184f)
                curveTo(8.102f, 17.909f, 8.353f, 17.597f, 8.656f, 17.219f)
                // lineTo to the current point is a zero-length segment that adds nothing visible;
                // it and the similar tiny steps below only keep the command sequence as given.
                lineTo(8.656f, 17.219f)
                curveTo(8.817f, 17.019f, 8.992f, 16.801f, 9.197f, 16.56f)
                curveTo(9.729f, 15.934f, 10.41f, 15.229f, 11.339f, 14.81f)
                curveTo(12.211f, 14.416f, 13.176f, 14.035f, 14.122f, 13.661f)
                lineTo(14.123f, 13.66f)
                curveTo(14.301f, 13.59f, 14.479f, 13.52f, 14.655f, 13.45f)
                curveTo(15.783f, 13.002f, 16.861f, 12.56f, 17.786f, 12.092f)
                curveTo(18.725f, 11.617f, 19.418f, 11.157f, 19.834f, 10.707f)
                curveTo(20.222f, 10.287f, 20.294f, 9.967f, 20.222f, 9.652f)
                curveTo(19.698f, 7.345f, 18.791f, 5.927f, 17.772f, 5.073f)
                curveTo(16.754f, 4.221f, 15.533f, 3.853f, 14.238f, 3.816f)
                curveTo(11.584f, 3.74f, 8.801f, 5.059f, 7.546f, 6.078f)
                curveTo(6.265f, 7.119f, 4.546f, 9.207f, 3.69f, 11.461f)
                close()
                // Second, outer contour, spanning roughly x 0.9 to 23.4 and y 1.7 to 23.4. It
                // encloses the first contour, so together they paint a band.
                moveTo(1.821f, 10.751f)
                curveTo(2.816f, 8.129f, 4.764f, 5.761f, 6.285f, 4.526f)
                curveTo(7.831f, 3.27f, 11.068f, 1.725f, 14.295f, 1.817f)
                curveTo(15.94f, 1.864f, 17.624f, 2.34f, 19.057f, 3.541f)
                curveTo(20.279f, 4.565f, 21.251f, 6.062f, 21.881f, 8.11f)
                lineTo(21.899f, 8.148f)
                curveTo(21.92f, 8.193f, 21.949f, 8.256f, 21.984f, 8.337f)
                curveTo(22.055f, 8.501f, 22.151f, 8.74f, 22.266f, 9.07f)
                curveTo(22.497f, 9.728f, 22.807f, 10.746f, 23.147f, 12.233f)
                curveTo(23.394f, 13.315f, 23.065f, 14.253f, 22.456f, 15.011f)
                curveTo(21.877f, 15.731f, 21.034f, 16.309f, 20.155f, 16.796f)
                curveTo(19.265f, 17.29f, 18.248f, 17.738f, 17.263f, 18.159f)
                curveTo(17.091f, 18.233f, 16.921f, 18.305f, 16.753f, 18.377f)
                curveTo(15.932f, 18.726f, 15.144f, 19.061f, 14.427f, 19.41f)
                curveTo(13.849f, 19.691f, 13.33f, 20.144f, 12.771f, 20.703f)
                curveTo(12.649f, 20.824f, 12.521f, 20.956f, 12.389f, 21.092f)
                curveTo(11.962f, 21.531f, 11.488f, 22.018f, 11.007f, 22.393f)
                curveTo(10.341f, 22.912f, 9.507f, 23.35f, 8.462f, 23.287f)
                curveTo(7.447f, 23.226f, 6.43f, 22.703f, 5.352f, 21.762f)
                lineTo(5.334f, 21.747f)
                curveTo(5.314f, 21.731f, 5.287f, 21.708f, 5.253f, 21.679f)
                curveTo(5.184f, 21.62f, 5.087f, 21.536f, 4.969f, 21.431f)
                curveTo(4.733f, 21.22f, 4.41f, 20.922f, 4.062f, 20.568f)
                curveTo(3.391f, 19.885f, 2.531f, 18.904f, 2.086f, 17.909f)
                curveTo(1.934f, 17.569f, 1.795f, 17.146f, 1.699f, 16.834f)
                curveTo(1.649f, 16.673f, 1.608f, 16.531f, 1.579f, 16.429f)
                curveTo(1.564f, 16.378f, 1.553f, 16.336f, 1.545f, 16.307f)
                lineTo(1.536f, 16.273f)
                lineTo(1.533f, 16.263f)
                lineTo(1.532f, 16.26f)
                lineTo(1.532f, 16.26f)
                lineTo(1.532f, 16.259f)
                lineTo(1.532f, 16.259f)
                curveTo(1.532f, 16.259f, 1.532f, 16.259f, 1.538f, 16.257f)
                lineTo(1.538f, 16.257f)
                lineTo(1.532f, 16.259f)
                curveTo(1.527f, 16.239f, 1.522f, 16.22f, 1.518f, 16.2f)
                curveTo(0.896f, 14.406f, 1.168f, 12.47f, 1.821f, 10.751f)
                close()
                // Third closed contour, traced on its own from its own starting point; its
                // coverage follows the same even-odd counting as the others.
                moveTo(18.689f, 13.877f)
                curveTo(19.592f, 13.42f, 20.455f, 12.895f, 21.102f, 12.27f)
                curveTo(21.133f, 12.402f, 21.165f, 12.538f, 21.197f, 12.678f)
                curveTo(21.282f, 13.052f, 21.201f, 13.38f, 20.897f, 13.758f)
                curveTo(20.562f, 14.175f, 19.988f, 14.602f, 19.185f, 15.047f)
                curveTo(18.394f, 15.486f, 17.463f, 15.898f, 16.476f, 16.32f)
                curveTo(16.314f, 16.39f, 16.149f, 16.46f, 15.984f, 16.53f)
                curveTo(15.164f, 16.879f, 14.319f, 17.238f, 13.551f, 17.612f)
                curveTo(12.66f, 18.046f, 11.946f, 18.699f, 11.357f, 19.288f)
                curveTo(11.183f, 19.462f, 11.023f, 19.626f, 10.873f, 19.781f)
                lineTo(10.873f, 19.781f)
                lineTo(10.872f, 19.781f)
                curveTo(10.475f, 20.19f, 10.141f, 20.533f, 9.778f, 20.816f)
                curveTo(9.314f, 21.177f, 8.952f, 21.313f, 8.582f, 21.291f)
                curveTo(8.26f, 21.271f, 7.794f, 21.124f, 7.135f, 20.634f)
                curveTo(7.99f, 20.565f, 8.654f, 20.131f, 9.173f, 19.645f)
                curveTo(9.573f, 19.272f, 9.974f, 18.774f, 10.327f, 18.337f)
                curveTo(10.467f, 18.163f, 10.599f, 17.999f, 10.721f, 17.855f)
                curveTo(11.207f, 17.283f, 11.651f, 16.863f, 12.161f, 16.633f)
                curveTo(12.987f, 16.261f, 13.899f, 15.9f, 14.846f, 15.525f)
                lineTo(14.846f, 15.525f)
                lineTo(14.846f, 15.525f)
                curveTo(15.028f, 15.453f, 15.21f, 15.381f, 15.393f, 15.308f)
                curveTo(16.519f, 14.861f, 17.674f, 14.39f, 18.689f, 13.877f)
                close()
                // Fourth contour, about x 6.9 to 9.3 and y 11 to 13.3, sits inside the fifth
                // contour below. Under even-odd it is cut out of the fifth, so the fifth shows as
                // a ring.
                moveTo(7.097f, 12.831f)
                curveTo(6.938f, 12.592f, 6.96f, 11.945f, 7.686f, 11.461f)
                curveTo(8.412f, 10.976f, 9.018f, 11.205f, 9.177f, 11.444f)
                curveTo(9.337f, 11.683f, 9.315f, 12.329f, 8.589f, 12.814f)
                curveTo(7.862f, 13.298f, 7.257f, 13.07f, 7.097f, 12.831f)
                close()
                // Fifth contour, about x 5 to 11.2 and y 9.5 to 14.8. It lies inside the hole left
                // by the first contour, so it counts as filled, and the fourth contour punches its
                // centre back out.
                moveTo(6.854f, 10.213f)
                curveTo(5.742f, 10.955f, 5.051f, 12.466f, 5.85f, 13.663f)
                curveTo(6.648f, 14.861f, 8.309f, 14.803f, 9.421f, 14.062f)
                curveTo(10.533f, 13.32f, 11.224f, 11.808f, 10.425f, 10.611f)
                curveTo(9.626f, 9.414f, 7.965f, 9.472f, 6.854f, 10.213f)
                close()
            }
        }
        .build()
        // The field was assigned just above, so the non-null assertion cannot fail on this path.
        return _MeatSteak!!
    }

/**
 * Backing cache for the getter above. It is null until the first read and file-private, so only
 * that getter assigns it.
 */
private var _MeatSteak: ImageVector? = null
