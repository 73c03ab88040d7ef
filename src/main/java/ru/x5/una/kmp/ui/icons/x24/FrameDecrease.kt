/*
 * Builds a 24×24 vector icon of four L-shaped brackets whose bends face the centre, and caches it
 * in a file-level variable. The getter builds the ImageVector on first access and returns the same
 * instance on every later access. The drawing is one filled path made of four closed outlines, one
 * per quadrant.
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

/**
 * Holds the built icon; it stays null until the getter first runs and is never cleared afterwards.
 */
private var _frameDecrease: ImageVector? = null

val UnaIcons.x24.FrameDecrease: ImageVector
    get() {
        // Once built, the vector is reused, so repeated reads during recomposition skip rebuilding
        // the path data.
        if (_frameDecrease != null) {
            return _frameDecrease!!
        }
        // The viewport and default size are both 24, so one path unit is one dp when the icon is
        // drawn at its default size.
        _frameDecrease = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.FrameDecrease",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The fill is solid black and stroke is null, so the stroke width, cap, join and miter
            // values have no visible effect. The four outlines do not overlap, so the even-odd
            // rule fills each of them fully.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Top-left bracket: it starts at (7,10) and its outer bend of radius 3 runs to
                // (10,7). The arm goes up to y=3 and ends in a rounded cap of radius 1 (control
                // offset 0.55228 ≈ 0.5523 × 1) at x 8–10. It then comes back through an inner bend
                // of radius 1 at (8,8) and runs left to x=3 with a matching cap.
                moveTo(7.0f, 10.0f)
                curveTo(8.65685f, 10.0f, 10.0f, 8.65685f, 10.0f, 7.0f)
                lineTo(10.0f, 3.0f)
                curveTo(10.0f, 2.44772f, 9.55228f, 2.0f, 9.0f, 2.0f)
                curveTo(8.44771f, 2.0f, 8.0f, 2.44772f, 8.0f, 3.0f)
                lineTo(8.0f, 7.0f)
                curveTo(8.0f, 7.55228f, 7.55228f, 8.0f, 7.0f, 8.0f)
                lineTo(3.0f, 8.0f)
                curveTo(2.44772f, 8.0f, 2.0f, 8.44772f, 2.0f, 9.0f)
                curveTo(2.0f, 9.55229f, 2.44772f, 10.0f, 3.0f, 10.0f)
                lineTo(7.0f, 10.0f)
                close()
                // Bottom-right bracket mirrors the first: its bend of radius 3 sits near (14,14)
                // and its arms reach down to y=22 and right to x=22.
                moveTo(17.0f, 14.0f)
                curveTo(15.3431f, 14.0f, 14.0f, 15.3431f, 14.0f, 17.0f)
                verticalLineTo(21.0f)
                curveTo(14.0f, 21.5523f, 14.4477f, 22.0f, 15.0f, 22.0f)
                curveTo(15.5523f, 22.0f, 16.0f, 21.5523f, 16.0f, 21.0f)
                verticalLineTo(17.0f)
                curveTo(16.0f, 16.4477f, 16.4477f, 16.0f, 17.0f, 16.0f)
                horizontalLineTo(21.0f)
                curveTo(21.5523f, 16.0f, 22.0f, 15.5523f, 22.0f, 15.0f)
                curveTo(22.0f, 14.4477f, 21.5523f, 14.0f, 21.0f, 14.0f)
                horizontalLineTo(17.0f)
                close()
                // Top-right bracket: its bend sits near (14,10), and it has an upward arm at x
                // 14–16 and a rightward arm at y 8–10.
                moveTo(16.9999f, 10.0f)
                curveTo(15.343f, 10.0f, 13.9999f, 8.65685f, 13.9999f, 7.0f)
                verticalLineTo(3.0f)
                curveTo(13.9999f, 2.44772f, 14.4476f, 2.0f, 14.9999f, 2.0f)
                curveTo(15.5522f, 2.0f, 15.9999f, 2.44772f, 15.9999f, 3.0f)
                verticalLineTo(7.0f)
                curveTo(15.9999f, 7.55228f, 16.4476f, 8.0f, 16.9999f, 8.0f)
                lineTo(20.9999f, 8.0f)
                curveTo(21.5522f, 8.0f, 21.9999f, 8.44771f, 21.9999f, 9.0f)
                curveTo(21.9999f, 9.55228f, 21.5522f, 10.0f, 20.9999f, 10.0f)
                lineTo(16.9999f, 10.0f)
                close()
                // Bottom-left bracket: its bend sits near (10,14), and it has a leftward arm at y
                // 14–16 and a downward arm at x 8–10.
                moveTo(10.0f, 17.0f)
                curveTo(10.0f, 15.3431f, 8.65685f, 14.0f, 7.0f, 14.0f)
                horizontalLineTo(3.0f)
                curveTo(2.44772f, 14.0f, 2.0f, 14.4477f, 2.0f, 15.0f)
                curveTo(2.0f, 15.5523f, 2.44772f, 16.0f, 3.0f, 16.0f)
                horizontalLineTo(7.0f)
                curveTo(7.55228f, 16.0f, 8.0f, 16.4477f, 8.0f, 17.0f)
                lineTo(8.0f, 21.0f)
                curveTo(8.0f, 21.5523f, 8.44771f, 22.0f, 9.0f, 22.0f)
                curveTo(9.55228f, 22.0f, 10.0f, 21.5523f, 10.0f, 21.0f)
                lineTo(10.0f, 17.0f)
                close()
            }
        }.build()

        return _frameDecrease!!
    }
