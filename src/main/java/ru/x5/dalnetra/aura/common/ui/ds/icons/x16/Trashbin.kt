/*
 * Lazily builds and caches a 16×16 dp black trash-bin icon as an extension property on
 * HaloIcons.X16, using the same build-once, read-from-field pattern. It is drawn as five subpaths
 * under the EvenOdd fill rule. Each point is filled when it lies inside an odd number of subpaths,
 * whatever their winding direction. Nested outlines therefore alternate between filled and empty:
 * the body outline is filled, the inner rectangle is cut out, and the two bars inside it are
 * filled again.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X16.Trashbin: ImageVector
    get() {
        if (_Trashbin != null) {
            return _Trashbin!!
        }
        _Trashbin = Builder(name = "Small.Trashbin", defaultWidth = 16.0.dp, defaultHeight =
                16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // The first subpath spans x 5.25 to 10.75 and y 0.25 to 1.75. Its ends are rounded
                // at radius 0.75, half its 1.5 height.
                moveTo(6.0f, 0.25f)
                curveTo(5.586f, 0.25f, 5.25f, 0.586f, 5.25f, 1.0f)
                curveTo(5.25f, 1.414f, 5.586f, 1.75f, 6.0f, 1.75f)
                horizontalLineTo(10.0f)
                curveTo(10.414f, 1.75f, 10.75f, 1.414f, 10.75f, 1.0f)
                curveTo(10.75f, 0.586f, 10.414f, 0.25f, 10.0f, 0.25f)
                horizontalLineTo(6.0f)
                close()
                moveTo(1.25f, 3.0f)
                curveTo(1.25f, 2.586f, 1.586f, 2.25f, 2.0f, 2.25f)
                // The three horizontal segments run along the same edge at y = 2.25, so together
                // they draw one straight line from x 2.0 to 14.0.
                horizontalLineTo(3.0f)
                horizontalLineTo(13.0f)
                horizontalLineTo(14.0f)
                curveTo(14.414f, 2.25f, 14.75f, 2.586f, 14.75f, 3.0f)
                curveTo(14.75f, 3.414f, 14.414f, 3.75f, 14.0f, 3.75f)
                // At this point the outline drops from the rim at x 14.75 to the body's right wall
                // at x 13.75. The wall runs down to a corner rounded at radius 1.5, reaching y
                // 15.75.
                horizontalLineTo(13.75f)
                verticalLineTo(13.0f)
                curveTo(13.75f, 14.519f, 12.519f, 15.75f, 11.0f, 15.75f)
                horizontalLineTo(5.0f)
                curveTo(3.481f, 15.75f, 2.25f, 14.519f, 2.25f, 13.0f)
                verticalLineTo(3.75f)
                horizontalLineTo(2.0f)
                curveTo(1.586f, 3.75f, 1.25f, 3.414f, 1.25f, 3.0f)
                close()
                // This is the inner rectangle from x 3.75 to 12.25 and y 3.75 to 13.0. It lies
                // inside the body outline, so EvenOdd leaves it unfilled and a 1.5-unit wall
                // remains on each side.
                moveTo(3.75f, 13.0f)
                verticalLineTo(3.75f)
                horizontalLineTo(12.25f)
                verticalLineTo(13.0f)
                curveTo(12.25f, 13.69f, 11.69f, 14.25f, 11.0f, 14.25f)
                horizontalLineTo(5.0f)
                curveTo(4.31f, 14.25f, 3.75f, 13.69f, 3.75f, 13.0f)
                close()
                // This bar spans x 5.75 to 7.25 and y 5.75 to 12.25, with its ends rounded at
                // radius 0.75. It sits inside the cut-out rectangle, which makes it the third
                // nesting level, so it is filled.
                moveTo(6.5f, 12.25f)
                curveTo(6.086f, 12.25f, 5.75f, 11.914f, 5.75f, 11.5f)
                verticalLineTo(6.5f)
                curveTo(5.75f, 6.086f, 6.086f, 5.75f, 6.5f, 5.75f)
                curveTo(6.914f, 5.75f, 7.25f, 6.086f, 7.25f, 6.5f)
                verticalLineTo(11.5f)
                curveTo(7.25f, 11.914f, 6.914f, 12.25f, 6.5f, 12.25f)
                close()
                // This bar mirrors the previous one at x 8.75 to 10.25. It is traced in the
                // opposite direction, which EvenOdd ignores.
                moveTo(8.75f, 11.5f)
                curveTo(8.75f, 11.914f, 9.086f, 12.25f, 9.5f, 12.25f)
                curveTo(9.914f, 12.25f, 10.25f, 11.914f, 10.25f, 11.5f)
                verticalLineTo(6.5f)
                curveTo(10.25f, 6.086f, 9.914f, 5.75f, 9.5f, 5.75f)
                curveTo(9.086f, 5.75f, 8.75f, 6.086f, 8.75f, 6.5f)
                verticalLineTo(11.5f)
                close()
            }
        }
            .build()
        return _Trashbin!!
    }

/**
 * Stays null until the getter first runs, then keeps the built vector for the rest of the process.
 */
private var _Trashbin: ImageVector? = null
