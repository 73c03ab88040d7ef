/*
 * Builds a bold upward arrow as a 24 by 24 Compose ImageVector on the first read of the
 * HaloIcons.X24 extension property, and caches it in a file-private variable. Later reads return
 * the cached vector, so the path is built only once.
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
 * Holds the cached vector; it stays null until the getter builds it.
 */
private var _ArrowBoldUp: ImageVector? = null

public val HaloIcons.X24.ArrowBoldUp: ImageVector
    get() {
        if (_ArrowBoldUp != null) {
            return _ArrowBoldUp!!
        }
        // The viewport matches the 24dp default size, so each path unit is one dp at that size.
        _ArrowBoldUp = Builder(name = "Medium.ArrowBoldUp", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Only the fill is painted: the stroke is null and its width is zero.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // Vertical flip of the down arrow, shifted so the shaft spans y 14.291 to 21.291
                // between x 9 and 15. The head reaches about x 4.5 and 19.5, and its rounded tip
                // sits near (12, 2.9).
                moveTo(9.0f, 20.291f)
                curveTo(9.0f, 20.844f, 9.448f, 21.291f, 10.0f, 21.291f)
                lineTo(14.0f, 21.291f)
                curveTo(14.552f, 21.291f, 15.0f, 20.844f, 15.0f, 20.291f)
                lineTo(15.0f, 15.291f)
                curveTo(15.0f, 14.739f, 15.448f, 14.291f, 16.0f, 14.291f)
                lineTo(18.705f, 14.291f)
                curveTo(19.521f, 14.291f, 19.993f, 13.367f, 19.516f, 12.706f)
                lineTo(12.811f, 3.415f)
                curveTo(12.412f, 2.862f, 11.588f, 2.862f, 11.189f, 3.415f)
                lineTo(4.484f, 12.706f)
                curveTo(4.006f, 13.367f, 4.479f, 14.291f, 5.295f, 14.291f)
                lineTo(8.0f, 14.291f)
                curveTo(8.552f, 14.291f, 9.0f, 14.739f, 9.0f, 15.291f)
                lineTo(9.0f, 20.291f)
                close()
            }
        }
        .build()
        // Non-null at this point, since the builder result was stored just above.
        return _ArrowBoldUp!!
    }
