/*
 * Lazily builds a 16×16 shelf icon the first time the `HaloIcons.X16.StockShelf` extension
 * property is read, then caches it in a file-private variable so every later read returns that
 * same `ImageVector`. The drawing is one opaque black path made of four separate subpaths: a frame
 * with two posts and a low crossbar, plus three rounded bars stacked above the crossbar.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Cache behind the property: null until the first get, then holds the built vector for all later
 * reads.
 */
private var _stockShelf: ImageVector? = null

val HaloIcons.X16.StockShelf: ImageVector
    get() {
        // Once the vector is built, this returns the cached instance without rebuilding it.
        if (_stockShelf != null) return _stockShelf!!
        
        // The viewport matches the default size, so one path unit maps to one dp.
        _stockShelf = ImageVector.Builder(
            name = "Small.StockShelf",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                // Frame: the left post spans x 1.25–2.75 from y 1 to 15 with round ends of radius
                // 0.75. A crossbar fills y 12.25–13.75, and the right post spans x 13.25–14.75.
                // The trace returns along the inner edges, so the area above the crossbar stays
                // open.
                moveTo(2.75f, 1.0f)
                curveTo(2.75f, 0.586f, 2.414f, 0.25f, 2.0f, 0.25f)
                curveTo(1.586f, 0.25f, 1.25f, 0.586f, 1.25f, 1.0f)
                verticalLineTo(13.0f)
                verticalLineTo(15.0f)
                curveTo(1.25f, 15.414f, 1.586f, 15.75f, 2.0f, 15.75f)
                curveTo(2.414f, 15.75f, 2.75f, 15.414f, 2.75f, 15.0f)
                verticalLineTo(13.75f)
                lineTo(13.25f, 13.75f)
                verticalLineTo(15.0f)
                curveTo(13.25f, 15.414f, 13.586f, 15.75f, 14.0f, 15.75f)
                curveTo(14.414f, 15.75f, 14.75f, 15.414f, 14.75f, 15.0f)
                verticalLineTo(13.0f)
                verticalLineTo(1.0f)
                curveTo(14.75f, 0.586f, 14.414f, 0.25f, 14.0f, 0.25f)
                curveTo(13.586f, 0.25f, 13.25f, 0.586f, 13.25f, 1.0f)
                verticalLineTo(12.25f)
                lineTo(2.75f, 12.25f)
                verticalLineTo(1.0f)
                close()
                // Lowest bar: a pill shape from x 4 to 12 and y 9 to 11, with half-round ends of
                // radius 1. The 0.448 and 0.552 offsets place the control points at about 0.55 of
                // the radius, which is the usual cubic approximation of a quarter circle.
                moveTo(5.0f, 9.0f)
                curveTo(4.448f, 9.0f, 4.0f, 9.448f, 4.0f, 10.0f)
                curveTo(4.0f, 10.552f, 4.448f, 11.0f, 5.0f, 11.0f)
                horizontalLineTo(11.0f)
                curveTo(11.552f, 11.0f, 12.0f, 10.552f, 12.0f, 10.0f)
                curveTo(12.0f, 9.448f, 11.552f, 9.0f, 11.0f, 9.0f)
                horizontalLineTo(5.0f)
                close()
                // Middle bar, spanning y 6–8. It is traced from its left end instead of its
                // top-left corner.
                moveTo(4.0f, 7.0f)
                curveTo(4.0f, 6.448f, 4.448f, 6.0f, 5.0f, 6.0f)
                horizontalLineTo(11.0f)
                curveTo(11.552f, 6.0f, 12.0f, 6.448f, 12.0f, 7.0f)
                curveTo(12.0f, 7.552f, 11.552f, 8.0f, 11.0f, 8.0f)
                horizontalLineTo(5.0f)
                curveTo(4.448f, 8.0f, 4.0f, 7.552f, 4.0f, 7.0f)
                close()
                // Top bar, spanning y 3–5. None of the four subpaths overlap, so the even-odd rule
                // fills every one of them.
                moveTo(5.0f, 3.0f)
                curveTo(4.448f, 3.0f, 4.0f, 3.448f, 4.0f, 4.0f)
                curveTo(4.0f, 4.552f, 4.448f, 5.0f, 5.0f, 5.0f)
                horizontalLineTo(11.0f)
                curveTo(11.552f, 5.0f, 12.0f, 4.552f, 12.0f, 4.0f)
                curveTo(12.0f, 3.448f, 11.552f, 3.0f, 11.0f, 3.0f)
                horizontalLineTo(5.0f)
                close()
            }
        }.build()
        
        // The assignment above always runs before this line, so the non-null assertion holds.
        return _stockShelf!!
    }
