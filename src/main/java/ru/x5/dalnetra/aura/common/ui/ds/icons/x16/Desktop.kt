/*
 * Provides a 16 dp icon on HaloIcons.X16 that shows a screen on a stand, built with Compose's
 * ImageVector.Builder from one black path. The first read builds the vector and stores it in the
 * private _Desktop field. Any later read that finds the field set returns that same instance
 * without rebuilding.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X16.Desktop: ImageVector
    get() {
        // A mutable top-level property can't be smart-cast to non-null, so the explicit !! follows
        // the null check on the same field.
        if (_Desktop != null) {
            return _Desktop!!
        }
        // The viewport matches the 16 dp default size, so one path unit maps to one dp at that
        // size.
        _Desktop = Builder(name = "Small.Desktop", defaultWidth = 16.0.dp, defaultHeight =
                16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // Clip the icon to its 16x16 viewport
            group(clipPathData = PathData {
                moveTo(0.0f, 0.0f)
                horizontalLineToRelative(16.0f)
                verticalLineToRelative(16.0f)
                horizontalLineToRelative(-16.0f)
                close()
            }) {
                // The outer contour reaches x -0.022 and x 16.023, just past the viewport, so the
                // clip group above trims those slivers to the 0..16 box.
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = NonZero) {
                    // The outer contour is traced clockwise. It is a screen rectangle with corners
                    // of radius about 2.2 spanning y 0.978 to 11.932, then a stem from x 7.25 to
                    // 8.75 down to a rounded base bar from x 4.341 to 11.659 at y 13.341 to
                    // 14.841.
                    moveTo(13.818f, 0.978f)
                    curveTo(15.036f, 0.978f, 16.022f, 1.964f, 16.023f, 3.182f)
                    verticalLineTo(9.728f)
                    curveTo(16.022f, 10.945f, 15.036f, 11.931f, 13.818f, 11.932f)
                    horizontalLineTo(8.75f)
                    verticalLineTo(13.341f)
                    horizontalLineTo(10.909f)
                    curveTo(11.323f, 13.341f, 11.659f, 13.677f, 11.659f, 14.091f)
                    curveTo(11.659f, 14.505f, 11.323f, 14.841f, 10.909f, 14.841f)
                    horizontalLineTo(5.091f)
                    curveTo(4.677f, 14.841f, 4.341f, 14.505f, 4.341f, 14.091f)
                    curveTo(4.341f, 13.677f, 4.677f, 13.341f, 5.091f, 13.341f)
                    horizontalLineTo(7.25f)
                    verticalLineTo(11.932f)
                    horizontalLineTo(2.182f)
                    curveTo(0.965f, 11.931f, -0.022f, 10.945f, -0.022f, 9.728f)
                    verticalLineTo(3.182f)
                    curveTo(-0.022f, 1.964f, 0.965f, 0.978f, 2.182f, 0.978f)
                    horizontalLineTo(13.818f)
                    close()
                    // The inner contour spans x 1.478 to 14.523 and y 2.478 to 10.432, 1.5 units
                    // inside the outer edge. It runs counter-clockwise, opposite to the outer one,
                    // so under NonZero the windings cancel and the screen interior stays empty,
                    // leaving a 1.5-unit frame.
                    moveTo(2.182f, 2.478f)
                    curveTo(1.793f, 2.478f, 1.478f, 2.793f, 1.478f, 3.182f)
                    verticalLineTo(9.728f)
                    curveTo(1.478f, 10.116f, 1.793f, 10.431f, 2.182f, 10.432f)
                    horizontalLineTo(13.818f)
                    curveTo(14.207f, 10.431f, 14.522f, 10.116f, 14.523f, 9.728f)
                    verticalLineTo(3.182f)
                    curveTo(14.522f, 2.793f, 14.207f, 2.478f, 13.818f, 2.478f)
                    horizontalLineTo(2.182f)
                    close()
                }
            }
        }
        .build()
        // Returns the instance just assigned, which every later read gets through the early
        // return.
        return _Desktop!!
    }

/**
 * Cache backing the getter: null means not built yet. Nothing here resets it, so once set it stays
 * set.
 */
private var _Desktop: ImageVector? = null
