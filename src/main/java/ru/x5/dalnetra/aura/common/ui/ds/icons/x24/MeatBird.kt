/*
 * Describes a single 24-by-24 vector icon for Compose, built lazily and cached. The first read of
 * the extension property runs the ImageVector builder once and stores the result in a file-private
 * nullable field, and later reads return that cached object. The drawing is one black, fill-only
 * path made of three closed subpaths. It sits inside a group whose clip is the whole 24-unit
 * square. The even-odd fill rule decides which nested subpaths show as filled and which show as
 * holes.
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
 * The getter builds and caches the icon instead of creating it on each read, so after the first
 * build every composition that reads it gets the same ImageVector instance.
 */
val HaloIcons.X24.MeatBird: ImageVector
    get() {
        // A non-null cache means the build has already run, so the getter returns early. The `!!`
        // relies on nothing else in this file resetting the field between the check and the
        // return.
        if (_MeatBird != null) {
            return _MeatBird!!
        }
        // A 24-unit viewport mapped onto 24dp means one path unit equals 1dp at the default size.
        // At 48dp each unit would scale by 2, so the point (12, 12) would land at the center
        // either way.
        _MeatBird = ImageVector.Builder(name = "Medium.MeatBird", defaultWidth = 24.dp, defaultHeight =
                24.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // This clip rectangle runs from (0, 0) through +24 across and +24 down back to the
            // start, exactly the viewport. Any path geometry outside the viewport is cut off, and
            // nothing inside it is affected.
            group(clipPathData = PathData {
                moveTo(0.0f, 0.0f)
                horizontalLineToRelative(24.0f)
                verticalLineToRelative(24.0f)
                horizontalLineToRelative(-24.0f)
                close()
            }) {
                // Stroke is null, so the width, cap, join and miter values have no visible effect.
                // Only the opaque black fill is drawn. With EvenOdd, a point is painted only if it
                // lies inside an odd number of subpaths, so nesting order matters.
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                        strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                    // The first closed subpath spans roughly x 9.3 to 19.1 and y 4.1 to 14.3.
                    // Those bounds sit within the second subpath, so even-odd filling leaves this
                    // region as a hole.
                    moveTo(17.915f, 5.657f)
                    curveTo(16.353f, 4.095f, 13.82f, 4.095f, 12.258f, 5.657f)
                    curveTo(11.678f, 6.237f, 11.314f, 6.949f, 11.165f, 7.695f)
                    curveTo(11.112f, 7.96f, 11.076f, 8.181f, 11.037f, 8.418f)
                    lineTo(11.037f, 8.418f)
                    curveTo(11.005f, 8.614f, 10.971f, 8.82f, 10.925f, 9.071f)
                    curveTo(10.835f, 9.558f, 10.714f, 10.088f, 10.504f, 10.613f)
                    lineTo(9.315f, 13.585f)
                    curveTo(9.239f, 13.777f, 9.284f, 13.996f, 9.43f, 14.142f)
                    curveTo(9.576f, 14.288f, 9.795f, 14.333f, 9.987f, 14.257f)
                    lineTo(12.959f, 13.068f)
                    curveTo(13.484f, 12.858f, 14.014f, 12.737f, 14.501f, 12.647f)
                    curveTo(14.752f, 12.601f, 14.958f, 12.567f, 15.154f, 12.535f)
                    curveTo(15.391f, 12.496f, 15.612f, 12.46f, 15.877f, 12.407f)
                    curveTo(16.623f, 12.258f, 17.335f, 11.894f, 17.915f, 11.314f)
                    curveTo(19.477f, 9.752f, 19.477f, 7.219f, 17.915f, 5.657f)
                    close()
                    // The second subpath is the outer outline, reaching from about x 1.8 to 21.7
                    // and y 1.9 to 21.8. It encloses both other subpaths.
                    moveTo(8.869f, 16.117f)
                    curveTo(9.456f, 16.349f, 10.121f, 16.357f, 10.73f, 16.113f)
                    lineTo(13.702f, 14.925f)
                    curveTo(14.047f, 14.786f, 14.428f, 14.695f, 14.866f, 14.614f)
                    curveTo(15.016f, 14.586f, 15.204f, 14.554f, 15.404f, 14.521f)
                    lineTo(15.404f, 14.521f)
                    lineTo(15.404f, 14.521f)
                    curveTo(15.695f, 14.472f, 16.011f, 14.42f, 16.269f, 14.368f)
                    curveTo(17.391f, 14.144f, 18.461f, 13.596f, 19.329f, 12.728f)
                    curveTo(21.673f, 10.385f, 21.673f, 6.586f, 19.329f, 4.243f)
                    curveTo(16.986f, 1.899f, 13.187f, 1.899f, 10.844f, 4.243f)
                    curveTo(9.976f, 5.111f, 9.428f, 6.181f, 9.204f, 7.303f)
                    curveTo(9.152f, 7.561f, 9.099f, 7.877f, 9.051f, 8.168f)
                    lineTo(9.051f, 8.168f)
                    curveTo(9.018f, 8.368f, 8.986f, 8.556f, 8.958f, 8.706f)
                    curveTo(8.877f, 9.144f, 8.785f, 9.525f, 8.647f, 9.87f)
                    lineTo(7.459f, 12.842f)
                    curveTo(7.215f, 13.451f, 7.223f, 14.116f, 7.455f, 14.703f)
                    lineTo(6.955f, 15.203f)
                    lineTo(6.171f, 15.987f)
                    lineTo(4.097f, 16.07f)
                    curveTo(4.087f, 16.07f, 4.077f, 16.071f, 4.068f, 16.071f)
                    curveTo(2.908f, 16.152f, 1.938f, 17.122f, 1.858f, 18.281f)
                    curveTo(1.792f, 19.223f, 2.367f, 20.056f, 3.186f, 20.386f)
                    curveTo(3.516f, 21.205f, 4.349f, 21.78f, 5.291f, 21.714f)
                    curveTo(6.45f, 21.634f, 7.42f, 20.664f, 7.501f, 19.504f)
                    lineTo(7.502f, 19.489f)
                    lineTo(7.502f, 19.475f)
                    lineTo(7.585f, 17.401f)
                    lineTo(8.369f, 16.617f)
                    lineTo(8.869f, 16.117f)
                    close()
                    // The third, small closed subpath lies within the lower-left end of the outer
                    // outline, near (3.9 to 5.6, 18 to 19.7), so even-odd filling also cuts it out
                    // as a hole.
                    moveTo(4.197f, 18.067f)
                    curveTo(4.035f, 18.084f, 3.864f, 18.258f, 3.853f, 18.42f)
                    curveTo(3.851f, 18.44f, 3.858f, 18.47f, 3.889f, 18.5f)
                    curveTo(3.919f, 18.531f, 3.949f, 18.537f, 3.969f, 18.536f)
                    curveTo(4.258f, 18.516f, 4.541f, 18.622f, 4.746f, 18.826f)
                    curveTo(4.95f, 19.031f, 5.056f, 19.314f, 5.036f, 19.603f)
                    curveTo(5.035f, 19.623f, 5.041f, 19.653f, 5.072f, 19.684f)
                    curveTo(5.102f, 19.714f, 5.132f, 19.721f, 5.152f, 19.719f)
                    curveTo(5.314f, 19.708f, 5.488f, 19.537f, 5.505f, 19.375f)
                    lineTo(5.559f, 18.013f)
                    lineTo(4.197f, 18.067f)
                    close()
                }
            }
        }
        .build()
        // At this point the field has just been assigned the built vector, so the non-null
        // assertion holds.
        return _MeatBird!!
    }

/**
 * Backing cache for the getter. It stays null until the first read, and being private to the file
 * means only that getter ever writes it.
 */
private var _MeatBird: ImageVector? = null
