/*
 * Builds a 24 by 24 vector icon lazily and caches it in a private top-level field, exposed as an
 * extension property on HaloIcons.X24. The getter checks the field first. Only when the field is
 * null does it run the Compose ImageVector builder with one black, unstroked path, store the
 * result and return it. The path's subpaths are filled with the even-odd rule, so nesting depth
 * decides which regions are painted: an outer silhouette, cut-out slots, and shapes painted again
 * inside one cut-out.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X24.Cass: ImageVector
        get() {
                // A non-null field means an earlier access already built the vector, so that same
                // instance is returned and the path data is not rebuilt.
                if (_Cass != null) {
                        return _Cass!!
                }
                // Viewport and default size are both 24, so one path unit maps to one dp at the
                // default size.
                _Cass = Builder(name = "Medium.Cass", defaultWidth = 24.dp, defaultHeight =
                24.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
                        // Fill is opaque black and stroke is null, so the width, cap, join and
                        // miter arguments draw nothing. With EvenOdd, a point is painted only when
                        // it lies inside an odd number of subpaths.
                        path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                        0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                                pathFillType = EvenOdd) {
                                // Outer silhouette: a rounded cap over x 11..19, y 2..7, a stem x
                                // 14..16 down to y 8, a body widening to about y 16, and a base
                                // strip down to y 22. Corner curves offset their control points by
                                // 1.105 on a radius of 2, about 0.552 times the radius, which
                                // approximates a quarter circle.
                                moveTo(11.0f, 4.0f)
                                curveTo(11.0f, 2.895f, 11.895f, 2.0f, 13.0f, 2.0f)
                                horizontalLineTo(17.0f)
                                curveTo(18.105f, 2.0f, 19.0f, 2.895f, 19.0f, 4.0f)
                                verticalLineTo(5.0f)
                                curveTo(19.0f, 6.105f, 18.105f, 7.0f, 17.0f, 7.0f)
                                horizontalLineTo(16.0f)
                                verticalLineTo(8.0f)
                                horizontalLineTo(17.219f)
                                curveTo(18.137f, 8.0f, 18.937f, 8.625f, 19.16f, 9.515f)
                                lineTo(20.825f, 16.178f)
                                curveTo(21.518f, 16.492f, 22.0f, 17.19f, 22.0f, 18.0f)
                                verticalLineTo(20.0f)
                                curveTo(22.0f, 21.104f, 21.105f, 22.0f, 20.0f, 22.0f)
                                horizontalLineTo(4.0f)
                                curveTo(2.895f, 22.0f, 2.0f, 21.104f, 2.0f, 20.0f)
                                verticalLineTo(18.0f)
                                curveTo(2.0f, 17.19f, 2.482f, 16.492f, 3.175f, 16.178f)
                                lineTo(4.84f, 9.515f)
                                curveTo(5.063f, 8.625f, 5.863f, 8.0f, 6.781f, 8.0f)
                                horizontalLineTo(14.0f)
                                verticalLineTo(7.0f)
                                horizontalLineTo(13.0f)
                                curveTo(11.895f, 7.0f, 11.0f, 6.105f, 11.0f, 5.0f)
                                verticalLineTo(4.0f)
                                close()
                                // This trapezoid spanning y 10..16 lies inside the silhouette, so
                                // at depth two it is cut out as a window.
                                moveTo(5.281f, 16.0f)
                                horizontalLineTo(18.719f)
                                lineTo(17.219f, 10.0f)
                                lineTo(6.781f, 10.0f)
                                lineTo(5.281f, 16.0f)
                                close()
                                // Slot x 4..20, y 18..20 inside the base strip, cut out at depth
                                // two.
                                moveTo(4.0f, 18.0f)
                                verticalLineTo(20.0f)
                                horizontalLineTo(20.0f)
                                verticalLineTo(18.0f)
                                horizontalLineTo(4.0f)
                                close()
                                // Slot x 13..17, y 4..5 inside the cap, also cut out.
                                moveTo(17.0f, 4.0f)
                                horizontalLineTo(13.0f)
                                verticalLineTo(5.0f)
                                horizontalLineTo(17.0f)
                                verticalLineTo(4.0f)
                                close()
                                // This rounded square, x 7..11 by y 11..15, sits inside the
                                // window, so at depth three it is painted again. Its corners use a
                                // 0.552 offset on a radius of 1.
                                moveTo(7.0f, 12.0f)
                                curveTo(7.0f, 11.448f, 7.448f, 11.0f, 8.0f, 11.0f)
                                horizontalLineTo(10.0f)
                                curveTo(10.552f, 11.0f, 11.0f, 11.448f, 11.0f, 12.0f)
                                verticalLineTo(14.0f)
                                curveTo(11.0f, 14.552f, 10.552f, 15.0f, 10.0f, 15.0f)
                                horizontalLineTo(8.0f)
                                curveTo(7.448f, 15.0f, 7.0f, 14.552f, 7.0f, 14.0f)
                                verticalLineTo(12.0f)
                                close()
                                // Two pill bars, x 12.5..16.5 and 1 unit high, centred on y 12 and
                                // y 14. They are also at depth three and painted; their ends use a
                                // 0.276 offset on a radius of 0.5.
                                moveTo(12.5f, 12.0f)
                                curveTo(12.5f, 11.724f, 12.724f, 11.5f, 13.0f, 11.5f)
                                horizontalLineTo(16.0f)
                                curveTo(16.276f, 11.5f, 16.5f, 11.724f, 16.5f, 12.0f)
                                curveTo(16.5f, 12.276f, 16.276f, 12.5f, 16.0f, 12.5f)
                                horizontalLineTo(13.0f)
                                curveTo(12.724f, 12.5f, 12.5f, 12.276f, 12.5f, 12.0f)
                                close()
                                moveTo(12.5f, 14.0f)
                                curveTo(12.5f, 13.724f, 12.724f, 13.5f, 13.0f, 13.5f)
                                horizontalLineTo(16.0f)
                                curveTo(16.276f, 13.5f, 16.5f, 13.724f, 16.5f, 14.0f)
                                curveTo(16.5f, 14.276f, 16.276f, 14.5f, 16.0f, 14.5f)
                                horizontalLineTo(13.0f)
                                curveTo(12.724f, 14.5f, 12.5f, 14.276f, 12.5f, 14.0f)
                                close()
                        }
                }
                        .build()
                return _Cass!!
        }

/**
 * Starts null and is set once by the getter on first access.
 */
private var _Cass: ImageVector? = null
