/*
 * Builds the 16 by 16 DoubleSorting vector on the first read of the property, caches it in a
 * file-private field and returns that same instance on every later read. The drawing is one filled
 * path made of two separate rounded triangles, one pointing up and one pointing down, with a gap
 * between them.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Stays null until the getter first runs, and only that getter reads or writes it.
 */
private var _DoubleSorting: ImageVector? = null

val HaloIcons.X16.DoubleSorting: ImageVector
    get() {
        if (_DoubleSorting != null) {
            return _DoubleSorting!!
        }
        // The viewport and the default size are both 16, so one path unit maps to one dp at
        // default size.
        _DoubleSorting = ImageVector.Builder(
            name = "Small.DoubleSorting",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = DefaultFillType,
            ) {
                // The lower triangle's base runs along y 9.5 from x 4.966 to 11.035, and its
                // rounded tip peaks near x 8, y 13.33.
                moveTo(11.035f, 9.5f)
                curveTo(11.391f, 9.5f, 11.569f, 9.931f, 11.317f, 10.183f)
                lineTo(8.283f, 13.217f)
                curveTo(8.126f, 13.373f, 7.873f, 13.373f, 7.717f, 13.217f)
                lineTo(4.683f, 10.183f)
                curveTo(4.431f, 9.931f, 4.61f, 9.5f, 4.966f, 9.5f)
                horizontalLineTo(11.035f)
                close()
                // The upper triangle mirrors the lower one, with its apex near y 2.57 and its base
                // along y 6.4, leaving a 3.1 unit gap above the lower base.
                moveTo(7.717f, 2.683f)
                curveTo(7.873f, 2.527f, 8.126f, 2.527f, 8.283f, 2.683f)
                lineTo(11.317f, 5.717f)
                curveTo(11.569f, 5.969f, 11.391f, 6.4f, 11.035f, 6.4f)
                horizontalLineTo(4.966f)
                curveTo(4.61f, 6.4f, 4.431f, 5.969f, 4.683f, 5.717f)
                lineTo(7.717f, 2.683f)
                close()
            }
        }.build()
        return _DoubleSorting!!
    }
