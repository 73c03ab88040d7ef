/*
 * Builds a 16-by-16 dp pencil outline icon and exposes it as a cached extension property on
 * HaloIcons.X16. The first read builds the ImageVector and stores it in a file-private variable,
 * and later reads return that instance. The drawing is a single path with three subpaths, wrapped
 * in a group clipped to the viewport square. Even-odd filling turns the two inner subpaths into
 * holes in the outer shape, so only a band remains painted.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until the first read of the property; after that it holds the built pencil icon.
 */
private var _cached: ImageVector? = null

public val HaloIcons.X16.Pencil: ImageVector
    get() {
        if (_cached != null) {
            return _cached!!
        }
        // The name follows the sibling icons, with "Small." used as the prefix for the X16 set.
        _cached = ImageVector.Builder(
            name = "Small.Pencil",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // The clip is the full 0..16 square. Every point of the path lies between about 0.47
            // and 15.53, so the clip does not currently cut anything off.
            group(
                clipPathData = PathBuilder().apply {
                    moveTo(0f, 0f)
                    horizontalLineToRelative(16f)
                    verticalLineToRelative(16f)
                    horizontalLineToRelative(-16f)
                    close()
                }.nodes,
            ) {
                addPath(
                    pathData = PathBuilder().apply {
                        // This is the inner body. Its rounded end has radius 0.92 around 13.067,
                        // 2.933, and it runs diagonally down to the edge from 4.941, 12.359 to
                        // 3.641, 11.059. It lies inside the outer outline, so even-odd filling
                        // leaves it unpainted.
                        moveTo(12.417f, 2.282f)
                        curveTo(12.59f, 2.11f, 12.824f, 2.013f, 13.067f, 2.013f)
                        curveTo(13.188f, 2.013f, 13.308f, 2.037f, 13.419f, 2.083f)
                        curveTo(13.531f, 2.129f, 13.632f, 2.197f, 13.717f, 2.282f)
                        curveTo(13.803f, 2.368f, 13.871f, 2.469f, 13.917f, 2.581f)
                        curveTo(13.963f, 2.692f, 13.987f, 2.812f, 13.987f, 2.933f)
                        curveTo(13.987f, 3.053f, 13.963f, 3.173f, 13.917f, 3.284f)
                        curveTo(13.871f, 3.396f, 13.803f, 3.497f, 13.717f, 3.583f)
                        lineTo(4.941f, 12.359f)
                        lineTo(3.641f, 11.059f)
                        lineTo(12.417f, 2.282f)
                        close()
                        // This small triangle at the lower-left corner also lies inside the outer
                        // outline, so it too is cut out as a hole.
                        moveTo(2.669f, 12.207f)
                        lineTo(2.294f, 13.706f)
                        lineTo(3.793f, 13.331f)
                        lineTo(2.669f, 12.207f)
                        close()
                        // The outer outline has a rounded end of radius 2.42 around the same
                        // centre, 13.067, 2.933. That leaves a painted band about 1.5 units wide
                        // around the inner body.
                        moveTo(13.067f, 0.513f)
                        curveTo(12.426f, 0.513f, 11.81f, 0.768f, 11.357f, 1.222f)
                        lineTo(1.52f, 11.059f)
                        curveTo(1.424f, 11.155f, 1.355f, 11.275f, 1.322f, 11.407f)
                        lineTo(0.536f, 14.555f)
                        curveTo(0.472f, 14.811f, 0.547f, 15.081f, 0.733f, 15.267f)
                        curveTo(0.919f, 15.453f, 1.189f, 15.528f, 1.445f, 15.464f)
                        lineTo(4.593f, 14.677f)
                        curveTo(4.725f, 14.644f, 4.845f, 14.576f, 4.941f, 14.48f)
                        lineTo(14.778f, 4.643f)
                        curveTo(15.003f, 4.419f, 15.181f, 4.152f, 15.303f, 3.858f)
                        curveTo(15.424f, 3.565f, 15.487f, 3.25f, 15.487f, 2.933f)
                        curveTo(15.487f, 2.615f, 15.424f, 2.3f, 15.303f, 2.007f)
                        curveTo(15.181f, 1.713f, 15.003f, 1.446f, 14.778f, 1.222f)
                        curveTo(14.554f, 0.997f, 14.287f, 0.819f, 13.993f, 0.697f)
                        curveTo(13.7f, 0.576f, 13.385f, 0.513f, 13.067f, 0.513f)
                        close()
                    }.nodes,
                    fill = SolidColor(Color(0xFF000000)),
                    pathFillType = PathFillType.EvenOdd,
                )
            }
        }.build()

        // This unwrap cannot fail because _cached was assigned earlier in this call.
        return _cached!!
    }
