/*
 * Supplies a 24 by 24 milk carton icon on HaloIcons.X24, built on the first read and cached in a
 * file-private variable. The getter builds one even-odd filled path. Its first subpath is the
 * carton outline, and each later subpath lies inside that outline, so each one is cut out as a
 * transparent panel.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until the first read; after that, the getter returns this stored instance.
 */
private var _Milk: ImageVector? = null

public val HaloIcons.X24.Milk: ImageVector
    get() {
        if (_Milk != null) {
            return _Milk!!
        }
        _Milk = ImageVector.Builder(
            name = "Medium.Milk",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Outline: a cap from x 6.5 to 18 starting at y 2, slanted shoulders out to the
                // body edges at x 3 and 21, and a body down to y 23 with rounded bottom corners.
                moveTo(6.5f, 3.0f)
                curveTo(6.5f, 2.448f, 6.948f, 2.0f, 7.5f, 2.0f)
                horizontalLineTo(17.0f)
                curveTo(17.552f, 2.0f, 18.0f, 2.448f, 18.0f, 3.0f)
                verticalLineTo(5.723f)
                lineTo(20.858f, 10.486f)
                curveTo(20.951f, 10.641f, 21.0f, 10.819f, 21.0f, 11.0f)
                lineTo(21.0f, 11.004f)
                lineTo(21.0f, 22.0f)
                curveTo(21.0f, 22.552f, 20.552f, 23.0f, 20.0f, 23.0f)
                horizontalLineTo(15.0f)
                horizontalLineTo(14.0f)
                horizontalLineTo(4.0f)
                curveTo(3.448f, 23.0f, 3.0f, 22.552f, 3.0f, 22.0f)
                verticalLineTo(11.0f)
                curveTo(3.0f, 11.0f, 3.0f, 11.0f, 3.0f, 11.0f)
                curveTo(3.0f, 10.782f, 3.07f, 10.581f, 3.188f, 10.417f)
                lineTo(6.5f, 5.685f)
                verticalLineTo(3.0f)
                close()
                // Front panel hole covering x 5 to 13 and y 12 to 21.
                moveTo(5.0f, 12.0f)
                verticalLineTo(21.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(12.002f)
                lineTo(5.0f, 12.0f)
                close()
                // Gable hole under the cap, bounded by the shoulder slopes; its notch leaves a
                // painted rounded tab reaching from the left to x 12 between y 5 and 7.
                moveTo(13.432f, 10.002f)
                lineTo(5.92f, 10.0f)
                lineTo(8.018f, 7.004f)
                lineTo(11.0f, 7.004f)
                curveTo(11.552f, 7.004f, 12.0f, 6.556f, 12.0f, 6.004f)
                curveTo(12.0f, 5.451f, 11.552f, 5.004f, 11.0f, 5.004f)
                lineTo(8.5f, 5.004f)
                verticalLineTo(4.0f)
                horizontalLineTo(16.0f)
                verticalLineTo(5.723f)
                lineTo(13.432f, 10.002f)
                close()
                // Side panel hole covering x 15 to 19 and y 12 to 21.
                moveTo(15.0f, 12.003f)
                verticalLineTo(21.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(12.004f)
                lineTo(15.0f, 12.003f)
                close()
                // Small triangular hole on the right shoulder, with its apex at y 7.944 and its
                // base near y 10.
                moveTo(18.236f, 10.004f)
                lineTo(15.764f, 10.003f)
                lineTo(17.0f, 7.944f)
                lineTo(18.236f, 10.004f)
                close()
            }
        }.build()
        return _Milk!!
    }
