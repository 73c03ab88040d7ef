/*
 * Provides a 24 by 24 vector icon of three left-pointing chevrons as an extension property on
 * HaloIcons.X24, built on first read. The getter builds the ImageVector once, stores it in a
 * private file-level variable and returns that same instance on every later read. The picture is
 * one filled path made of three closed subpaths, one per chevron, in viewport units.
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
 * Holds the built icon; it is null until the getter first runs, and nothing in this file resets
 * it.
 */
private var _Chevron3Left: ImageVector? = null

public val HaloIcons.X24.Chevron3Left: ImageVector
    get() {
        if (_Chevron3Left != null) {
            return _Chevron3Left!!
        }
        // The viewport equals the default size, so one path unit maps to one dp when the icon is
        // drawn at 24dp.
        _Chevron3Left = ImageVector.Builder(name = "Medium.Chevron3Left", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Fill only: stroke is null and its width is 0, so the cap, join and miter values have
            // no visible effect. Under EvenOdd, any area covered by two subpaths would be cut out
            // rather than filled.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // First chevron: its rounded tip reaches about x 3 and its inner notch sits at
                // (5.414, 12). The next two subpaths repeat the shape shifted right by 5 units
                // each, with notches at 10.414 and 15.414.
                moveTo(9.707f, 6.293f)
                curveTo(10.098f, 6.683f, 10.098f, 7.317f, 9.707f, 7.707f)
                lineTo(5.414f, 12.0f)
                lineTo(9.707f, 16.293f)
                curveTo(10.098f, 16.683f, 10.098f, 17.317f, 9.707f, 17.707f)
                curveTo(9.317f, 18.098f, 8.683f, 18.098f, 8.293f, 17.707f)
                lineTo(3.293f, 12.707f)
                curveTo(2.902f, 12.317f, 2.902f, 11.683f, 3.293f, 11.293f)
                lineTo(8.293f, 6.293f)
                curveTo(8.683f, 5.902f, 9.317f, 5.902f, 9.707f, 6.293f)
                close()
                moveTo(14.707f, 6.293f)
                curveTo(15.098f, 6.683f, 15.098f, 7.317f, 14.707f, 7.707f)
                lineTo(10.414f, 12.0f)
                lineTo(14.707f, 16.293f)
                curveTo(15.098f, 16.683f, 15.098f, 17.317f, 14.707f, 17.707f)
                curveTo(14.317f, 18.098f, 13.683f, 18.098f, 13.293f, 17.707f)
                lineTo(8.293f, 12.707f)
                curveTo(7.902f, 12.317f, 7.902f, 11.683f, 8.293f, 11.293f)
                lineTo(13.293f, 6.293f)
                curveTo(13.683f, 5.902f, 14.317f, 5.902f, 14.707f, 6.293f)
                close()
                // This outline runs in the opposite direction from the first two; EvenOdd ignores
                // direction, so it fills the same way.
                moveTo(19.707f, 7.707f)
                curveTo(20.098f, 7.317f, 20.098f, 6.683f, 19.707f, 6.293f)
                curveTo(19.317f, 5.902f, 18.683f, 5.902f, 18.293f, 6.293f)
                lineTo(13.293f, 11.293f)
                curveTo(12.902f, 11.683f, 12.902f, 12.317f, 13.293f, 12.707f)
                lineTo(18.293f, 17.707f)
                curveTo(18.683f, 18.098f, 19.317f, 18.098f, 19.707f, 17.707f)
                curveTo(20.098f, 17.317f, 20.098f, 16.683f, 19.707f, 16.293f)
                lineTo(15.414f, 12.0f)
                lineTo(19.707f, 7.707f)
                close()
            }
        }
        .build()
        // The field was assigned just above, so this non-null assertion cannot fail.
        return _Chevron3Left!!
    }
