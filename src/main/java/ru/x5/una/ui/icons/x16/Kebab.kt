/*
 * Builds the 16 by 16 Kebab icon as a Compose ImageVector on UnaIcons.x16. The vector is
 * constructed on the first read of the getter and kept in _kebab for later reads. Its single path
 * draws three filled circles stacked vertically.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Preview helper. Reading the property inside UnaThemeV2 runs the getter and builds the vector.
 */
@Composable
private fun IconPreview() {
    UnaThemeV2 { UnaIcons.x16.Kebab }
}

/**
 * Null until the first getter call, then the cached vector.
 */
@Suppress("ObjectPropertyName")
private var _kebab: ImageVector? = null

public val UnaIcons.x16.Kebab: ImageVector
    get() {
        if (_kebab != null) {
            return _kebab!!
        }
        _kebab = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Kebab",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // EvenOdd changes nothing here because the circles do not overlap, so each point lies
            // in exactly one subpath and is filled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Top circle, centre (8, 2), radius 2, with control offset 2 × 0.5523 ≈ 1.10457.
                // The circles sit at y 2, 8 and 14, leaving 2-unit gaps between them.
                moveTo(6f, 2f)
                curveTo(6f, 0.895431f, 6.89543f, 0f, 8f, 0f)
                curveTo(9.10457f, 0f, 10f, 0.895431f, 10f, 2f)
                curveTo(10f, 3.10457f, 9.10457f, 4f, 8f, 4f)
                curveTo(6.89543f, 4f, 6f, 3.10457f, 6f, 2f)
                close()
                moveTo(6f, 8f)
                curveTo(6f, 6.89543f, 6.89543f, 6f, 8f, 6f)
                curveTo(9.10457f, 6f, 10f, 6.89543f, 10f, 8f)
                curveTo(10f, 9.10457f, 9.10457f, 10f, 8f, 10f)
                curveTo(6.89543f, 10f, 6f, 9.10457f, 6f, 8f)
                close()
                // The bottom circle starts at its top point and runs the opposite way round, which
                // even-odd filling ignores.
                moveTo(8f, 12f)
                curveTo(6.89543f, 12f, 6f, 12.8954f, 6f, 14f)
                curveTo(6f, 15.1046f, 6.89543f, 16f, 8f, 16f)
                curveTo(9.10457f, 16f, 10f, 15.1046f, 10f, 14f)
                curveTo(10f, 12.8954f, 9.10457f, 12f, 8f, 12f)
                close()
            }
        }.build()
        return _kebab!!
    }
