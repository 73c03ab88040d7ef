/*
 * Builds the "unknown file type" attachment icon as a Compose vector and hands out one shared
 * instance. The `FileUnknown` getter is an extension on `LegacyIcons.Attachments` and is backed by
 * the private nullable `_CicFileUnknown` below. The first read assembles four paths on a 24×24
 * viewport and stores the result there. Every later read returns that stored vector, so the path
 * data is built at most once per process unless the field is reset. The getter is the only code
 * that reads or writes the field.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.attachments

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.LegacyIcons

/** Файл с неопределённым типом. */
val LegacyIcons.Attachments.FileUnknown: ImageVector
    get() {
        // The backing field is a mutable top-level `var`, so Kotlin cannot smart-cast it to
        // non-null after the null check; `!!` takes the value at this point. A non-null value
        // means the vector was already built and is returned without any allocation.
        if (_CicFileUnknown != null) return _CicFileUnknown!!
        // The arguments are the vector name, a default size of 24dp by 24dp, and a 24 by 24
        // viewport. One path unit is therefore one dp at default size. If the icon is drawn at
        // 48dp, every coordinate below is scaled by 2.
        _CicFileUnknown = ImageVector.Builder("CicFileUnknown", 24.dp, 24.dp, 24f, 24f)
            .apply {
                // The paths are painted in declaration order, so this white, grey-stroked outline
                // lies underneath the three filled shapes that follow. The stroke is 0.5 wide and
                // centred on the path, so half of it (0.25) falls outside the path. The top edge
                // runs at y = 0.25, so its outer stroke edge reaches y = 0; the bottom edge at y =
                // 23.75 reaches y = 24. Both exactly meet the viewport edges without clipping.
                path(fill = SolidColor(Color.White), stroke = SolidColor(Color(0xFFCFD4DC)), strokeLineWidth = 0.5f) {
                    moveTo(20f, 23.75f)
                    horizontalLineTo(4f)
                    // Each `curveTo` is a cubic Bézier with two control points followed by the end
                    // point. Here it rounds the bottom-left corner from (4, 23.75) to (2.25, 22),
                    // a radius of about 1.75.
                    curveTo(3.034f, 23.75f, 2.25f, 22.966f, 2.25f, 22f)
                    verticalLineTo(2f)
                    curveTo(2.25f, 1.033f, 3.034f, 0.25f, 4f, 0.25f)
                    horizontalLineTo(15.751f)
                    curveTo(16.198f, 0.25f, 16.627f, 0.421f, 16.952f, 0.727f)
                    // These two straight segments run from (16.952, 0.727) to (21.201, 4.733) with
                    // nearly equal slopes, about 0.943. Together they form the slanted top-right
                    // edge of the outline instead of a rounded corner.
                    lineTo(19.101f, 2.753f)
                    lineTo(21.201f, 4.733f)
                    curveTo(21.551f, 5.063f, 21.75f, 5.524f, 21.75f, 6.006f)
                    verticalLineTo(22f)
                    curveTo(21.75f, 22.966f, 20.966f, 23.75f, 20f, 23.75f)
                    // `close` draws a straight segment back to the starting point (20, 23.75),
                    // finishing the bottom edge that the last curve approached.
                    close()
                }
                // The colour literal is ARGB, and its leading FF alpha makes the fill fully
                // opaque. This fill colour is shared by all three remaining paths, which are
                // filled but have no stroke.
                path(fill = SolidColor(Color(0xFFB4BBC6))) {
                    moveTo(5.125f, 17.096f)
                    curveTo(4.885f, 17.096f, 4.697f, 17.032f, 4.561f, 16.904f)
                    curveTo(4.433f, 16.768f, 4.369f, 16.576f, 4.369f, 16.328f)
                    verticalLineTo(12.26f)
                    horizontalLineTo(3.817f)
                    curveTo(3.625f, 12.26f, 3.477f, 12.212f, 3.373f, 12.116f)
                    curveTo(3.269f, 12.012f, 3.217f, 11.872f, 3.217f, 11.696f)
                    curveTo(3.217f, 11.512f, 3.269f, 11.372f, 3.373f, 11.276f)
                    curveTo(3.477f, 11.18f, 3.625f, 11.132f, 3.817f, 11.132f)
                    horizontalLineTo(4.801f)
                    lineTo(4.369f, 11.528f)
                    verticalLineTo(11.12f)
                    curveTo(4.369f, 10.312f, 4.573f, 9.7f, 4.981f, 9.284f)
                    curveTo(5.389f, 8.868f, 5.981f, 8.62f, 6.757f, 8.54f)
                    lineTo(7.117f, 8.504f)
                    curveTo(7.301f, 8.488f, 7.445f, 8.512f, 7.549f, 8.576f)
                    curveTo(7.661f, 8.64f, 7.733f, 8.728f, 7.765f, 8.84f)
                    curveTo(7.805f, 8.944f, 7.813f, 9.056f, 7.789f, 9.176f)
                    curveTo(7.765f, 9.288f, 7.717f, 9.388f, 7.645f, 9.476f)
                    curveTo(7.573f, 9.556f, 7.481f, 9.6f, 7.369f, 9.608f)
                    lineTo(7.081f, 9.632f)
                    curveTo(6.657f, 9.664f, 6.349f, 9.78f, 6.157f, 9.98f)
                    curveTo(5.965f, 10.18f, 5.869f, 10.48f, 5.869f, 10.88f)
                    verticalLineTo(11.324f)
                    lineTo(5.677f, 11.132f)
                    horizontalLineTo(9.001f)
                    curveTo(9.241f, 11.132f, 9.425f, 11.204f, 9.553f, 11.348f)
                    curveTo(9.681f, 11.484f, 9.745f, 11.68f, 9.745f, 11.936f)
                    verticalLineTo(16.268f)
                    curveTo(9.745f, 16.524f, 9.681f, 16.724f, 9.553f, 16.868f)
                    curveTo(9.433f, 17.012f, 9.249f, 17.084f, 9.001f, 17.084f)
                    curveTo(8.761f, 17.084f, 8.573f, 17.012f, 8.437f, 16.868f)
                    curveTo(8.309f, 16.724f, 8.245f, 16.524f, 8.245f, 16.268f)
                    verticalLineTo(12.26f)
                    horizontalLineTo(5.869f)
                    verticalLineTo(16.328f)
                    curveTo(5.869f, 16.84f, 5.621f, 17.096f, 5.125f, 17.096f)
                    close()
                    // `moveTo` after `close` starts a second, separate contour inside the same
                    // path. Both contours are filled with this path's colour and do not overlap.
                    // The contour spans x from 8.173 to 9.889 and y from 8.348 to 9.932, so it is
                    // about 1.7 units across.
                    moveTo(9.025f, 9.932f)
                    curveTo(8.753f, 9.932f, 8.541f, 9.864f, 8.389f, 9.728f)
                    curveTo(8.245f, 9.584f, 8.173f, 9.388f, 8.173f, 9.14f)
                    curveTo(8.173f, 8.884f, 8.245f, 8.688f, 8.389f, 8.552f)
                    curveTo(8.541f, 8.416f, 8.753f, 8.348f, 9.025f, 8.348f)
                    curveTo(9.305f, 8.348f, 9.517f, 8.416f, 9.661f, 8.552f)
                    curveTo(9.813f, 8.688f, 9.889f, 8.884f, 9.889f, 9.14f)
                    curveTo(9.889f, 9.388f, 9.813f, 9.584f, 9.661f, 9.728f)
                    curveTo(9.517f, 9.864f, 9.305f, 9.932f, 9.025f, 9.932f)
                    close()
                }
                // This shape sits in its own path object although it uses the same fill. Changing
                // the colour of one glyph therefore means editing only that path's `fill`
                // argument.
                path(fill = SolidColor(Color(0xFFB4BBC6))) {
                    moveTo(13.313f, 17.12f)
                    curveTo(12.649f, 17.12f, 12.149f, 16.932f, 11.813f, 16.556f)
                    curveTo(11.477f, 16.172f, 11.309f, 15.612f, 11.309f, 14.876f)
                    verticalLineTo(9.2f)
                    curveTo(11.309f, 8.952f, 11.373f, 8.764f, 11.501f, 8.636f)
                    curveTo(11.629f, 8.508f, 11.813f, 8.444f, 12.053f, 8.444f)
                    curveTo(12.293f, 8.444f, 12.477f, 8.508f, 12.605f, 8.636f)
                    curveTo(12.741f, 8.764f, 12.809f, 8.952f, 12.809f, 9.2f)
                    verticalLineTo(14.804f)
                    curveTo(12.809f, 15.172f, 12.885f, 15.444f, 13.037f, 15.62f)
                    curveTo(13.197f, 15.796f, 13.421f, 15.884f, 13.709f, 15.884f)
                    // This segment keeps y at 15.884 for its control points and its end point, so
                    // it is effectively a straight piece along that line.
                    curveTo(13.773f, 15.884f, 13.833f, 15.884f, 13.889f, 15.884f)
                    curveTo(13.945f, 15.876f, 14.001f, 15.868f, 14.057f, 15.86f)
                    curveTo(14.169f, 15.844f, 14.245f, 15.876f, 14.285f, 15.956f)
                    curveTo(14.325f, 16.028f, 14.345f, 16.18f, 14.345f, 16.412f)
                    curveTo(14.345f, 16.612f, 14.305f, 16.768f, 14.225f, 16.88f)
                    curveTo(14.145f, 16.992f, 14.013f, 17.06f, 13.829f, 17.084f)
                    curveTo(13.749f, 17.092f, 13.665f, 17.1f, 13.577f, 17.108f)
                    curveTo(13.489f, 17.116f, 13.401f, 17.12f, 13.313f, 17.12f)
                    close()
                }
                // The last shape is drawn after the others, so wherever shapes overlap it paints
                // on top. Its extent is x from 14.759 to 20.399, slightly beyond the outline's
                // inner right edge near x = 21.75 minus the stroke.
                path(fill = SolidColor(Color(0xFFB4BBC6))) {
                    moveTo(17.975f, 17.12f)
                    curveTo(17.311f, 17.12f, 16.739f, 16.996f, 16.259f, 16.748f)
                    curveTo(15.779f, 16.5f, 15.407f, 16.148f, 15.143f, 15.692f)
                    curveTo(14.887f, 15.236f, 14.759f, 14.696f, 14.759f, 14.072f)
                    curveTo(14.759f, 13.464f, 14.883f, 12.932f, 15.131f, 12.476f)
                    curveTo(15.387f, 12.02f, 15.735f, 11.664f, 16.175f, 11.408f)
                    curveTo(16.623f, 11.144f, 17.131f, 11.012f, 17.699f, 11.012f)
                    curveTo(18.115f, 11.012f, 18.487f, 11.08f, 18.815f, 11.216f)
                    curveTo(19.151f, 11.352f, 19.435f, 11.548f, 19.667f, 11.804f)
                    curveTo(19.907f, 12.06f, 20.087f, 12.372f, 20.207f, 12.74f)
                    curveTo(20.335f, 13.1f, 20.399f, 13.508f, 20.399f, 13.964f)
                    curveTo(20.399f, 14.108f, 20.347f, 14.22f, 20.243f, 14.3f)
                    curveTo(20.147f, 14.372f, 20.007f, 14.408f, 19.823f, 14.408f)
                    // These steps trace a bar 0.864 units tall, from y = 14.408 up to 13.544, as
                    // part of the same contour. It is filled together with the surrounding curves
                    // under the path's fill rule.
                    horizontalLineTo(15.971f)
                    verticalLineTo(13.544f)
                    horizontalLineTo(19.343f)
                    lineTo(19.151f, 13.724f)
                    curveTo(19.151f, 13.356f, 19.095f, 13.048f, 18.983f, 12.8f)
                    curveTo(18.879f, 12.552f, 18.723f, 12.364f, 18.515f, 12.236f)
                    curveTo(18.315f, 12.1f, 18.063f, 12.032f, 17.759f, 12.032f)
                    curveTo(17.423f, 12.032f, 17.135f, 12.112f, 16.895f, 12.272f)
                    curveTo(16.663f, 12.424f, 16.483f, 12.644f, 16.355f, 12.932f)
                    curveTo(16.235f, 13.212f, 16.175f, 13.548f, 16.175f, 13.94f)
                    verticalLineTo(14.024f)
                    curveTo(16.175f, 14.68f, 16.327f, 15.172f, 16.631f, 15.5f)
                    curveTo(16.943f, 15.82f, 17.399f, 15.98f, 17.999f, 15.98f)
                    curveTo(18.207f, 15.98f, 18.439f, 15.956f, 18.695f, 15.908f)
                    curveTo(18.959f, 15.852f, 19.207f, 15.76f, 19.439f, 15.632f)
                    curveTo(19.607f, 15.536f, 19.755f, 15.496f, 19.883f, 15.512f)
                    curveTo(20.011f, 15.52f, 20.111f, 15.564f, 20.183f, 15.644f)
                    curveTo(20.263f, 15.724f, 20.311f, 15.824f, 20.327f, 15.944f)
                    curveTo(20.343f, 16.056f, 20.319f, 16.172f, 20.255f, 16.292f)
                    curveTo(20.199f, 16.412f, 20.099f, 16.516f, 19.955f, 16.604f)
                    curveTo(19.675f, 16.78f, 19.351f, 16.912f, 18.983f, 17f)
                    curveTo(18.623f, 17.08f, 18.287f, 17.12f, 17.975f, 17.12f)
                    close()
                }
            }
            .build()
        return _CicFileUnknown!!
    }

/**
 * The leading underscore breaks the usual property naming inspection, and this annotation silences
 * that warning for the backing field only.
 */
@Suppress("ObjectPropertyName")
private var _CicFileUnknown: ImageVector? = null
