/*
 * Builds and caches a 16 dp vector icon of a band that runs right from the top left, bends down
 * and ends in a downward arrowhead. The first read of the getter builds one filled path and stores
 * it, and every later read returns that stored ImageVector.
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

// Cached after the first build
private var cornerRightDownIcon: ImageVector? = null

public val HaloIcons.X16.CornerRightDown: ImageVector
    get() {
        // !! follows the null check because a mutable top-level property is not smart-cast.
        if (cornerRightDownIcon != null) {
            return cornerRightDownIcon!!
        }
        cornerRightDownIcon = Builder(
            name = "Small.CornerRightDown", defaultWidth = 16.0.dp, defaultHeight =
                16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f
        ).apply {
            // Nonzero fill with a null stroke, so the stroke parameters don't affect the drawn
            // shape.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // The outer bend has radius 2.856 (10.294 − 7.438). The inner bend, drawn later
                // from 8.794, has radius 1.356, so the band is 1.5 wide.
                moveTo(x = 7.438f, y = 3.0f)
                curveTo(x1 = 9.015f, y1 = 3.0f, x2 = 10.293f, y2 = 4.279f, x3 = 10.294f, y3 = 5.856f)
                verticalLineTo(10.367f)
                // The right arm of the arrowhead leaves the stem at 45 degrees, moving 1.354 in x
                // and 1.353 in y.
                lineTo(x = 11.648f, y = 9.014f)
                curveTo(x1 = 11.94f, y1 = 8.721f, x2 = 12.415f, y2 = 8.721f, x3 = 12.708f, y3 = 9.014f)
                curveTo(x1 = 13.001f, y1 = 9.307f, x2 = 13.001f, y2 = 9.781f, x3 = 12.708f, y3 = 10.074f)
                // The tip spans x 9.014 to 10.074, centred on the stem centre line x = 9.544.
                lineTo(x = 10.074f, y = 12.708f)
                curveTo(x1 = 9.781f, y1 = 13.001f, x2 = 9.307f, y2 = 13.001f, x3 = 9.014f, y3 = 12.708f)
                lineTo(x = 6.38f, y = 10.074f)
                curveTo(x1 = 6.087f, y1 = 9.781f, x2 = 6.087f, y2 = 9.306f, x3 = 6.38f, y3 = 9.014f)
                curveTo(x1 = 6.654f, y1 = 8.739f, x2 = 7.089f, y2 = 8.722f, x3 = 7.384f, y3 = 8.962f)
                lineTo(x = 7.44f, y = 9.014f)
                lineTo(x = 8.794f, y = 10.367f)
                verticalLineTo(5.856f)
                curveTo(x1 = 8.794f, y1 = 5.108f, x2 = 8.186f, y2 = 4.5f, x3 = 7.438f, y3 = 4.5f)
                horizontalLineTo(x = 3.75f)
                // Rounded left end cap of radius 0.75, centred at 3.75, 3.75, with control points
                // 0.414 from the ends.
                curveTo(x1 = 3.336f, y1 = 4.5f, x2 = 3.0f, y2 = 4.164f, x3 = 3.0f, y3 = 3.75f)
                curveTo(x1 = 3.0f, y1 = 3.336f, x2 = 3.336f, y2 = 3.0f, x3 = 3.75f, y3 = 3.0f)
                horizontalLineTo(x = 7.438f)
                close()
            }
        }.build()
        return cornerRightDownIcon!!
    }
