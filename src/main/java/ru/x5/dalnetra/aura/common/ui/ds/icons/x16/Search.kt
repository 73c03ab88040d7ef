/*
 * Builds a 16 by 16 vector image on first access and stores it in a private file-level variable,
 * so later reads return that same instance. One filled path holds an outer outline and an inner
 * loop wound the opposite way.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

val HaloIcons.X16.Search: ImageVector
    get() {
        if (_search != null) {
            return _search!!
        }
        // The viewport equals the 16.dp default size, so one path unit is one dp.
        _search = ImageVector.Builder(
            name = "Small.Search",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // Circle of radius 6 centred at (7, 7), opened near (11.74, 10.68) for a rounded
                // diagonal bar that ends at about (14.53, 14.53) and comes back.
                moveTo(7.0f, 1.0f)
                curveTo(10.314f, 1.0f, 13.0f, 3.686f, 13.0f, 7.0f)
                curveTo(13.0f, 8.386f, 12.528f, 9.662f, 11.738f, 10.678f)
                lineTo(14.53f, 13.47f)
                curveTo(14.823f, 13.763f, 14.823f, 14.237f, 14.53f, 14.53f)
                curveTo(14.237f, 14.823f, 13.763f, 14.823f, 13.47f, 14.53f)
                lineTo(10.679f, 11.739f)
                curveTo(9.663f, 12.529f, 8.387f, 13.0f, 7.0f, 13.0f)
                curveTo(3.686f, 13.0f, 1.0f, 10.314f, 1.0f, 7.0f)
                curveTo(1.0f, 3.686f, 3.686f, 1.0f, 7.0f, 1.0f)
                close()
                // Inner circle of radius 4.5 on the same centre, wound counter-clockwise, so the
                // default non-zero fill cancels the outer winding and leaves this area empty.
                moveTo(7.0f, 2.5f)
                curveTo(4.515f, 2.5f, 2.5f, 4.515f, 2.5f, 7.0f)
                curveTo(2.5f, 9.485f, 4.515f, 11.5f, 7.0f, 11.5f)
                curveTo(8.278f, 11.5f, 9.429f, 10.969f, 10.25f, 10.112f)
                curveTo(11.026f, 9.303f, 11.5f, 8.208f, 11.5f, 7.0f)
                curveTo(11.5f, 4.515f, 9.485f, 2.5f, 7.0f, 2.5f)
                close()
            }
        }.build()
        return _search!!
    }

/**
 * Null until the getter first runs, and nothing in this file resets it afterwards.
 */
private var _search: ImageVector? = null
