/*
 * Defines a 24×24 copy icon as a Compose ImageVector extension on UnaIcons.x24, with an IDE
 * preview. The getter builds the vector from three even-odd subpaths the first time it is read. It
 * stores the result in the private file-level field, so every later read returns that same
 * instance.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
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

// Cached vector, built on first access.
private var _copy: ImageVector? = null

public val UnaIcons.x24.Copy: ImageVector
    get() {
        // A non-null field means the vector was already built, so the builder is skipped.
        if (_copy != null) {
            return _copy!!
        }
        // Viewport and default size are both 24, so at default size one path unit maps to one dp.
        _copy = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Copy",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        )
            .apply {
                // EvenOdd turns the second and third subpaths into holes: a point inside both the
                // outer outline and a hole is crossed an even number of times and stays unfilled,
                // which leaves 2-unit-wide card borders.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // Outer outline of both cards: the back card spans x 7–21, y 1–19, and the
                    // front card spans x 3–17, y 5–23, with corner radius 3. The control offset
                    // 1.65685 is 3 × 0.5523, the usual cubic approximation of a quarter circle.
                    moveTo(10f, 1f)
                    curveTo(8.34315f, 1f, 7f, 2.34315f, 7f, 4f)
                    // A short vertical run and a tiny curve carry the back card's left edge down
                    // to the y = 5 seam where the front card begins.
                    verticalLineTo(4.85714f)
                    curveTo(7f, 4.90565f, 7.00345f, 4.95334f, 7.01013f, 5f)
                    horizontalLineTo(6f)
                    curveTo(4.34315f, 5f, 3f, 6.34315f, 3f, 8f)
                    verticalLineTo(20f)
                    curveTo(3f, 21.6569f, 4.34315f, 23f, 6f, 23f)
                    horizontalLineTo(14f)
                    curveTo(15.6569f, 23f, 17f, 21.6569f, 17f, 20f)
                    // Steps from the front card's right edge at y 19 out to the back card's bottom
                    // edge.
                    verticalLineTo(19f)
                    horizontalLineTo(18f)
                    curveTo(19.6569f, 19f, 21f, 17.6569f, 21f, 16f)
                    verticalLineTo(4f)
                    curveTo(21f, 2.34315f, 19.6569f, 1f, 18f, 1f)
                    horizontalLineTo(10f)
                    close()
                    // Hole inside the back card, with radius 1 corners (offset 0.5523), cut off
                    // below and on the left by the front card's outline so the back card shows
                    // only around it.
                    moveTo(17f, 17f)
                    horizontalLineTo(18f)
                    curveTo(18.5523f, 17f, 19f, 16.5523f, 19f, 16f)
                    verticalLineTo(4f)
                    curveTo(19f, 3.44772f, 18.5523f, 3f, 18f, 3f)
                    horizontalLineTo(10f)
                    curveTo(9.44772f, 3f, 9f, 3.44772f, 9f, 4f)
                    verticalLineTo(4.85714f)
                    curveTo(9f, 4.90565f, 8.99655f, 4.95334f, 8.98987f, 5f)
                    horizontalLineTo(14f)
                    curveTo(15.6569f, 5f, 17f, 6.34315f, 17f, 8f)
                    verticalLineTo(17f)
                    close()
                    // Hole inside the front card, x 5–15, y 7–21, leaving a 2-unit border all
                    // round.
                    moveTo(5f, 8f)
                    curveTo(5f, 7.44772f, 5.44772f, 7f, 6f, 7f)
                    horizontalLineTo(14f)
                    curveTo(14.5523f, 7f, 15f, 7.44772f, 15f, 8f)
                    verticalLineTo(20f)
                    curveTo(15f, 20.5523f, 14.5523f, 21f, 14f, 21f)
                    horizontalLineTo(6f)
                    curveTo(5.44772f, 21f, 5f, 20.5523f, 5f, 20f)
                    verticalLineTo(8f)
                    close()
                }
            }.build()

        // Non-null here because the field was assigned just above.
        return _copy!!
    }

/**
 * Wraps the icon in UnaThemeV2 so the IDE preview renders it with the theme applied.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(
            imageVector = UnaIcons.x24.Copy,
            contentDescription = "Copy",
        )
    }
}
