/*
 * Builds a bold right-pointing arrow as a 24 by 24 Compose ImageVector when the HaloIcons.X24
 * extension property is first read, then keeps it in a file-private variable. Each later read
 * returns the stored vector without rebuilding it.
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
 * Null before the first read; set once by the getter and reused after that.
 */
private var _ArrowBoldRight: ImageVector? = null

public val HaloIcons.X24.ArrowBoldRight: ImageVector
    get() {
        if (_ArrowBoldRight != null) {
            return _ArrowBoldRight!!
        }
        // With a 24-unit viewport drawn at 24dp by default, path coordinates read directly as dp.
        _ArrowBoldRight = Builder(name = "Medium.ArrowBoldRight", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Filled in opaque black with no stroke, so only the fill shape is visible.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // Mirror of the left arrow across x = 12: the shaft runs from x 2.854 to 9.854
                // between y 9.146 and 15.146, and the head widens to about y 4.6 and 19.7 with its
                // rounded tip near x 21.3.
                moveTo(3.854f, 9.146f)
                curveTo(3.302f, 9.146f, 2.854f, 9.593f, 2.854f, 10.146f)
                lineTo(2.854f, 14.146f)
                curveTo(2.854f, 14.698f, 3.302f, 15.146f, 3.854f, 15.146f)
                lineTo(8.854f, 15.146f)
                curveTo(9.407f, 15.146f, 9.854f, 15.593f, 9.854f, 16.146f)
                lineTo(9.854f, 18.851f)
                curveTo(9.854f, 19.667f, 10.778f, 20.139f, 11.44f, 19.662f)
                lineTo(20.731f, 12.957f)
                curveTo(21.284f, 12.557f, 21.284f, 11.734f, 20.731f, 11.335f)
                lineTo(11.44f, 4.629f)
                curveTo(10.778f, 4.152f, 9.854f, 4.625f, 9.854f, 5.44f)
                lineTo(9.854f, 8.146f)
                curveTo(9.854f, 8.698f, 9.407f, 9.146f, 8.854f, 9.146f)
                lineTo(3.854f, 9.146f)
                close()
            }
        }
        .build()
        // Safe to force here because the assignment above has just stored a built vector.
        return _ArrowBoldRight!!
    }
