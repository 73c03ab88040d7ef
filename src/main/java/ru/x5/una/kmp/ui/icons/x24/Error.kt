/*
 * Builds a 24 dp error icon (a circular ring with a cross inside) as a Compose vector and caches
 * it in a private file-level variable. The getter returns the cached vector when present;
 * otherwise it builds one path, stores the result and returns it.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

val UnaIcons.x24.Error: ImageVector
    get() {
        // A cache hit returns at once, so later reads reuse the same ImageVector and skip
        // rebuilding the path.
        _error?.let {
            return it
        }

        // The 24 by 24 viewport matches the 24 dp default size, so one path unit is one dp.
        _error = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Error", defaultWidth = 24.0.dp, defaultHeight =
                    24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
            ).apply {
                // Even-odd filling makes the inner circle a hole in the outer disc, leaving a
                // 2-unit ring; the cross sits inside the hole, crosses a third boundary and is
                // filled again.
                path(
                    fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha
                    = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin =
                    DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd
                ) {
                    // Inner circle of radius 8 about (12, 12), made of four cubic quarter arcs;
                    // 16.4183 is 12 + 8 × 0.55228, the usual control-point factor for a circular
                    // arc.
                    moveTo(12.0f, 20.0f)
                    curveTo(16.4183f, 20.0f, 20.0f, 16.4183f, 20.0f, 12.0f)
                    curveTo(20.0f, 7.58172f, 16.4183f, 4.0f, 12.0f, 4.0f)
                    curveTo(7.58172f, 4.0f, 4.0f, 7.58172f, 4.0f, 12.0f)
                    curveTo(4.0f, 16.4183f, 7.58172f, 20.0f, 12.0f, 20.0f)
                    close()
                    // Outer circle of radius 10, with 17.5228 = 12 + 10 × 0.55228.
                    moveTo(12.0f, 22.0f)
                    curveTo(17.5228f, 22.0f, 22.0f, 17.5228f, 22.0f, 12.0f)
                    curveTo(22.0f, 6.47715f, 17.5228f, 2.0f, 12.0f, 2.0f)
                    curveTo(6.47715f, 2.0f, 2.0f, 6.47715f, 2.0f, 12.0f)
                    curveTo(2.0f, 17.5228f, 6.47715f, 22.0f, 12.0f, 22.0f)
                    close()
                    // The cross has rounded arm ends; its centre corners at 10.5858 and 13.4142
                    // are 12 ∓ 1.4142 (√2), which makes each diagonal arm 2 units thick.
                    moveTo(8.29289f, 8.29289f)
                    curveTo(8.68342f, 7.90237f, 9.31658f, 7.90237f, 9.70711f, 8.29289f)
                    lineTo(12.0f, 10.5858f)
                    lineTo(14.2929f, 8.29289f)
                    curveTo(14.6834f, 7.90237f, 15.3166f, 7.90237f, 15.7071f, 8.29289f)
                    curveTo(16.0976f, 8.68342f, 16.0976f, 9.31658f, 15.7071f, 9.70711f)
                    lineTo(13.4142f, 12.0f)
                    lineTo(15.7071f, 14.2929f)
                    curveTo(16.0976f, 14.6834f, 16.0976f, 15.3166f, 15.7071f, 15.7071f)
                    curveTo(15.3166f, 16.0976f, 14.6834f, 16.0976f, 14.2929f, 15.7071f)
                    lineTo(12.0f, 13.4142f)
                    lineTo(9.70711f, 15.7071f)
                    curveTo(9.31658f, 16.0976f, 8.68342f, 16.0976f, 8.29289f, 15.7071f)
                    curveTo(7.90237f, 15.3166f, 7.90237f, 14.6834f, 8.29289f, 14.2929f)
                    lineTo(10.5858f, 12.0f)
                    lineTo(8.29289f, 9.70711f)
                    curveTo(7.90237f, 9.31658f, 7.90237f, 8.68342f, 8.29289f, 8.29289f)
                    close()
                }
            }
            .build()

        // The non-null assertion holds because the line above has just assigned the variable.
        return _error!!
    }

/**
 * Holds the built vector after the first read and stays null until then.
 */
@Suppress("ObjectPropertyName")
private var _error: ImageVector? = null
