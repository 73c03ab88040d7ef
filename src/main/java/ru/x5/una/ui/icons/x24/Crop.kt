/*
 * Builds a 24 by 24 vector crop icon once and exposes it as an extension property on UnaIcons.x24,
 * with a preview that draws it inside UnaThemeV2. The getter first checks a file-private cache.
 * Only when the cache is empty does it assemble one filled path made of four closed subpaths,
 * store the result and return it. Later reads get that stored instance back. Viewport and default
 * size are both 24, so path coordinates map one to one onto dp at the default size.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Cache for the built icon; it is null until the getter first runs, and only the getter writes it.
 */
private var _crop: ImageVector? = null

val UnaIcons.x24.Crop: ImageVector
    get() {
        // Fast path: every read after the first skips the builder and returns the same
        // ImageVector.
        if (_crop != null) {
            return _crop!!
        }
        // All four subpaths share one path with EvenOdd fill; since the shapes never overlap, each
        // one is filled solid rather than cut out by another.
        _crop =
            ImageVector.Builder(
                name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Crop",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            )
                .addPath(
                    pathData =
                        PathBuilder()
                            .apply {
                                // path 1
                                moveTo(6f, 4f)
                                // The 0.55228 offsets make a cubic curve approximate a quarter
                                // circle of radius 1, so this subpath is a short bar from y 1 to 4
                                // between x 5 and 7 with round ends.
                                curveTo(5.44772f, 4f, 5f, 3.55228f, 5f, 3f)
                                verticalLineTo(2f)
                                curveTo(5f, 1.44772f, 5.44772f, 1f, 6f, 1f)
                                curveTo(6.55228f, 1f, 7f, 1.44772f, 7f, 2f)
                                verticalLineTo(3f)
                                curveTo(7f, 3.55228f, 6.55228f, 4f, 6f, 4f)
                                close()
                                // path 2
                                moveTo(2f, 7.00002f)
                                // Top arm: a bar 2 units thick from x 1 to 16 that turns down the
                                // right side and ends in a rounded tip at y 16.
                                lineTo(16f, 7f)
                                curveTo(16.5523f, 7f, 17f, 7.44772f, 17f, 8f)
                                verticalLineTo(15f)
                                curveTo(17f, 15.5523f, 17.4477f, 16f, 18f, 16f)
                                curveTo(18.5523f, 16f, 19f, 15.5523f, 19f, 15f)
                                verticalLineTo(8f)
                                // Outer corner of radius 3 centred at (16, 8): 8 minus 3 times
                                // 0.55228 gives the 6.34315 control point.
                                curveTo(19f, 6.34315f, 17.6569f, 5f, 16f, 5f)
                                lineTo(2f, 5.00002f)
                                curveTo(1.44771f, 5.00002f, 1f, 5.44774f, 1f, 6.00002f)
                                curveTo(1f, 6.55231f, 1.44772f, 7.00002f, 2f, 7.00002f)
                                close()
                                // path 3
                                moveTo(22f, 17f)
                                lineTo(8f, 17f)
                                curveTo(7.44772f, 17f, 7f, 16.5523f, 7f, 16f)
                                verticalLineTo(9f)
                                curveTo(7f, 8.44771f, 6.55229f, 8f, 6f, 8f)
                                curveTo(5.44772f, 8f, 5f, 8.44771f, 5f, 9f)
                                verticalLineTo(16f)
                                // The same radius 3 corner, mirrored, at the lower left of the
                                // bottom arm, which runs right to x 23 between y 17 and 19.
                                curveTo(5f, 17.6569f, 6.34315f, 19f, 8f, 19f)
                                lineTo(22f, 19f)
                                curveTo(22.5523f, 19f, 23f, 18.5523f, 23f, 18f)
                                curveTo(23f, 17.4477f, 22.5523f, 17f, 22f, 17f)
                                close()
                                // path 4
                                moveTo(17f, 22f)
                                // Short rounded bar from y 20 to 23 between x 17 and 19, the
                                // counterpart of the first subpath below the right arm.
                                curveTo(17f, 22.5523f, 17.4477f, 23f, 18f, 23f)
                                curveTo(18.5523f, 23f, 19f, 22.5523f, 19f, 22f)
                                verticalLineTo(21f)
                                curveTo(19f, 20.4477f, 18.5523f, 20f, 18f, 20f)
                                curveTo(17.4477f, 20f, 17f, 20.4477f, 17f, 21f)
                                verticalLineTo(22f)
                                close()
                            }
                            .nodes,
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd,
                )
                .build()
        // Non-null here, because the assignment above has just run.
        return _crop!!
    }

/**
 * Material3 Icon tints with the current content color by default, so the preview shows the theme's
 * color rather than the black fill set above.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(
            imageVector = UnaIcons.x24.Crop,
            contentDescription = ""
        )
    }
}
