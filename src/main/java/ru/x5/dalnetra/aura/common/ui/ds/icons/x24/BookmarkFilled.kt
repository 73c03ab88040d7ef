/*
 * Builds a solid bookmark icon as a 24 by 24 Compose ImageVector, built on the first read of the
 * getter, kept in a file-private field and returned from there on every later read.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X24.BookmarkFilled: ImageVector
    get() {
        if (_BookmarkFilled != null) {
            return _BookmarkFilled!!
        }
        _BookmarkFilled = Builder(name = "Medium.BookmarkFilled", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                // A single closed contour has rounded top corners of radius 1 and straight sides
                // from y = 5 down to 19.865, and its bottom ends curve into lines meeting at the
                // notch point (12, 17); being one contour, the default nonzero fill fills it
                // completely.
                moveTo(6.0f, 5.0f)
                curveTo(6.0f, 3.895f, 6.895f, 3.0f, 8.0f, 3.0f)
                horizontalLineTo(16.0f)
                curveTo(17.105f, 3.0f, 18.0f, 3.895f, 18.0f, 5.0f)
                verticalLineTo(19.865f)
                curveTo(18.0f, 20.713f, 17.011f, 21.176f, 16.36f, 20.633f)
                lineTo(12.0f, 17.0f)
                lineTo(7.64f, 20.633f)
                curveTo(6.989f, 21.176f, 6.0f, 20.713f, 6.0f, 19.865f)
                verticalLineTo(5.0f)
                close()
            }
        }
        .build()
        return _BookmarkFilled!!
    }

private var _BookmarkFilled: ImageVector? = null
