/*
 * Defines a 16 by 16 vector icon as an extension property on HaloIcons.X16 that builds itself only
 * once, in the same way as AttentionStroke. On the first read the getter builds a single path of
 * three closed contours with the default non-zero fill. It then caches the ImageVector in a
 * private file-level var, and later reads return that cached object. The three contours are an
 * outer silhouette, an inner cutout that leaves a hollow band, and a curved stroke drawn inside
 * the hollow.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X16.Bag: ImageVector
    get() {
        // _Bag is a mutable top-level property, so this null check does not smart-cast it, which
        // is why the read below uses !!. The Builder and all path commands run only while _Bag is
        // still null.
        if (_Bag != null) {
            return _Bag!!
        }
        // The viewport and the default size are both 16, so one path unit is one dp when the icon
        // is drawn at its default size.
        _Bag = Builder(name = "Small.Bag", defaultWidth = 16.0.dp, defaultHeight = 16.0.dp,
                viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // DefaultFillType is the non-zero winding rule, so the hole depends on contour
            // direction and not just on nesting. The outer contour runs clockwise on screen (top,
            // right, bottom, left) and the inner one runs counterclockwise. A point between them
            // has winding 1 and is filled, while a point inside both has 1 minus 1 = 0 and stays
            // empty. Reversing the point order of either contour would fill the hole in.
            path(
                fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null,
                strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                // The outer silhouette is widest near y 11.2, where it spans x 2.0 to 14.273. Its
                // bottom edge lies at y 15.084, and a narrower gathered top runs from about y 0.93
                // down to 5.2.
                moveTo(7.011f, 1.026f)
                curveTo(7.713f, 0.93f, 8.229f, 1.123f, 8.582f, 1.247f)
                curveTo(8.926f, 1.369f, 9.101f, 1.42f, 9.359f, 1.371f)
                curveTo(9.838f, 1.282f, 10.347f, 1.395f, 10.731f, 1.666f)
                curveTo(11.133f, 1.951f, 11.463f, 2.479f, 11.303f, 3.131f)
                curveTo(11.195f, 3.567f, 11.057f, 4.048f, 10.892f, 4.454f)
                curveTo(10.825f, 4.617f, 10.732f, 4.884f, 10.636f, 5.171f)
                curveTo(11.716f, 5.781f, 12.62f, 6.64f, 13.258f, 7.672f)
                curveTo(13.921f, 8.746f, 14.272f, 9.969f, 14.273f, 11.216f)
                verticalLineTo(11.217f)
                curveTo(14.272f, 12.258f, 13.829f, 13.247f, 13.058f, 13.968f)
                curveTo(12.336f, 14.643f, 11.38f, 15.033f, 10.382f, 15.079f)
                lineTo(10.182f, 15.084f)
                horizontalLineTo(6.091f)
                lineTo(5.891f, 15.08f)
                curveTo(4.892f, 15.034f, 3.937f, 14.643f, 3.215f, 13.968f)
                curveTo(2.443f, 13.247f, 2.0f, 12.258f, 2.0f, 11.217f)
                verticalLineTo(11.216f)
                curveTo(2.0f, 9.969f, 2.351f, 8.746f, 3.015f, 7.672f)
                curveTo(3.678f, 6.598f, 4.629f, 5.712f, 5.767f, 5.098f)
                lineTo(5.895f, 5.044f)
                curveTo(5.912f, 5.039f, 5.931f, 5.036f, 5.949f, 5.032f)
                curveTo(5.948f, 5.027f, 5.948f, 5.021f, 5.947f, 5.016f)
                curveTo(5.899f, 4.68f, 5.825f, 4.345f, 5.732f, 4.14f)
                curveTo(5.703f, 4.076f, 5.615f, 3.948f, 5.445f, 3.776f)
                curveTo(5.088f, 3.411f, 4.939f, 2.909f, 5.005f, 2.446f)
                curveTo(5.073f, 1.967f, 5.382f, 1.489f, 5.945f, 1.298f)
                lineTo(6.203f, 1.215f)
                curveTo(6.468f, 1.134f, 6.752f, 1.061f, 7.011f, 1.026f)
                close()
                // The inner cutout is inset about 1.36 units from the outer edge. Its sides sit at
                // x 3.362 and 12.908 against 2.0 and 14.273, and its bottom sits at y 13.721
                // against 15.084. These gaps set the wall thickness of the hollow outline, so
                // moving any of these points changes the stroke weight on that side.
                moveTo(8.071f, 2.695f)
                curveTo(7.721f, 2.571f, 7.518f, 2.504f, 7.217f, 2.545f)
                curveTo(7.045f, 2.569f, 6.812f, 2.631f, 6.553f, 2.715f)
                curveTo(6.755f, 2.923f, 6.991f, 3.2f, 7.131f, 3.509f)
                curveTo(7.317f, 3.921f, 7.414f, 4.436f, 7.466f, 4.795f)
                curveTo(7.493f, 4.985f, 7.511f, 5.154f, 7.522f, 5.275f)
                curveTo(7.528f, 5.335f, 7.532f, 5.385f, 7.534f, 5.42f)
                curveTo(7.535f, 5.438f, 7.536f, 5.452f, 7.537f, 5.462f)
                curveTo(7.537f, 5.467f, 7.538f, 5.471f, 7.538f, 5.474f)
                verticalLineTo(5.48f)
                lineTo(6.772f, 5.524f)
                curveTo(7.532f, 5.48f, 7.539f, 5.48f, 7.539f, 5.48f)
                curveTo(7.563f, 5.902f, 7.24f, 6.265f, 6.817f, 6.289f)
                curveTo(6.706f, 6.296f, 6.598f, 6.276f, 6.5f, 6.239f)
                curveTo(6.473f, 6.259f, 6.445f, 6.281f, 6.414f, 6.298f)
                lineTo(6.071f, 6.497f)
                curveTo(5.29f, 6.985f, 4.641f, 7.634f, 4.175f, 8.389f)
                curveTo(3.642f, 9.252f, 3.362f, 10.227f, 3.362f, 11.216f)
                lineTo(3.363f, 11.217f)
                curveTo(3.363f, 11.866f, 3.639f, 12.498f, 4.146f, 12.972f)
                curveTo(4.59f, 13.388f, 5.182f, 13.649f, 5.816f, 13.708f)
                lineTo(6.091f, 13.721f)
                horizontalLineTo(10.182f)
                curveTo(10.919f, 13.721f, 11.618f, 13.447f, 12.126f, 12.972f)
                curveTo(12.633f, 12.498f, 12.908f, 11.866f, 12.908f, 11.217f)
                curveTo(12.908f, 10.228f, 12.63f, 9.252f, 12.098f, 8.389f)
                curveTo(11.631f, 7.634f, 10.982f, 6.985f, 10.201f, 6.497f)
                lineTo(10.112f, 6.446f)
                curveTo(9.843f, 6.77f, 9.439f, 6.971f, 8.996f, 6.971f)
                horizontalLineTo(8.818f)
                curveTo(8.395f, 6.971f, 8.051f, 6.627f, 8.051f, 6.203f)
                curveTo(8.051f, 5.78f, 8.395f, 5.437f, 8.818f, 5.437f)
                horizontalLineTo(8.937f)
                curveTo(9.088f, 4.96f, 9.321f, 4.243f, 9.472f, 3.874f)
                curveTo(9.583f, 3.602f, 9.687f, 3.253f, 9.78f, 2.89f)
                curveTo(9.773f, 2.888f, 9.765f, 2.884f, 9.756f, 2.882f)
                curveTo(9.713f, 2.873f, 9.672f, 2.873f, 9.641f, 2.879f)
                curveTo(8.947f, 3.009f, 8.431f, 2.822f, 8.071f, 2.695f)
                close()
                // This curved stroke runs from near (7.7, 7.4) down to about (4.6, 10.7) and lies
                // wholly inside the cutout. It winds clockwise like the outer contour, so its
                // interior scores 1 minus 1 plus 1 = 1 and is painted on top of the empty hollow.
                moveTo(6.612f, 7.323f)
                curveTo(6.933f, 7.046f, 7.418f, 7.082f, 7.694f, 7.403f)
                curveTo(7.971f, 7.724f, 7.934f, 8.208f, 7.613f, 8.485f)
                lineTo(7.611f, 8.487f)
                lineTo(7.572f, 8.521f)
                curveTo(7.545f, 8.545f, 7.504f, 8.581f, 7.455f, 8.624f)
                curveTo(7.356f, 8.712f, 7.221f, 8.834f, 7.077f, 8.969f)
                curveTo(6.768f, 9.259f, 6.487f, 9.547f, 6.379f, 9.701f)
                curveTo(6.272f, 9.855f, 6.212f, 10.06f, 6.187f, 10.26f)
                curveTo(6.174f, 10.355f, 6.171f, 10.437f, 6.171f, 10.492f)
                curveTo(6.171f, 10.519f, 6.172f, 10.54f, 6.173f, 10.551f)
                verticalLineTo(10.56f)
                lineTo(6.176f, 10.633f)
                curveTo(6.171f, 11.022f, 5.871f, 11.352f, 5.476f, 11.387f)
                curveTo(5.054f, 11.424f, 4.682f, 11.111f, 4.645f, 10.69f)
                verticalLineTo(10.686f)
                curveTo(4.644f, 10.684f, 4.644f, 10.683f, 4.644f, 10.681f)
                curveTo(4.643f, 10.677f, 4.643f, 10.672f, 4.643f, 10.666f)
                curveTo(4.642f, 10.656f, 4.641f, 10.642f, 4.641f, 10.625f)
                curveTo(4.639f, 10.592f, 4.638f, 10.546f, 4.638f, 10.492f)
                curveTo(4.638f, 10.385f, 4.643f, 10.237f, 4.665f, 10.066f)
                curveTo(4.708f, 9.733f, 4.818f, 9.258f, 5.12f, 8.824f)
                curveTo(5.334f, 8.517f, 5.736f, 8.124f, 6.027f, 7.851f)
                curveTo(6.184f, 7.704f, 6.329f, 7.572f, 6.436f, 7.478f)
                curveTo(6.488f, 7.431f, 6.532f, 7.392f, 6.563f, 7.365f)
                curveTo(6.578f, 7.352f, 6.59f, 7.341f, 6.599f, 7.334f)
                curveTo(6.603f, 7.331f, 6.606f, 7.327f, 6.608f, 7.325f)
                curveTo(6.609f, 7.325f, 6.611f, 7.324f, 6.611f, 7.324f)
                lineTo(6.612f, 7.323f)
                close()
            }
        }.build()
        // _Bag was assigned just above, so this !! cannot meet null.
        return _Bag!!
    }

/**
 * Holds the built icon for the rest of the process. It starts null so the first getter call builds
 * it, and nothing in this file resets it.
 */
private var _Bag: ImageVector? = null
