/*
 * Builds a 16 by 16 vector image once, on first access, and caches it in a private file-level
 * variable for every later read. A single even-odd filled path holds two horizontal bars, each
 * with a round knob; each knob holds a smaller circle, and because that circle's area is covered
 * twice, even-odd filling leaves it empty.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

val HaloIcons.X16.Settings2: ImageVector
    get() {
        if (_settings2 != null) {
            return _settings2!!
        }
        // Default size and viewport are both 16, so one path unit is one dp.
        _settings2 = ImageVector.Builder(
            name = "Small.Settings2",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // Even-odd is used in place of the default fill, so each inner circle becomes a hole
            // whichever direction it is traced in.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Upper bar from x 0.25 to 15.75 between y 3.25 and 4.75 with rounded ends, merged
                // with a radius 2.75 knob centred at (6, 4); the bar edges meet the knob at x = 6
                // ± sqrt(2.75² − 0.75²) ≈ 6 ± 2.646, giving 3.354 and 8.646.
                moveTo(3.354f, 4.75f)
                horizontalLineTo(1.0f)
                curveTo(0.586f, 4.75f, 0.25f, 4.414f, 0.25f, 4.0f)
                curveTo(0.25f, 3.586f, 0.586f, 3.25f, 1.0f, 3.25f)
                horizontalLineTo(3.354f)
                curveTo(3.68f, 2.096f, 4.741f, 1.25f, 6.0f, 1.25f)
                curveTo(7.259f, 1.25f, 8.32f, 2.096f, 8.646f, 3.25f)
                lineTo(15.0f, 3.25f)
                curveTo(15.414f, 3.25f, 15.75f, 3.586f, 15.75f, 4.0f)
                curveTo(15.75f, 4.414f, 15.414f, 4.75f, 15.0f, 4.75f)
                lineTo(8.646f, 4.75f)
                curveTo(8.32f, 5.904f, 7.259f, 6.75f, 6.0f, 6.75f)
                curveTo(4.741f, 6.75f, 3.68f, 5.904f, 3.354f, 4.75f)
                close()
                // Radius 1.25 circle at (6, 4), cut out of the upper knob.
                moveTo(4.75f, 4.0f)
                curveTo(4.75f, 4.69f, 5.31f, 5.25f, 6.0f, 5.25f)
                curveTo(6.69f, 5.25f, 7.25f, 4.69f, 7.25f, 4.0f)
                curveTo(7.25f, 3.31f, 6.69f, 2.75f, 6.0f, 2.75f)
                curveTo(5.31f, 2.75f, 4.75f, 3.31f, 4.75f, 4.0f)
                close()
                // Lower bar centred on y 12 with the same shape, its knob centred at (10, 12), so
                // the joins fall at 10 ± 2.646.
                moveTo(1.0f, 11.25f)
                curveTo(0.586f, 11.25f, 0.25f, 11.586f, 0.25f, 12.0f)
                curveTo(0.25f, 12.414f, 0.586f, 12.75f, 1.0f, 12.75f)
                horizontalLineTo(7.354f)
                curveTo(7.68f, 13.904f, 8.741f, 14.75f, 10.0f, 14.75f)
                curveTo(11.259f, 14.75f, 12.32f, 13.904f, 12.646f, 12.75f)
                horizontalLineTo(15.0f)
                curveTo(15.414f, 12.75f, 15.75f, 12.414f, 15.75f, 12.0f)
                curveTo(15.75f, 11.586f, 15.414f, 11.25f, 15.0f, 11.25f)
                horizontalLineTo(12.646f)
                curveTo(12.32f, 10.096f, 11.259f, 9.25f, 10.0f, 9.25f)
                curveTo(8.741f, 9.25f, 7.68f, 10.096f, 7.354f, 11.25f)
                horizontalLineTo(1.0f)
                close()
                // Radius 1.25 circle at (10, 12), cut out of the lower knob.
                moveTo(10.0f, 10.75f)
                curveTo(10.69f, 10.75f, 11.25f, 11.31f, 11.25f, 12.0f)
                curveTo(11.25f, 12.69f, 10.69f, 13.25f, 10.0f, 13.25f)
                curveTo(9.31f, 13.25f, 8.75f, 12.69f, 8.75f, 12.0f)
                curveTo(8.75f, 11.31f, 9.31f, 10.75f, 10.0f, 10.75f)
                close()
            }
        }.build()
        return _settings2!!
    }

/**
 * Stays null until the getter first builds the image; only that getter writes it.
 */
private var _settings2: ImageVector? = null
