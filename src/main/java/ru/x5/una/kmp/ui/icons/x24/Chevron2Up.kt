/*
 * Supplies a 24 by 24 icon of two stacked upward chevrons as a Compose ImageVector extension
 * property on UnaIcons.x24. The getter builds the vector on first read, stores it in a
 * file-private variable and returns that same instance on every later read. The shape is one solid
 * black path with two closed outlines, each tracing a 2-unit-thick chevron with rounded ends.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Holds the vector once the getter has built it; it stays null until the first read and nothing in
 * this file resets it.
 */
private var _chevron2Up: ImageVector? = null

public val UnaIcons.x24.Chevron2Up: ImageVector
    get() {
        // The double-bang is needed because a mutable top-level property cannot be smart-cast
        // after a null check.
        if (_chevron2Up != null) {
            return _chevron2Up!!
        }
        // Viewport and default size are both 24, so one path unit maps to one dp at the default
        // size.
        _chevron2Up = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Chevron2Up", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
            ).apply {
                path(
                    fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter =
                    4.0f, pathFillType = PathFillType.EvenOdd
                ) {
                    // Upper chevron: the outline of a band centred on (7,12) to (12,7) to (17,12),
                    // with cubic curves approximating radius-1 end arcs, so 12 + 0.7071 = 12.7071,
                    // and the inner apex sits at 7 + 1.41421 = 8.41421.
                    moveTo(12.7071f, 6.29289f)
                    curveTo(12.3166f, 5.90237f, 11.6834f, 5.90237f, 11.2929f, 6.29289f)
                    lineTo(6.29289f, 11.2929f)
                    curveTo(5.90237f, 11.6834f, 5.90237f, 12.3166f, 6.29289f, 12.7071f)
                    curveTo(6.68342f, 13.0976f, 7.31658f, 13.0976f, 7.70711f, 12.7071f)
                    lineTo(12.0f, 8.41421f)
                    lineTo(16.2929f, 12.7071f)
                    curveTo(16.6834f, 13.0976f, 17.3166f, 13.0976f, 17.7071f, 12.7071f)
                    curveTo(18.0976f, 12.3166f, 18.0976f, 11.6834f, 17.7071f, 11.2929f)
                    lineTo(12.7071f, 6.29289f)
                    close()
                    // Lower chevron repeats the upper one 5 units lower, with its apex centred at
                    // (12,12) and its inner apex at 12 + 1.41421 = 13.4142.
                    moveTo(17.7071f, 16.2929f)
                    lineTo(12.7071f, 11.2929f)
                    curveTo(12.3166f, 10.9024f, 11.6834f, 10.9024f, 11.2929f, 11.2929f)
                    lineTo(6.29289f, 16.2929f)
                    curveTo(5.90237f, 16.6834f, 5.90237f, 17.3166f, 6.29289f, 17.7071f)
                    curveTo(6.68342f, 18.0976f, 7.31658f, 18.0976f, 7.70711f, 17.7071f)
                    lineTo(12.0f, 13.4142f)
                    lineTo(16.2929f, 17.7071f)
                    curveTo(16.6834f, 18.0976f, 17.3166f, 18.0976f, 17.7071f, 17.7071f)
                    curveTo(18.0976f, 17.3166f, 18.0976f, 16.6834f, 17.7071f, 16.2929f)
                    close()
                }
            }
            .build()
        return _chevron2Up!!
    }
