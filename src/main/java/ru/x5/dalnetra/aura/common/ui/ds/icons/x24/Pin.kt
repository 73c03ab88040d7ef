/*
 * Builds a 24 by 24 dp vector icon on first read of the HaloIcons.X24.Pin extension property and
 * keeps it in a file-private variable, so later reads return the same ImageVector instead of
 * rebuilding it. The drawing is one black filled outline inside a clip group that covers the whole
 * 24-unit viewport.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Holds the built vector and stays null until the getter below is first read.
 */
private var _Pin: ImageVector? = null

public val HaloIcons.X24.Pin: ImageVector
    get() {
        if (_Pin != null) {
            return _Pin!!
        }
        _Pin = ImageVector.Builder(
            name = "Medium.Pin",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The clip rectangle runs from 0,0 to 24,24, matching the viewport exactly, so it
            // trims only drawing that would fall outside the icon bounds.
            group(
                clipPathData = PathBuilder().apply {
                    moveTo(0.0f, 0.0f)
                    horizontalLineToRelative(24.0f)
                    verticalLineToRelative(24.0f)
                    horizontalLineToRelative(-24.0f)
                    close()
                }.nodes,
            ) {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // One closed outline is made of straight edges at 45 degrees, joined by paired
                    // cubic curves that round each end. For example, 10.607,9.485 to 8.485,7.364
                    // moves 2.12 on both axes.
                    moveTo(16.264f, 3.828f)
                    curveTo(15.873f, 3.438f, 15.24f, 3.438f, 14.849f, 3.828f)
                    curveTo(14.459f, 4.219f, 14.459f, 4.852f, 14.849f, 5.243f)
                    lineTo(10.607f, 9.485f)
                    lineTo(8.485f, 7.364f)
                    curveTo(8.095f, 6.973f, 7.462f, 6.973f, 7.071f, 7.364f)
                    curveTo(6.681f, 7.754f, 6.681f, 8.388f, 7.071f, 8.778f)
                    lineTo(10.607f, 12.314f)
                    // The longest edge runs down and to the left from 10.607,12.314 to
                    // 4.95,17.971, a step of 5.657 on each axis, before the two curves below turn
                    // it back.
                    lineTo(4.95f, 17.971f)
                    curveTo(4.559f, 18.361f, 4.559f, 18.994f, 4.95f, 19.385f)
                    curveTo(5.34f, 19.775f, 5.973f, 19.775f, 6.364f, 19.385f)
                    lineTo(12.021f, 13.728f)
                    lineTo(15.556f, 17.264f)
                    curveTo(15.947f, 17.654f, 16.58f, 17.654f, 16.971f, 17.264f)
                    curveTo(17.361f, 16.873f, 17.361f, 16.24f, 16.971f, 15.849f)
                    lineTo(14.849f, 13.728f)
                    lineTo(19.092f, 9.485f)
                    curveTo(19.482f, 9.876f, 20.116f, 9.876f, 20.506f, 9.485f)
                    curveTo(20.897f, 9.095f, 20.897f, 8.462f, 20.506f, 8.071f)
                    lineTo(18.385f, 5.95f)
                    lineTo(16.264f, 3.828f)
                    close()
                }
            }
        }.build()
        return _Pin!!
    }
