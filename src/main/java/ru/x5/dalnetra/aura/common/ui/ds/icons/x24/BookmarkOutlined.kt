/*
 * Builds an outlined bookmark icon as a 24 by 24 Compose ImageVector, cached in a file-private
 * field on the first read of the getter and returned from there afterwards.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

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

public val HaloIcons.X24.BookmarkOutlined: ImageVector
    get() {
        if (_BookmarkOutlined != null) {
            return _BookmarkOutlined!!
        }
        _BookmarkOutlined = Builder(name = "Medium.BookmarkOutlined", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Even-odd filling makes the first contour, which lies inside the second, a hole,
            // leaving a band two units wide along the sides and top; the order of the contours
            // does not change this.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // The inner contour spans x 8 to 16 with its top at y = 5; its lower corners at y
                // = 17.73 join through a curved rise between (10.72, 15.464) and (13.28, 15.464),
                // so the hole follows the notch.
                moveTo(10.72f, 15.464f)
                curveTo(11.461f, 14.845f, 12.539f, 14.845f, 13.28f, 15.464f)
                lineTo(16.0f, 17.73f)
                verticalLineTo(5.0f)
                horizontalLineTo(8.0f)
                verticalLineTo(17.73f)
                lineTo(10.72f, 15.464f)
                close()
                // The outer contour is the same outline as BookmarkFilled, here started from the
                // notch point (12, 17) and traced in the opposite direction.
                moveTo(12.0f, 17.0f)
                lineTo(16.36f, 20.633f)
                curveTo(17.011f, 21.176f, 18.0f, 20.713f, 18.0f, 19.865f)
                verticalLineTo(5.0f)
                curveTo(18.0f, 3.895f, 17.105f, 3.0f, 16.0f, 3.0f)
                horizontalLineTo(8.0f)
                curveTo(6.895f, 3.0f, 6.0f, 3.895f, 6.0f, 5.0f)
                verticalLineTo(19.865f)
                curveTo(6.0f, 20.713f, 6.989f, 21.176f, 7.64f, 20.633f)
                lineTo(12.0f, 17.0f)
                close()
            }
        }
        .build()
        return _BookmarkOutlined!!
    }

private var _BookmarkOutlined: ImageVector? = null
