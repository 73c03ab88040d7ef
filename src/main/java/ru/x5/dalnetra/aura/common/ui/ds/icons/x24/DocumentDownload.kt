/*
 * Supplies a 24 by 24 dp vector icon of a document outline with a downward arrow passing through a
 * gap in its bottom edge. As with the cross icon, the result is built on the first read and kept
 * in a private top-level variable. The getter returns the stored ImageVector when it is present.
 * Otherwise it builds one black, even-odd filled path of two closed subpaths, saves it and returns
 * it.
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

public val HaloIcons.X24.DocumentDownload: ImageVector
    get() {
        // Returning early keeps the path from being rebuilt on each read. The !! holds because
        // this branch runs only when the value is non-null.
        if (_DocumentDownload != null) {
            return _DocumentDownload!!
        }
        _DocumentDownload = Builder(name = "Medium.DocumentDownload", defaultWidth = 24.dp,
                defaultHeight = 24.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The outline is drawn as filled area with no stroke. Line thickness comes from the
            // inner and outer coordinates: for example, x 4 and x 6 on the left give a 2-unit
            // band.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                moveTo(7.0f, 4.001f)
                curveTo(6.448f, 4.001f, 6.0f, 4.449f, 6.0f, 5.001f)
                verticalLineTo(19.001f)
                curveTo(6.0f, 19.553f, 6.448f, 20.001f, 7.0f, 20.001f)
                // The bottom edge ends at x 7.5 with a round cap and picks up again at x 16.5.
                // This leaves a gap from about 8.5 to 15.5 where the arrow sits.
                horizontalLineTo(7.5f)
                curveTo(8.052f, 20.001f, 8.5f, 20.449f, 8.5f, 21.001f)
                curveTo(8.5f, 21.553f, 8.052f, 22.001f, 7.5f, 22.001f)
                horizontalLineTo(7.0f)
                curveTo(5.343f, 22.001f, 4.0f, 20.658f, 4.0f, 19.001f)
                verticalLineTo(5.001f)
                curveTo(4.0f, 3.344f, 5.343f, 2.001f, 7.0f, 2.001f)
                horizontalLineTo(13.172f)
                curveTo(13.967f, 2.001f, 14.73f, 2.317f, 15.293f, 2.88f)
                lineTo(19.121f, 6.707f)
                curveTo(19.684f, 7.27f, 20.0f, 8.033f, 20.0f, 8.829f)
                // Unlike the cross icon, the right side runs the full height down to 19.001. The
                // lower right corner then rounds with a radius of 3 on the outside, reaching
                // (17,22.001), and a radius of 1 on the inside.
                verticalLineTo(19.001f)
                curveTo(20.0f, 20.658f, 18.657f, 22.001f, 17.0f, 22.001f)
                horizontalLineTo(16.5f)
                curveTo(15.948f, 22.001f, 15.5f, 21.553f, 15.5f, 21.001f)
                curveTo(15.5f, 20.449f, 15.948f, 20.001f, 16.5f, 20.001f)
                horizontalLineTo(17.0f)
                curveTo(17.552f, 20.001f, 18.0f, 19.553f, 18.0f, 19.001f)
                verticalLineTo(9.0f)
                horizontalLineTo(15.0f)
                curveTo(13.895f, 9.0f, 13.0f, 8.105f, 13.0f, 7.0f)
                verticalLineTo(4.001f)
                horizontalLineTo(7.0f)
                close()
                // The second subpath is the arrow. Its shaft spans x 11 to 13 from y 12.001
                // downward, and the two head sides run at 45 degrees, joining shaft and head into
                // a single closed outline.
                moveTo(12.0f, 11.001f)
                curveTo(12.552f, 11.001f, 13.0f, 11.449f, 13.0f, 12.001f)
                lineTo(13.0f, 18.587f)
                lineTo(14.293f, 17.294f)
                curveTo(14.683f, 16.904f, 15.317f, 16.904f, 15.707f, 17.294f)
                curveTo(16.098f, 17.685f, 16.098f, 18.318f, 15.707f, 18.708f)
                lineTo(12.707f, 21.708f)
                // The tip is rounded: it curves through (12,22.001), level with the document's
                // bottom edge, between the side ends at x 12.707 and 11.293.
                curveTo(12.52f, 21.896f, 12.265f, 22.001f, 12.0f, 22.001f)
                curveTo(11.735f, 22.001f, 11.48f, 21.896f, 11.293f, 21.708f)
                lineTo(8.293f, 18.707f)
                curveTo(7.902f, 18.316f, 7.902f, 17.683f, 8.293f, 17.293f)
                curveTo(8.684f, 16.902f, 9.317f, 16.902f, 9.707f, 17.293f)
                lineTo(11.0f, 18.586f)
                lineTo(11.0f, 12.001f)
                curveTo(11.0f, 11.449f, 11.448f, 11.001f, 12.0f, 11.001f)
                close()
            }
        }
        .build()
        // The value is non-null here because it was assigned just above.
        return _DocumentDownload!!
    }

/**
 * Holds the built icon. It is null until the first read of the getter, and nothing here resets it.
 */
private var _DocumentDownload: ImageVector? = null
