/*
 * Defines a vector icon as a lazily built ImageVector. Reading XSign the first time assembles one
 * filled path from several subpaths in a 19 by 15 viewport and stores it in the private _Union
 * field, and later reads return that stored instance. The path is painted in one solid colour with
 * no stroke, so its outline comes only from how the subpaths overlap under the non-zero fill rule.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * The getter checks the cache before building, so callers can read XSign repeatedly without
 * rebuilding the path tree.
 */
val XSign: ImageVector
    get() {
        // A non-null field means an earlier read already built the vector, and the field is only
        // ever assigned a non-null value below, so the !! here cannot throw.
        if (_Union != null) {
            return _Union!!
        }
        // Default size equals the viewport, so one viewport unit renders as one dp; drawn at 38 by
        // 30 dp, each unit becomes 2 dp and the shape scales uniformly.
        _Union = ImageVector.Builder(
            name = "Union",
            defaultWidth = 19.dp,
            defaultHeight = 15.dp,
            viewportWidth = 19f,
            viewportHeight = 15f
        ).apply {
            // Stroke is null, so the stroke width, cap, join and miter settings have no visible
            // effect and only the fill paints. With NonZero, a subpath inside another that winds
            // the opposite way leaves an unfilled hole.
            path(
                fill = SolidColor(Color(0xFF637889)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The large outer contour starts at the top-right corner, runs down the right side
                // through the notch at x 13.264, goes along the bottom, and returns up a diagonal
                // to the top edge.
                moveTo(17.56f, 0.194f)
                curveTo(17.875f, 0.194f, 18.16f, 0.367f, 18.297f, 0.649f)
                curveTo(18.434f, 0.933f, 18.391f, 1.261f, 18.187f, 1.501f)
                lineTo(15.729f, 4.381f)
                lineTo(13.264f, 7.327f)
                lineTo(15.665f, 10.196f)
                lineTo(18.187f, 13.151f)
                curveTo(18.391f, 13.391f, 18.434f, 13.72f, 18.297f, 14.003f)
                curveTo(18.16f, 14.285f, 17.875f, 14.458f, 17.56f, 14.458f)
                horizontalLineTo(12.337f)
                curveTo(11.645f, 14.458f, 10.992f, 14.161f, 10.549f, 13.642f)
                lineTo(9.188f, 12.048f)
                lineTo(7.828f, 13.642f)
                curveTo(7.385f, 14.161f, 6.732f, 14.458f, 6.04f, 14.458f)
                horizontalLineTo(0.817f)
                curveTo(0.502f, 14.458f, 0.217f, 14.285f, 0.08f, 14.003f)
                curveTo(-0.057f, 13.719f, -0.013f, 13.391f, 0.191f, 13.151f)
                lineTo(10.549f, 1.011f)
                curveTo(10.992f, 0.491f, 11.645f, 0.194f, 12.337f, 0.194f)
                horizontalLineTo(17.56f)
                close()
                // Traced down the left diagonal, across the bottom and up the right, this subpath
                // winds opposite to the outer contour, so it cuts an inner hole out of it.
                moveTo(12.337f, 1.057f)
                curveTo(11.902f, 1.057f, 11.496f, 1.243f, 11.221f, 1.565f)
                lineTo(0.957f, 13.596f)
                horizontalLineTo(3.652f)
                curveTo(4.087f, 13.596f, 4.494f, 13.409f, 4.769f, 13.087f)
                lineTo(7.853f, 9.473f)
                curveTo(7.888f, 9.431f, 7.94f, 9.407f, 7.995f, 9.407f)
                curveTo(8.05f, 9.407f, 8.102f, 9.431f, 8.138f, 9.473f)
                lineTo(11.221f, 13.087f)
                curveTo(11.496f, 13.409f, 11.902f, 13.596f, 12.337f, 13.596f)
                horizontalLineTo(15.135f)
                lineTo(15.015f, 13.467f)
                lineTo(9.977f, 7.446f)
                curveTo(9.919f, 7.377f, 9.919f, 7.276f, 9.977f, 7.206f)
                lineTo(15.015f, 1.187f)
                curveTo(15.053f, 1.141f, 15.094f, 1.099f, 15.136f, 1.057f)
                horizontalLineTo(12.337f)
                close()
                // A small closed region near the bottom, between x 5.479 and 8.615, added as its
                // own subpath.
                moveTo(5.479f, 13.596f)
                horizontalLineTo(6.04f)
                curveTo(6.475f, 13.596f, 6.881f, 13.409f, 7.156f, 13.087f)
                lineTo(8.615f, 11.376f)
                lineTo(7.994f, 10.648f)
                lineTo(5.479f, 13.596f)
                close()
                // Two four-sided regions on the right, one spanning y 7.681 to 13.415 and the next
                // spanning y 1.238 to 6.818, on either side of the notch height.
                moveTo(11.282f, 7.681f)
                lineTo(15.672f, 12.925f)
                curveTo(15.933f, 13.236f, 16.317f, 13.415f, 16.728f, 13.415f)
                horizontalLineTo(17.248f)
                lineTo(16.332f, 12.32f)
                lineTo(12.373f, 7.681f)
                horizontalLineTo(11.282f)
                close()
                moveTo(16.728f, 1.238f)
                curveTo(16.317f, 1.239f, 15.933f, 1.418f, 15.672f, 1.729f)
                lineTo(11.412f, 6.818f)
                horizontalLineTo(12.504f)
                lineTo(16.386f, 2.269f)
                lineTo(17.248f, 1.238f)
                horizontalLineTo(16.728f)
                close()
                // The top-left shape lies left of the outer contour's diagonal edge, spanning y 0
                // to 5.97 and narrowing to a tip at x 4.668.
                moveTo(3.688f, 0.001f)
                horizontalLineTo(6.04f)
                curveTo(6.299f, 0.001f, 6.553f, 0.043f, 6.792f, 0.122f)
                curveTo(6.907f, 0.16f, 7.018f, 0.21f, 7.125f, 0.266f)
                curveTo(7.198f, 0.303f, 7.268f, 0.345f, 7.337f, 0.39f)
                curveTo(7.418f, 0.443f, 7.496f, 0.501f, 7.57f, 0.564f)
                curveTo(7.662f, 0.642f, 7.749f, 0.726f, 7.828f, 0.818f)
                lineTo(8.327f, 1.402f)
                curveTo(8.432f, 1.525f, 8.484f, 1.675f, 8.486f, 1.825f)
                curveTo(8.488f, 1.944f, 8.459f, 2.064f, 8.396f, 2.17f)
                curveTo(8.376f, 2.204f, 8.353f, 2.237f, 8.326f, 2.269f)
                lineTo(7.072f, 3.739f)
                curveTo(7.071f, 3.741f, 7.069f, 3.741f, 7.067f, 3.742f)
                lineTo(5.488f, 5.595f)
                curveTo(5.284f, 5.834f, 4.985f, 5.97f, 4.668f, 5.97f)
                curveTo(4.351f, 5.97f, 4.052f, 5.834f, 3.848f, 5.595f)
                lineTo(0.19f, 1.308f)
                curveTo(-0.014f, 1.068f, -0.058f, 0.739f, 0.079f, 0.456f)
                curveTo(0.216f, 0.174f, 0.501f, 0.001f, 0.816f, 0.001f)
                horizontalLineTo(3.642f)
                // Control points at y -0.001 sit a hair above the viewport top; these two tiny
                // curves only join the 3.642 and 3.688 ends of the top edge.
                curveTo(3.645f, 0.001f, 3.648f, -0.001f, 3.651f, -0.001f)
                curveTo(3.664f, -0.001f, 3.676f, 0.001f, 3.688f, 0.001f)
                close()
                // Traced from the lower tip rightward, up and back left along the top, this cutout
                // winds opposite to the top-left shape and so leaves a hole in it.
                moveTo(4.521f, 5.041f)
                curveTo(4.556f, 5.082f, 4.609f, 5.107f, 4.668f, 5.107f)
                curveTo(4.727f, 5.107f, 4.78f, 5.082f, 4.815f, 5.041f)
                horizontalLineTo(4.816f)
                lineTo(6.356f, 3.234f)
                lineTo(4.768f, 1.372f)
                curveTo(4.493f, 1.05f, 4.086f, 0.863f, 3.651f, 0.863f)
                horizontalLineTo(0.956f)
                lineTo(4.521f, 5.041f)
                close()
                // This sliver winds the same way as the cutout above and lies inside the top-left
                // shape, so it is also left unfilled.
                moveTo(6.929f, 2.562f)
                lineTo(7.55f, 1.835f)
                lineTo(7.452f, 1.72f)
                lineTo(7.155f, 1.372f)
                curveTo(6.949f, 1.13f, 6.669f, 0.965f, 6.358f, 0.897f)
                curveTo(6.255f, 0.875f, 6.148f, 0.863f, 6.039f, 0.863f)
                horizontalLineTo(5.479f)
                lineTo(6.929f, 2.562f)
                close()
            }
        }.build()

        // Returns the instance just assigned, so the first read and all later reads get the same
        // object.
        return _Union!!
    }

/**
 * Backing cache for XSign, null until the first read assigns it.
 */
@Suppress("ObjectPropertyName")
private var _Union: ImageVector? = null
