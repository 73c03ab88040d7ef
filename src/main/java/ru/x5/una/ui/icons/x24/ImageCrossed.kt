/*
 * Builds a 24×24 vector icon once, exposes it as an extension property on UnaIcons.x24, and
 * previews it. The first getter call builds one even-odd filled path with ImageVector.Builder and
 * caches it in a file-private variable, and later calls return the cached instance. The path
 * combines a diagonal bar from the top-left to the bottom-right corner with a rounded-square frame
 * and inner shapes, and nested contours become holes.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material3.Icon
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x24.ImageCrossed: ImageVector
    get() {
        // A null value means the vector has not been built yet. Only this getter writes the cache,
        // so path edits take effect only in a new process.
        if (_imageCrossed != null) {
            return _imageCrossed!!
        }
        // With a viewport and default size of 24, one path unit maps to one dp at the default
        // size.
        _imageCrossed = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ImageCrossed",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // An Icon tint replaces the black fill, so it is visible only when the vector is drawn
            // untinted. The even-odd rule empties areas enclosed twice, and that is what makes the
            // later contours holes.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // This contour starts at the bar's rounded top-left end, an arc of radius 1 around
                // (1.5, 1.5), since 1.5 ± 0.70711 gives 0.79289 and 2.20711. It then follows the
                // frame's outer left and bottom edges and returns along the bar to its rounded end
                // around (22.5, 22.5).
                moveTo(2.20711f, 0.792893f)
                curveTo(1.81658f, 0.402369f, 1.18342f, 0.402369f, 0.792893f, 0.792893f)
                curveTo(0.402369f, 1.18342f, 0.402369f, 1.81658f, 0.792893f, 2.20711f)
                lineTo(2.55382f, 3.96803f)
                // Frame corners are radius-4 quarter circles. Each control point is 4 × 0.55228 ≈
                // 2.20914 from its corner, so 6 − 2.20914 = 3.79086.
                curveTo(2.20193f, 4.56355f, 2.0f, 5.25819f, 2.0f, 6.0f)
                verticalLineTo(18.0f)
                curveTo(2.0f, 20.2091f, 3.79086f, 22.0f, 6.0f, 22.0f)
                horizontalLineTo(18.0f)
                curveTo(18.7418f, 22.0f, 19.4365f, 21.7981f, 20.032f, 21.4462f)
                lineTo(21.7929f, 23.2071f)
                curveTo(22.1834f, 23.5976f, 22.8166f, 23.5976f, 23.2071f, 23.2071f)
                curveTo(23.5976f, 22.8166f, 23.5976f, 22.1834f, 23.2071f, 21.7929f)
                lineTo(2.20711f, 0.792893f)
                close()
                // This contour and the next one lie inside the first, so they are cut out as holes
                // and leave borders about 2 units wide.
                moveTo(18.518f, 19.9323f)
                lineTo(13.0f, 14.4142f)
                lineTo(7.41421f, 20.0f)
                horizontalLineTo(18.0f)
                curveTo(18.1792f, 20.0f, 18.3528f, 19.9764f, 18.518f, 19.9323f)
                close()
                moveTo(11.5858f, 13.0f)
                lineTo(9.51804f, 10.9323f)
                // These curves trace part of a circle of radius 2 around (9, 9), with control
                // points 2 × 0.55228 ≈ 1.1046 along the tangent, for example 9 − 1.1046 = 7.8954.
                // The hole therefore keeps a round bite out of its edge.
                curveTo(9.35282f, 10.9764f, 9.17916f, 11.0f, 9.0f, 11.0f)
                curveTo(7.89543f, 11.0f, 7.0f, 10.1046f, 7.0f, 9.0f)
                curveTo(7.0f, 8.82084f, 7.02356f, 8.64718f, 7.06774f, 8.48196f)
                lineTo(4.06774f, 5.48196f)
                curveTo(4.02356f, 5.64718f, 4.0f, 5.82084f, 4.0f, 6.0f)
                verticalLineTo(18.0f)
                curveTo(4.0f, 18.7021f, 4.36182f, 19.3198f, 4.90917f, 19.6766f)
                lineTo(11.5858f, 13.0f)
                close()
                // This separate contour covers the frame's top and right edges and a peak inside
                // it. The peak's top is an arc of radius 1 around (16, 10). The right edge stops
                // at (22, 17.8787) and (20, 15.8787) so that it stays clear of the bar.
                moveTo(15.2929f, 9.29289f)
                lineTo(14.3536f, 10.2322f)
                lineTo(15.7678f, 11.6464f)
                lineTo(16.0f, 11.4142f)
                lineTo(20.0f, 15.4142f)
                verticalLineTo(15.8787f)
                lineTo(22.0f, 17.8787f)
                verticalLineTo(15.001f)
                verticalLineTo(14.999f)
                verticalLineTo(6.0f)
                curveTo(22.0f, 3.79086f, 20.2091f, 2.0f, 18.0f, 2.0f)
                horizontalLineTo(6.12132f)
                lineTo(8.12132f, 4.0f)
                horizontalLineTo(18.0f)
                curveTo(19.1046f, 4.0f, 20.0f, 4.89543f, 20.0f, 6.0f)
                verticalLineTo(12.5858f)
                lineTo(16.7071f, 9.29289f)
                curveTo(16.3166f, 8.90237f, 15.6834f, 8.90237f, 15.2929f, 9.29289f)
                close()
            }
        }.build()
        return _imageCrossed!!
    }

/**
 * This is the getter's cache. It is private to the file, so nothing else can reset or replace it.
 */
private var _imageCrossed: ImageVector? = null

/**
 * Shows the icon inside UnaThemeV2 at its default 24 dp. A null contentDescription marks it as
 * decorative for accessibility.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.ImageCrossed, contentDescription = null)
    }
}
