/*
 * Builds a 24 by 24 vector icon of a document outline with a right-pointing arrow, and caches it
 * in a file-private field so the geometry is assembled only on the first read. The getter returns
 * the cached value if present; otherwise it runs ImageVector.Builder with one filled black path of
 * two closed subpaths, stores the result and returns it. The outline is a band 2 units thick whose
 * outer and inner edges meet at an opening in the right side, where the arrow comes out.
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
 * Holds the built icon; it stays null until the first read of DocumentMove, and after that every
 * read returns this same instance.
 */
private var _DocumentMove: ImageVector? = null

val HaloIcons.X24.DocumentMove: ImageVector
    get() {
        if (_DocumentMove != null) return _DocumentMove!!
        _DocumentMove = ImageVector.Builder(
            name = "Medium.DocumentMove",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // The first subpath runs the outer edge from the right side over the top, down
                    // the left and along the bottom, then turns back along the inner edge 2 units
                    // in at a rounded end at y 17.
                    moveTo(20f, 5.001f)
                    // Rounded corners are cubic curves whose control points sit 0.552 of the
                    // radius from each end, so radius 3 gives 5.001 − 1.657 = 3.344.
                    curveTo(20f, 3.344f, 18.657f, 2.001f, 17f, 2.001f)
                    horizontalLineTo(10.828f)
                    curveTo(10.033f, 2.001f, 9.27f, 2.317f, 8.707f, 2.88f)
                    // The diagonal from (8.707, 2.88) to (4.879, 6.707) cuts the top-left corner
                    // as the fold, and the inner edge follows it as the notch from (6, 9) to (11,
                    // 4.001).
                    lineTo(4.879f, 6.707f)
                    curveTo(4.316f, 7.27f, 4f, 8.033f, 4f, 8.829f)
                    verticalLineTo(19.001f)
                    curveTo(4f, 20.658f, 5.343f, 22.001f, 7f, 22.001f)
                    horizontalLineTo(17f)
                    curveTo(18.657f, 22.001f, 20f, 20.658f, 20f, 19.001f)
                    verticalLineTo(18f)
                    // Each half of this radius-1 pair is a quarter circle, so together they make a
                    // semicircular end that closes the band's thickness at the opening.
                    curveTo(20f, 17.448f, 19.552f, 17f, 19f, 17f)
                    curveTo(18.448f, 17f, 18f, 17.448f, 18f, 18f)
                    verticalLineTo(19.001f)
                    curveTo(18f, 19.553f, 17.552f, 20.001f, 17f, 20.001f)
                    horizontalLineTo(7f)
                    curveTo(6.448f, 20.001f, 6f, 19.553f, 6f, 19.001f)
                    verticalLineTo(9f)
                    horizontalLineTo(9f)
                    curveTo(10.105f, 9f, 11f, 8.105f, 11f, 7f)
                    verticalLineTo(4.001f)
                    horizontalLineTo(17f)
                    curveTo(17.552f, 4.001f, 18f, 4.449f, 18f, 5.001f)
                    verticalLineTo(8f)
                    curveTo(18f, 8.552f, 18.448f, 9f, 19f, 9f)
                    curveTo(19.552f, 9f, 20f, 8.552f, 20f, 8f)
                    verticalLineTo(5.001f)
                    close()
                    // The second subpath is the arrow: a shaft 2 units thick between y 12 and 14
                    // from x 9 to about 16.6, and a head whose tip reaches x 20 at y 13.
                    moveTo(9f, 13f)
                    curveTo(9f, 12.448f, 9.448f, 12f, 10f, 12f)
                    lineTo(16.586f, 12f)
                    lineTo(15.293f, 10.707f)
                    curveTo(14.902f, 10.317f, 14.902f, 9.683f, 15.293f, 9.293f)
                    curveTo(15.683f, 8.902f, 16.317f, 8.902f, 16.707f, 9.293f)
                    lineTo(19.707f, 12.293f)
                    curveTo(19.895f, 12.48f, 20f, 12.735f, 20f, 13f)
                    curveTo(20f, 13.265f, 19.895f, 13.52f, 19.707f, 13.707f)
                    lineTo(16.706f, 16.707f)
                    curveTo(16.315f, 17.098f, 15.682f, 17.098f, 15.292f, 16.707f)
                    curveTo(14.901f, 16.316f, 14.901f, 15.683f, 15.292f, 15.293f)
                    lineTo(16.585f, 14f)
                    lineTo(10f, 14f)
                    curveTo(9.448f, 14f, 9f, 13.552f, 9f, 13f)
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
        // The assertion cannot fail here, because the field was assigned just above.
        return _DocumentMove!!
    }
