/*
 * Builds and caches a 24 by 24 icon of a solid black disc of radius 8 centred in the viewport,
 * using the path DSL with the default non-zero fill.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Holds the cached result; it is null until the first read of DotL.
 */
private var _DotL: ImageVector? = null

val HaloIcons.X24.DotL: ImageVector
    get() {
        if (_DotL != null) return _DotL!!
        _DotL = ImageVector.Builder(
            name = "Medium.DotL",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = DefaultFillType,
            ) {
                // The path starts at the centre and steps 8 to the left to (4, 12), the leftmost
                // point of the circle.
                moveTo(12f, 12f)
                moveToRelative(-8f, 0f)
                // The circle is split into two half arcs, out to (20, 12) and back, because an arc
                // whose end point equals its start draws nothing.
                arcToRelative(8f, 8f, 0f, isMoreThanHalf = true, isPositiveArc = true, 16f, 0f)
                arcToRelative(8f, 8f, 0f, isMoreThanHalf = true, isPositiveArc = true, -16f, 0f)
            }
        }.build()
        return _DotL!!
    }
