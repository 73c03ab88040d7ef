/*
 * Builds a 16×16 vector icon on first read of this UnaIcons.x16 extension property and keeps it in
 * a private file-level field, so later reads return the same ImageVector. One even-odd path draws
 * a ring around (8, 8) with a hook-shaped stroke and a dot inside it. A preview renders the icon
 * under the theme.
 */
package ru.x5.una.ui.icons.x16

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

public val UnaIcons.x16.QuestonStroke: ImageVector
    get() {
        if (_questonStroke != null) {
            // The !! is needed because Kotlin cannot smart-cast a mutable top-level var, even
            // right after the null check.
            return _questonStroke!!
        }
        // Viewport and default size are both 16, so one path unit equals one dp at default size.
        _questonStroke = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.QuestonStroke",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // Under EvenOdd a point is filled when it lies inside an odd number of subpaths: the
            // band between the two circles is inside one and filled, the inner disc is inside two
            // and empty, and the hook and dot lie inside three and are filled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Inner circle of radius 5.5, made of four quarter-arc cubics.
                moveTo(8.00003f, 13.5f)
                curveTo(11.0376f, 13.5f, 13.5f, 11.0376f, 13.5f, 8f)
                curveTo(13.5f, 4.96243f, 11.0376f, 2.5f, 8.00003f, 2.5f)
                curveTo(4.96246f, 2.5f, 2.50003f, 4.96243f, 2.50003f, 8f)
                curveTo(2.50003f, 11.0376f, 4.96246f, 13.5f, 8.00003f, 13.5f)
                close()
                // Outer circle of radius 7, spanning 1 to 15 on both axes, giving a ring 1.5 wide.
                moveTo(8.00003f, 15f)
                curveTo(11.866f, 15f, 15f, 11.866f, 15f, 8f)
                curveTo(15f, 4.13401f, 11.866f, 1f, 8.00003f, 1f)
                curveTo(4.13404f, 1f, 1.00003f, 4.13401f, 1.00003f, 8f)
                curveTo(1.00003f, 11.866f, 4.13404f, 15f, 8.00003f, 15f)
                close()
                // Hook stroke about 1.5 wide with rounded ends, traced down one edge to (8.3, 9.2)
                // and back along the other.
                moveTo(5.92757f, 5.46787f)
                curveTo(6.30077f, 4.72148f, 7.06363f, 4.25f, 7.89812f, 4.25f)
                curveTo(8.48243f, 4.25f, 9.04281f, 4.48212f, 9.45598f, 4.89529f)
                lineTo(9.57995f, 5.01926f)
                curveTo(10.009f, 5.44831f, 10.25f, 6.03022f, 10.25f, 6.63698f)
                curveTo(10.25f, 6.99215f, 10.1673f, 7.34244f, 10.0085f, 7.66011f)
                lineTo(9.96356f, 7.75f)
                curveTo(9.70098f, 8.27514f, 9.27517f, 8.70096f, 8.75003f, 8.96353f)
                lineTo(8.33544f, 9.17082f)
                curveTo(7.96496f, 9.35606f, 7.51445f, 9.2059f, 7.32921f, 8.83541f)
                curveTo(7.14397f, 8.46493f, 7.29414f, 8.01442f, 7.66462f, 7.82918f)
                lineTo(8.07921f, 7.62189f)
                curveTo(8.31406f, 7.50446f, 8.50449f, 7.31403f, 8.62191f, 7.07918f)
                lineTo(8.66686f, 6.98929f)
                curveTo(8.72156f, 6.8799f, 8.75003f, 6.75928f, 8.75003f, 6.63698f)
                curveTo(8.75003f, 6.42804f, 8.66703f, 6.22766f, 8.51929f, 6.07992f)
                lineTo(8.39532f, 5.95595f)
                curveTo(8.26345f, 5.82408f, 8.0846f, 5.75f, 7.89812f, 5.75f)
                curveTo(7.63179f, 5.75f, 7.38832f, 5.90048f, 7.26921f, 6.13869f)
                lineTo(7.17085f, 6.33541f)
                curveTo(6.98561f, 6.7059f, 6.5351f, 6.85606f, 6.16462f, 6.67082f)
                curveTo(5.79414f, 6.48558f, 5.64397f, 6.03508f, 5.82921f, 5.66459f)
                lineTo(5.92757f, 5.46787f)
                close()
                // Dot of radius 1 centered at (8, 11).
                moveTo(8.00003f, 12f)
                curveTo(8.55231f, 12f, 9.00003f, 11.5523f, 9.00003f, 11f)
                curveTo(9.00003f, 10.4477f, 8.55231f, 9.99999f, 8.00003f, 9.99999f)
                curveTo(7.44775f, 9.99999f, 7.00003f, 10.4477f, 7.00003f, 11f)
                curveTo(7.00003f, 11.5523f, 7.44775f, 12f, 8.00003f, 12f)
                close()
            }
        }.build()

        return _questonStroke!!
    }

private var _questonStroke: ImageVector? = null

/**
 * Material3 Icon tints the path with LocalContentColor by default, so the black fill is not the
 * shown color. A null contentDescription marks the icon as decorative.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x16.QuestonStroke, contentDescription = null)
    }
}
