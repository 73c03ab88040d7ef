/*
 * Defines a 24 by 24 icon as a Compose ImageVector, exposed as an extension property on
 * HaloIcons.X24. The getter builds it on first access and caches it in a private file-level
 * variable, so later reads reuse the same object. The vector holds one black path with two
 * subpaths, filled with the even-odd rule. The inner contour lies inside the outer one, so its
 * area is left as a hole.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * The getter is the only writer of _Fire; callers always get a non-null ImageVector and pay the
 * building cost only on the first read.
 */
public val HaloIcons.X24.Fire: ImageVector
    get() {
        // Once set, the cached vector is returned without rebuilding; _Fire is never reset to null
        // here, so after the first build every read takes this branch.
        if (_Fire != null) {
            return _Fire!!
        }
        // Viewport and default size are both 24, so one path unit equals one dp at default size;
        // for example, the outer contour's lowest point at y 23 lands 1dp above the bottom edge.
        // The name string is the label stored in the built vector.
        _Fire = Builder(name = "Medium.Fire", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
                24.0f).apply {
            // Opaque black fill with stroke set to null, so the stroke width, cap, join and miter
            // arguments draw nothing. EvenOdd makes the second subpath, which lies inside the
            // first, cut a hole instead of adding to the fill.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter =
                    4.0f, pathFillType = EvenOdd) {
                // The outer contour starts here; the first lineTo repeats the start point and the
                // next few move by thousandths of a unit, so these segments add no visible edge.
                moveTo(10.698f, 2.177f)
                lineTo(10.698f, 2.177f)
                lineTo(10.698f, 2.179f)
                lineTo(10.696f, 2.191f)
                lineTo(10.687f, 2.245f)
                curveTo(10.679f, 2.293f, 10.667f, 2.365f, 10.653f, 2.459f)
                curveTo(10.625f, 2.647f, 10.586f, 2.92f, 10.548f, 3.255f)
                curveTo(10.471f, 3.926f, 10.395f, 4.834f, 10.395f, 5.791f)
                curveTo(10.395f, 6.756f, 10.474f, 7.728f, 10.685f, 8.547f)
                curveTo(10.901f, 9.383f, 11.22f, 9.92f, 11.593f, 10.195f)
                curveTo(11.633f, 10.224f, 11.658f, 10.234f, 11.666f, 10.237f)
                curveTo(11.673f, 10.239f, 11.677f, 10.239f, 11.68f, 10.239f)
                curveTo(11.689f, 10.239f, 11.749f, 10.235f, 11.869f, 10.162f)
                curveTo(12.132f, 10.002f, 12.459f, 9.653f, 12.801f, 9.152f)
                curveTo(13.129f, 8.673f, 13.413f, 8.142f, 13.617f, 7.722f)
                curveTo(13.718f, 7.514f, 13.798f, 7.338f, 13.852f, 7.215f)
                curveTo(13.878f, 7.154f, 13.899f, 7.106f, 13.912f, 7.075f)
                lineTo(13.926f, 7.04f)
                lineTo(13.929f, 7.033f)
                lineTo(13.929f, 7.032f)
                lineTo(13.929f, 7.032f)
                curveTo(14.036f, 6.766f, 14.252f, 6.559f, 14.522f, 6.463f)
                curveTo(14.792f, 6.367f, 15.091f, 6.392f, 15.342f, 6.531f)
                // This line leaves the contour to (14.857, 7.405), and the following curve, whose
                // control points all equal its end point, returns straight to (15.342, 6.531), so
                // the excursion encloses no area.
                lineTo(14.857f, 7.405f)
                curveTo(15.342f, 6.531f, 15.342f, 6.531f, 15.342f, 6.531f)
                lineTo(15.343f, 6.531f)
                lineTo(15.345f, 6.532f)
                lineTo(15.35f, 6.535f)
                lineTo(15.365f, 6.544f)
                curveTo(15.378f, 6.551f, 15.395f, 6.561f, 15.417f, 6.574f)
                curveTo(15.461f, 6.599f, 15.523f, 6.636f, 15.6f, 6.683f)
                curveTo(15.754f, 6.777f, 15.97f, 6.915f, 16.228f, 7.092f)
                curveTo(16.742f, 7.446f, 17.43f, 7.966f, 18.121f, 8.63f)
                curveTo(19.473f, 9.928f, 21.0f, 11.931f, 21.0f, 14.432f)
                curveTo(21.0f, 19.216f, 16.917f, 23.0f, 12.0f, 23.0f)
                curveTo(7.083f, 23.0f, 3.0f, 19.216f, 3.0f, 14.432f)
                curveTo(3.0f, 13.196f, 3.413f, 11.755f, 3.962f, 10.361f)
                curveTo(4.52f, 8.944f, 5.256f, 7.479f, 5.982f, 6.165f)
                curveTo(6.709f, 4.849f, 7.435f, 3.668f, 7.979f, 2.817f)
                curveTo(8.251f, 2.391f, 8.478f, 2.046f, 8.637f, 1.807f)
                curveTo(8.717f, 1.688f, 8.78f, 1.595f, 8.824f, 1.531f)
                lineTo(8.874f, 1.458f)
                lineTo(8.887f, 1.438f)
                lineTo(8.891f, 1.433f)
                lineTo(8.892f, 1.431f)
                lineTo(8.892f, 1.431f)
                // Same pattern as above: the curve runs out to (9.714, 2.0) and the lineTo comes
                // straight back to (8.892, 1.431), tracing a zero-area spur before the contour
                // continues.
                curveTo(8.892f, 1.431f, 8.892f, 1.431f, 9.714f, 2.0f)
                lineTo(8.892f, 1.431f)
                curveTo(9.16f, 1.044f, 9.661f, 0.896f, 10.096f, 1.076f)
                curveTo(10.531f, 1.255f, 10.782f, 1.714f, 10.698f, 2.177f)
                // Closing the outer contour joins (10.698, 2.177) back to the starting point,
                // which it already equals.
                close()
                // Inner contour; it stays within x 5 to 19 and y 5.967 to 20.548, inside the outer
                // one, so even-odd leaves this region unfilled.
                moveTo(14.452f, 10.281f)
                curveTo(14.782f, 9.799f, 15.063f, 9.294f, 15.28f, 8.87f)
                curveTo(15.702f, 9.172f, 16.221f, 9.578f, 16.736f, 10.073f)
                curveTo(17.956f, 11.244f, 19.0f, 12.754f, 19.0f, 14.432f)
                curveTo(19.0f, 17.179f, 17.182f, 19.581f, 14.563f, 20.548f)
                curveTo(14.84f, 20.089f, 15.0f, 19.55f, 15.0f, 18.973f)
                curveTo(15.0f, 17.862f, 14.165f, 17.383f, 13.279f, 16.876f)
                curveTo(12.832f, 16.619f, 12.373f, 16.356f, 12.0f, 16.0f)
                curveTo(11.512f, 15.534f, 11.143f, 14.0f, 11.143f, 14.0f)
                curveTo(11.143f, 14.0f, 9.0f, 17.301f, 9.0f, 18.973f)
                curveTo(9.0f, 19.55f, 9.16f, 20.089f, 9.437f, 20.548f)
                curveTo(6.818f, 19.581f, 5.0f, 17.179f, 5.0f, 14.432f)
                curveTo(5.0f, 13.579f, 5.301f, 12.421f, 5.823f, 11.093f)
                curveTo(6.337f, 9.786f, 7.03f, 8.405f, 7.732f, 7.132f)
                curveTo(7.955f, 6.729f, 8.178f, 6.339f, 8.396f, 5.967f)
                curveTo(8.405f, 6.969f, 8.493f, 8.058f, 8.748f, 9.047f)
                curveTo(9.014f, 10.075f, 9.497f, 11.135f, 10.407f, 11.805f)
                curveTo(10.801f, 12.095f, 11.248f, 12.248f, 11.72f, 12.239f)
                curveTo(12.176f, 12.23f, 12.578f, 12.071f, 12.907f, 11.871f)
                curveTo(13.541f, 11.486f, 14.063f, 10.85f, 14.452f, 10.281f)
                close()
            }
        }
        .build()
        // Reading the field after build() hands the caller the instance that was just stored in
        // the cache.
        return _Fire!!
    }

/**
 * Cache for the built vector; null means not yet built, and only the getter above assigns it.
 */
private var _Fire: ImageVector? = null
