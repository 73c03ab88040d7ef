/*
 * Builds a 16-by-16 dp black vector icon from a single path and exposes it as an extension
 * property on HaloIcons.X16. The first read of the property assembles the ImageVector and stores
 * it in a file-private variable, and every later read returns that same instance. The path is one
 * closed outline of straight lines and cubic curves plus a second very short subpath, filled under
 * the even-odd rule.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until the getter first runs; after that it holds the built icon. Being private to the file,
 * it does not collide with the same-named caches in the other icon files of this package.
 */
private var _cached: ImageVector? = null

public val HaloIcons.X16.Palm: ImageVector
    get() {
        // Once the icon has been built, the path is never rebuilt; the stored vector is returned
        // as is.
        if (_cached != null) {
            return _cached!!
        }
        // Viewport and default size are both 16, so one path unit is one dp at default size; the
        // start point 5.711, 0.963, for example, sits about 5.7 dp from the left edge.
        _cached = ImageVector.Builder(
            name = "Small.Palm",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // Colour 0xFF000000 is opaque black. Under even-odd filling, areas enclosed an even
            // number of times stay transparent.
            addPath(
                pathData = PathBuilder().apply {
                    // The main outline begins and ends at 5.711, 0.963; close() joins the final
                    // curve back to this point.
                    moveTo(5.711f, 0.963f)
                    lineTo(8.252f, 4.367f)
                    curveTo(7.872f, 4.121f, 7.446f, 3.916f, 6.984f, 3.764f)
                    curveTo(5.307f, 3.213f, 3.603f, 3.515f, 2.56f, 4.416f)
                    lineTo(6.107f, 5.581f)
                    curveTo(6.016f, 5.603f, 5.925f, 5.628f, 5.834f, 5.655f)
                    curveTo(4.142f, 6.157f, 2.914f, 7.375f, 2.569f, 8.71f)
                    lineTo(7.655f, 7.2f)
                    curveTo(7.49f, 7.77f, 7.333f, 8.384f, 7.258f, 8.89f)
                    curveTo(7.111f, 9.88f, 7.419f, 11.029f, 7.703f, 11.844f)
                    curveTo(7.753f, 11.987f, 7.803f, 12.123f, 7.853f, 12.251f)
                    curveTo(6.544f, 12.276f, 5.261f, 12.633f, 4.125f, 13.288f)
                    curveTo(3.766f, 13.495f, 3.643f, 13.954f, 3.85f, 14.313f)
                    curveTo(4.058f, 14.672f, 4.516f, 14.795f, 4.875f, 14.587f)
                    curveTo(5.825f, 14.039f, 6.903f, 13.75f, 8.0f, 13.75f)
                    curveTo(9.097f, 13.75f, 10.175f, 14.039f, 11.125f, 14.587f)
                    curveTo(11.484f, 14.795f, 11.942f, 14.672f, 12.149f, 14.313f)
                    curveTo(12.357f, 13.954f, 12.234f, 13.495f, 11.875f, 13.288f)
                    curveTo(11.149f, 12.869f, 10.362f, 12.572f, 9.547f, 12.406f)
                    curveTo(9.531f, 12.371f, 9.513f, 12.333f, 9.495f, 12.292f)
                    curveTo(9.389f, 12.056f, 9.251f, 11.726f, 9.119f, 11.35f)
                    curveTo(8.845f, 10.564f, 8.652f, 9.713f, 8.742f, 9.11f)
                    curveTo(8.819f, 8.593f, 9.011f, 7.886f, 9.21f, 7.238f)
                    lineTo(14.428f, 10.239f)
                    curveTo(14.401f, 8.86f, 13.488f, 7.391f, 11.958f, 6.511f)
                    curveTo(11.446f, 6.216f, 10.911f, 6.014f, 10.382f, 5.901f)
                    lineTo(14.941f, 3.269f)
                    curveTo(13.734f, 2.6f, 12.006f, 2.655f, 10.477f, 3.537f)
                    curveTo(10.155f, 3.723f, 9.861f, 3.934f, 9.597f, 4.165f)
                    curveTo(9.505f, 3.579f, 9.262f, 2.985f, 8.864f, 2.452f)
                    curveTo(8.051f, 1.362f, 6.813f, 0.822f, 5.711f, 0.963f)
                    close()
                    moveTo(4.259f, 5.855f)
                    lineTo(4.293f, 5.9f)
                    lineTo(4.276f, 5.877f)
                    lineTo(4.259f, 5.855f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            )
        }.build()

        // The non-null assertion holds because _cached was assigned just above, in this same call.
        return _cached!!
    }
