/*
 * Defines a 24 dp black icon and builds it only once, when it is first read. The shape is a disc
 * of radius 10 around the point (12, 12) with a round hole of radius 4 in the middle. Four small
 * pieces lying between radius 6 and 8 are also cut out of the band that remains. All of the
 * outlines go into one path that uses the even-odd fill rule, so every inner outline becomes a
 * hole in the outer disc. A private file-level variable holds the finished ImageVector, and the
 * getter returns that object on later reads.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Stays null until the first read of Help and then holds the built vector. Only the getter below
 * reads or writes it.
 */
private var cachedHelp: ImageVector? = null

val HaloIcons.X24.Help: ImageVector
    get() {
        // On every read after the first, the stored vector is returned here and nothing is built
        // again.
        if (cachedHelp != null) return cachedHelp!!
        // The viewport is 24 by 24 units, which matches the 24 dp default size, so one path unit
        // draws as one dp at the default size.
        cachedHelp = ImageVector.Builder(
            name = "Medium.Help",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // A single path holds all six outlines. Because of the even-odd fill, a point is
            // painted only when it lies inside an odd number of outlines.
            addPath(
                pathData = PathBuilder().apply {
                    // The outer contour is a circle of radius 10, made of Bézier curves. For
                    // example, the point (2.084, 13.305) is about 10.0 units from the centre. The
                    // lineTo steps of 0.001 units between curves join the quarter arcs.
                    moveTo(16.586f, 20.889f)
                    curveTo(17.703f, 20.314f, 18.681f, 19.543f, 19.486f, 18.632f)
                    lineTo(19.485f, 18.631f)
                    curveTo(20.602f, 17.372f, 21.406f, 15.828f, 21.774f, 14.123f)
                    curveTo(22.015f, 13.018f, 22.071f, 11.861f, 21.916f, 10.695f)
                    curveTo(21.764f, 9.528f, 21.41f, 8.424f, 20.892f, 7.42f)
                    curveTo(20.316f, 6.3f, 19.545f, 5.321f, 18.632f, 4.514f)
                    lineTo(18.631f, 4.515f)
                    curveTo(17.372f, 3.398f, 15.829f, 2.595f, 14.124f, 2.226f)
                    curveTo(13.019f, 1.985f, 11.861f, 1.929f, 10.695f, 2.084f)
                    curveTo(9.528f, 2.237f, 8.424f, 2.59f, 7.42f, 3.108f)
                    curveTo(6.3f, 3.683f, 5.321f, 4.455f, 4.514f, 5.368f)
                    lineTo(4.515f, 5.369f)
                    curveTo(3.398f, 6.628f, 2.594f, 8.172f, 2.226f, 9.877f)
                    curveTo(1.985f, 10.982f, 1.929f, 12.139f, 2.084f, 13.305f)
                    curveTo(2.237f, 14.472f, 2.59f, 15.576f, 3.108f, 16.58f)
                    curveTo(3.684f, 17.7f, 4.456f, 18.679f, 5.368f, 19.486f)
                    lineTo(5.369f, 19.485f)
                    curveTo(6.629f, 20.602f, 8.172f, 21.406f, 9.877f, 21.774f)
                    curveTo(10.981f, 22.015f, 12.139f, 22.071f, 13.305f, 21.916f)
                    curveTo(14.474f, 21.763f, 15.58f, 21.409f, 16.586f, 20.889f)
                    close()

                    // Each of the four small outlines runs from radius 8 (for example (17.708,
                    // 17.605)) inward to radius 6 (for example (17.9, 13.097)). Since they lie
                    // inside the disc, the even-odd rule turns each one into a gap in the band.
                    moveTo(17.708f, 17.605f)
                    curveTo(18.644f, 16.652f, 19.343f, 15.466f, 19.71f, 14.142f)
                    lineTo(17.9f, 13.097f)
                    curveTo(17.646f, 14.474f, 16.921f, 15.686f, 15.899f, 16.56f)
                    lineTo(17.708f, 17.605f)
                    close()

                    moveTo(10.903f, 17.9f)
                    lineTo(9.858f, 19.71f)
                    curveTo(8.534f, 19.343f, 7.348f, 18.644f, 6.395f, 17.708f)
                    lineTo(7.44f, 15.899f)
                    curveTo(8.314f, 16.921f, 9.526f, 17.646f, 10.903f, 17.9f)
                    close()

                    // The centre circle runs from x = 8 to x = 16, so its radius is 4. It lies
                    // inside the outer contour and is left unfilled.
                    moveTo(13.832f, 15.557f)
                    curveTo(13.583f, 15.685f, 13.317f, 15.788f, 13.035f, 15.864f)
                    curveTo(12.865f, 15.909f, 12.694f, 15.943f, 12.523f, 15.966f)
                    curveTo(12.352f, 15.988f, 12.177f, 16f, 12f, 16f)
                    curveTo(10.451f, 16f, 9.108f, 15.12f, 8.443f, 13.832f)
                    curveTo(8.315f, 13.583f, 8.212f, 13.317f, 8.136f, 13.035f)
                    curveTo(8.091f, 12.865f, 8.057f, 12.693f, 8.034f, 12.523f)
                    curveTo(8.012f, 12.352f, 8f, 12.177f, 8f, 12f)
                    curveTo(8f, 10.451f, 8.88f, 9.108f, 10.168f, 8.443f)
                    curveTo(10.417f, 8.315f, 10.683f, 8.212f, 10.965f, 8.136f)
                    curveTo(11.135f, 8.091f, 11.307f, 8.057f, 11.477f, 8.034f)
                    curveTo(11.648f, 8.012f, 11.823f, 8f, 12f, 8f)
                    curveTo(13.549f, 8f, 14.892f, 8.88f, 15.557f, 10.168f)
                    curveTo(15.685f, 10.417f, 15.788f, 10.683f, 15.864f, 10.965f)
                    curveTo(15.91f, 11.135f, 15.943f, 11.307f, 15.966f, 11.477f)
                    curveTo(15.988f, 11.648f, 16f, 11.823f, 16f, 12f)
                    curveTo(16f, 13.549f, 15.12f, 14.892f, 13.832f, 15.557f)
                    close()

                    moveTo(16.561f, 8.101f)
                    lineTo(17.605f, 6.292f)
                    curveTo(16.652f, 5.356f, 15.466f, 4.657f, 14.142f, 4.29f)
                    lineTo(13.097f, 6.1f)
                    curveTo(14.474f, 6.354f, 15.686f, 7.079f, 16.561f, 8.101f)
                    close()

                    moveTo(8.101f, 7.439f)
                    lineTo(6.292f, 6.395f)
                    curveTo(5.356f, 7.348f, 4.657f, 8.534f, 4.29f, 9.858f)
                    lineTo(6.1f, 10.903f)
                    curveTo(6.354f, 9.526f, 7.079f, 8.314f, 8.101f, 7.439f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                pathFillType = PathFillType.EvenOdd
            )
        }.build()
        // The variable was assigned just above, so the non-null assertion cannot fail at this
        // point.
        return cachedHelp!!
    }
