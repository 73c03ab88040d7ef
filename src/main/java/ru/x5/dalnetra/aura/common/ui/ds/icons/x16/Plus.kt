/*
 * Builds a 16 by 16 plus-sign icon as a Compose ImageVector through an extension getter on
 * HaloIcons.X16. The first read builds the vector from one filled path and stores it in a
 * file-private variable, and later reads return that stored instance.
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

public val HaloIcons.X16.Plus: ImageVector
    get() {
        // A non-null cache means the vector was already built, so the builder is skipped and the
        // same object is handed back.
        if (_Plus != null) {
            return _Plus!!
        }
        _Plus = ImageVector.Builder(
            name = "Small.Plus",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // One closed subpath outlines both bars: each bar is 1.5 units thick (7.25 to 8.75)
            // and runs from 3 to 13 before its rounded end. The fill is opaque black.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = DefaultFillType
            ) {
                moveTo(8f, 2.25f)
                // Each pair of curveTo calls rounds an arm end with quarter circles of radius
                // 0.75. The control offset 0.414 is 0.75 times about 0.552, the usual cubic
                // approximation of a circle.
                curveTo(8.414f, 2.25f, 8.75f, 2.586f, 8.75f, 3f)
                verticalLineTo(7.25f)
                horizontalLineTo(13f)
                curveTo(13.414f, 7.25f, 13.75f, 7.586f, 13.75f, 8f)
                curveTo(13.75f, 8.414f, 13.414f, 8.75f, 13f, 8.75f)
                horizontalLineTo(8.75f)
                verticalLineTo(13f)
                curveTo(8.75f, 13.414f, 8.414f, 13.75f, 8f, 13.75f)
                curveTo(7.586f, 13.75f, 7.25f, 13.414f, 7.25f, 13f)
                verticalLineTo(8.75f)
                horizontalLineTo(3f)
                curveTo(2.586f, 8.75f, 2.25f, 8.414f, 2.25f, 8f)
                curveTo(2.25f, 7.586f, 2.586f, 7.25f, 3f, 7.25f)
                horizontalLineTo(7.25f)
                verticalLineTo(3f)
                curveTo(7.25f, 2.586f, 7.586f, 2.25f, 8f, 2.25f)
                close()
            }
        }.build()
        return _Plus!!
    }

/**
 * Stays null until the getter first runs, and only this file can set it.
 */
private var _Plus: ImageVector? = null
