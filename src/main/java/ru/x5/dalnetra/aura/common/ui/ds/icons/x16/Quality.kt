/*
 * Defines a 16 by 16 dp vector icon as an extension property on HaloIcons.X16 and builds it
 * lazily. The getter constructs the ImageVector on its first read, stores it in the private
 * _Quality field, and returns that stored instance on later reads. The image is one black path of
 * three closed subpaths, filled with the default nonzero rule.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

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

public val HaloIcons.X16.Quality: ImageVector
    get() {
        // A non-null field means an earlier read already built the icon, so the path data is not
        // parsed again.
        if (_Quality != null) {
            return _Quality!!
        }
        // The viewport and the default size are both 16, so one path unit is one dp; for example,
        // the point 8.0, 8.0 lands at the centre of the icon.
        _Quality = Builder(name = "Small.Quality", defaultWidth = 16.0.dp, defaultHeight =
                16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                moveTo(6.758f, 1.404f)
                curveTo(7.498f, 0.865f, 8.502f, 0.866f, 9.243f, 1.404f)
                lineTo(14.129f, 4.954f)
                curveTo(14.869f, 5.493f, 15.179f, 6.446f, 14.896f, 7.317f)
                lineTo(13.03f, 13.061f)
                curveTo(12.765f, 13.877f, 12.035f, 14.447f, 11.19f, 14.515f)
                lineTo(11.02f, 14.522f)
                horizontalLineTo(4.98f)
                lineTo(4.81f, 14.515f)
                curveTo(4.022f, 14.451f, 3.333f, 13.951f, 3.029f, 13.221f)
                lineTo(2.97f, 13.061f)
                lineTo(1.103f, 7.317f)
                curveTo(0.838f, 6.5f, 1.095f, 5.611f, 1.738f, 5.06f)
                lineTo(1.872f, 4.954f)
                lineTo(6.758f, 1.404f)
                close()
                // This contour runs against the outer one: it heads left from 8.31 to 7.689, where
                // the outer one heads right. Under nonzero winding the two cancel inside it, so it
                // stays unfilled.
                moveTo(8.31f, 2.687f)
                curveTo(8.125f, 2.552f, 7.874f, 2.552f, 7.689f, 2.687f)
                lineTo(2.803f, 6.237f)
                curveTo(2.619f, 6.371f, 2.54f, 6.61f, 2.611f, 6.827f)
                lineTo(4.477f, 12.571f)
                curveTo(4.548f, 12.789f, 4.752f, 12.936f, 4.98f, 12.937f)
                horizontalLineTo(11.02f)
                curveTo(11.249f, 12.937f, 11.451f, 12.789f, 11.522f, 12.571f)
                lineTo(13.388f, 6.827f)
                curveTo(13.459f, 6.61f, 13.382f, 6.371f, 13.197f, 6.237f)
                lineTo(8.31f, 2.687f)
                close()
                // This last contour winds the same way as the outer one, so inside the unfilled
                // area it counts as one again and is painted.
                moveTo(6.732f, 8.193f)
                lineTo(9.268f, 5.503f)
                horizontalLineTo(10.833f)
                lineTo(8.33f, 8.099f)
                lineTo(10.959f, 11.422f)
                horizontalLineTo(9.378f)
                lineTo(7.366f, 8.877f)
                lineTo(6.732f, 9.545f)
                verticalLineTo(11.422f)
                horizontalLineTo(5.514f)
                verticalLineTo(5.503f)
                horizontalLineTo(6.732f)
                verticalLineTo(8.193f)
                close()
            }
        }
        .build()
        // The field was assigned just above, so the non-null assertion holds here.
        return _Quality!!
    }

/**
 * Stays null until the first read and is not reset anywhere in this file.
 */
private var _Quality: ImageVector? = null
