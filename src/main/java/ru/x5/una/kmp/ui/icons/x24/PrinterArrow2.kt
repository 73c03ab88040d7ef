/*
 * Builds a 24×24 filled black vector shape once and hands out the same ImageVector afterwards: a
 * downward arrow centred at x=12 over the top edge, above a rounded body outline with inner
 * cut-outs. A file-level nullable var holds the result; the extension getter on UnaIcons.x24
 * checks it, builds through ImageVector.Builder on first use, stores the vector and returns it.
 * All drawing is one even-odd path, so which areas end up hollow depends on how its four subpaths
 * nest.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Null until the getter first runs; after that it keeps the built vector and nothing in this file
 * sets it back to null.
 */
private var _printerArrow2: ImageVector? = null

public val UnaIcons.x24.PrinterArrow2: ImageVector
    get() {
        // Later calls skip the builder and return the instance stored by the first call.
        if (_printerArrow2 != null) {
            return _printerArrow2!!
        }
        // Viewport and default size are both 24, so one path unit maps to 1dp.
        _printerArrow2 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PrinterArrow2",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Only the fill is painted: stroke is null, so the stroke width, cap, join and miter
            // values have no visible effect. With EvenOdd, a point enclosed by an even number of
            // subpaths is left empty.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Arrow subpath: the shaft runs across x 11..13 from y=0 to 4.58579, and the
                // head's tip is near (12, 8). Control points offset by 0.5523 trace quarter
                // circles of radius 1. For example, 12 - 0.5523 = 11.4477 rounds the shaft top
                // from (11, 1) to (12, 0).
                moveTo(15.7071f, 4.70711f)
                lineTo(12.7071f, 7.70711f)
                curveTo(12.3166f, 8.09763f, 11.6834f, 8.09763f, 11.2929f, 7.70711f)
                lineTo(8.29289f, 4.70711f)
                curveTo(7.90237f, 4.31658f, 7.90237f, 3.68342f, 8.29289f, 3.29289f)
                curveTo(8.68342f, 2.90237f, 9.31658f, 2.90237f, 9.70711f, 3.29289f)
                lineTo(11.0f, 4.58579f)
                verticalLineTo(1.0f)
                curveTo(11.0f, 0.447715f, 11.4477f, 0.0f, 12.0f, 0.0f)
                curveTo(12.5523f, 0.0f, 13.0f, 0.447715f, 13.0f, 1.0f)
                verticalLineTo(4.58579f)
                lineTo(14.2929f, 3.29289f)
                curveTo(14.6834f, 2.90237f, 15.3166f, 2.90237f, 15.7071f, 3.29289f)
                curveTo(16.0976f, 3.68342f, 16.0976f, 4.31658f, 15.7071f, 4.70711f)
                close()
                // Outer body: spans x 1..23 and y 5..23, with posts at x 5..7 and 17..19 rising to
                // y=5. Between the posts the top edge stays at y=9, leaving the gap where the
                // arrow sits.
                moveTo(7.0f, 6.0f)
                curveTo(7.0f, 5.44772f, 6.55228f, 5.0f, 6.0f, 5.0f)
                curveTo(5.44772f, 5.0f, 5.0f, 5.44772f, 5.0f, 6.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(3.0f)
                curveTo(1.89543f, 9.0f, 1.0f, 9.89543f, 1.0f, 11.0f)
                verticalLineTo(18.0f)
                curveTo(1.0f, 19.1046f, 1.89543f, 20.0f, 3.0f, 20.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(22.0f)
                curveTo(5.0f, 22.5523f, 5.44772f, 23.0f, 6.0f, 23.0f)
                horizontalLineTo(18.0f)
                curveTo(18.5523f, 23.0f, 19.0f, 22.5523f, 19.0f, 22.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(21.0f)
                curveTo(22.1046f, 20.0f, 23.0f, 19.1046f, 23.0f, 18.0f)
                verticalLineTo(11.0f)
                curveTo(23.0f, 9.89543f, 22.1046f, 9.0f, 21.0f, 9.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(6.0f)
                curveTo(19.0f, 5.44772f, 18.5523f, 5.0f, 18.0f, 5.0f)
                curveTo(17.4477f, 5.0f, 17.0f, 5.44772f, 17.0f, 6.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(6.0f)
                close()
                // Enclosed by the body, so even-odd makes it a hollow: y 11..14 across x 3..21,
                // plus strips x 3..5 and 19..21 down to y=18. The rounded bar at y 14..16 and the
                // band below it fall outside this subpath and stay filled.
                moveTo(3.0f, 11.0f)
                horizontalLineTo(6.0f)
                horizontalLineTo(18.0f)
                horizontalLineTo(21.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(16.0f)
                curveTo(19.5523f, 16.0f, 20.0f, 15.5523f, 20.0f, 15.0f)
                curveTo(20.0f, 14.4477f, 19.5523f, 14.0f, 19.0f, 14.0f)
                horizontalLineTo(18.0f)
                horizontalLineTo(6.0f)
                horizontalLineTo(5.0f)
                curveTo(4.44772f, 14.0f, 4.0f, 14.4477f, 4.0f, 15.0f)
                curveTo(4.0f, 15.5523f, 4.44772f, 16.0f, 5.0f, 16.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(3.0f)
                verticalLineTo(11.0f)
                close()
                // Lies inside the body's filled part between y 16 and 21, so even-odd cuts a 10×5
                // rectangle out of it. The consecutive verticalLineTo calls run in one direction,
                // so splitting the edge at 19 does not change the shape.
                moveTo(17.0f, 16.0f)
                verticalLineTo(19.0f)
                verticalLineTo(21.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(19.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(17.0f)
                close()
            }
        }
            .build()
        // Non-null here because the assignment just above has run.
        return _printerArrow2!!
    }
