/*
 * Builds a 16 by 16 icon of two overlapping rounded rectangles as one black even-odd path. The
 * ImageVector is cached in a file-private variable on the first read, and that instance is
 * returned on later reads.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Stays null until the getter's first build stores its result.
 */
private var copyIcon: ImageVector? = null

public val HaloIcons.X16.Copy: ImageVector
    get() {
        copyIcon?.let {
            return it
        }
        return ImageVector.Builder(
            name = "Small.Copy",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // Even-odd fill matters here because the second and third contours lie inside the
            // first, so each becomes a hole and only the borders stay filled.
            path(
                fill = SolidColor(
                    Color(
                        red = 0x0,
                        green = 0x0,
                        blue = 0x0,
                    ),
                ),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // In the outer contour, the left rectangle's edge is at x 1 with a corner radius
                // of 2.75 (1 to 3.75), and the right rectangle's edge is at x 14.75. The two
                // rectangles join at the steps at y 3 and y 12.75.
                moveTo(8f, 0.25f)
                curveTo(6.481f, 0.25f, 5.25f, 1.481f, 5.25f, 3f)
                horizontalLineTo(3.75f)
                curveTo(2.231f, 3f, 1f, 4.231f, 1f, 5.75f)
                verticalLineTo(12.75f)
                curveTo(1f, 14.269f, 2.231f, 15.5f, 3.75f, 15.5f)
                horizontalLineTo(7.75f)
                curveTo(9.269f, 15.5f, 10.5f, 14.269f, 10.5f, 12.75f)
                horizontalLineTo(12f)
                curveTo(13.519f, 12.75f, 14.75f, 11.519f, 14.75f, 10f)
                verticalLineTo(3f)
                curveTo(14.75f, 1.481f, 13.519f, 0.25f, 12f, 0.25f)
                horizontalLineTo(8f)
                close()
                // Cuts out the visible part of the back rectangle's interior, from x 10.5 to
                // 13.25. It stops at x 10.5 so the border of the front rectangle stays filled.
                moveTo(10.5f, 11.25f)
                horizontalLineTo(12f)
                curveTo(12.69f, 11.25f, 13.25f, 10.69f, 13.25f, 10f)
                verticalLineTo(3f)
                curveTo(13.25f, 2.31f, 12.69f, 1.75f, 12f, 1.75f)
                horizontalLineTo(8f)
                curveTo(7.31f, 1.75f, 6.75f, 2.31f, 6.75f, 3f)
                horizontalLineTo(7.75f)
                curveTo(9.269f, 3f, 10.5f, 4.231f, 10.5f, 5.75f)
                verticalLineTo(11.25f)
                close()
                // Cuts out the front rectangle's interior, from (2.5, 4.5) to (9, 14), with a
                // corner radius of 1.25. Against the outer edge at x 1, this leaves a border 1.5
                // wide.
                moveTo(2.5f, 5.75f)
                curveTo(2.5f, 5.06f, 3.06f, 4.5f, 3.75f, 4.5f)
                horizontalLineTo(7.75f)
                curveTo(8.44f, 4.5f, 9f, 5.06f, 9f, 5.75f)
                verticalLineTo(12.75f)
                curveTo(9f, 13.44f, 8.44f, 14f, 7.75f, 14f)
                horizontalLineTo(3.75f)
                curveTo(3.06f, 14f, 2.5f, 13.44f, 2.5f, 12.75f)
                verticalLineTo(5.75f)
                close()
            }
        }.build().also {
            copyIcon = it
        }
    }
