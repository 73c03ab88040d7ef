/*
 * Builds the 24-by-24 save icon as a Compose ImageVector the first time it is read, then keeps it
 * in a private file-level variable so later reads return that same instance. The icon is one black
 * path of four subpaths filled with the even-odd rule, so areas enclosed twice are left empty.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X24.Save: ImageVector
    get() {
        // A non-null cache means the vector was already built, so the builder below runs only on
        // the first read.
        if (_save != null) {
            return _save!!
        }
        _save = ImageVector.Builder(name = "Medium.Save", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                // Outer outline: a square from 2 to 22 with corners rounded at radius 2, except
                // the top right, which is cut diagonally from (17, 2) to (22, 7).
                moveTo(2.0f, 4.0f)
                curveTo(2.0f, 2.895f, 2.895f, 2.0f, 4.0f, 2.0f)
                horizontalLineTo(8.0f)
                horizontalLineTo(13.0f)
                horizontalLineTo(17.0f)
                curveTo(17.265f, 2.0f, 17.52f, 2.105f, 17.707f, 2.293f)
                lineTo(21.707f, 6.293f)
                curveTo(21.895f, 6.48f, 22.0f, 6.735f, 22.0f, 7.0f)
                verticalLineTo(20.0f)
                curveTo(22.0f, 21.105f, 21.105f, 22.0f, 20.0f, 22.0f)
                horizontalLineTo(16.0f)
                horizontalLineTo(8.0f)
                horizontalLineTo(4.0f)
                curveTo(2.895f, 22.0f, 2.0f, 21.105f, 2.0f, 20.0f)
                verticalLineTo(4.0f)
                close()
                // This rectangle lies inside the bottom panel, so it is enclosed twice and left
                // empty, giving a hole from 8 to 16 by 14 to 20.
                moveTo(8.0f, 20.0f)
                horizontalLineTo(16.0f)
                verticalLineTo(14.0f)
                horizontalLineTo(8.0f)
                verticalLineTo(20.0f)
                close()
                // Inner outline, 2 units inside the outer one; it leaves out the panel from 6 to
                // 18 by 12 to 20 and the notch from 6 to 15 by 4 to 9, so those stay painted.
                moveTo(18.0f, 20.0f)
                verticalLineTo(14.0f)
                curveTo(18.0f, 12.895f, 17.105f, 12.0f, 16.0f, 12.0f)
                horizontalLineTo(8.0f)
                curveTo(6.895f, 12.0f, 6.0f, 12.895f, 6.0f, 14.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(4.0f)
                lineTo(6.0f, 4.0f)
                verticalLineTo(7.0f)
                curveTo(6.0f, 8.105f, 6.895f, 9.0f, 8.0f, 9.0f)
                horizontalLineTo(13.0f)
                curveTo(14.105f, 9.0f, 15.0f, 8.105f, 15.0f, 7.0f)
                verticalLineTo(4.0f)
                horizontalLineTo(16.586f)
                lineTo(20.0f, 7.414f)
                verticalLineTo(20.0f)
                horizontalLineTo(18.0f)
                close()
                // The same even-odd effect applies in the notch: the area from 8 to 13 by 4 to 7
                // is left empty.
                moveTo(8.0f, 4.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(8.0f)
                verticalLineTo(4.0f)
                close()
            }
        }
        .build()
        return _save!!
    }

/**
 * Backing cache for the Save getter; it stays null until the first read.
 */
@Suppress("ObjectPropertyName")
private var _save: ImageVector? = null
