/*
 * Defines a 24×24 dp icon vector of an arrow leaving an open rounded frame through its top-right
 * corner, exposed as an extension property on UnaIcons.x24. The getter builds the ImageVector from
 * one black, even-odd filled path, keeps it in a file-private variable and hands back that same
 * instance on later reads. The path has two subpaths: first the arrow, a diagonal stroke 2 units
 * wide with an L-shaped head at (20, 4), then the frame with a gap where the arrow exits.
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
 * Null until the first read of ArrowExport, then holds the instance every later read returns.
 */
private var _arrowExport: ImageVector? = null

/**
 * Ui icons 24 — Arrow export.
 *
 * The vector is built on first access and cached afterwards.
 */
val UnaIcons.x24.ArrowExport: ImageVector
    get() {
        // Once the cache is filled, return it without rebuilding the path.
        _arrowExport?.let {
            return it
        }

        // Viewport and default size are both 24, so one path unit is one dp at default size.
        return ImageVector.Builder(
            "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowExport",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The two subpaths never overlap: the arrowhead starts at x = 14 and ends at y = 10,
            // clear of the frame's caps at x ≤ 11.857 and y ≥ 12.1429, so even-odd filling cuts no
            // holes between them.
            path(
                fill = SolidColor(
                    Color(0xFF000000),
                ),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The shaft's upper edge lies on x + y = 25.414 and its lower edge on x + y =
                // 22.586, 2 units apart; 6.41421 = 5 + √2 is where the upper edge meets the
                // vertical head arm.
                moveTo(
                    19.0f,
                    6.41421f,
                )
                lineTo(
                    12.7071f,
                    12.7071f,
                )
                // Two quarter curves form a radius-1 semicircle about (12, 12) that rounds the
                // shaft's inner end; 0.7071 ≈ 1/√2 puts the cap's ends on the diagonal edges.
                curveTo(
                    12.3166f,
                    13.0976f,
                    11.6834f,
                    13.0976f,
                    11.2929f,
                    12.7071f,
                )
                curveTo(
                    10.9024f,
                    12.3166f,
                    10.9024f,
                    11.6834f,
                    11.2929f,
                    11.2929f,
                )
                lineTo(
                    17.5858f,
                    5.0f,
                )
                horizontalLineTo(
                    15.0f,
                )
                // Radius-1 cap about (15, 4) ends the horizontal arm; 0.5523 is the quarter-circle
                // Bézier factor, e.g. 14.4477 = 15 − 0.5523.
                curveTo(
                    14.4477f,
                    5.0f,
                    14.0f,
                    4.55228f,
                    14.0f,
                    4.0f,
                )
                curveTo(
                    14.0f,
                    3.44772f,
                    14.4477f,
                    3.0f,
                    15.0f,
                    3.0f,
                )
                horizontalLineTo(
                    19.9998f,
                )
                horizontalLineTo(
                    20.0f,
                )
                // These five curves together trace one radius-1 quarter circle about (20, 4),
                // rounding the head's outer corner from (20, 3) to (21, 4.001).
                curveTo(
                    20.1356f,
                    3.0f,
                    20.2649f,
                    3.02699f,
                    20.3828f,
                    3.07588f,
                )
                curveTo(
                    20.5007f,
                    3.12468f,
                    20.6112f,
                    3.19702f,
                    20.7071f,
                    3.29289f,
                )
                curveTo(
                    20.8902f,
                    3.47595f,
                    20.9874f,
                    3.71232f,
                    20.9989f,
                    3.95203f,
                )
                curveTo(
                    20.9996f,
                    3.96801f,
                    21.0f,
                    3.984f,
                    21.0f,
                    4.0f,
                )
                curveTo(
                    21.0f,
                    4.00033f,
                    21.0f,
                    4.00065f,
                    21.0f,
                    4.00098f,
                )
                verticalLineTo(
                    9.0f,
                )
                // Radius-1 cap about (20, 9) ends the vertical arm before the path climbs back to
                // its start.
                curveTo(
                    21.0f,
                    9.55228f,
                    20.5523f,
                    10.0f,
                    20.0f,
                    10.0f,
                )
                curveTo(
                    19.4477f,
                    10.0f,
                    19.0f,
                    9.55228f,
                    19.0f,
                    9.0f,
                )
                verticalLineTo(
                    6.41421f,
                )
                close()
                // Runs along the frame's inner edge (radius 2, 5.89543 = 7 − 2 × 0.5523) to the
                // gap, then back along the outer edge (radius 4, 4.79086 = 7 − 4 × 0.5523).
                moveTo(
                    7.0f,
                    5.0f,
                )
                curveTo(
                    5.89543f,
                    5.0f,
                    5.0f,
                    5.89543f,
                    5.0f,
                    7.0f,
                )
                verticalLineTo(
                    17.0f,
                )
                curveTo(
                    5.0f,
                    18.1046f,
                    5.89543f,
                    19.0f,
                    7.0f,
                    19.0f,
                )
                horizontalLineTo(
                    17.0f,
                )
                curveTo(
                    18.1046f,
                    19.0f,
                    19.0f,
                    18.1046f,
                    19.0f,
                    17.0f,
                )
                // The right side stops at y = 13.1429 and the top at x = 10.8571, leaving the
                // top-right corner open; a radius-1 cap joins inner and outer edges at each end.
                verticalLineTo(
                    13.1429f,
                )
                curveTo(
                    19.0f,
                    12.5906f,
                    19.4477f,
                    12.1429f,
                    20.0f,
                    12.1429f,
                )
                curveTo(
                    20.5523f,
                    12.1429f,
                    21.0f,
                    12.5906f,
                    21.0f,
                    13.1429f,
                )
                verticalLineTo(
                    17.0f,
                )
                curveTo(
                    21.0f,
                    19.2091f,
                    19.2091f,
                    21.0f,
                    17.0f,
                    21.0f,
                )
                horizontalLineTo(
                    7.0f,
                )
                curveTo(
                    4.79086f,
                    21.0f,
                    3.0f,
                    19.2091f,
                    3.0f,
                    17.0f,
                )
                verticalLineTo(
                    7.0f,
                )
                curveTo(
                    3.0f,
                    4.79086f,
                    4.79086f,
                    3.0f,
                    7.0f,
                    3.0f,
                )
                horizontalLineTo(
                    10.8571f,
                )
                curveTo(
                    11.4094f,
                    3.0f,
                    11.8571f,
                    3.44772f,
                    11.8571f,
                    4.0f,
                )
                curveTo(
                    11.8571f,
                    4.55228f,
                    11.4094f,
                    5.0f,
                    10.8571f,
                    5.0f,
                )
                horizontalLineTo(
                    7.0f,
                )
                close()
            }
        }.build().also {
            // Store the built vector so later reads take the early return.
            _arrowExport = it
        }
    }

/**
 * Icon tints with the current content color by default, so the black fill serves only as the
 * shape.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(
            imageVector = UnaIcons.x24.ArrowExport,
            contentDescription = null,
        )
    }
}
