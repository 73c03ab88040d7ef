/*
 * Defines a 24×24 dp icon vector of an arrow entering an open rounded frame from its top-right
 * corner, exposed as an extension property on UnaIcons.x24. The getter builds the ImageVector once
 * from a single black, even-odd filled path and caches it in a file-private variable for every
 * later read. The frame subpath comes first and matches ArrowExport's point for point. The arrow
 * follows: a diagonal stroke 2 units wide whose L-shaped head sits at (10, 14) inside the frame.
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
 * Null until the first read of ArrowImport, then holds the instance every later read returns.
 */
private var _arrowImport: ImageVector? = null

/**
 * Ui icons 24 — Arrow import.
 *
 * The vector is built on first access and cached afterwards.
 */
val UnaIcons.x24.ArrowImport: ImageVector
    get() {
        // Once the cache is filled, return it without rebuilding the path.
        _arrowImport?.let {
            return it
        }

        return ImageVector.Builder(
            "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowImport",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The arrow stays within x 9 to 19 and y 5 to 15, clear of the frame's edges and caps,
            // so even-odd filling cuts no holes.
            path(
                fill = SolidColor(
                    Color(0xFF000000),
                ),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Inner frame edge first (radius 2, 5.89543 = 7 − 2 × 0.5523), then the outer edge
                // (radius 4).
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
                // top-right corner open; each end gets a radius-1 cap.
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
                // Arrow subpath starts on a radius-1 cap about (18, 6) at the shaft's outer end;
                // 0.7071 ≈ 1/√2 places the cap's ends on the diagonal edges.
                moveTo(
                    18.7071f,
                    5.29289f,
                )
                curveTo(
                    19.0976f,
                    5.68342f,
                    19.0976f,
                    6.31658f,
                    18.7071f,
                    6.70711f,
                )
                // The shaft's edges lie on x + y = 25.414 and x + y = 22.586, 2 units apart;
                // 12.4142 = 11 + √2 and 11.5858 = 13 − √2 are where they meet the head's arms.
                lineTo(
                    12.4142f,
                    13.0f,
                )
                horizontalLineTo(
                    15.0f,
                )
                // Radius-1 cap about (15, 14) ends the bottom arm of the head.
                curveTo(
                    15.5523f,
                    13.0f,
                    16.0f,
                    13.4477f,
                    16.0f,
                    14.0f,
                )
                curveTo(
                    16.0f,
                    14.5523f,
                    15.5523f,
                    15.0f,
                    15.0f,
                    15.0f,
                )
                horizontalLineTo(
                    10.0f,
                )
                // One quarter curve of radius 1 about (10, 14) rounds the head's outer corner at
                // (9, 15).
                curveTo(
                    9.44772f,
                    15.0f,
                    9.0f,
                    14.5523f,
                    9.0f,
                    14.0f,
                )
                // Vertical run up the left arm, ended by a radius-1 cap about (10, 9).
                lineTo(
                    9.0f,
                    9.0f,
                )
                curveTo(
                    9.0f,
                    8.44771f,
                    9.44772f,
                    8.0f,
                    10.0f,
                    8.0f,
                )
                curveTo(
                    10.5523f,
                    8.0f,
                    11.0f,
                    8.44771f,
                    11.0f,
                    9.0f,
                )
                verticalLineTo(
                    11.5858f,
                )
                // Back up the shaft's upper edge to the tail cap and the start point.
                lineTo(
                    17.2929f,
                    5.29289f,
                )
                curveTo(
                    17.6834f,
                    4.90237f,
                    18.3166f,
                    4.90237f,
                    18.7071f,
                    5.29289f,
                )
                close()
            }
        }.build().also {
            // Store the built vector so later reads take the early return.
            _arrowImport = it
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
            imageVector = UnaIcons.x24.ArrowImport,
            contentDescription = null,
        )
    }
}
