/*
 * Lazily builds the 16-unit briefcase icon as a Compose ImageVector on first read and keeps it in
 * a private top-level variable for later reads. One black path with NonZero filling holds the
 * rounded case body with its handle, and several inner subpaths. These cut the case into a lower
 * band, an upper panel, a clasp dot and the handle opening.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X16.Briefcase: ImageVector
    get() {
        // When the cache is filled, the earlier vector is returned and nothing is rebuilt.
        if (_Briefcase != null) {
            return _Briefcase!!
        }
        _Briefcase = ImageVector.Builder(
            name = "Small.Briefcase",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // Under NonZero, an inner subpath shows as a hole only where its winding runs opposite
            // to the enclosing outline.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // The outer outline starts at the top of the handle (x 6.727 to 9.273, y 1.542).
                // It then traces the body from x 0.921 to 15.08 and y 3.45 to 13.791, with corners
                // of about 2 units.
                moveTo(9.273f, 1.542f)
                curveTo(10.344f, 1.542f, 11.215f, 2.389f, 11.257f, 3.45f)
                horizontalLineTo(13.091f)
                curveTo(14.189f, 3.451f, 15.08f, 4.342f, 15.08f, 5.44f)
                verticalLineTo(11.803f)
                curveTo(15.08f, 12.901f, 14.189f, 13.791f, 13.091f, 13.791f)
                horizontalLineTo(2.909f)
                curveTo(1.811f, 13.791f, 0.921f, 12.901f, 0.921f, 11.803f)
                verticalLineTo(5.44f)
                curveTo(0.921f, 4.342f, 1.811f, 3.451f, 2.909f, 3.45f)
                horizontalLineTo(4.742f)
                curveTo(4.784f, 2.389f, 5.656f, 1.543f, 6.727f, 1.542f)
                horizontalLineTo(9.273f)
                close()
                // This is the lower band inside the body, from y 10.61 to 12.36.
                moveTo(2.353f, 11.803f)
                curveTo(2.353f, 12.11f, 2.602f, 12.359f, 2.909f, 12.36f)
                horizontalLineTo(13.091f)
                curveTo(13.398f, 12.359f, 13.648f, 12.11f, 13.648f, 11.803f)
                verticalLineTo(10.61f)
                horizontalLineTo(2.353f)
                verticalLineTo(11.803f)
                close()
                // This is the upper panel, from y 4.882 to 9.178. The strip from y 9.178 to 10.61,
                // between it and the lower band, stays filled as the case's belt.
                moveTo(2.909f, 4.882f)
                curveTo(2.602f, 4.882f, 2.353f, 5.132f, 2.353f, 5.44f)
                verticalLineTo(9.178f)
                horizontalLineTo(13.648f)
                verticalLineTo(5.44f)
                curveTo(13.648f, 5.132f, 13.398f, 4.882f, 13.091f, 4.882f)
                horizontalLineTo(10.555f)
                curveTo(10.552f, 4.882f, 10.548f, 4.883f, 10.545f, 4.883f)
                horizontalLineTo(5.454f)
                curveTo(5.451f, 4.883f, 5.448f, 4.882f, 5.445f, 4.882f)
                horizontalLineTo(2.909f)
                close()
                // This is a circle of radius about 0.636 centred at (8, 7.985), inside the upper
                // panel. Its winding relative to the panel decides whether it draws as a filled
                // dot.
                moveTo(8.0f, 7.349f)
                curveTo(8.351f, 7.349f, 8.636f, 7.633f, 8.636f, 7.985f)
                curveTo(8.636f, 8.336f, 8.352f, 8.621f, 8.0f, 8.621f)
                curveTo(7.649f, 8.621f, 7.363f, 8.336f, 7.363f, 7.985f)
                curveTo(7.364f, 7.633f, 7.649f, 7.349f, 8.0f, 7.349f)
                close()
                // This is the opening under the handle, from x 6.178 to 9.821 and y 2.974 to 3.45.
                moveTo(6.727f, 2.974f)
                curveTo(6.447f, 2.974f, 6.217f, 3.181f, 6.178f, 3.45f)
                horizontalLineTo(9.821f)
                curveTo(9.783f, 3.181f, 9.553f, 2.974f, 9.273f, 2.974f)
                horizontalLineTo(6.727f)
                close()
            }
        }.build()

        // The property returns the field rather than the build result, so all callers share one
        // instance.
        return _Briefcase!!
    }

/**
 * This field stays null until Briefcase is first read.
 */
private var _Briefcase: ImageVector? = null
