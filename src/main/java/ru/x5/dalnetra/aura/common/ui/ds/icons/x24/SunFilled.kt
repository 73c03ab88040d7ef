/*
 * Supplies a 24 by 24 dp icon as an extension property on HaloIcons.X24: a solid disc ringed by
 * eight rounded rays, drawn as one black path. The getter caches the built ImageVector in a
 * file-private nullable variable. It builds the vector only on the first read and returns that
 * same instance on every later read. Each shape is its own closed subpath, and none of them
 * overlap, so the even-odd fill rule leaves all nine filled.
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

public val HaloIcons.X24.SunFilled: ImageVector
    get() {
        // A non-null cached value is returned as-is, which skips rebuilding the path on every
        // access.
        if (_SunFilled != null) {
            return _SunFilled!!
        }
        // The viewport matches the 24 dp default size, so the disc centre (12, 12) lands at the
        // middle of the icon.
        _SunFilled = Builder(name = "Medium.SunFilled", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Only the fill draws, because the stroke is null. Even-odd would cut holes only where
            // subpaths overlap, and none do here.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // Top ray: a capsule 2 units wide from y 1 to 5 on x 12. Its ends use control
                // points 0.552 from the corners, the usual cubic approximation of a quarter circle
                // of radius 1.
                moveTo(12.0f, 1.0f)
                curveTo(12.552f, 1.0f, 13.0f, 1.448f, 13.0f, 2.0f)
                verticalLineTo(4.0f)
                curveTo(13.0f, 4.552f, 12.552f, 5.0f, 12.0f, 5.0f)
                curveTo(11.448f, 5.0f, 11.0f, 4.552f, 11.0f, 4.0f)
                verticalLineTo(2.0f)
                curveTo(11.0f, 1.448f, 11.448f, 1.0f, 12.0f, 1.0f)
                close()
                // The central disc has radius 5 around (12, 12) and is made of four cubic quarter
                // arcs. Their control offset is 2.761, which is 5 × 0.552.
                moveTo(17.0f, 12.0f)
                curveTo(17.0f, 14.761f, 14.761f, 17.0f, 12.0f, 17.0f)
                curveTo(9.239f, 17.0f, 7.0f, 14.761f, 7.0f, 12.0f)
                curveTo(7.0f, 9.239f, 9.239f, 7.0f, 12.0f, 7.0f)
                curveTo(14.761f, 7.0f, 17.0f, 9.239f, 17.0f, 12.0f)
                close()
                // Bottom ray, a mirror of the top one, spanning y 19 to 23.
                moveTo(13.0f, 20.0f)
                curveTo(13.0f, 19.448f, 12.552f, 19.0f, 12.0f, 19.0f)
                curveTo(11.448f, 19.0f, 11.0f, 19.448f, 11.0f, 20.0f)
                verticalLineTo(22.0f)
                curveTo(11.0f, 22.552f, 11.448f, 23.0f, 12.0f, 23.0f)
                curveTo(12.552f, 23.0f, 13.0f, 22.552f, 13.0f, 22.0f)
                verticalLineTo(20.0f)
                close()
                // The lower-right diagonal is the same capsule turned 45 degrees. Each straight
                // side, such as (16.95, 18.364) to (18.364, 19.778), sits 1 unit from the centre
                // line, so the width stays 2.
                moveTo(19.778f, 19.778f)
                curveTo(19.388f, 20.169f, 18.754f, 20.169f, 18.364f, 19.778f)
                lineTo(16.95f, 18.364f)
                curveTo(16.559f, 17.973f, 16.559f, 17.34f, 16.95f, 16.95f)
                curveTo(17.34f, 16.559f, 17.973f, 16.559f, 18.364f, 16.95f)
                lineTo(19.778f, 18.364f)
                curveTo(20.169f, 18.754f, 20.169f, 19.388f, 19.778f, 19.778f)
                close()
                // Upper-left diagonal ray, the point reflection of the lower-right one through
                // (12, 12).
                moveTo(5.636f, 7.05f)
                curveTo(6.027f, 7.441f, 6.66f, 7.441f, 7.05f, 7.05f)
                curveTo(7.441f, 6.66f, 7.441f, 6.027f, 7.05f, 5.636f)
                lineTo(5.636f, 4.222f)
                curveTo(5.246f, 3.831f, 4.612f, 3.831f, 4.222f, 4.222f)
                curveTo(3.831f, 4.612f, 3.831f, 5.246f, 4.222f, 5.636f)
                lineTo(5.636f, 7.05f)
                close()
                // Right ray, a horizontal capsule from x 19 to 23 at y 12.
                moveTo(23.0f, 12.0f)
                curveTo(23.0f, 12.552f, 22.552f, 13.0f, 22.0f, 13.0f)
                horizontalLineTo(20.0f)
                curveTo(19.448f, 13.0f, 19.0f, 12.552f, 19.0f, 12.0f)
                curveTo(19.0f, 11.448f, 19.448f, 11.0f, 20.0f, 11.0f)
                horizontalLineTo(22.0f)
                curveTo(22.552f, 11.0f, 23.0f, 11.448f, 23.0f, 12.0f)
                close()
                // Left ray, mirroring the right one across x 12, from x 1 to 5.
                moveTo(4.0f, 13.0f)
                curveTo(4.552f, 13.0f, 5.0f, 12.552f, 5.0f, 12.0f)
                curveTo(5.0f, 11.448f, 4.552f, 11.0f, 4.0f, 11.0f)
                horizontalLineTo(2.0f)
                curveTo(1.448f, 11.0f, 1.0f, 11.448f, 1.0f, 12.0f)
                curveTo(1.0f, 12.552f, 1.448f, 13.0f, 2.0f, 13.0f)
                horizontalLineTo(4.0f)
                close()
                // Upper-right diagonal ray. Its inner end starts near 7 units from the centre,
                // clear of the disc's radius of 5.
                moveTo(19.778f, 4.222f)
                curveTo(20.169f, 4.612f, 20.169f, 5.246f, 19.778f, 5.636f)
                lineTo(18.364f, 7.05f)
                curveTo(17.973f, 7.441f, 17.34f, 7.441f, 16.95f, 7.05f)
                curveTo(16.559f, 6.66f, 16.559f, 6.027f, 16.95f, 5.636f)
                lineTo(18.364f, 4.222f)
                curveTo(18.754f, 3.831f, 19.388f, 3.831f, 19.778f, 4.222f)
                close()
                // Lower-left diagonal ray, the last of the eight subpaths.
                moveTo(7.05f, 18.364f)
                curveTo(7.441f, 17.974f, 7.441f, 17.34f, 7.05f, 16.95f)
                curveTo(6.66f, 16.559f, 6.027f, 16.559f, 5.636f, 16.95f)
                lineTo(4.222f, 18.364f)
                curveTo(3.831f, 18.755f, 3.831f, 19.388f, 4.222f, 19.778f)
                curveTo(4.612f, 20.169f, 5.246f, 20.169f, 5.636f, 19.778f)
                lineTo(7.05f, 18.364f)
                close()
            }
        }
        .build()
        // Reached only after the builder result was assigned, so the value is non-null.
        return _SunFilled!!
    }

/**
 * Backing cache for the getter, null until the first read. The suppression silences the naming
 * warning for the underscore-prefixed name.
 */
@Suppress("ObjectPropertyName")
private var _SunFilled: ImageVector? = null
