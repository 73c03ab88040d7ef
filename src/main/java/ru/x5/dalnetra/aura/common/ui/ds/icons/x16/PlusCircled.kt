/*
 * Builds a 16 by 16 icon of a plus cut out of a filled disc as a Compose ImageVector, exposed
 * through an extension getter on HaloIcons.X16. The getter builds the vector on first read, keeps
 * it in a file-private variable and returns that same instance afterwards. Both shapes come from
 * one path, and its even-odd fill turns the inner shape into a hole.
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

public val HaloIcons.X16.PlusCircled: ImageVector
    get() {
        // Once the cache is set, the builder is never run again for this icon.
        if (_PlusCircled != null) {
            return _PlusCircled!!
        }
        // The viewport matches the default size, so one path unit is one dp when the icon is drawn
        // at 16 dp.
        _PlusCircled = ImageVector.Builder(
            name = "Small.PlusCircled",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // EvenOdd is what makes the plus a hole. The plus subpath lies wholly inside the disc,
            // so points under it are enclosed twice and are left unfilled. A nonzero rule could
            // fill them if both subpaths wind the same way.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Four cubic curves approximate a circle of radius 7 centred at (8, 8). The
                // control offset 3.866 is 7 times about 0.552.
                moveTo(15f, 8f)
                curveTo(15f, 11.866f, 11.866f, 15f, 8f, 15f)
                curveTo(4.134f, 15f, 1f, 11.866f, 1f, 8f)
                curveTo(1f, 4.134f, 4.134f, 1f, 8f, 1f)
                curveTo(11.866f, 1f, 15f, 4.134f, 15f, 8f)
                close()
                // The cut-out plus has bars 1.5 units thick (7.25 to 8.75) spanning 5 to 11, with
                // rounded ends of radius 0.75. Its outer reach is therefore 4.25 to 11.75, which
                // stays inside the disc.
                moveTo(8f, 4.25f)
                curveTo(8.414f, 4.25f, 8.75f, 4.586f, 8.75f, 5f)
                verticalLineTo(7.25f)
                horizontalLineTo(11f)
                curveTo(11.414f, 7.25f, 11.75f, 7.586f, 11.75f, 8f)
                curveTo(11.75f, 8.414f, 11.414f, 8.75f, 11f, 8.75f)
                horizontalLineTo(8.75f)
                verticalLineTo(11f)
                curveTo(8.75f, 11.414f, 8.414f, 11.75f, 8f, 11.75f)
                curveTo(7.586f, 11.75f, 7.25f, 11.414f, 7.25f, 11f)
                verticalLineTo(8.75f)
                horizontalLineTo(5f)
                curveTo(4.586f, 8.75f, 4.25f, 8.414f, 4.25f, 8f)
                curveTo(4.25f, 7.586f, 4.586f, 7.25f, 5f, 7.25f)
                horizontalLineTo(7.25f)
                verticalLineTo(5f)
                curveTo(7.25f, 4.586f, 7.586f, 4.25f, 8f, 4.25f)
                close()
            }
        }.build()
        return _PlusCircled!!
    }

/**
 * Null until the first getter call, and private to this file.
 */
private var _PlusCircled: ImageVector? = null
