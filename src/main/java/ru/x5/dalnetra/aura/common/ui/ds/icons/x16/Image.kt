/*
 * Defines a 16 by 16 dp black framed-picture icon on HaloIcons.X16, cached the same way: the first
 * read builds and stores it, and later reads return the stored instance. Its single path uses
 * EvenOdd fill, so a point is painted only when it lies inside an odd number of subpaths. As a
 * result, the inner subpaths cut holes out of the outer square. Stroke settings are passed, but no
 * stroke brush is given, so only the fill is drawn.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until the first read of Image, then reused for every later read.
 */
private var _X16_Image: ImageVector? = null

public val HaloIcons.X16.Image: ImageVector
    get() {
        if (_X16_Image != null) return _X16_Image!!

        _X16_Image = ImageVector.Builder(
            name = "Small.Image",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).path(
            fill = SolidColor(Color(0xFF000000)), fillAlpha = 1f, strokeAlpha = 1f, strokeLineWidth =
            0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4f,
            pathFillType = PathFillType.EvenOdd
        ) {
            // Outer subpath: a rounded square from 1.25 to 14.75 with corner radius 2.75; every
            // other subpath lies inside it.
            moveTo(1.25f, 4.0f)
            curveTo(1.25f, 2.481f, 2.481f, 1.25f, 4.0f, 1.25f)
            horizontalLineTo(12.0f)
            curveTo(13.519f, 1.25f, 14.75f, 2.481f, 14.75f, 4.0f)
            verticalLineTo(12.0f)
            curveTo(14.75f, 13.519f, 13.519f, 14.75f, 12.0f, 14.75f)
            horizontalLineTo(4.0f)
            curveTo(2.481f, 14.75f, 1.25f, 13.519f, 1.25f, 12.0f)
            verticalLineTo(4.0f)
            close()
            // Second subpath, a hole inside a 1.5 wide frame: the upper area above a diagonal that
            // runs from (3.263, 13.01) up to a peak at (10.667, 5.917) and down to (13.25, 8.189).
            moveTo(4.0f, 2.75f)
            curveTo(3.31f, 2.75f, 2.75f, 3.31f, 2.75f, 4.0f)
            verticalLineTo(12.0f)
            curveTo(2.75f, 12.415f, 2.952f, 12.782f, 3.263f, 13.01f)
            lineTo(10.136f, 6.136f)
            curveTo(10.277f, 5.996f, 10.468f, 5.917f, 10.667f, 5.917f)
            curveTo(10.866f, 5.917f, 11.056f, 5.996f, 11.197f, 6.136f)
            lineTo(13.25f, 8.189f)
            verticalLineTo(4.0f)
            curveTo(13.25f, 3.31f, 12.69f, 2.75f, 12.0f, 2.75f)
            horizontalLineTo(4.0f)
            close()
            // Third subpath, also a hole: the lower-right area under a second peak at (10.667,
            // 7.727). The unpainted gap between it and the second subpath leaves a filled slanted
            // band.
            moveTo(12.0f, 13.25f)
            horizontalLineTo(5.144f)
            lineTo(10.667f, 7.727f)
            lineTo(13.25f, 10.311f)
            verticalLineTo(12.0f)
            curveTo(13.25f, 12.69f, 12.69f, 13.25f, 12.0f, 13.25f)
            close()
            // A circle of radius 1 at (6, 6) that sits inside the second hole. That puts it inside
            // three contours (outer, hole, circle), an odd count, so it is painted.
            moveTo(6.0f, 7.0f)
            curveTo(6.552f, 7.0f, 7.0f, 6.552f, 7.0f, 6.0f)
            curveTo(7.0f, 5.448f, 6.552f, 5.0f, 6.0f, 5.0f)
            curveTo(5.448f, 5.0f, 5.0f, 5.448f, 5.0f, 6.0f)
            curveTo(5.0f, 6.552f, 5.448f, 7.0f, 6.0f, 7.0f)
            close()
        }.build()

        return _X16_Image!!
    }
