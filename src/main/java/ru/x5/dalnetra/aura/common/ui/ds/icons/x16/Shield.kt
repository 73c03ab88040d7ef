/*
 * Defines a 16-unit shield icon as an extension property on HaloIcons.X16 and builds its vector
 * image only once. The getter checks a file-private cache, builds the image on the first read,
 * stores it, and returns the stored instance on every later read. The image is a single
 * black-filled path with three parts: an outer outline with a pointed bottom, an inner outline
 * that becomes a hole under the non-zero fill rule, and two tiny closed slivers near the bottom
 * tip.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Holds the built image for reuse. It stays null until the first read of Shield, then keeps the
 * built instance for the rest of the process.
 */
private var _Shield: ImageVector? = null

public val HaloIcons.X16.Shield: ImageVector
    get() {
        // On a cache hit the getter returns at once, so the Builder and path calls below run only
        // on the first read.
        if (_Shield != null) {
            return _Shield!!
        }
        // The viewport is 16 by 16 units and the default size is 16dp, so one path unit equals one
        // dp at the default size.
        _Shield = Builder(name = "Small.Shield", defaultWidth = 16.0.dp, defaultHeight =
                16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // The stroke is null, so the stroke width, cap, join and miter settings draw nothing
            // and the shape comes from the fill alone. NonZero decides which regions are filled
            // from the direction of each closed subpath.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // The outer contour starts near the top centre and runs clockwise on screen: right
                // along the top edge, down the right flank to the bottom tip, then back up the
                // left flank.
                moveTo(7.801f, 0.295f)
                curveTo(7.993f, 0.226f, 8.206f, 0.237f, 8.391f, 0.329f)
                curveTo(10.303f, 1.285f, 11.483f, 2.027f, 13.648f, 2.22f)
                lineTo(14.094f, 2.251f)
                lineTo(14.23f, 2.27f)
                curveTo(14.538f, 2.344f, 14.773f, 2.606f, 14.803f, 2.931f)
                lineTo(14.056f, 3.0f)
                lineTo(14.803f, 2.932f)
                verticalLineTo(2.938f)
                curveTo(14.803f, 2.942f, 14.804f, 2.947f, 14.805f, 2.953f)
                curveTo(14.806f, 2.965f, 14.807f, 2.983f, 14.809f, 3.005f)
                curveTo(14.812f, 3.049f, 14.816f, 3.113f, 14.821f, 3.195f)
                curveTo(14.832f, 3.359f, 14.845f, 3.595f, 14.853f, 3.886f)
                curveTo(14.869f, 4.466f, 14.869f, 5.273f, 14.804f, 6.179f)
                curveTo(14.677f, 7.957f, 14.292f, 10.247f, 13.18f, 11.916f)
                curveTo(12.108f, 13.524f, 10.892f, 14.475f, 9.928f, 15.026f)
                curveTo(9.448f, 15.301f, 9.031f, 15.475f, 8.728f, 15.582f)
                curveTo(8.576f, 15.635f, 8.452f, 15.672f, 8.363f, 15.696f)
                curveTo(8.318f, 15.708f, 8.282f, 15.717f, 8.255f, 15.724f)
                curveTo(8.242f, 15.727f, 8.231f, 15.729f, 8.222f, 15.731f)
                curveTo(8.218f, 15.732f, 8.213f, 15.733f, 8.21f, 15.733f)
                curveTo(8.209f, 15.733f, 8.207f, 15.734f, 8.206f, 15.734f)
                lineTo(8.204f, 15.735f)
                horizontalLineTo(8.203f)
                // This is the bottom tip at y = 15.75, centred on x = 8.056.
                curveTo(8.155f, 15.745f, 8.105f, 15.75f, 8.056f, 15.75f)
                lineTo(7.908f, 15.735f)
                horizontalLineTo(7.907f)
                lineTo(7.906f, 15.734f)
                curveTo(7.904f, 15.734f, 7.903f, 15.734f, 7.902f, 15.733f)
                curveTo(7.899f, 15.733f, 7.894f, 15.732f, 7.89f, 15.731f)
                curveTo(7.881f, 15.729f, 7.87f, 15.727f, 7.857f, 15.724f)
                curveTo(7.83f, 15.717f, 7.794f, 15.708f, 7.749f, 15.696f)
                curveTo(7.66f, 15.672f, 7.536f, 15.635f, 7.384f, 15.582f)
                curveTo(7.081f, 15.475f, 6.664f, 15.301f, 6.184f, 15.026f)
                curveTo(5.22f, 14.475f, 4.004f, 13.524f, 2.932f, 11.916f)
                curveTo(1.819f, 10.247f, 1.435f, 7.957f, 1.308f, 6.179f)
                curveTo(1.243f, 5.273f, 1.243f, 4.466f, 1.259f, 3.886f)
                curveTo(1.267f, 3.595f, 1.279f, 3.359f, 1.289f, 3.195f)
                curveTo(1.294f, 3.113f, 1.3f, 3.049f, 1.303f, 3.005f)
                curveTo(1.305f, 2.983f, 1.306f, 2.965f, 1.307f, 2.953f)
                curveTo(1.307f, 2.947f, 1.308f, 2.942f, 1.308f, 2.938f)
                curveTo(1.308f, 2.937f, 1.309f, 2.935f, 1.309f, 2.934f)
                verticalLineTo(2.931f)
                curveTo(1.344f, 2.55f, 1.662f, 2.255f, 2.045f, 2.25f)
                curveTo(4.078f, 2.221f, 5.674f, 1.352f, 7.72f, 0.329f)
                lineTo(7.801f, 0.295f)
                close()
                // These two closed subpaths are each only a few thousandths of a unit across. They
                // sit beside the inner outline's bottom point at y ≈ 14.22 to 14.27.
                moveTo(7.905f, 14.266f)
                curveTo(7.905f, 14.265f, 7.907f, 14.265f, 7.908f, 14.264f)
                horizontalLineTo(7.906f)
                lineTo(7.905f, 14.266f)
                close()
                moveTo(8.207f, 14.266f)
                lineTo(8.205f, 14.264f)
                horizontalLineTo(8.202f)
                lineTo(8.207f, 14.266f)
                close()
                // The inner contour runs the opposite way from the outer one, leftward from the
                // top. Under NonZero its winding cancels the outer contour's winding, so the
                // inside stays unfilled and the border is about 1.5 units thick (2.804 − 1.308 on
                // the left side).
                moveTo(8.052f, 1.839f)
                curveTo(6.403f, 2.669f, 4.752f, 3.517f, 2.768f, 3.708f)
                curveTo(2.765f, 3.776f, 2.761f, 3.849f, 2.759f, 3.927f)
                curveTo(2.744f, 4.471f, 2.744f, 5.227f, 2.804f, 6.071f)
                curveTo(2.927f, 7.793f, 3.293f, 9.753f, 4.18f, 11.084f)
                curveTo(5.108f, 12.476f, 6.142f, 13.274f, 6.928f, 13.724f)
                curveTo(7.322f, 13.949f, 7.656f, 14.087f, 7.884f, 14.168f)
                curveTo(7.95f, 14.191f, 8.009f, 14.207f, 8.056f, 14.222f)
                curveTo(8.103f, 14.207f, 8.161f, 14.191f, 8.228f, 14.168f)
                curveTo(8.456f, 14.087f, 8.79f, 13.949f, 9.184f, 13.724f)
                curveTo(9.97f, 13.274f, 11.004f, 12.476f, 11.932f, 11.084f)
                curveTo(12.819f, 9.753f, 13.185f, 7.793f, 13.308f, 6.071f)
                curveTo(13.368f, 5.227f, 13.368f, 4.471f, 13.353f, 3.927f)
                curveTo(13.351f, 3.844f, 13.345f, 3.766f, 13.342f, 3.694f)
                curveTo(11.083f, 3.459f, 9.698f, 2.677f, 8.052f, 1.839f)
                close()
            }
        }
        .build()
        // The non-null assertion holds here because the cache was assigned just above.
        return _Shield!!
    }
