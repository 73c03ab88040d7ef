/*
 * Builds a 24×24 vector icon of four L-shaped corner brackets whose bends sit at the outer corners
 * of the canvas, and caches it in a file-level variable. The getter builds the ImageVector on
 * first access and returns the stored instance on every later access. The drawing is one filled
 * path made of four separate closed outlines, one per corner.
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
 * Stays null until the first read of the getter; after that it always holds the built icon.
 */
private var _frameFullScreen: ImageVector? = null

val UnaIcons.x24.FrameFullScreen: ImageVector
    get() {
        // Returns the cached vector so the path data is parsed and built only once.
        if (_frameFullScreen != null) {
            return _frameFullScreen!!
        }
        // The viewport units match the 24 dp default size, so coordinates translate directly to dp
        // at default size.
        _frameFullScreen = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.FrameFullScreen",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The fill is solid black and stroke is null, so the stroke settings are inert. The
            // even-odd rule has no visible effect because the four outlines never overlap.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Top-left bracket: it starts at x=5 on the top edge and its outer bend of radius
                // 3 turns down to x=2, y≈5. The arm runs to y≈9 and ends in a radius-1 rounded cap
                // across x 2–4. It then climbs back through an inner bend of radius 1 at (4,4) and
                // runs right to x=9, with a cap across y 2–4.
                moveTo(5.0f, 2.00003f)
                curveTo(3.34315f, 2.00003f, 2.0f, 3.34318f, 2.0f, 5.00003f)
                verticalLineTo(9.00003f)
                curveTo(2.0f, 9.55232f, 2.44772f, 10.0f, 3.0f, 10.0f)
                curveTo(3.55229f, 10.0f, 4.0f, 9.55232f, 4.0f, 9.00003f)
                lineTo(4.0f, 5.00003f)
                curveTo(4.0f, 4.44775f, 4.44772f, 4.00003f, 5.0f, 4.00003f)
                lineTo(9.0f, 4.00003f)
                curveTo(9.55229f, 4.00003f, 10.0f, 3.55232f, 10.0f, 3.00003f)
                curveTo(10.0f, 2.44775f, 9.55228f, 2.00003f, 9.0f, 2.00003f)
                horizontalLineTo(5.0f)
                close()
                // Bottom-right bracket: it has an outer bend of radius 3 at (22,22), an upward arm
                // at x 20–22 from y 14 and a leftward arm at y 20–22 from x 14.
                moveTo(19.0f, 22.0f)
                curveTo(20.6569f, 22.0f, 22.0f, 20.6569f, 22.0f, 19.0f)
                verticalLineTo(15.0f)
                curveTo(22.0f, 14.4477f, 21.5523f, 14.0f, 21.0f, 14.0f)
                curveTo(20.4477f, 14.0f, 20.0f, 14.4477f, 20.0f, 15.0f)
                verticalLineTo(19.0f)
                curveTo(20.0f, 19.5523f, 19.5523f, 20.0f, 19.0f, 20.0f)
                horizontalLineTo(15.0f)
                curveTo(14.4477f, 20.0f, 14.0f, 20.4477f, 14.0f, 21.0f)
                curveTo(14.0f, 21.5523f, 14.4477f, 22.0f, 15.0f, 22.0f)
                horizontalLineTo(19.0f)
                close()
                // Top-right bracket mirrors the top-left one horizontally, with an outer bend near
                // (22,2) and arms ending near y 9 and x 14.
                moveTo(18.9999f, 2.00003f)
                curveTo(20.6567f, 2.00003f, 21.9999f, 3.34318f, 21.9999f, 5.00003f)
                verticalLineTo(9.00003f)
                curveTo(21.9999f, 9.55232f, 21.5522f, 10.0f, 20.9999f, 10.0f)
                curveTo(20.4476f, 10.0f, 19.9999f, 9.55232f, 19.9999f, 9.00003f)
                verticalLineTo(5.00003f)
                curveTo(19.9999f, 4.44775f, 19.5522f, 4.00003f, 18.9999f, 4.00003f)
                lineTo(14.9999f, 4.00003f)
                curveTo(14.4476f, 4.00003f, 13.9999f, 3.55231f, 13.9999f, 3.00003f)
                curveTo(13.9999f, 2.44775f, 14.4476f, 2.00003f, 14.9999f, 2.00003f)
                horizontalLineTo(18.9999f)
                close()
                // Bottom-left bracket: it has an outer bend at (2,22), a rightward arm at y 20–22
                // ending at x 10 and an upward arm at x 2–4 ending at y 14.
                moveTo(2.0f, 19.0f)
                curveTo(2.0f, 20.6569f, 3.34315f, 22.0f, 5.0f, 22.0f)
                horizontalLineTo(9.0f)
                curveTo(9.55228f, 22.0f, 10.0f, 21.5523f, 10.0f, 21.0f)
                curveTo(10.0f, 20.4477f, 9.55228f, 20.0f, 9.0f, 20.0f)
                horizontalLineTo(5.0f)
                curveTo(4.44772f, 20.0f, 4.0f, 19.5523f, 4.0f, 19.0f)
                lineTo(4.0f, 15.0f)
                curveTo(4.0f, 14.4477f, 3.55228f, 14.0f, 3.0f, 14.0f)
                curveTo(2.44771f, 14.0f, 2.0f, 14.4477f, 2.0f, 15.0f)
                verticalLineTo(19.0f)
                close()
            }
        }.build()

        // The non-null assertion holds because the assignment above always runs before this
        // return.
        return _frameFullScreen!!
    }
