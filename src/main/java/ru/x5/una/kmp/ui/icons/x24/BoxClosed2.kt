/*
 * Builds a second 24×24 dp icon on the same lazy pattern: the first read creates the ImageVector
 * and caches it in a file-private field, and later reads return that instance. Its single black,
 * even-odd path is a rounded outer outline with four inner subpaths that render as cut-outs.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

public val UnaIcons.x24.BoxClosed2: ImageVector
    get() {
        // Cache check: a non-null field means the vector already exists, so the builder is
        // skipped.
        if (_boxClosed2 != null) {
            return _boxClosed2!!
        }
        // Viewport and dp size match at 24, so path coordinates are dp offsets from the top-left
        // corner.
        _boxClosed2 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.BoxClosed2",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Fill only, because stroke is null; EvenOdd leaves each inner subpath inside the
            // outline unfilled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer outline, traced clockwise from the top: the right edge is at x = 22 from y
                // ≈ 8.2 to 15.8, the bottom tip is near y = 22.8 and the left edge is at x = 2,
                // with curves joining the straight sides.
                moveTo(10.5431f, 1.66543f)
                curveTo(11.4491f, 1.16206f, 12.5509f, 1.16206f, 13.4569f, 1.66543f)
                lineTo(20.4569f, 5.55432f)
                curveTo(21.4093f, 6.08343f, 22.0f, 7.08729f, 22.0f, 8.17679f)
                verticalLineTo(15.8232f)
                curveTo(22.0f, 16.9127f, 21.4093f, 17.9165f, 20.4569f, 18.4457f)
                lineTo(13.4569f, 22.3345f)
                curveTo(12.5509f, 22.8379f, 11.4491f, 22.8379f, 10.5431f, 22.3345f)
                lineTo(3.54307f, 18.4457f)
                curveTo(2.59068f, 17.9165f, 2.0f, 16.9127f, 2.0f, 15.8232f)
                verticalLineTo(8.17679f)
                curveTo(2.0f, 7.08729f, 2.59068f, 6.08343f, 3.54307f, 5.55432f)
                lineTo(10.5431f, 1.66543f)
                close()
                // Top cut-out: a thin band starting just below the top tip at y ≈ 3.4 and reaching
                // right to x ≈ 18.9.
                moveTo(12.4856f, 3.41375f)
                curveTo(12.1836f, 3.24596f, 11.8164f, 3.24596f, 11.5144f, 3.41375f)
                lineTo(9.77162f, 4.38193f)
                lineTo(16.5142f, 8.34815f)
                lineTo(18.9409f, 6.99998f)
                lineTo(12.4856f, 3.41375f)
                close()
                // Right cut-out, between x = 13 and x = 20 and down to y ≈ 20.3.
                moveTo(20.0f, 8.6995f)
                lineTo(17.002f, 10.365f)
                curveTo(16.9918f, 10.371f, 16.9814f, 10.3768f, 16.9709f, 10.3823f)
                lineTo(13.0f, 12.5884f)
                verticalLineTo(20.3005f)
                lineTo(19.4856f, 16.6973f)
                curveTo(19.8031f, 16.521f, 20.0f, 16.1863f, 20.0f, 15.8232f)
                verticalLineTo(8.6995f)
                close()
                // Left cut-out, mirroring the right one between x = 4 and x = 11.
                moveTo(11.0f, 20.3005f)
                verticalLineTo(12.5884f)
                lineTo(4.0f, 8.6995f)
                verticalLineTo(15.8232f)
                curveTo(4.0f, 16.1863f, 4.19689f, 16.521f, 4.51436f, 16.6973f)
                lineTo(11.0f, 20.3005f)
                close()
                // Upper-left cut-out, from x ≈ 5.1 to 14.5, below the top band.
                moveTo(5.05913f, 6.99998f)
                lineTo(12.0f, 10.856f)
                lineTo(14.4855f, 9.47518f)
                lineTo(7.74296f, 5.50897f)
                lineTo(5.05913f, 6.99998f)
                close()
            }
        }.build()
        // Safe to assert non-null because the field was assigned just above.
        return _boxClosed2!!
    }

/**
 * Per-file cache for the getter; the suppression only quiets the naming check on the underscore
 * prefix.
 */
@Suppress("ObjectPropertyName")
private var _boxClosed2: ImageVector? = null
