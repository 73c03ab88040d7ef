/*
 * Defines a 24×24 icon as a Compose `ImageVector`, built lazily the first time
 * `HaloIcons.X24.BoxArrows` is read and then cached in a file-private nullable field. The getter
 * checks the cache, and only when it is empty runs a single even-odd filled path through `Builder`
 * and stores the result. Later reads return that same instance. The shape is an isometric box
 * outline whose lower-right face is left open, with two horizontal arrows drawn in that gap.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Each read goes through this getter, so the vector is assembled at most once per cache fill
 * rather than on every recomposition.
 */
val HaloIcons.X24.BoxArrows: ImageVector
    get() {
        // A non-null cache means the vector was already built, so it is returned without
        // rebuilding any path data.
        if (_BoxArrows != null) {
            return _BoxArrows!!
        }
        // The viewport matches the 24dp default size, so one path unit equals one dp at default
        // size. The name string is only a label stored on the vector.
        _BoxArrows = Builder(name = "Medium.BoxArrows", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The fill is opaque black, and the even-odd rule turns subpaths nested inside the
            // outer outline into holes. Because of this, the face cutouts below render as empty
            // space rather than solid fill.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                // This subpath is the outer silhouette, traced from the top vertex clockwise. It
                // stops the right wall at a rounded end near y=10.25, runs a diagonal into the
                // centre at (13, 12.587), and drops to a short rounded stub at the bottom. This
                // leaves the lower-right face open for the arrows.
                moveTo(10.502f, 1.403f)
                curveTo(10.958f, 1.14f, 11.474f, 1.002f, 12.0f, 1.002f)
                curveTo(12.526f, 1.002f, 13.042f, 1.14f, 13.498f, 1.403f)
                lineTo(13.5f, 1.404f)
                lineTo(20.496f, 5.402f)
                lineTo(20.5f, 5.404f)
                curveTo(20.869f, 5.617f, 21.188f, 5.906f, 21.435f, 6.251f)
                curveTo(21.497f, 6.311f, 21.551f, 6.381f, 21.596f, 6.459f)
                curveTo(21.635f, 6.527f, 21.666f, 6.597f, 21.687f, 6.669f)
                curveTo(21.892f, 7.081f, 22.0f, 7.537f, 22.0f, 7.999f)
                verticalLineTo(8.0f)
                verticalLineTo(9.25f)
                curveTo(22.0f, 9.802f, 21.552f, 10.25f, 21.0f, 10.25f)
                curveTo(20.448f, 10.25f, 20.0f, 9.802f, 20.0f, 9.25f)
                verticalLineTo(8.538f)
                lineTo(13.0f, 12.587f)
                verticalLineTo(20.578f)
                lineTo(13.379f, 20.362f)
                curveTo(13.858f, 20.088f, 14.469f, 20.254f, 14.743f, 20.734f)
                curveTo(15.017f, 21.213f, 14.851f, 21.824f, 14.371f, 22.098f)
                lineTo(13.5f, 22.596f)
                lineTo(13.498f, 22.597f)
                curveTo(13.181f, 22.78f, 12.834f, 22.903f, 12.475f, 22.96f)
                curveTo(12.334f, 23.037f, 12.172f, 23.08f, 12.0f, 23.08f)
                curveTo(11.828f, 23.08f, 11.666f, 23.037f, 11.525f, 22.96f)
                curveTo(11.166f, 22.903f, 10.819f, 22.78f, 10.502f, 22.597f)
                lineTo(10.5f, 22.596f)
                lineTo(3.504f, 18.598f)
                lineTo(3.5f, 18.596f)
                curveTo(3.044f, 18.333f, 2.666f, 17.955f, 2.403f, 17.499f)
                curveTo(2.139f, 17.044f, 2.001f, 16.527f, 2.0f, 16.001f)
                verticalLineTo(16.0f)
                verticalLineTo(8.0f)
                verticalLineTo(7.999f)
                curveTo(2.0f, 7.535f, 2.109f, 7.078f, 2.315f, 6.663f)
                curveTo(2.337f, 6.594f, 2.367f, 6.525f, 2.405f, 6.459f)
                curveTo(2.449f, 6.383f, 2.502f, 6.314f, 2.562f, 6.254f)
                curveTo(2.81f, 5.908f, 3.129f, 5.618f, 3.5f, 5.404f)
                lineTo(3.504f, 5.402f)
                lineTo(3.504f, 5.402f)
                lineTo(10.502f, 1.403f)
                close()
                // This is the hole for the left face, bounded by x=4 and x=11. It leaves a 2-unit
                // wall against the silhouette's left edge at x=2.
                moveTo(11.0f, 20.578f)
                verticalLineTo(12.587f)
                lineTo(4.0f, 8.537f)
                verticalLineTo(16.0f)
                curveTo(4.0f, 16.175f, 4.047f, 16.347f, 4.134f, 16.499f)
                curveTo(4.222f, 16.65f, 4.347f, 16.776f, 4.498f, 16.863f)
                lineTo(4.5f, 16.864f)
                lineTo(11.0f, 20.578f)
                close()
                // This is the hole for the top face, a diamond from (5.039, 6.828) to (18.961,
                // 6.828) with its lower point at (12, 10.855). Nested inside the silhouette, the
                // even-odd rule renders it empty.
                moveTo(12.504f, 3.138f)
                lineTo(18.961f, 6.828f)
                lineTo(12.0f, 10.855f)
                lineTo(5.039f, 6.828f)
                lineTo(11.496f, 3.138f)
                lineTo(11.496f, 3.138f)
                lineTo(11.5f, 3.136f)
                curveTo(11.652f, 3.048f, 11.825f, 3.002f, 12.0f, 3.002f)
                curveTo(12.175f, 3.002f, 12.348f, 3.048f, 12.5f, 3.136f)
                lineTo(12.5f, 3.136f)
                lineTo(12.504f, 3.138f)
                close()
                // This is the left-pointing arrow: its tip sits at (15, 19.5), a 2-unit-tall shaft
                // runs right to x=24, and two rounded diagonals form the head.
                moveTo(15.0f, 19.5f)
                curveTo(15.0f, 19.765f, 15.105f, 20.02f, 15.293f, 20.207f)
                lineTo(17.293f, 22.207f)
                curveTo(17.683f, 22.598f, 18.317f, 22.598f, 18.707f, 22.207f)
                curveTo(19.098f, 21.817f, 19.098f, 21.183f, 18.707f, 20.793f)
                lineTo(18.414f, 20.5f)
                horizontalLineTo(23.0f)
                curveTo(23.552f, 20.5f, 24.0f, 20.052f, 24.0f, 19.5f)
                curveTo(24.0f, 18.948f, 23.552f, 18.5f, 23.0f, 18.5f)
                horizontalLineTo(18.414f)
                lineTo(18.707f, 18.207f)
                curveTo(19.098f, 17.817f, 19.098f, 17.183f, 18.707f, 16.793f)
                curveTo(18.317f, 16.402f, 17.683f, 16.402f, 17.293f, 16.793f)
                lineTo(15.293f, 18.793f)
                curveTo(15.105f, 18.98f, 15.0f, 19.235f, 15.0f, 19.5f)
                close()
                // This is the right-pointing arrow: its tip sits at (24, 14) and its shaft spans
                // x=15 to the head on rows 13 to 15. It lies outside the silhouette, so it fills
                // solid.
                moveTo(23.707f, 13.293f)
                curveTo(23.895f, 13.48f, 24.0f, 13.735f, 24.0f, 14.0f)
                curveTo(24.0f, 14.265f, 23.895f, 14.52f, 23.707f, 14.707f)
                lineTo(21.707f, 16.707f)
                curveTo(21.317f, 17.098f, 20.683f, 17.098f, 20.293f, 16.707f)
                curveTo(19.902f, 16.317f, 19.902f, 15.683f, 20.293f, 15.293f)
                lineTo(20.586f, 15.0f)
                horizontalLineTo(16.0f)
                curveTo(15.448f, 15.0f, 15.0f, 14.552f, 15.0f, 14.0f)
                curveTo(15.0f, 13.448f, 15.448f, 13.0f, 16.0f, 13.0f)
                horizontalLineTo(20.586f)
                lineTo(20.293f, 12.707f)
                curveTo(19.902f, 12.317f, 19.902f, 11.683f, 20.293f, 11.293f)
                curveTo(20.683f, 10.902f, 21.317f, 10.902f, 21.707f, 11.293f)
                lineTo(23.707f, 13.293f)
                close()
            }
        }
        .build()
        // The assignment above guarantees that the cache is non-null at this point.
        return _BoxArrows!!
    }

/**
 * This field is the backing cache: it is null until the first getter call and is visible only
 * within this file.
 */
private var _BoxArrows: ImageVector? = null
