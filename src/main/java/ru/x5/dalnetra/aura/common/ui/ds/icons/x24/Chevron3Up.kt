/*
 * Provides a 24 by 24 vector icon of three upward-pointing chevrons as an extension property on
 * HaloIcons.X24, constructed on first access. The getter creates the ImageVector once, keeps it in
 * a private file-level variable and returns that kept instance on each later access. It draws one
 * filled path made of three closed subpaths, one per chevron, stacked vertically in viewport
 * units.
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

/**
 * Stores the built icon; null only before the first access, and not reset anywhere in this file.
 */
private var _Chevron3Up: ImageVector? = null

public val HaloIcons.X24.Chevron3Up: ImageVector
    get() {
        if (_Chevron3Up != null) {
            return _Chevron3Up!!
        }
        // Because the viewport matches the 24dp default size, one path unit equals one dp when the
        // icon is drawn at that size.
        _Chevron3Up = ImageVector.Builder(name = "Medium.Chevron3Up", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The path is filled only: a null stroke of width 0 makes the cap, join and miter
            // arguments inert. With EvenOdd, overlapping subpath areas would be left empty.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // Top chevron: its rounded tip reaches about y 3 and its inner notch is at (12,
                // 5.414). The two below repeat the shape 5 and 10 units lower, with notches at
                // 10.414 and 15.414.
                moveTo(11.293f, 3.293f)
                curveTo(11.683f, 2.902f, 12.317f, 2.902f, 12.707f, 3.293f)
                lineTo(17.707f, 8.293f)
                curveTo(18.098f, 8.683f, 18.098f, 9.317f, 17.707f, 9.707f)
                curveTo(17.317f, 10.098f, 16.683f, 10.098f, 16.293f, 9.707f)
                lineTo(12.0f, 5.414f)
                lineTo(7.707f, 9.707f)
                curveTo(7.317f, 10.098f, 6.683f, 10.098f, 6.293f, 9.707f)
                curveTo(5.902f, 9.317f, 5.902f, 8.683f, 6.293f, 8.293f)
                lineTo(11.293f, 3.293f)
                close()
                moveTo(12.707f, 8.293f)
                lineTo(17.707f, 13.293f)
                curveTo(18.098f, 13.683f, 18.098f, 14.317f, 17.707f, 14.707f)
                curveTo(17.317f, 15.098f, 16.683f, 15.098f, 16.293f, 14.707f)
                lineTo(12.0f, 10.414f)
                lineTo(7.707f, 14.707f)
                curveTo(7.317f, 15.098f, 6.683f, 15.098f, 6.293f, 14.707f)
                curveTo(5.902f, 14.317f, 5.902f, 13.683f, 6.293f, 13.293f)
                lineTo(11.293f, 8.293f)
                curveTo(11.683f, 7.902f, 12.317f, 7.902f, 12.707f, 8.293f)
                close()
                // The bottom chevron is traced opposite to the two above; EvenOdd ignores winding
                // direction, so it fills the same.
                moveTo(17.707f, 18.293f)
                lineTo(12.707f, 13.293f)
                curveTo(12.317f, 12.902f, 11.683f, 12.902f, 11.293f, 13.293f)
                lineTo(6.293f, 18.293f)
                curveTo(5.902f, 18.683f, 5.902f, 19.317f, 6.293f, 19.707f)
                curveTo(6.683f, 20.098f, 7.317f, 20.098f, 7.707f, 19.707f)
                lineTo(12.0f, 15.414f)
                lineTo(16.293f, 19.707f)
                curveTo(16.683f, 20.098f, 17.317f, 20.098f, 17.707f, 19.707f)
                curveTo(18.098f, 19.317f, 18.098f, 18.683f, 17.707f, 18.293f)
                close()
            }
        }
        .build()
        // The field was set just above, so this assertion cannot throw.
        return _Chevron3Up!!
    }
