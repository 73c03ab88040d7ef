/*
 * Builds a 16 by 16 glyph of a house outline with a right-pointing arrow entering from the left,
 * as a lazily cached Compose ImageVector on HaloIcons.X16. The getter returns _HouseIncoming when
 * it is set. Otherwise it builds two filled subpaths once, stores them in that private field and
 * returns them. One path unit equals one dp.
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

val HaloIcons.X16.HouseIncoming: ImageVector
    get() {
        // Cached vector short-circuits the build; the !! is valid right after the null check.
        if (_HouseIncoming != null) {
            return _HouseIncoming!!
        }
        _HouseIncoming = Builder(
            name = "Small.HouseIncoming",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // Same opaque black, fill-only style as Home; the stroke settings are inert because
            // stroke is null.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // First subpath is a partial house outline: the roof slope to the right eave near
                // x 14.85, then the right wall down to y 15.0. A floor stub ends in a round cap at
                // x 8.0, and the outline returns up the inner wall at x 12.2. The roof stops at a
                // rounded end near x 4.3, leaving the left side open for the arrow.
                moveTo(7.669f, 1.083f)
                curveTo(7.909f, 0.954f, 8.209f, 0.976f, 8.43f, 1.147f)
                lineTo(14.73f, 6.048f)
                curveTo(15.034f, 6.285f, 15.089f, 6.725f, 14.852f, 7.03f)
                curveTo(14.614f, 7.335f, 14.175f, 7.389f, 13.87f, 7.152f)
                lineTo(13.6f, 6.941f)
                verticalLineTo(13.6f)
                curveTo(13.599f, 14.373f, 12.973f, 15.0f, 12.2f, 15.0f)
                horizontalLineTo(8.7f)
                curveTo(8.314f, 15.0f, 8.0f, 14.686f, 8.0f, 14.3f)
                curveTo(8.0f, 13.913f, 8.314f, 13.6f, 8.7f, 13.6f)
                horizontalLineTo(12.2f)
                verticalLineTo(5.9f)
                curveTo(12.2f, 5.885f, 12.203f, 5.871f, 12.204f, 5.856f)
                lineTo(7.999f, 2.587f)
                lineTo(5.279f, 4.703f)
                curveTo(4.974f, 4.94f, 4.534f, 4.885f, 4.297f, 4.58f)
                curveTo(4.06f, 4.275f, 4.115f, 3.835f, 4.42f, 3.597f)
                lineTo(7.569f, 1.147f)
                lineTo(7.669f, 1.083f)
                close()
                // Second subpath is the arrow. Its chevron head has a rounded tip near x 8.7 at
                // about y 9.4. The shaft runs from x 1.0 to 6.311 between y 8.7 and 10.099, 1.4
                // units thick like the walls.
                moveTo(5.405f, 6.805f)
                curveTo(5.679f, 6.532f, 6.122f, 6.531f, 6.396f, 6.805f)
                lineTo(8.495f, 8.905f)
                curveTo(8.768f, 9.178f, 8.768f, 9.621f, 8.495f, 9.894f)
                lineTo(6.396f, 11.995f)
                lineTo(6.285f, 12.085f)
                curveTo(6.014f, 12.264f, 5.645f, 12.234f, 5.405f, 11.995f)
                curveTo(5.166f, 11.756f, 5.136f, 11.387f, 5.316f, 11.115f)
                lineTo(5.405f, 11.005f)
                lineTo(6.311f, 10.099f)
                horizontalLineTo(1.7f)
                curveTo(1.314f, 10.099f, 1.0f, 9.787f, 1.0f, 9.4f)
                curveTo(1.0f, 9.014f, 1.314f, 8.7f, 1.7f, 8.7f)
                horizontalLineTo(6.311f)
                lineTo(5.405f, 7.795f)
                curveTo(5.132f, 7.521f, 5.132f, 7.078f, 5.405f, 6.805f)
                close()
            }
        }.build()
        // Only reached after the assignment above, so the assertion cannot see null here.
        return _HouseIncoming!!
    }

/**
 * Private cache backing HouseIncoming, null until the first read.
 */
private var _HouseIncoming: ImageVector? = null
