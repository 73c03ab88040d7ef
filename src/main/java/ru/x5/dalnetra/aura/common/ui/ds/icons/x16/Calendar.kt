/*
 * Builds the 16 by 16 calendar glyph as a Compose ImageVector on the first read of
 * HaloIcons.X16.Calendar and stores it in the private _Calendar field, so later reads return that
 * same instance. A single black path draws a rounded outline, two cut-out panels and five round
 * dots. The even-odd fill rule decides which of the overlapping areas stay filled.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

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
 * Cache for the built vector: it is null until the getter first runs, and nothing in this file
 * resets it.
 */
private var _Calendar: ImageVector? = null

public val HaloIcons.X16.Calendar: ImageVector
    get() {
        if (_Calendar != null) {
            // The !! is needed because Kotlin does not smart-cast a mutable top-level var after a
            // null check.
            return _Calendar!!
        }
        // Viewport and default size are both 16, so one path unit equals one dp at the default
        // size.
        _Calendar = Builder(name = "Small.Calendar", defaultWidth = 16.0.dp, defaultHeight =
                16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // The fill is opaque black and there is no stroke, so the width, cap, join and miter
            // settings change nothing. With EvenOdd, any spot covered by an even number of
            // subpaths is left empty.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // Header panel from y 2.75 to 4.25. It lies inside the outer outline, so even-odd
                // turns it into a hole.
                moveTo(4.0f, 2.75f)
                curveTo(3.31f, 2.75f, 2.75f, 3.31f, 2.75f, 4.0f)
                verticalLineTo(4.25f)
                horizontalLineTo(13.25f)
                verticalLineTo(4.0f)
                curveTo(13.25f, 3.31f, 12.69f, 2.75f, 12.0f, 2.75f)
                horizontalLineTo(4.0f)
                close()
                // Body panel from y 5.75 to 13.25, also a hole. The filled band between y 4.25 and
                // 5.75 separates it from the header.
                moveTo(13.25f, 5.75f)
                horizontalLineTo(2.75f)
                verticalLineTo(12.0f)
                curveTo(2.75f, 12.69f, 3.31f, 13.25f, 4.0f, 13.25f)
                horizontalLineTo(12.0f)
                curveTo(12.69f, 13.25f, 13.25f, 12.69f, 13.25f, 12.0f)
                verticalLineTo(5.75f)
                close()
                // Outer outline from 1.25 to 14.75 with corners of radius 2.75. Around the two
                // holes it leaves a frame 1.5 units thick.
                moveTo(1.25f, 5.0f)
                verticalLineTo(12.0f)
                curveTo(1.25f, 13.519f, 2.481f, 14.75f, 4.0f, 14.75f)
                horizontalLineTo(12.0f)
                curveTo(13.519f, 14.75f, 14.75f, 13.519f, 14.75f, 12.0f)
                verticalLineTo(5.0f)
                verticalLineTo(4.0f)
                curveTo(14.75f, 2.481f, 13.519f, 1.25f, 12.0f, 1.25f)
                horizontalLineTo(4.0f)
                curveTo(2.481f, 1.25f, 1.25f, 2.481f, 1.25f, 4.0f)
                verticalLineTo(5.0f)
                close()
                // Each dot is a circle of radius 0.75 drawn with four quarter-curves: three at y
                // 7.75 (x 4.75, 8, 11.25) and two at y 10.75. A dot is covered three times, by the
                // outline, the body panel and itself, so the count is odd and it is filled.
                moveTo(5.5f, 7.75f)
                curveTo(5.5f, 8.164f, 5.164f, 8.5f, 4.75f, 8.5f)
                curveTo(4.335999999999999f, 8.5f, 4.0f, 8.164f, 4.0f, 7.75f)
                curveTo(4.0f, 7.336f, 4.335999999999999f, 7.0f, 4.75f, 7.0f)
                curveTo(5.164f, 7.0f, 5.5f, 7.336f, 5.5f, 7.75f)
                close()
                moveTo(5.5f, 10.75f)
                curveTo(5.5f, 11.164f, 5.164f, 11.5f, 4.75f, 11.5f)
                curveTo(4.335999999999999f, 11.5f, 4.0f, 11.164f, 4.0f, 10.75f)
                curveTo(4.0f, 10.336f, 4.335999999999999f, 10.0f, 4.75f, 10.0f)
                curveTo(5.164f, 10.0f, 5.5f, 10.336f, 5.5f, 10.75f)
                close()
                moveTo(8.0f, 8.5f)
                curveTo(8.414f, 8.5f, 8.75f, 8.164f, 8.75f, 7.75f)
                curveTo(8.75f, 7.336f, 8.414f, 7.0f, 8.0f, 7.0f)
                curveTo(7.585999999999999f, 7.0f, 7.25f, 7.336f, 7.25f, 7.75f)
                curveTo(7.25f, 8.164f, 7.585999999999999f, 8.5f, 8.0f, 8.5f)
                close()
                moveTo(8.75f, 10.75f)
                curveTo(8.75f, 11.164f, 8.414f, 11.5f, 8.0f, 11.5f)
                curveTo(7.585999999999999f, 11.5f, 7.25f, 11.164f, 7.25f, 10.75f)
                curveTo(7.25f, 10.336f, 7.585999999999999f, 10.0f, 8.0f, 10.0f)
                curveTo(8.414f, 10.0f, 8.75f, 10.336f, 8.75f, 10.75f)
                close()
                moveTo(11.25f, 8.5f)
                curveTo(11.664f, 8.5f, 12.0f, 8.164f, 12.0f, 7.75f)
                curveTo(12.0f, 7.336f, 11.664f, 7.0f, 11.25f, 7.0f)
                curveTo(10.836f, 7.0f, 10.5f, 7.336f, 10.5f, 7.75f)
                curveTo(10.5f, 8.164f, 10.836f, 8.5f, 11.25f, 8.5f)
                close()
            }
        }
        .build()
        return _Calendar!!
    }
