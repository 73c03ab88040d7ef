/*
 * Defines a 24×24 list icon as a Compose ImageVector, exposed as an extension property on
 * UnaIcons.x24. The getter builds the vector on first access, stores it in the file-private _list,
 * and returns that same instance on every later access, so the path commands run only once. One
 * opaque black path with even-odd fill draws a hollow rounded frame holding three horizontal bars
 * of different lengths. The preview composable only reads the property inside the theme.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Returns the cached vector when it is already set; otherwise it builds and stores it, then
 * returns it, so callers always get a non-null value.
 */
public val UnaIcons.x24.List: ImageVector
    get() {
        if (_list != null) {
            return _list!!
        }
        // Default size and viewport are both 24, so one path unit maps to one dp at default size;
        // drawing at 48 dp scales every coordinate by 2.
        _list = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.List", defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // Even-odd fill makes the two nested rounded rectangles a 2-unit frame: the inner area
            // is crossed twice and left empty. Stroke is null, so the stroke settings have no
            // visible effect.
            path(
                fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null,
                strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin =
                    Miter, strokeLineMiter = 4.0f, pathFillType = EvenOdd
            ) {
                moveTo(7.0f, 2.00122f)
                // Corners use the cubic quarter-circle approximation: with radius 3, the control
                // point sits 3 × 0.55228 ≈ 1.657 from the tangent point, so 7 − 1.657 = 5.34315.
                curveTo(5.34315f, 2.00122f, 4.0f, 3.34437f, 4.0f, 5.00122f)
                verticalLineTo(19.0012f)
                curveTo(4.0f, 20.6581f, 5.34315f, 22.0012f, 7.0f, 22.0012f)
                horizontalLineTo(17.0f)
                curveTo(18.6569f, 22.0012f, 20.0f, 20.6581f, 20.0f, 19.0012f)
                verticalLineTo(5.00122f)
                curveTo(20.0f, 3.34437f, 18.6569f, 2.00122f, 17.0f, 2.00122f)
                horizontalLineTo(7.0f)
                close()
                // Inner contour spans (6,4) to (18,20) with radius 1, so its control offsets are
                // 0.55228, e.g. 7 − 0.55228 = 6.44772.
                moveTo(6.0f, 5.00122f)
                curveTo(6.0f, 4.44894f, 6.44772f, 4.00122f, 7.0f, 4.00122f)
                horizontalLineTo(17.0f)
                curveTo(17.5523f, 4.00122f, 18.0f, 4.44894f, 18.0f, 5.00122f)
                verticalLineTo(19.0012f)
                curveTo(18.0f, 19.5535f, 17.5523f, 20.0012f, 17.0f, 20.0012f)
                horizontalLineTo(7.0f)
                curveTo(6.44772f, 20.0012f, 6.0f, 19.5535f, 6.0f, 19.0012f)
                verticalLineTo(5.00122f)
                close()
                // First bar spans x 8–16 at y 7–9 with half-circle ends; it lies inside the hollow
                // area, is crossed three times, and so is filled.
                moveTo(9.0f, 7.00122f)
                curveTo(8.44772f, 7.00122f, 8.0f, 7.44894f, 8.0f, 8.00122f)
                curveTo(8.0f, 8.55351f, 8.44772f, 9.00122f, 9.0f, 9.00122f)
                horizontalLineTo(15.0f)
                curveTo(15.5523f, 9.00122f, 16.0f, 8.55351f, 16.0f, 8.00122f)
                curveTo(16.0f, 7.44894f, 15.5523f, 7.00122f, 15.0f, 7.00122f)
                horizontalLineTo(9.0f)
                close()
                // Second bar spans x 8–14 at y 11–13, the shortest of the three; the third below
                // spans x 8–15 at y 15–17.
                moveTo(8.0f, 12.0012f)
                curveTo(8.0f, 11.4489f, 8.44772f, 11.0012f, 9.0f, 11.0012f)
                horizontalLineTo(13.0f)
                curveTo(13.5523f, 11.0012f, 14.0f, 11.4489f, 14.0f, 12.0012f)
                curveTo(14.0f, 12.5535f, 13.5523f, 13.0012f, 13.0f, 13.0012f)
                horizontalLineTo(9.0f)
                curveTo(8.44772f, 13.0012f, 8.0f, 12.5535f, 8.0f, 12.0012f)
                close()
                moveTo(9.0f, 15.0012f)
                curveTo(8.44772f, 15.0012f, 8.0f, 15.4489f, 8.0f, 16.0012f)
                curveTo(8.0f, 16.5535f, 8.44772f, 17.0012f, 9.0f, 17.0012f)
                horizontalLineTo(14.0f)
                curveTo(14.5523f, 17.0012f, 15.0f, 16.5535f, 15.0f, 16.0012f)
                curveTo(15.0f, 15.4489f, 14.5523f, 15.0012f, 14.0f, 15.0012f)
                horizontalLineTo(9.0f)
                close()
            }
        }
            .build()
        return _list!!
    }

/**
 * Holds the built icon. It stays null until the getter first runs.
 */
private var _list: ImageVector? = null

/**
 * Private top-level, so this preview is visible only in this file and does not clash with the
 * same-named preview elsewhere in the package.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        UnaIcons.x24.List
    }
}
