/*
 * Builds a 24 by 24 dp vector icon the first time it is read and keeps it in a file-private
 * nullable variable, so every later read returns that same ImageVector instead of building it
 * again. The getter checks the cache first. On a miss it runs ImageVector.Builder with one clip
 * group holding one black even-odd path, stores the result and then returns it.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * An extension property on HaloIcons.X24 with only a getter, so no value is kept on the receiver.
 * Each read goes through the cache check below.
 */
val HaloIcons.X24.FishProducts: ImageVector
    get() {
        // The !! cannot fail here, because the null check passed just before it and, in this file,
        // only this getter assigns the variable.
        if (fishProductsCache != null) return fishProductsCache!!
        // The viewport matches the 24 dp default size, so one path unit maps to one dp when the
        // icon is drawn at its default size. A larger drawn size scales all coordinates evenly.
        fishProductsCache = ImageVector.Builder(name = "Medium.FishProducts", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth =
                24.0f, viewportHeight = 24.0f).apply {
            // The clip path is a square from (0,0) to (24,24), made with relative lines. Anything
            // the path below draws outside the viewport is cut off.
            group(clipPathData = PathData {
                moveTo(0.0f, 0.0f)
                horizontalLineToRelative(24.0f)
                verticalLineToRelative(24.0f)
                horizontalLineToRelative(-24.0f)
                close()
            }) {
                // The fill is opaque black, and stroke is null, so the stroke width, cap, join and
                // miter values have no visible effect. EvenOdd means areas covered by an even
                // number of the closed contours below stay unfilled.
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap =
                        DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                    // The first contour runs from (17, 3.34) and closes back at that same point.
                    moveTo(17.0f, 3.34f)
                    curveTo(22.418f, 6.468f, 22.65f, 14.205f, 17.429f, 17.652f)
                    lineTo(8.49f, 20.124f)
                    lineTo(8.492f, 20.122f)
                    lineTo(8.501f, 20.111f)
                    lineTo(8.541f, 20.066f)
                    curveTo(8.577f, 20.025f, 8.631f, 19.963f, 8.699f, 19.883f)
                    curveTo(8.835f, 19.723f, 9.027f, 19.49f, 9.249f, 19.204f)
                    curveTo(9.696f, 18.628f, 10.248f, 17.856f, 10.698f, 17.042f)
                    curveTo(11.16f, 16.208f, 11.461f, 15.428f, 11.506f, 14.815f)
                    curveTo(11.528f, 14.521f, 11.488f, 14.31f, 11.418f, 14.158f)
                    curveTo(11.353f, 14.016f, 11.237f, 13.869f, 11.0f, 13.732f)
                    curveTo(10.763f, 13.595f, 10.577f, 13.568f, 10.422f, 13.583f)
                    curveTo(10.255f, 13.599f, 10.052f, 13.67f, 9.809f, 13.835f)
                    curveTo(9.301f, 14.181f, 8.775f, 14.832f, 8.284f, 15.649f)
                    curveTo(7.805f, 16.445f, 7.412f, 17.309f, 7.137f, 17.984f)
                    curveTo(7.0f, 18.319f, 6.895f, 18.603f, 6.824f, 18.801f)
                    curveTo(6.788f, 18.9f, 6.761f, 18.977f, 6.744f, 19.028f)
                    lineTo(6.725f, 19.086f)
                    lineTo(6.72f, 19.099f)
                    lineTo(6.72f, 19.101f)
                    lineTo(6.72f, 19.102f)
                    // This lineTo repeats the previous point, so it adds a zero-length segment and
                    // no area.
                    lineTo(6.72f, 19.102f)
                    curveTo(6.627f, 19.389f, 6.409f, 19.619f, 6.127f, 19.728f)
                    curveTo(5.845f, 19.836f, 5.53f, 19.811f, 5.268f, 19.66f)
                    lineTo(4.402f, 19.16f)
                    curveTo(4.074f, 18.971f, 3.881f, 18.612f, 3.904f, 18.234f)
                    lineTo(4.391f, 10.124f)
                    curveTo(4.765f, 3.879f, 11.582f, 0.211f, 17.0f, 3.34f)
                    close()
                    // The second contour starts at the end point of the first curve and retraces
                    // the line to (8.49, 20.124). Where it overlaps the first contour, even-odd
                    // filling leaves the overlap empty.
                    moveTo(17.429f, 17.652f)
                    lineTo(8.49f, 20.124f)
                    curveTo(8.288f, 20.348f, 8.197f, 20.652f, 8.244f, 20.95f)
                    curveTo(8.291f, 21.248f, 8.47f, 21.509f, 8.732f, 21.66f)
                    lineTo(9.598f, 22.16f)
                    curveTo(9.926f, 22.35f, 10.333f, 22.337f, 10.649f, 22.129f)
                    lineTo(17.429f, 17.652f)
                    close()
                    // The third contour is closed on its own. Any part of it that lies inside
                    // another contour is cut out rather than filled twice.
                    moveTo(6.387f, 10.244f)
                    lineTo(6.07f, 15.516f)
                    curveTo(6.224f, 15.218f, 6.391f, 14.915f, 6.57f, 14.618f)
                    curveTo(7.109f, 13.721f, 7.816f, 12.773f, 8.684f, 12.182f)
                    curveTo(9.129f, 11.879f, 9.651f, 11.646f, 10.237f, 11.592f)
                    curveTo(10.835f, 11.536f, 11.432f, 11.672f, 12.0f, 12.0f)
                    curveTo(12.568f, 12.328f, 12.984f, 12.776f, 13.235f, 13.323f)
                    curveTo(13.481f, 13.858f, 13.541f, 14.426f, 13.501f, 14.963f)
                    curveTo(13.423f, 16.01f, 12.955f, 17.096f, 12.448f, 18.011f)
                    curveTo(12.28f, 18.315f, 12.101f, 18.611f, 11.92f, 18.893f)
                    lineTo(16.327f, 15.983f)
                    curveTo(18.15f, 14.779f, 19.101f, 12.889f, 19.2f, 10.965f)
                    curveTo(19.053f, 10.794f, 18.862f, 10.586f, 18.639f, 10.372f)
                    curveTo(18.074f, 9.83f, 17.401f, 9.349f, 16.769f, 9.226f)
                    curveTo(16.208f, 9.116f, 15.521f, 9.279f, 14.904f, 9.529f)
                    curveTo(14.757f, 9.588f, 14.621f, 9.65f, 14.499f, 9.709f)
                    curveTo(14.66f, 10.14f, 14.634f, 10.638f, 14.385f, 11.068f)
                    curveTo(13.944f, 11.833f, 12.965f, 12.095f, 12.2f, 11.653f)
                    curveTo(11.435f, 11.212f, 11.173f, 10.233f, 11.615f, 9.468f)
                    curveTo(11.863f, 9.038f, 12.281f, 8.767f, 12.735f, 8.69f)
                    curveTo(12.725f, 8.555f, 12.71f, 8.406f, 12.688f, 8.25f)
                    curveTo(12.596f, 7.59f, 12.393f, 6.913f, 12.018f, 6.482f)
                    curveTo(11.595f, 5.997f, 10.842f, 5.655f, 10.09f, 5.437f)
                    curveTo(9.794f, 5.35f, 9.518f, 5.289f, 9.296f, 5.247f)
                    curveTo(7.679f, 6.295f, 6.518f, 8.063f, 6.387f, 10.244f)
                    close()
                    // The fourth and last contour is closed separately and follows the same
                    // even-odd rule against the others.
                    moveTo(18.891f, 8.622f)
                    curveTo(18.366f, 8.234f, 17.739f, 7.887f, 17.057f, 7.754f)
                    curveTo(16.063f, 7.559f, 15.042f, 7.854f, 14.341f, 8.138f)
                    curveTo(14.291f, 8.158f, 14.242f, 8.179f, 14.194f, 8.199f)
                    curveTo(14.188f, 8.148f, 14.181f, 8.095f, 14.174f, 8.041f)
                    curveTo(14.069f, 7.292f, 13.814f, 6.261f, 13.149f, 5.497f)
                    curveTo(12.692f, 4.973f, 12.078f, 4.604f, 11.48f, 4.344f)
                    curveTo(12.944f, 4.033f, 14.539f, 4.228f, 16.0f, 5.072f)
                    curveTo(17.462f, 5.916f, 18.428f, 7.199f, 18.891f, 8.622f)
                    close()
                }
            }
        }.build()
        // The variable was assigned just above, so it is non-null here. The same built instance
        // goes to this caller and to every later one.
        return fishProductsCache!!
    }

/**
 * Suppresses the ObjectPropertyName inspection for this declaration only. The variable is null
 * until the first read of FishProducts, and being private to the file keeps writes limited to this
 * file.
 */
@Suppress("ObjectPropertyName")
private var fishProductsCache: ImageVector? = null
