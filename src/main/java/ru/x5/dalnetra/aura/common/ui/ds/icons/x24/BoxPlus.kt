/*
 * Provides a 24 dp vector icon as an extension property on HaloIcons.X24, built lazily and cached.
 * The first read builds the ImageVector from a single even-odd filled path and stores it in a
 * private file-level variable. Every later read returns that same stored instance, so the path
 * data is parsed only once per process.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * The getter checks the cache, builds on a miss, then returns the cached value, so callers never
 * see null.
 */
val HaloIcons.X24.BoxPlus: ImageVector
    get() {
        // A non-null cache means the vector was already built, so construction is skipped
        // entirely.
        if (_BoxPlus != null) {
            return _BoxPlus!!
        }
        // The viewport equals the default size, so path units map 1:1 to dp at 24 dp. When drawn
        // at 48 dp, for example, the start point (12, 1.002) lands at (24 dp, 2.004 dp).
        _BoxPlus = Builder(name = "Medium.BoxPlus", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Stroke is null, so only the opaque black fill is drawn. EvenOdd makes each subpath
            // lying inside the outer contour render as a hole rather than as extra fill.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // The outer contour starts at top centre, runs round the rounded hexagonal
                // outline, and dips inward around x 13 to 20 on the lower right. That dip leaves
                // room for the separate plus shape.
                moveTo(12.0f, 1.002f)
                curveTo(11.474f, 1.002f, 10.958f, 1.14f, 10.502f, 1.403f)
                lineTo(3.504f, 5.402f)
                lineTo(3.504f, 5.402f)
                lineTo(3.5f, 5.404f)
                curveTo(3.129f, 5.618f, 2.81f, 5.908f, 2.562f, 6.254f)
                curveTo(2.502f, 6.314f, 2.449f, 6.383f, 2.405f, 6.459f)
                curveTo(2.367f, 6.525f, 2.337f, 6.594f, 2.315f, 6.663f)
                curveTo(2.109f, 7.078f, 2.0f, 7.535f, 2.0f, 7.999f)
                verticalLineTo(8.0f)
                verticalLineTo(16.0f)
                verticalLineTo(16.001f)
                curveTo(2.001f, 16.527f, 2.139f, 17.044f, 2.403f, 17.499f)
                curveTo(2.666f, 17.955f, 3.044f, 18.333f, 3.5f, 18.596f)
                lineTo(3.504f, 18.598f)
                lineTo(10.5f, 22.596f)
                lineTo(10.502f, 22.597f)
                curveTo(10.819f, 22.78f, 11.166f, 22.903f, 11.525f, 22.96f)
                curveTo(11.666f, 23.037f, 11.828f, 23.08f, 12.0f, 23.08f)
                curveTo(12.172f, 23.08f, 12.334f, 23.037f, 12.475f, 22.96f)
                curveTo(12.834f, 22.903f, 13.181f, 22.78f, 13.498f, 22.597f)
                lineTo(13.5f, 22.596f)
                lineTo(15.246f, 21.598f)
                curveTo(15.726f, 21.324f, 15.892f, 20.713f, 15.618f, 20.234f)
                curveTo(15.344f, 19.754f, 14.733f, 19.588f, 14.254f, 19.862f)
                lineTo(13.0f, 20.578f)
                verticalLineTo(12.587f)
                lineTo(20.0f, 8.538f)
                verticalLineTo(13.0f)
                curveTo(20.0f, 13.552f, 20.448f, 14.0f, 21.0f, 14.0f)
                curveTo(21.552f, 14.0f, 22.0f, 13.552f, 22.0f, 13.0f)
                verticalLineTo(8.0f)
                verticalLineTo(7.999f)
                curveTo(22.0f, 7.537f, 21.892f, 7.081f, 21.687f, 6.669f)
                curveTo(21.666f, 6.597f, 21.635f, 6.527f, 21.596f, 6.459f)
                curveTo(21.551f, 6.381f, 21.497f, 6.311f, 21.435f, 6.251f)
                curveTo(21.188f, 5.906f, 20.869f, 5.617f, 20.5f, 5.404f)
                lineTo(20.496f, 5.402f)
                lineTo(13.5f, 1.404f)
                lineTo(13.498f, 1.403f)
                curveTo(13.042f, 1.14f, 12.526f, 1.002f, 12.0f, 1.002f)
                close()
                // This subpath sits inside the outer contour, so even-odd filling cuts it out as
                // the hollow lower-left face.
                moveTo(11.0f, 12.587f)
                verticalLineTo(20.578f)
                lineTo(4.5f, 16.864f)
                lineTo(4.498f, 16.863f)
                curveTo(4.347f, 16.776f, 4.222f, 16.65f, 4.134f, 16.499f)
                curveTo(4.047f, 16.347f, 4.0f, 16.175f, 4.0f, 16.0f)
                verticalLineTo(8.537f)
                lineTo(11.0f, 12.587f)
                close()
                // This subpath is cut out as the hollow top face; its apex at (12, 3.002) sits
                // just below the outline's top at y 1.002, leaving a 2-unit wall.
                moveTo(18.961f, 6.828f)
                lineTo(12.504f, 3.138f)
                lineTo(12.5f, 3.136f)
                lineTo(12.5f, 3.136f)
                curveTo(12.348f, 3.048f, 12.175f, 3.002f, 12.0f, 3.002f)
                curveTo(11.825f, 3.002f, 11.652f, 3.048f, 11.5f, 3.136f)
                lineTo(11.496f, 3.138f)
                lineTo(11.496f, 3.138f)
                lineTo(5.039f, 6.828f)
                lineTo(12.0f, 10.855f)
                lineTo(18.961f, 6.828f)
                close()
                // The plus is centred at (20.5, 19), with arms 2 units thick and rounded ends. It
                // extends from x 17 to 24 and from y 15.5 to 22.5. It lies outside the outer
                // contour, so it is drawn filled rather than as a hole.
                moveTo(21.5f, 16.5f)
                curveTo(21.5f, 15.948f, 21.052f, 15.5f, 20.5f, 15.5f)
                curveTo(19.948f, 15.5f, 19.5f, 15.948f, 19.5f, 16.5f)
                verticalLineTo(18.0f)
                horizontalLineTo(18.0f)
                curveTo(17.448f, 18.0f, 17.0f, 18.448f, 17.0f, 19.0f)
                curveTo(17.0f, 19.552f, 17.448f, 20.0f, 18.0f, 20.0f)
                horizontalLineTo(19.5f)
                verticalLineTo(21.5f)
                curveTo(19.5f, 22.052f, 19.948f, 22.5f, 20.5f, 22.5f)
                curveTo(21.052f, 22.5f, 21.5f, 22.052f, 21.5f, 21.5f)
                verticalLineTo(20.0f)
                horizontalLineTo(23.0f)
                curveTo(23.552f, 20.0f, 24.0f, 19.552f, 24.0f, 19.0f)
                curveTo(24.0f, 18.448f, 23.552f, 18.0f, 23.0f, 18.0f)
                horizontalLineTo(21.5f)
                verticalLineTo(16.5f)
                close()
            }
        }.build()
        // The cache was assigned just above, so the non-null assertion holds on this path.
        return _BoxPlus!!
    }

/**
 * Holds the built vector for the process lifetime, starting null until the first read.
 */
private var _BoxPlus: ImageVector? = null
