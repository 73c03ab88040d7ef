/*
 * Builds a 24 by 24 vector icon of a document outline with a plus sign at its lower right, and
 * caches it in a file-private field so it is built only on the first read. The getter returns the
 * cache if set; otherwise it builds one filled black path of two closed subpaths, stores it and
 * returns it. The outline band is left open at the lower right so that the plus sits in the gap.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Holds the built icon; it is null until the first read of DocumentPlus and is reused by every
 * later read.
 */
private var _DocumentPlus: ImageVector? = null

val HaloIcons.X24.DocumentPlus: ImageVector
    get() {
        if (_DocumentPlus != null) return _DocumentPlus!!
        _DocumentPlus = ImageVector.Builder(
            name = "Medium.DocumentPlus",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // The first subpath starts on the inner edge at (7, 4.001) and runs down the
                    // left. The bottom edge stops at x 11 and the right edge stops at y 12, each
                    // with a semicircular end of radius 1, which leaves the lower right open.
                    moveTo(7f, 4.001f)
                    curveTo(6.448f, 4.001f, 6f, 4.449f, 6f, 5.001f)
                    verticalLineTo(19.001f)
                    curveTo(6f, 19.553f, 6.448f, 20.001f, 7f, 20.001f)
                    horizontalLineTo(11f)
                    curveTo(11.552f, 20.001f, 12f, 20.449f, 12f, 21.001f)
                    curveTo(12f, 21.553f, 11.552f, 22.001f, 11f, 22.001f)
                    horizontalLineTo(7f)
                    curveTo(5.343f, 22.001f, 4f, 20.658f, 4f, 19.001f)
                    verticalLineTo(5.001f)
                    curveTo(4f, 3.344f, 5.343f, 2.001f, 7f, 2.001f)
                    horizontalLineTo(13.172f)
                    // The diagonal from (15.293, 2.88) to (19.121, 6.707) cuts the top-right
                    // corner as the fold, and the inner edge follows it with the notch from (18,
                    // 9) to (13, 4.001).
                    curveTo(13.967f, 2.001f, 14.73f, 2.317f, 15.293f, 2.88f)
                    lineTo(19.121f, 6.707f)
                    curveTo(19.684f, 7.27f, 20f, 8.033f, 20f, 8.829f)
                    verticalLineTo(12f)
                    curveTo(20f, 12.552f, 19.552f, 13f, 19f, 13f)
                    curveTo(18.448f, 13f, 18f, 12.552f, 18f, 12f)
                    verticalLineTo(9f)
                    horizontalLineTo(15f)
                    curveTo(13.895f, 9f, 13f, 8.105f, 13f, 7f)
                    verticalLineTo(4.001f)
                    horizontalLineTo(7f)
                    close()
                    // The second subpath is the plus centred at (17, 19). Its arms are 2 units
                    // wide and span y 15 to 23 and x 13 to 21, so it reaches past the document's
                    // right edge at x 20.
                    moveTo(17f, 15f)
                    curveTo(17.552f, 15f, 18f, 15.448f, 18f, 16f)
                    verticalLineTo(18f)
                    horizontalLineTo(20f)
                    curveTo(20.552f, 18f, 21f, 18.448f, 21f, 19f)
                    curveTo(21f, 19.552f, 20.552f, 20f, 20f, 20f)
                    horizontalLineTo(18f)
                    verticalLineTo(22f)
                    curveTo(18f, 22.552f, 17.552f, 23f, 17f, 23f)
                    curveTo(16.448f, 23f, 16f, 22.552f, 16f, 22f)
                    verticalLineTo(20f)
                    horizontalLineTo(14f)
                    curveTo(13.448f, 20f, 13f, 19.552f, 13f, 19f)
                    curveTo(13f, 18.448f, 13.448f, 18f, 14f, 18f)
                    horizontalLineTo(16f)
                    verticalLineTo(16f)
                    curveTo(16f, 15.448f, 16.448f, 15f, 17f, 15f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            )
        }.build()
        // The field was assigned just above, so the assertion cannot fail.
        return _DocumentPlus!!
    }
