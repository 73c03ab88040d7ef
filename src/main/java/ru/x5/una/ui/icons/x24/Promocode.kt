/*
 * Builds a 24 by 24 dp black vector icon the first time it is read and keeps it in a private
 * file-level variable, so later reads return the same ImageVector instead of rebuilding the path.
 * The single path uses even-odd filling: a rounded outer rectangle minus a smaller inner one
 * leaves a 2-unit frame, and four separate bars inside that hole are painted solid. A private
 * preview composable shows the icon inside the app theme.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Null until the getter first runs; after that it holds the built icon for the rest of the
 * process.
 */
private var _promocode: ImageVector? = null

val UnaIcons.x24.Promocode: ImageVector
    get() {
        // The compiler cannot smart-cast a mutable top-level var, so requireNotNull turns the
        // nullable read into the non-null return type.
        if (_promocode != null) return requireNotNull(_promocode)

        return ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Promocode",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Under even-odd fill, a point inside both the outer and inner rectangle is covered
            // twice and stays empty, which cuts the frame's hole. The bars sit inside that hole
            // and are covered a third time, so they show.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Outer rounded rectangle from (1,3) to (23,21). Each corner's control point sits
                // 3 × 0.55228 ≈ 1.657 from the corner, which gives a radius-3 curve; for example,
                // 4 − 1.657 = 2.343.
                moveTo(4f, 3f)
                curveTo(2.34315f, 3f, 1f, 4.34315f, 1f, 6f)
                verticalLineTo(18f)
                curveTo(1f, 19.6569f, 2.34315f, 21f, 4f, 21f)
                horizontalLineTo(20f)
                curveTo(21.6569f, 21f, 23f, 19.6569f, 23f, 18f)
                verticalLineTo(6f)
                curveTo(23f, 4.34315f, 21.6569f, 3f, 20f, 3f)
                horizontalLineTo(4f)
                close()
                // Inner rectangle from (3,5) to (21,19) with radius-1 corners. It sits 2 units in
                // from the outer edge, which sets the thickness of the frame.
                moveTo(3f, 6f)
                curveTo(3f, 5.44772f, 3.44772f, 5f, 4f, 5f)
                horizontalLineTo(20f)
                curveTo(20.5523f, 5f, 21f, 5.44772f, 21f, 6f)
                verticalLineTo(18f)
                curveTo(21f, 18.5523f, 20.5523f, 19f, 20f, 19f)
                horizontalLineTo(4f)
                curveTo(3.44772f, 19f, 3f, 18.5523f, 3f, 18f)
                verticalLineTo(6f)
                close()
                // Four bars, each 2 wide and 8 tall (y 8 to 16) with fully rounded ends, at x 5–7,
                // 9–11, 13–15 and 17–19, spaced 4 apart. The third bar starts at its right side
                // and winds the other way, which even-odd filling ignores.
                moveTo(6f, 8f)
                curveTo(6.55228f, 8f, 7f, 8.44772f, 7f, 9f)
                verticalLineTo(15f)
                curveTo(7f, 15.5523f, 6.55228f, 16f, 6f, 16f)
                curveTo(5.44772f, 16f, 5f, 15.5523f, 5f, 15f)
                verticalLineTo(9f)
                curveTo(5f, 8.44772f, 5.44772f, 8f, 6f, 8f)
                close()
                moveTo(10f, 8f)
                curveTo(10.5523f, 8f, 11f, 8.44772f, 11f, 9f)
                verticalLineTo(15f)
                curveTo(11f, 15.5523f, 10.5523f, 16f, 10f, 16f)
                curveTo(9.44772f, 16f, 9f, 15.5523f, 9f, 15f)
                verticalLineTo(9f)
                curveTo(9f, 8.44772f, 9.44772f, 8f, 10f, 8f)
                close()
                moveTo(15f, 9f)
                curveTo(15f, 8.44772f, 14.5523f, 8f, 14f, 8f)
                curveTo(13.4477f, 8f, 13f, 8.44772f, 13f, 9f)
                verticalLineTo(15f)
                curveTo(13f, 15.5523f, 13.4477f, 16f, 14f, 16f)
                curveTo(14.5523f, 16f, 15f, 15.5523f, 15f, 15f)
                verticalLineTo(9f)
                close()
                moveTo(18f, 8f)
                curveTo(18.5523f, 8f, 19f, 8.44772f, 19f, 9f)
                verticalLineTo(15f)
                curveTo(19f, 15.5523f, 18.5523f, 16f, 18f, 16f)
                curveTo(17.4477f, 16f, 17f, 15.5523f, 17f, 15f)
                verticalLineTo(9f)
                curveTo(17f, 8.44772f, 17.4477f, 8f, 18f, 8f)
                close()
            }
        }.build().also { _promocode = it }
    }

/**
 * Rendered only in the IDE preview; a null contentDescription gives it no accessibility label.
 */
@Composable
@Preview
private fun IconPreview() = UnaThemeV2 { Icon(imageVector = UnaIcons.x24.Promocode, contentDescription = null) }
