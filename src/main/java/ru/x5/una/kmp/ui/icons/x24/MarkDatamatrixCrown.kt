/*
 * Provides a 24×24 dp vector icon as an extension property on UnaIcons.x24, built from one filled
 * path on first access and then cached in a file-private variable. The getter returns the cached
 * vector if it already exists; otherwise it builds the vector, stores it and returns it. The path
 * is made of several subpaths drawn with the even-odd rule. These are a stepped outline of square
 * cells with rounded outer corners, a circle in the lower-right corner, and a smaller shape inside
 * that circle.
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
 * Holds the cached vector and stays null until the getter first runs; the property suppresses the
 * naming lint for its leading underscore.
 */
@Suppress("ObjectPropertyName")
private var _markDatamatrixCrown: ImageVector? = null

val UnaIcons.x24.MarkDatamatrixCrown: ImageVector
    get() {
        // Returns the cached instance, so every access after the first gets the same ImageVector
        // object without rebuilding the path.
        if (_markDatamatrixCrown != null) {
            return _markDatamatrixCrown!!
        }
        // The viewport matches the 24 dp default size, so one path unit equals one dp at default
        // size.
        _markDatamatrixCrown = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.MarkDatamatrixCrown", defaultWidth = 24.dp,
            defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f
        ).apply {
            // The even-odd rule leaves any area enclosed an even number of times unfilled, so
            // inner subpaths that lie inside an outer one show as holes instead of being painted
            // over.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outline steps along a 2-unit grid, for example from x 5 to 7 and y 3 to 5,
                // which gives the cell-like edges.
                moveTo(5f, 3f)
                verticalLineTo(4f)
                verticalLineTo(5f)
                horizontalLineTo(7f)
                verticalLineTo(7f)
                horizontalLineTo(5f)
                verticalLineTo(9f)
                horizontalLineTo(7f)
                verticalLineTo(11f)
                verticalLineTo(13f)
                horizontalLineTo(5f)
                verticalLineTo(17f)
                horizontalLineTo(7f)
                verticalLineTo(19f)
                horizontalLineTo(9f)
                verticalLineTo(17f)
                horizontalLineTo(7f)
                verticalLineTo(15f)
                horizontalLineTo(9f)
                verticalLineTo(13f)
                horizontalLineTo(11f)
                verticalLineTo(15f)
                verticalLineTo(17f)
                verticalLineTo(19f)
                verticalLineTo(21f)
                horizontalLineTo(10f)
                horizontalLineTo(5f)
                // Rounds the lower-left corner with radius 2: the control point 3.89543 equals 5 −
                // 2 × 0.5523, the usual cubic factor for a quarter circle.
                curveTo(3.89543f, 21f, 3f, 20.1046f, 3f, 19f)
                verticalLineTo(4f)
                verticalLineTo(3f)
                horizontalLineTo(5f)
                close()
                moveTo(11f, 11f)
                verticalLineTo(13f)
                horizontalLineTo(13f)
                verticalLineTo(11f)
                horizontalLineTo(15f)
                verticalLineTo(9f)
                verticalLineTo(7f)
                horizontalLineTo(17f)
                verticalLineTo(9f)
                verticalLineTo(11f)
                horizontalLineTo(19f)
                verticalLineTo(9f)
                verticalLineTo(7f)
                horizontalLineTo(21f)
                verticalLineTo(5f)
                // Rounds the upper-right corner the same way, with 20.1046 = 19 + 2 × 0.5523.
                curveTo(21f, 3.89543f, 20.1046f, 3f, 19f, 3f)
                horizontalLineTo(17f)
                verticalLineTo(5f)
                horizontalLineTo(15f)
                verticalLineTo(3f)
                horizontalLineTo(13f)
                horizontalLineTo(11f)
                horizontalLineTo(9f)
                horizontalLineTo(7f)
                verticalLineTo(5f)
                horizontalLineTo(9f)
                verticalLineTo(7f)
                horizontalLineTo(7f)
                verticalLineTo(9f)
                horizontalLineTo(9f)
                verticalLineTo(11f)
                horizontalLineTo(11f)
                close()
                // These small closed squares share edges with the larger outlines, so under the
                // even-odd rule they decide which cells look filled.
                moveTo(11f, 9f)
                horizontalLineTo(13f)
                verticalLineTo(11f)
                horizontalLineTo(11f)
                verticalLineTo(9f)
                close()
                moveTo(11f, 7f)
                horizontalLineTo(13f)
                horizontalLineTo(15f)
                verticalLineTo(5f)
                horizontalLineTo(13f)
                horizontalLineTo(11f)
                verticalLineTo(7f)
                close()
                moveTo(11f, 7f)
                verticalLineTo(9f)
                horizontalLineTo(9f)
                verticalLineTo(7f)
                horizontalLineTo(11f)
                close()
                moveTo(17f, 5f)
                verticalLineTo(7f)
                horizontalLineTo(19f)
                verticalLineTo(5f)
                horizontalLineTo(17f)
                close()
                // Starts a circle centred at (18, 18) with radius 6, which reaches the viewport's
                // right and bottom edges at 24.
                moveTo(24f, 18f)
                // Each of the four quarter arcs uses control offsets of 3.3137, that is 6 ×
                // 0.5523, so the curves approximate a true circle.
                curveTo(24f, 21.3137f, 21.3137f, 24f, 18f, 24f)
                curveTo(14.6863f, 24f, 12f, 21.3137f, 12f, 18f)
                curveTo(12f, 14.6863f, 14.6863f, 12f, 18f, 12f)
                curveTo(21.3137f, 12f, 24f, 14.6863f, 24f, 18f)
                close()
                // This shape lies fully inside the circle, for example its lowest point at (14.18,
                // 16.09) is about 4.3 units from the centre. Under the even-odd rule it is
                // therefore cut out of the filled disc.
                moveTo(16.2305f, 17.1234f)
                lineTo(17.7695f, 15.2766f)
                curveTo(17.8895f, 15.1326f, 18.1105f, 15.1326f, 18.2305f, 15.2766f)
                lineTo(19.7695f, 17.1234f)
                curveTo(19.8895f, 17.2674f, 20.1105f, 17.2674f, 20.2305f, 17.1234f)
                lineTo(21.2917f, 15.8499f)
                curveTo(21.4876f, 15.6149f, 21.8684f, 15.7895f, 21.8181f, 16.0913f)
                lineTo(21.0418f, 20.7493f)
                curveTo(21.0177f, 20.894f, 20.8925f, 21f, 20.7459f, 21f)
                horizontalLineTo(15.2541f)
                curveTo(15.1075f, 21f, 14.9823f, 20.894f, 14.9582f, 20.7493f)
                lineTo(14.1819f, 16.0913f)
                curveTo(14.1316f, 15.7895f, 14.5124f, 15.6149f, 14.7083f, 15.8499f)
                lineTo(15.7695f, 17.1234f)
                curveTo(15.8895f, 17.2674f, 16.1105f, 17.2674f, 16.2305f, 17.1234f)
                close()
            }
        }.build()
        // The non-null assertion holds because the build step just above has assigned the
        // variable.
        return _markDatamatrixCrown!!
    }
