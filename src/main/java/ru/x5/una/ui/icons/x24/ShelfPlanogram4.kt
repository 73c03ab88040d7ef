/*
 * Builds a 24 by 24 dp vector icon once and caches it. On first access, the getter on UnaIcons.x24
 * assembles a single black path with an even-odd fill rule and five outlines. It stores the built
 * ImageVector in a private file-level variable and returns that same instance on every later
 * access. The drawing shows a downward arrow at the top left, an upper bar with a box resting on
 * it, and a lower bar carrying two boxes, with inner rectangles left as holes by the fill rule. A
 * private composable renders the icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2


/**
 * As an extension property this has no backing field of its own, so the cache lives in
 * _shelfPlanogram4 below.
 */
val UnaIcons.x24.ShelfPlanogram4: ImageVector
    get() {
        // Returns the cached vector when one is present, so the path is built only on the read
        // that finds the cache null.
        if (_shelfPlanogram4 != null) return _shelfPlanogram4!!
        _shelfPlanogram4 = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ShelfPlanogram4",
            defaultWidth = 24.dp, defaultHeight = 24.dp,
            viewportWidth = 24f, viewportHeight = 24f,
        ).apply {
            // With EvenOdd, a region enclosed twice, such as the 12..19 by 5..9 rectangle inside
            // the upper box, is left unfilled; a nonzero rule would fill those boxes solid.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1f, pathFillType = PathFillType.EvenOdd) {
                moveTo(8.70711f, 5.20711f)
                lineTo(6.20711f, 7.70711f)
                // Rounded joins are cubic Béziers whose control points sit about 0.5523 of the
                // radius from each end; with radius 1, the cap over x 4.5..6.5 at y 0..1 is a
                // semicircle made of two such quarter curves.
                curveTo(5.81658f, 8.09763f, 5.18342f, 8.09763f, 4.79289f, 7.70711f)
                lineTo(2.29289f, 5.20711f)
                curveTo(1.90237f, 4.81658f, 1.90237f, 4.18342f, 2.29289f, 3.79289f)
                curveTo(2.68342f, 3.40237f, 3.31658f, 3.40237f, 3.70711f, 3.79289f)
                lineTo(4.5f, 4.58579f)
                verticalLineTo(1.00000f)
                curveTo(4.5f, 0.447715f, 4.94772f, 0.00000f, 5.5f, 0.00000f)
                curveTo(6.05228f, 0.00000f, 6.5f, 0.447715f, 6.5f, 1.00000f)
                verticalLineTo(4.58579f)
                lineTo(7.29289f, 3.79289f)
                curveTo(7.68342f, 3.40237f, 8.31658f, 3.40237f, 8.70711f, 3.79289f)
                curveTo(9.09763f, 4.18342f, 9.09763f, 4.81658f, 8.70711f, 5.20711f)
                close()
                // One contour traces the upper box (x 10..21, y 3..9) merged with the bar under it
                // (x 2..22, y 9..11).
                moveTo(10.0f, 4.00000f)
                curveTo(10.0f, 3.44772f, 10.4477f, 3.00000f, 11.0f, 3.00000f)
                horizontalLineTo(20.0f)
                curveTo(20.5523f, 3.00000f, 21.0f, 3.44772f, 21.0f, 4.00000f)
                verticalLineTo(9.00000f)
                curveTo(21.5523f, 9.00000f, 22.0f, 9.44771f, 22.0f, 10.0f)
                curveTo(22.0f, 10.5523f, 21.5523f, 11.0f, 21.0f, 11.0f)
                horizontalLineTo(20.0f)
                horizontalLineTo(11.0f)
                horizontalLineTo(3.00000f)
                curveTo(2.44772f, 11.0f, 2.00000f, 10.5523f, 2.00000f, 10.0f)
                curveTo(2.00000f, 9.44771f, 2.44772f, 9.00000f, 3.00000f, 9.00000f)
                horizontalLineTo(10.0f)
                verticalLineTo(4.00000f)
                close()
                // This inner rectangle lies within the box outline, so the even-odd rule turns it
                // into the box's hollow, leaving 2-unit walls.
                moveTo(19.0f, 5.00000f)
                verticalLineTo(9.00000f)
                horizontalLineTo(12.0f)
                verticalLineTo(5.00000f)
                horizontalLineTo(19.0f)
                close()
                // One contour traces the lower bar (y 19..21) together with two boxes standing on
                // it, spanning x 3..12 and x 14..21 from y 13.
                moveTo(3.00000f, 19.0f)
                curveTo(2.44772f, 19.0f, 2.00000f, 19.4477f, 2.00000f, 20.0f)
                curveTo(2.00000f, 20.5523f, 2.44772f, 21.0f, 3.00000f, 21.0f)
                horizontalLineTo(4.00000f)
                horizontalLineTo(11.0f)
                horizontalLineTo(15.0f)
                horizontalLineTo(20.0f)
                horizontalLineTo(21.0f)
                curveTo(21.5523f, 21.0f, 22.0f, 20.5523f, 22.0f, 20.0f)
                curveTo(22.0f, 19.4477f, 21.5523f, 19.0f, 21.0f, 19.0f)
                verticalLineTo(14.0f)
                curveTo(21.0f, 13.4477f, 20.5523f, 13.0f, 20.0f, 13.0f)
                horizontalLineTo(15.0f)
                curveTo(14.4477f, 13.0f, 14.0f, 13.4477f, 14.0f, 14.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(12.0f)
                verticalLineTo(14.0f)
                curveTo(12.0f, 13.4477f, 11.5523f, 13.0f, 11.0f, 13.0f)
                horizontalLineTo(4.00000f)
                curveTo(3.44772f, 13.0f, 3.00000f, 13.4477f, 3.00000f, 14.0f)
                verticalLineTo(19.0f)
                close()
                // These are the hollows of the two lower boxes, each inset 2 units from the box
                // sides and top and open down to the bar.
                moveTo(19.0f, 15.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(16.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(19.0f)
                close()
                moveTo(5.00000f, 19.0f)
                horizontalLineTo(10.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(5.00000f)
                verticalLineTo(19.0f)
                close()
            }
        }.build()
        // The non-null assertion holds because the assignment above has just run; on later calls
        // the getter returns earlier.
        return _shelfPlanogram4!!
    }


/**
 * Holds null until the first read of ShelfPlanogram4, and only that getter writes it.
 */
private var _shelfPlanogram4: ImageVector? = null


/**
 * Icon tints the path with the ambient content colour, so the black fill set in the path does not
 * fix the shown colour; the null description marks the icon as decorative.
 */
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(
            imageVector = UnaIcons.x24.ShelfPlanogram4,
            contentDescription = null,
        )
    }
}
