/*
 * Builds a bold downward arrow as a 24 by 24 Compose ImageVector the first time the HaloIcons.X24
 * extension property is read, and stores it in a file-private variable. Every later read returns
 * that same stored instance instead of building it again.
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
 * Null until the getter first runs; after that it holds the built vector and is never cleared.
 */
private var _ArrowBoldDown: ImageVector? = null

public val HaloIcons.X24.ArrowBoldDown: ImageVector
    get() {
        if (_ArrowBoldDown != null) {
            return _ArrowBoldDown!!
        }
        // The 24-unit viewport maps onto 24dp, so at default size one path unit equals one dp.
        _ArrowBoldDown = Builder(name = "Medium.ArrowBoldDown", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
                24.0f).apply {
            // Only a fill is drawn: the stroke is null and its width is zero, so the stroke
            // parameters have no visible effect.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // One closed outline: a shaft six units wide (x 9 to 15) runs from y 3 to 10 with
                // corners rounded at radius 1, then widens into a head reaching about x 4.5 and
                // 19.5, with a rounded tip near (12, 21).
                moveTo(15.0f, 4.0f)
                curveTo(15.0f, 3.448f, 14.552f, 3.0f, 14.0f, 3.0f)
                horizontalLineTo(10.0f)
                curveTo(9.448f, 3.0f, 9.0f, 3.448f, 9.0f, 4.0f)
                verticalLineTo(9.0f)
                curveTo(9.0f, 9.552f, 8.552f, 10.0f, 8.0f, 10.0f)
                lineTo(5.295f, 10.0f)
                curveTo(4.479f, 10.0f, 4.006f, 10.924f, 4.484f, 11.585f)
                lineTo(11.189f, 20.876f)
                curveTo(11.588f, 21.43f, 12.412f, 21.43f, 12.811f, 20.876f)
                lineTo(19.516f, 11.585f)
                curveTo(19.993f, 10.924f, 19.521f, 10.0f, 18.705f, 10.0f)
                lineTo(16.0f, 10.0f)
                curveTo(15.448f, 10.0f, 15.0f, 9.552f, 15.0f, 9.0f)
                verticalLineTo(4.0f)
                close()
            }
        }
        .build()
        return _ArrowBoldDown!!
    }
