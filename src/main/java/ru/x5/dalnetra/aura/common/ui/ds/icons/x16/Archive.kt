/*
 * Builds the 16-unit archive box icon the first time the property is read and keeps it in a
 * private file-level field, so later reads return the same instance. One clipped group holds a
 * single even-odd path: a lid strip over a narrower body, two cut-out interiors, and a handle
 * drawn inside the body cut-out.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X16.Archive: ImageVector
    get() {
        // Returns the vector built by an earlier read, since only this getter sets the field.
        if (_archive != null) return _archive!!
        // A 16.dp default size with a 16 by 16 viewport means one path unit maps to one dp at
        // default size.
        _archive = ImageVector.Builder(
            name = "Small.Archive",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // The clip is the full 0..16 square, so it only trims drawing that falls outside the
            // viewport.
            group(
                clipPathData = PathBuilder().apply {
                    moveTo(0f, 0f)
                    horizontalLineToRelative(16f)
                    verticalLineToRelative(16f)
                    horizontalLineToRelative(-16f)
                    close()
                }.nodes
            ) {
                // EvenOdd makes each nested subpath toggle the fill. A point in the body cut-out
                // lies inside two subpaths and stays empty, while a point in the handle lies
                // inside three and is filled again.
                path(
                    fill = SolidColor(Color.Black),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    moveTo(0.25f, 2f)
                    // Corners are cubic quarter-circle approximations: for radius 1.75 the control
                    // offset is about 0.552 × 1.75 ≈ 0.783, and 0.25 + 0.783 = 1.033.
                    curveTo(0.25f, 1.033f, 1.033f, 0.25f, 2f, 0.25f)
                    horizontalLineTo(14f)
                    curveTo(14.967f, 0.25f, 15.75f, 1.033f, 15.75f, 2f)
                    verticalLineTo(5f)
                    curveTo(15.75f, 5.414f, 15.414f, 5.75f, 15f, 5.75f)
                    horizontalLineTo(14.75f)
                    verticalLineTo(14f)
                    curveTo(14.75f, 14.967f, 13.967f, 15.75f, 13f, 15.75f)
                    horizontalLineTo(3f)
                    curveTo(2.033f, 15.75f, 1.25f, 14.967f, 1.25f, 14f)
                    verticalLineTo(5.75f)
                    horizontalLineTo(1f)
                    curveTo(0.586f, 5.75f, 0.25f, 5.414f, 0.25f, 5f)
                    verticalLineTo(2f)
                    close()
                    // The body interior sits 1.5 units inside the outer body edges at x 1.25, x
                    // 14.75 and y 15.75, which leaves the visible walls.
                    moveTo(2.75f, 5.75f)
                    horizontalLineTo(13.25f)
                    verticalLineTo(14f)
                    curveTo(13.25f, 14.138f, 13.138f, 14.25f, 13f, 14.25f)
                    horizontalLineTo(3f)
                    curveTo(2.862f, 14.25f, 2.75f, 14.138f, 2.75f, 14f)
                    verticalLineTo(5.75f)
                    close()
                    // This is the lid interior; the three horizontal steps at y 4.25 are
                    // collinear, so together they form one straight edge from x 14.25 to x 1.75.
                    moveTo(14.25f, 4.25f)
                    horizontalLineTo(14f)
                    horizontalLineTo(2f)
                    horizontalLineTo(1.75f)
                    verticalLineTo(2f)
                    curveTo(1.75f, 1.862f, 1.862f, 1.75f, 2f, 1.75f)
                    horizontalLineTo(14f)
                    curveTo(14.138f, 1.75f, 14.25f, 1.862f, 14.25f, 2f)
                    verticalLineTo(4.25f)
                    close()
                    // The handle is a bar from y 8.25 to y 9.75 between x 5.25 and x 10.75, with
                    // rounded ends rising to y 7.25 on each side.
                    moveTo(6.75f, 8f)
                    curveTo(6.75f, 7.586f, 6.414f, 7.25f, 6f, 7.25f)
                    curveTo(5.586f, 7.25f, 5.25f, 7.586f, 5.25f, 8f)
                    verticalLineTo(9f)
                    curveTo(5.25f, 9.414f, 5.586f, 9.75f, 6f, 9.75f)
                    horizontalLineTo(10f)
                    curveTo(10.414f, 9.75f, 10.75f, 9.414f, 10.75f, 9f)
                    verticalLineTo(8f)
                    curveTo(10.75f, 7.586f, 10.414f, 7.25f, 10f, 7.25f)
                    curveTo(9.586f, 7.25f, 9.25f, 7.586f, 9.25f, 8f)
                    verticalLineTo(8.25f)
                    horizontalLineTo(6.75f)
                    verticalLineTo(8f)
                    close()
                }
            }
        }.build()

        return _archive!!
    }

/**
 * Cache for the getter, null until the first read.
 */
private var _archive: ImageVector? = null
