/*
 * Lazily builds a 24×24 filled vector image and caches it, so later reads return the same
 * ImageVector. The first subpaths trace a blocky pattern of 2-unit cells with two rounded outer
 * corners, filling most of the top-left area. The last two subpaths draw a circle in the
 * bottom-right corner with an X inside it. The cache lives in a file-private nullable field that
 * the getter fills on its first call.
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
 * Extension property on HaloIcons.X24, so it can only be read through that receiver; every read
 * after the first skips the builder.
 */
public val HaloIcons.X24.MarkDatamatrixRemove: ImageVector
    get() {
        // A non-null field means the vector was already built, so the cached instance is returned
        // and the path data is not parsed again.
        if (_MarkDatamatrixRemove != null) {
            return _MarkDatamatrixRemove!!
        }
        // Default size and viewport are both 24, so one path unit equals 1dp at default size;
        // coordinates below range from 0 to 24.
        _MarkDatamatrixRemove = Builder(name = "Medium.MarkDatamatrixRemove", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Opaque black fill with no stroke, so the stroke width, cap, join and miter values
            // have no visible effect. EvenOdd means any area covered by two overlapping subpaths
            // is left unfilled.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                    1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin =
                    DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // Outline of the left block column, from x=3 to x=11 and y=3 to y=21, stepping in
                // 2-unit cells.
                moveTo(5.0f, 3.0f)
                verticalLineTo(4.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(11.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(15.0f)
                verticalLineTo(17.0f)
                verticalLineTo(19.0f)
                verticalLineTo(21.0f)
                horizontalLineTo(10.0f)
                horizontalLineTo(5.0f)
                // Rounded bottom-left corner from (5,21) to (3,19): the control offset 0.895 = 2 −
                // 1.105, and 1.105 ≈ 2 × 0.5523, which approximates a quarter circle of radius 2.
                curveTo(3.895f, 21.0f, 3.0f, 20.105f, 3.0f, 19.0f)
                verticalLineTo(4.0f)
                verticalLineTo(3.0f)
                horizontalLineTo(5.0f)
                close()
                // Outline of the top row, ending in a matching radius-2 rounded corner at
                // (21,5)–(19,3).
                moveTo(11.0f, 11.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(9.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(9.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(9.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(21.0f)
                verticalLineTo(5.0f)
                curveTo(21.0f, 3.895f, 20.105f, 3.0f, 19.0f, 3.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(3.0f)
                horizontalLineTo(13.0f)
                horizontalLineTo(11.0f)
                horizontalLineTo(9.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(11.0f)
                close()
                // Each of the following short subpaths is a single 2×2 cell. Under even-odd
                // filling, a cell that overlaps an earlier subpath becomes a hole, and a cell that
                // does not is filled.
                moveTo(11.0f, 9.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(9.0f)
                close()
                moveTo(11.0f, 7.0f)
                horizontalLineTo(13.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(13.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(7.0f)
                close()
                moveTo(11.0f, 7.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(11.0f)
                close()
                moveTo(17.0f, 5.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(17.0f)
                close()
                // Circle centred at (18,18) with radius 6, drawn as four cubic arcs whose control
                // offset is 3.314 ≈ 6 × 0.5523. It touches the right and bottom viewport edges at
                // 24.
                moveTo(24.0f, 18.0f)
                curveTo(24.0f, 21.314f, 21.314f, 24.0f, 18.0f, 24.0f)
                curveTo(14.686f, 24.0f, 12.0f, 21.314f, 12.0f, 18.0f)
                curveTo(12.0f, 14.686f, 14.686f, 12.0f, 18.0f, 12.0f)
                curveTo(21.314f, 12.0f, 24.0f, 14.686f, 24.0f, 18.0f)
                close()
                // X shape with rounded arm ends, lying entirely inside the circle. Under even-odd
                // it is cut out of the disc. For example, the top notch reaches (18,16.586), which
                // is 1.414 above the centre.
                moveTo(15.293f, 15.293f)
                curveTo(15.683f, 14.902f, 16.317f, 14.902f, 16.707f, 15.293f)
                lineTo(18.0f, 16.586f)
                lineTo(19.293f, 15.293f)
                curveTo(19.683f, 14.902f, 20.317f, 14.902f, 20.707f, 15.293f)
                curveTo(21.098f, 15.683f, 21.098f, 16.317f, 20.707f, 16.707f)
                lineTo(19.414f, 18.0f)
                lineTo(20.707f, 19.293f)
                curveTo(21.098f, 19.683f, 21.098f, 20.317f, 20.707f, 20.707f)
                curveTo(20.317f, 21.098f, 19.683f, 21.098f, 19.293f, 20.707f)
                lineTo(18.0f, 19.414f)
                lineTo(16.707f, 20.707f)
                curveTo(16.317f, 21.098f, 15.683f, 21.098f, 15.293f, 20.707f)
                curveTo(14.902f, 20.317f, 14.902f, 19.683f, 15.293f, 19.293f)
                lineTo(16.586f, 18.0f)
                lineTo(15.293f, 16.707f)
                curveTo(14.902f, 16.317f, 14.902f, 15.683f, 15.293f, 15.293f)
                close()
            }
        }
        .build()
        // The field was assigned on the line above, so the non-null assertion cannot fail here.
        return _MarkDatamatrixRemove!!
    }

/**
 * File-private cache that stays null until the first read and holds the built vector after that.
 */
private var _MarkDatamatrixRemove: ImageVector? = null
