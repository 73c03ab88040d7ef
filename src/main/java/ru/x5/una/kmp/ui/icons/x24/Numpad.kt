/*
 * Defines a 24 by 24 icon, exposed as an extension property on UnaIcons.x24, that draws ten black
 * rounded squares. Nine sit in a three by three grid and one sits below the middle column. The
 * getter builds the ImageVector on first access and stores it in the file-private _numpad field.
 * Later accesses return that same instance instead of rebuilding the paths.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Each read goes through this getter, so the check below is what keeps building to a single time
 * in the normal case.
 */
val UnaIcons.x24.Numpad: ImageVector
    get() {
        // A stored vector means an earlier read already built it, so it is returned unchanged.
        if (_numpad != null) {
            return _numpad!!
        }
        // The viewport matches the 24dp default size, so one path unit maps to one dp when the
        // icon is drawn at its default size.
        _numpad = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Numpad",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // All ten squares are closed subpaths of this one path and none of them overlap, so
            // the even-odd rule fills each square solid. Their differing trace directions do not
            // change the result.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Each square spans 4 units with corners of radius 1. The offset 0.55228 is the
                // usual cubic Bezier control distance for a quarter circle. For example, the
                // corner from (5,3) to (4,4) uses the controls (4.44772,3) and (4,3.44772).
                moveTo(5f, 3f)
                curveTo(4.44772f, 3f, 4f, 3.44772f, 4f, 4f)
                verticalLineTo(6f)
                curveTo(4f, 6.55228f, 4.44772f, 7f, 5f, 7f)
                horizontalLineTo(7f)
                curveTo(7.55228f, 7f, 8f, 6.55228f, 8f, 6f)
                verticalLineTo(4f)
                curveTo(8f, 3.44772f, 7.55228f, 3f, 7f, 3f)
                horizontalLineTo(5f)
                close()
                // Columns start at x 4, 10 and 16, so 4-unit squares leave a 2-unit gap between
                // columns.
                moveTo(11f, 3f)
                curveTo(10.4477f, 3f, 10f, 3.44772f, 10f, 4f)
                verticalLineTo(6f)
                curveTo(10f, 6.55228f, 10.4477f, 7f, 11f, 7f)
                horizontalLineTo(13f)
                curveTo(13.5523f, 7f, 14f, 6.55228f, 14f, 6f)
                verticalLineTo(4f)
                curveTo(14f, 3.44772f, 13.5523f, 3f, 13f, 3f)
                horizontalLineTo(11f)
                close()
                // This subpath starts on the left edge instead of the top edge and runs the other
                // way round, but it traces the same rounded square.
                moveTo(16f, 4f)
                curveTo(16f, 3.44772f, 16.4477f, 3f, 17f, 3f)
                horizontalLineTo(19f)
                curveTo(19.5523f, 3f, 20f, 3.44772f, 20f, 4f)
                verticalLineTo(6f)
                curveTo(20f, 6.55228f, 19.5523f, 7f, 19f, 7f)
                horizontalLineTo(17f)
                curveTo(16.4477f, 7f, 16f, 6.55228f, 16f, 6f)
                verticalLineTo(4f)
                close()
                // The second row spans y 8 to 12, leaving only a 1-unit gap under the first row at
                // y 3 to 7.
                moveTo(5f, 8f)
                curveTo(4.44772f, 8f, 4f, 8.44772f, 4f, 9f)
                verticalLineTo(11f)
                curveTo(4f, 11.5523f, 4.44772f, 12f, 5f, 12f)
                horizontalLineTo(7f)
                curveTo(7.55228f, 12f, 8f, 11.5523f, 8f, 11f)
                verticalLineTo(9f)
                curveTo(8f, 8.44772f, 7.55228f, 8f, 7f, 8f)
                horizontalLineTo(5f)
                close()
                moveTo(10f, 9f)
                curveTo(10f, 8.44772f, 10.4477f, 8f, 11f, 8f)
                horizontalLineTo(13f)
                curveTo(13.5523f, 8f, 14f, 8.44772f, 14f, 9f)
                verticalLineTo(11f)
                curveTo(14f, 11.5523f, 13.5523f, 12f, 13f, 12f)
                horizontalLineTo(11f)
                curveTo(10.4477f, 12f, 10f, 11.5523f, 10f, 11f)
                verticalLineTo(9f)
                close()
                moveTo(17f, 8f)
                curveTo(16.4477f, 8f, 16f, 8.44772f, 16f, 9f)
                verticalLineTo(11f)
                curveTo(16f, 11.5523f, 16.4477f, 12f, 17f, 12f)
                horizontalLineTo(19f)
                curveTo(19.5523f, 12f, 20f, 11.5523f, 20f, 11f)
                verticalLineTo(9f)
                curveTo(20f, 8.44772f, 19.5523f, 8f, 19f, 8f)
                horizontalLineTo(17f)
                close()
                // The third row spans y 13 to 17.
                moveTo(4f, 14f)
                curveTo(4f, 13.4477f, 4.44772f, 13f, 5f, 13f)
                horizontalLineTo(7f)
                curveTo(7.55228f, 13f, 8f, 13.4477f, 8f, 14f)
                verticalLineTo(16f)
                curveTo(8f, 16.5523f, 7.55228f, 17f, 7f, 17f)
                horizontalLineTo(5f)
                curveTo(4.44772f, 17f, 4f, 16.5523f, 4f, 16f)
                verticalLineTo(14f)
                close()
                moveTo(11f, 13f)
                curveTo(10.4477f, 13f, 10f, 13.4477f, 10f, 14f)
                verticalLineTo(16f)
                curveTo(10f, 16.5523f, 10.4477f, 17f, 11f, 17f)
                horizontalLineTo(13f)
                curveTo(13.5523f, 17f, 14f, 16.5523f, 14f, 16f)
                verticalLineTo(14f)
                curveTo(14f, 13.4477f, 13.5523f, 13f, 13f, 13f)
                horizontalLineTo(11f)
                close()
                moveTo(16f, 14f)
                curveTo(16f, 13.4477f, 16.4477f, 13f, 17f, 13f)
                horizontalLineTo(19f)
                curveTo(19.5523f, 13f, 20f, 13.4477f, 20f, 14f)
                verticalLineTo(16f)
                curveTo(20f, 16.5523f, 19.5523f, 17f, 19f, 17f)
                horizontalLineTo(17f)
                curveTo(16.4477f, 17f, 16f, 16.5523f, 16f, 16f)
                verticalLineTo(14f)
                close()
                // This lone square at x 10 to 14 and y 18 to 22 lines up under the middle column
                // and is the tenth square.
                moveTo(11f, 18f)
                curveTo(10.4477f, 18f, 10f, 18.4477f, 10f, 19f)
                verticalLineTo(21f)
                curveTo(10f, 21.5523f, 10.4477f, 22f, 11f, 22f)
                horizontalLineTo(13f)
                curveTo(13.5523f, 22f, 14f, 21.5523f, 14f, 21f)
                verticalLineTo(19f)
                curveTo(14f, 18.4477f, 13.5523f, 18f, 13f, 18f)
                horizontalLineTo(11f)
                close()
            }
        }.build()
        // The field was assigned just above, so the non-null assertion holds on this path.
        return _numpad!!
    }

/**
 * This field holds null until the first read of Numpad. It is private to the file, so only the
 * getter above sets it.
 */
private var _numpad: ImageVector? = null
