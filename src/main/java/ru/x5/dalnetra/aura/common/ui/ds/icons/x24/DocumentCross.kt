/*
 * Supplies a 24 by 24 dp vector icon of a document outline with a diagonal cross at its lower
 * right. The icon is built on the first read and cached in a private top-level variable. On a
 * read, the getter returns the stored ImageVector if one is set. Otherwise it builds one black,
 * even-odd filled path made of two closed subpaths, stores it and returns it, so later reads reuse
 * that instance.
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

public val HaloIcons.X24.DocumentCross: ImageVector
    get() {
        // This null check keeps the path from being rebuilt. Once the first read has stored a
        // value, later reads return it straight away.
        if (_DocumentCross != null) {
            return _DocumentCross!!
        }
        // Viewport and default size are both 24, so one path unit maps to one dp. The name is a
        // label on the ImageVector and plays no part in drawing.
        _DocumentCross = Builder(name = "Medium.DocumentCross", defaultWidth = 24.dp,
                defaultHeight = 24.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The stroke is null and its width is 0, so nothing is stroked. Each visible edge is a
            // filled band whose thickness comes from the coordinates: for example, the left side
            // spans x 4 to 6, a 2-unit line.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                // The first subpath traces the document's outer edge, then comes back along its
                // inner edge. Corners are cubic curves, for example from (7,4.001) bending to
                // (6,5.001) for a radius of 1.
                moveTo(7.0f, 4.001f)
                curveTo(6.448f, 4.001f, 6.0f, 4.449f, 6.0f, 5.001f)
                verticalLineTo(19.001f)
                curveTo(6.0f, 19.553f, 6.448f, 20.001f, 7.0f, 20.001f)
                // The bottom edge stops at x 11 with a rounded end, which leaves the lower right
                // open for the cross.
                horizontalLineTo(11.0f)
                curveTo(11.552f, 20.001f, 12.0f, 20.449f, 12.0f, 21.001f)
                curveTo(12.0f, 21.553f, 11.552f, 22.001f, 11.0f, 22.001f)
                horizontalLineTo(7.0f)
                curveTo(5.343f, 22.001f, 4.0f, 20.658f, 4.0f, 19.001f)
                verticalLineTo(5.001f)
                curveTo(4.0f, 3.344f, 5.343f, 2.001f, 7.0f, 2.001f)
                // From (13.172,2.001) the edge cuts diagonally to (20,8.829) to form the folded
                // corner. The inner side of the fold comes back through (15,9) and (13,7).
                horizontalLineTo(13.172f)
                curveTo(13.967f, 2.001f, 14.73f, 2.317f, 15.293f, 2.88f)
                lineTo(19.121f, 6.707f)
                curveTo(19.684f, 7.27f, 20.0f, 8.033f, 20.0f, 8.829f)
                // The right side stops at y 12 with a rounded cap, then turns back up along the
                // inner edge at x 18, again leaving room for the cross.
                verticalLineTo(12.0f)
                curveTo(20.0f, 12.552f, 19.552f, 13.0f, 19.0f, 13.0f)
                curveTo(18.448f, 13.0f, 18.0f, 12.552f, 18.0f, 12.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(15.0f)
                curveTo(13.895f, 9.0f, 13.0f, 8.105f, 13.0f, 7.0f)
                verticalLineTo(4.001f)
                horizontalLineTo(7.0f)
                close()
                // The second subpath is the cross, centred at (17,19). Its inner corners, such as
                // (17,17.586), lie 1.414 from the centre, so each 45-degree arm is 2 units thick,
                // and the arm ends are rounded.
                moveTo(13.293f, 15.293f)
                curveTo(13.683f, 14.902f, 14.317f, 14.902f, 14.707f, 15.293f)
                lineTo(17.0f, 17.586f)
                lineTo(19.293f, 15.293f)
                curveTo(19.683f, 14.902f, 20.317f, 14.902f, 20.707f, 15.293f)
                curveTo(21.098f, 15.683f, 21.098f, 16.317f, 20.707f, 16.707f)
                lineTo(18.414f, 19.0f)
                lineTo(20.707f, 21.293f)
                curveTo(21.098f, 21.683f, 21.098f, 22.317f, 20.707f, 22.707f)
                curveTo(20.317f, 23.098f, 19.683f, 23.098f, 19.293f, 22.707f)
                lineTo(17.0f, 20.414f)
                lineTo(14.707f, 22.707f)
                curveTo(14.317f, 23.098f, 13.683f, 23.098f, 13.293f, 22.707f)
                curveTo(12.902f, 22.317f, 12.902f, 21.683f, 13.293f, 21.293f)
                lineTo(15.586f, 19.0f)
                lineTo(13.293f, 16.707f)
                curveTo(12.902f, 16.317f, 12.902f, 15.683f, 13.293f, 15.293f)
                close()
            }
        }
        .build()
        return _DocumentCross!!
    }

/**
 * Holds the built icon. It stays null until the getter is first read, and nothing here sets it
 * back to null.
 */
private var _DocumentCross: ImageVector? = null
