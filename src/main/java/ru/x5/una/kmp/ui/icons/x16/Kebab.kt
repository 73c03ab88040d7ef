/*
 * Builds a 16×16 dp icon of three black discs stacked vertically, and caches it in a file-private
 * field on first access. Each disc has radius 2 and is centred at x = 8, at y = 2, 8 and 14.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

val UnaIcons.x16.Kebab: ImageVector
    get() {
        // Returns the cached vector when present, so the builder below runs only while the cache
        // is empty.
        if (_kebab != null) {
            return _kebab!!
        }
        _kebab = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Kebab",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // The stroke is null, so only the fill is drawn. The discs do not overlap, so even-odd
            // filling gives the same result as non-zero filling here.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Top disc spans y 0–4. Its control points sit 2 × 0.5523 ≈ 1.10457 from each end
                // point, for example 8 + 1.10457 = 9.10457.
                moveTo(6.0f, 2.0f)
                curveTo(6.0f, 0.895431f, 6.89543f, 0.0f, 8.0f, 0.0f)
                curveTo(9.10457f, 0.0f, 10.0f, 0.895431f, 10.0f, 2.0f)
                curveTo(10.0f, 3.10457f, 9.10457f, 4.0f, 8.0f, 4.0f)
                curveTo(6.89543f, 4.0f, 6.0f, 3.10457f, 6.0f, 2.0f)
                close()
                moveTo(6.0f, 8.0f)
                curveTo(6.0f, 6.89543f, 6.89543f, 6.0f, 8.0f, 6.0f)
                curveTo(9.10457f, 6.0f, 10.0f, 6.89543f, 10.0f, 8.0f)
                curveTo(10.0f, 9.10457f, 9.10457f, 10.0f, 8.0f, 10.0f)
                curveTo(6.89543f, 10.0f, 6.0f, 9.10457f, 6.0f, 8.0f)
                close()
                // The bottom disc starts at its top point and runs in the opposite direction from
                // the other two discs, which even-odd filling ignores.
                moveTo(8.0f, 12.0f)
                curveTo(6.89543f, 12.0f, 6.0f, 12.8954f, 6.0f, 14.0f)
                curveTo(6.0f, 15.1046f, 6.89543f, 16.0f, 8.0f, 16.0f)
                curveTo(9.10457f, 16.0f, 10.0f, 15.1046f, 10.0f, 14.0f)
                curveTo(10.0f, 12.8954f, 9.10457f, 12.0f, 8.0f, 12.0f)
                close()
            }
        }.build()
        return _kebab!!
    }

/**
 * Cache read and written only by the getter above.
 */
private var _kebab: ImageVector? = null
