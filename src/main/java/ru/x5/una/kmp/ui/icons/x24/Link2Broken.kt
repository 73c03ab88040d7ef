/*
 * Builds a 24 by 24 dp black icon of two separate link halves with a gap between them, lazily on
 * the first read of UnaIcons.x24.Link2Broken. It is cached in a file-private nullable field that
 * later reads return unchanged. Each half is one closed C-shaped subpath. The left half spans x 1
 * to 10.5 and the right half x 13.5 to 23, so they never overlap.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Null until the first read; afterwards it holds the one built vector for the rest of the process.
 */
private var link2BrokenCache: ImageVector? = null

val UnaIcons.x24.Link2Broken: ImageVector
    get() {
        // This early return skips the builder on every read after the first.
        if (link2BrokenCache != null) return link2BrokenCache!!
        link2BrokenCache = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Link2Broken",
            defaultWidth = 24.dp, defaultHeight = 24.dp,
            viewportWidth = 24f, viewportHeight = 24f
        ).apply {
            // The two subpaths are disjoint and do not cross themselves, so EvenOdd fills them
            // just as a nonzero rule would.
            path(
                fill = SolidColor(Color(0xFF000000)), fillAlpha = 1f,
                stroke = null, strokeAlpha = 1f,
                strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f, pathFillType = PathFillType.EvenOdd
            ) {
                // The left half has an inner arc of radius 3 and an outer arc of radius 5, both
                // centred at (6, 12). Its open ends finish in round caps of radius 1 at x 9.5 to
                // 10.5. Paired horizontal lines, such as to 7 and then to 9.5, split one straight
                // edge into two collinear pieces with no visible effect.
                moveTo(6f, 9f)
                curveTo(4.34315f, 9f, 3f, 10.3431f, 3f, 12f)
                curveTo(3f, 13.6569f, 4.34315f, 15f, 6f, 15f)
                horizontalLineTo(7f)
                horizontalLineTo(9.5f)
                curveTo(10.0523f, 15f, 10.5f, 15.4477f, 10.5f, 16f)
                curveTo(10.5f, 16.5523f, 10.0523f, 17f, 9.5f, 17f)
                horizontalLineTo(7f)
                horizontalLineTo(6f)
                curveTo(3.23858f, 17f, 1f, 14.7614f, 1f, 12f)
                curveTo(1f, 9.23858f, 3.23858f, 7f, 6f, 7f)
                horizontalLineTo(7f)
                horizontalLineTo(9.5f)
                curveTo(10.0523f, 7f, 10.5f, 7.44772f, 10.5f, 8f)
                curveTo(10.5f, 8.55228f, 10.0523f, 9f, 9.5f, 9f)
                horizontalLineTo(7f)
                horizontalLineTo(6f)
                close()
                // The right half mirrors the left about x 12. Its arcs are centred at (18, 12),
                // and its round caps sit at x 13.5 to 14.5.
                moveTo(13.5f, 8f)
                curveTo(13.5f, 7.44772f, 13.9477f, 7f, 14.5f, 7f)
                horizontalLineTo(17f)
                horizontalLineTo(18f)
                curveTo(20.7614f, 7f, 23f, 9.23858f, 23f, 12f)
                curveTo(23f, 14.7614f, 20.7614f, 17f, 18f, 17f)
                horizontalLineTo(17f)
                horizontalLineTo(14.5f)
                curveTo(13.9477f, 17f, 13.5f, 16.5523f, 13.5f, 16f)
                curveTo(13.5f, 15.4477f, 13.9477f, 15f, 14.5f, 15f)
                horizontalLineTo(17f)
                horizontalLineTo(18f)
                curveTo(19.6569f, 15f, 21f, 13.6569f, 21f, 12f)
                curveTo(21f, 10.3431f, 19.6569f, 9f, 18f, 9f)
                horizontalLineTo(17f)
                horizontalLineTo(14.5f)
                curveTo(13.9477f, 9f, 13.5f, 8.55228f, 13.5f, 8f)
                close()
            }
        }.build()
        // The field was assigned the builder's non-null result just above, so the !! cannot throw.
        return link2BrokenCache!!
    }
