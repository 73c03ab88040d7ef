/*
 * Provides a 24 by 24 vector icon of three right-pointing chevrons as an extension property on
 * HaloIcons.X24, built only when first read. The first read builds the ImageVector and caches it
 * in a private file-level variable, and every later read returns that cached instance without
 * rebuilding. The shape is a single filled path with three closed subpaths, one chevron each, laid
 * out in viewport units.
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
 * Cache for the built icon; null until the first read of the property, and never cleared in this
 * file.
 */
private var _Chevron3Right: ImageVector? = null

public val HaloIcons.X24.Chevron3Right: ImageVector
    get() {
        if (_Chevron3Right != null) {
            return _Chevron3Right!!
        }
        // Viewport and default size are both 24, so path coordinates read directly as dp at the
        // default size.
        _Chevron3Right = ImageVector.Builder(name = "Medium.Chevron3Right", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Only a fill is drawn; with a null stroke of width 0 the stroke settings change
            // nothing. EvenOdd would leave any area shared by two subpaths unfilled.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // First chevron: its inner notch is at (8.586, 12) and its rounded tip reaches
                // about x 11. The other two use the same shape moved right by 5 and 10 units, with
                // notches at 13.586 and 18.586.
                moveTo(5.707f, 6.293f)
                curveTo(5.317f, 5.902f, 4.683f, 5.902f, 4.293f, 6.293f)
                curveTo(3.902f, 6.683f, 3.902f, 7.317f, 4.293f, 7.707f)
                lineTo(8.586f, 12.0f)
                lineTo(4.293f, 16.293f)
                curveTo(3.902f, 16.683f, 3.902f, 17.317f, 4.293f, 17.707f)
                curveTo(4.683f, 18.098f, 5.317f, 18.098f, 5.707f, 17.707f)
                lineTo(10.707f, 12.707f)
                curveTo(11.098f, 12.317f, 11.098f, 11.683f, 10.707f, 11.293f)
                lineTo(5.707f, 6.293f)
                close()
                // This subpath and the next are traced in the opposite direction from the first;
                // EvenOdd fill does not depend on direction, so all three fill alike.
                moveTo(9.293f, 6.293f)
                curveTo(9.683f, 5.902f, 10.317f, 5.902f, 10.707f, 6.293f)
                lineTo(15.707f, 11.293f)
                curveTo(16.098f, 11.683f, 16.098f, 12.317f, 15.707f, 12.707f)
                lineTo(10.707f, 17.707f)
                curveTo(10.317f, 18.098f, 9.683f, 18.098f, 9.293f, 17.707f)
                curveTo(8.902f, 17.317f, 8.902f, 16.683f, 9.293f, 16.293f)
                lineTo(13.586f, 12.0f)
                lineTo(9.293f, 7.707f)
                curveTo(8.902f, 7.317f, 8.902f, 6.683f, 9.293f, 6.293f)
                close()
                moveTo(14.293f, 6.293f)
                curveTo(14.683f, 5.902f, 15.317f, 5.902f, 15.707f, 6.293f)
                lineTo(20.707f, 11.293f)
                curveTo(21.098f, 11.683f, 21.098f, 12.317f, 20.707f, 12.707f)
                lineTo(15.707f, 17.707f)
                curveTo(15.317f, 18.098f, 14.683f, 18.098f, 14.293f, 17.707f)
                curveTo(13.902f, 17.317f, 13.902f, 16.683f, 14.293f, 16.293f)
                lineTo(18.586f, 12.0f)
                lineTo(14.293f, 7.707f)
                curveTo(13.902f, 7.317f, 13.902f, 6.683f, 14.293f, 6.293f)
                close()
            }
        }
        .build()
        // Assigned just above, so the non-null assertion here always succeeds.
        return _Chevron3Right!!
    }
