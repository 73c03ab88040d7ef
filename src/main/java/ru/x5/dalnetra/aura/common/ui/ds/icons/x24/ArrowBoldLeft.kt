/*
 * Builds a bold left-pointing arrow as a 24 by 24 Compose ImageVector the first time the
 * HaloIcons.X24 extension property is read, and keeps it in a file-private variable. Later reads
 * skip the builder and return the stored vector.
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

/**
 * Starts out null; the first read of the getter fills it and nothing resets it.
 */
private var _ArrowBoldLeft: ImageVector? = null

public val HaloIcons.X24.ArrowBoldLeft: ImageVector
    get() {
        if (_ArrowBoldLeft != null) {
            return _ArrowBoldLeft!!
        }
        // The viewport and default size are both 24, so one path unit is one dp when the icon is
        // drawn at its default size.
        _ArrowBoldLeft = Builder(name = "Medium.ArrowBoldLeft", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Solid black fill with no stroke; the stroke width, cap, join and miter values do not
            // change the result.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // The outline is a shaft six units tall (y 9.146 to 15.146) spanning x 14.146 to
                // 21.146 with radius-1 corners, joined to a head that spreads to about y 4.6 and
                // 19.7 and ends in a rounded tip near x 2.7.
                moveTo(20.146f, 15.146f)
                curveTo(20.698f, 15.146f, 21.146f, 14.698f, 21.146f, 14.146f)
                lineTo(21.146f, 10.146f)
                curveTo(21.146f, 9.593f, 20.698f, 9.146f, 20.146f, 9.146f)
                lineTo(15.146f, 9.146f)
                curveTo(14.593f, 9.146f, 14.146f, 8.698f, 14.146f, 8.146f)
                lineTo(14.146f, 5.44f)
                curveTo(14.146f, 4.625f, 13.222f, 4.152f, 12.56f, 4.629f)
                lineTo(3.269f, 11.335f)
                curveTo(2.716f, 11.734f, 2.716f, 12.557f, 3.269f, 12.957f)
                lineTo(12.56f, 19.662f)
                curveTo(13.222f, 20.139f, 14.146f, 19.667f, 14.146f, 18.851f)
                lineTo(14.146f, 16.146f)
                curveTo(14.146f, 15.593f, 14.593f, 15.146f, 15.146f, 15.146f)
                lineTo(20.146f, 15.146f)
                close()
            }
        }
        .build()
        return _ArrowBoldLeft!!
    }
