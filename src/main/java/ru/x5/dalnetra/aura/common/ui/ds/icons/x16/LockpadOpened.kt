/*
 * Supplies a 16 by 16 dp vector image as an extension property on HaloIcons.X16, cached in a
 * private file-level field so that ImageVector.Builder runs only on the first read. The image is
 * one black even-odd path made of three closed subpaths.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

val HaloIcons.X16.LockpadOpened: ImageVector
    get() {
        // A non-null field means an earlier read already built the image, so the builder is
        // skipped.
        if (_LockpadOpened != null) {
            return _LockpadOpened!!
        }
        // The 16 by 16 viewport matches the 16 dp default size, so one path unit is one dp at that
        // size.
        _LockpadOpened = ImageVector.Builder(
            name = "Small.LockpadOpened",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f
        ).apply {
            // EvenOdd matters here: the second subpath lies inside the first and becomes a hole,
            // and the third lies inside that hole and is filled again.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer contour: an arc over the top, from a rounded end near (6.5, 1.4) to a
                // right leg at x 10.25 to 11.75, joined to a body spanning x 2.25 to 13.75 and y
                // 5.25 to 15.75 with corner radius 2.75, e.g. (5, 5.25) to (2.25, 8).
                moveTo(8.0f, 0.25f)
                curveTo(7.342f, 0.25f, 6.695f, 0.423f, 6.125f, 0.752f)
                curveTo(5.766f, 0.96f, 5.643f, 1.418f, 5.85f, 1.777f)
                curveTo(6.058f, 2.136f, 6.516f, 2.259f, 6.875f, 2.051f)
                curveTo(7.217f, 1.854f, 7.605f, 1.75f, 8.0f, 1.75f)
                curveTo(8.395f, 1.75f, 8.783f, 1.854f, 9.125f, 2.051f)
                curveTo(9.467f, 2.249f, 9.751f, 2.533f, 9.949f, 2.875f)
                curveTo(10.146f, 3.217f, 10.25f, 3.605f, 10.25f, 4.0f)
                verticalLineTo(5.25f)
                horizontalLineTo(5.0f)
                curveTo(3.481f, 5.25f, 2.25f, 6.481f, 2.25f, 8.0f)
                verticalLineTo(13.0f)
                curveTo(2.25f, 14.519f, 3.481f, 15.75f, 5.0f, 15.75f)
                horizontalLineTo(11.0f)
                curveTo(12.519f, 15.75f, 13.75f, 14.519f, 13.75f, 13.0f)
                verticalLineTo(8.0f)
                curveTo(13.75f, 6.741f, 12.904f, 5.68f, 11.75f, 5.354f)
                verticalLineTo(4.0f)
                curveTo(11.75f, 3.342f, 11.577f, 2.695f, 11.248f, 2.125f)
                curveTo(10.918f, 1.555f, 10.445f, 1.082f, 9.875f, 0.752f)
                curveTo(9.305f, 0.423f, 8.658f, 0.25f, 8.0f, 0.25f)
                close()
                // Inner rounded rectangle from x 3.75 to 12.25 and y 6.75 to 14.25 with radius
                // 1.25, leaving a wall 1.5 units thick.
                moveTo(5.0f, 6.75f)
                horizontalLineTo(10.998f)
                horizontalLineTo(11.0f)
                curveTo(11.69f, 6.75f, 12.25f, 7.31f, 12.25f, 8.0f)
                verticalLineTo(13.0f)
                curveTo(12.25f, 13.69f, 11.69f, 14.25f, 11.0f, 14.25f)
                horizontalLineTo(5.0f)
                curveTo(4.31f, 14.25f, 3.75f, 13.69f, 3.75f, 13.0f)
                verticalLineTo(8.0f)
                curveTo(3.75f, 7.31f, 4.31f, 6.75f, 5.0f, 6.75f)
                close()
                // A capsule 2 wide and 3 tall, centred on x 8 between y 9 and 12, filled because
                // it sits inside the hole.
                moveTo(9.0f, 10.0f)
                curveTo(9.0f, 9.448f, 8.552f, 9.0f, 8.0f, 9.0f)
                curveTo(7.448f, 9.0f, 7.0f, 9.448f, 7.0f, 10.0f)
                verticalLineTo(11.0f)
                curveTo(7.0f, 11.552f, 7.448f, 12.0f, 8.0f, 12.0f)
                curveTo(8.552f, 12.0f, 9.0f, 11.552f, 9.0f, 11.0f)
                verticalLineTo(10.0f)
                close()
            }
        }.build()
        return _LockpadOpened!!
    }

/**
 * Holds the built vector; it is null until the first read of LockpadOpened.
 */
private var _LockpadOpened: ImageVector? = null
