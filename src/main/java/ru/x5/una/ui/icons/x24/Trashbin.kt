/*
 * Builds a 24 by 24 dp vector icon from one black even-odd path and exposes it as an extension
 * property on UnaIcons.x24. The getter builds the ImageVector on its first read, stores it in the
 * file-level field _trashbin and returns that same instance on every later read. The path has five
 * closed subpaths: a capsule, an outer outline, an inner rectangle and two upright bars. A private
 * composable renders the icon inside UnaThemeV2.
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
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x24.Trashbin: ImageVector
    get() {
        // Cache hit: once the field is set, the builder is skipped; the !! holds because the field
        // was just checked non-null.
        if (_trashbin != null) {
            return _trashbin!!
        }
        // The viewport equals the default size, so one path unit maps to one dp.
        _trashbin = ImageVector.Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Trashbin", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
                24.0f).apply {
            // EvenOdd makes nesting decide the fill: the inner rectangle lies inside the outer
            // outline and is cut out, leaving a frame, and the two bars inside that hole are
            // filled again.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter =
                    4.0f, pathFillType = PathFillType.EvenOdd) {
                // Capsule from x 8 to 16 and y 3 to 5; each end is two quarter curves of radius 1,
                // where 0.44772 is 1 minus the usual 0.55228 cubic circle factor.
                moveTo(8.0f, 4.0f)
                curveTo(8.0f, 3.44772f, 8.44772f, 3.0f, 9.0f, 3.0f)
                horizontalLineTo(15.0f)
                curveTo(15.5523f, 3.0f, 16.0f, 3.44772f, 16.0f, 4.0f)
                curveTo(16.0f, 4.55228f, 15.5523f, 5.0f, 15.0f, 5.0f)
                horizontalLineTo(9.0f)
                curveTo(8.44772f, 5.0f, 8.0f, 4.55228f, 8.0f, 4.0f)
                close()
                // Outer outline: a lip rounded at x 4 and x 20 along y 6 to 8, sides at x 5 and
                // 19, and bottom corners of radius 3 (1.6569 is 3 times 0.5523) meeting y 21.
                moveTo(5.0f, 6.0f)
                curveTo(4.44772f, 6.0f, 4.0f, 6.44772f, 4.0f, 7.0f)
                curveTo(4.0f, 7.55228f, 4.44772f, 8.0f, 5.0f, 8.0f)
                verticalLineTo(18.0f)
                curveTo(5.0f, 19.6569f, 6.34315f, 21.0f, 8.0f, 21.0f)
                horizontalLineTo(16.0f)
                curveTo(17.6569f, 21.0f, 19.0f, 19.6569f, 19.0f, 18.0f)
                verticalLineTo(8.0f)
                curveTo(19.5523f, 8.0f, 20.0f, 7.55228f, 20.0f, 7.0f)
                curveTo(20.0f, 6.44772f, 19.5523f, 6.0f, 19.0f, 6.0f)
                // These three runs lie on the same edge at y 6 and together just return from x 19
                // to the start at x 5.
                horizontalLineTo(18.0f)
                horizontalLineTo(6.0f)
                horizontalLineTo(5.0f)
                close()
                // Inner rectangle x 7 to 17, y 8 to 19, with radius-1 bottom corners; under
                // even-odd it becomes the hole.
                moveTo(7.0f, 8.0f)
                verticalLineTo(18.0f)
                curveTo(7.0f, 18.5523f, 7.44772f, 19.0f, 8.0f, 19.0f)
                horizontalLineTo(16.0f)
                curveTo(16.5523f, 19.0f, 17.0f, 18.5523f, 17.0f, 18.0f)
                verticalLineTo(8.0f)
                horizontalLineTo(7.0f)
                close()
                // Left bar x 9 to 11, y 10 to 17, with rounded ends.
                moveTo(10.0f, 17.0f)
                curveTo(9.44772f, 17.0f, 9.0f, 16.5523f, 9.0f, 16.0f)
                lineTo(9.0f, 11.0f)
                curveTo(9.0f, 10.4477f, 9.44771f, 10.0f, 10.0f, 10.0f)
                curveTo(10.5523f, 10.0f, 11.0f, 10.4477f, 11.0f, 11.0f)
                lineTo(11.0f, 16.0f)
                curveTo(11.0f, 16.5523f, 10.5523f, 17.0f, 10.0f, 17.0f)
                close()
                // Right bar x 13 to 15; it is traced in the other direction, which even-odd
                // ignores, so it fills like the left bar.
                moveTo(13.0f, 16.0f)
                curveTo(13.0f, 16.5523f, 13.4477f, 17.0f, 14.0f, 17.0f)
                curveTo(14.5523f, 17.0f, 15.0f, 16.5523f, 15.0f, 16.0f)
                verticalLineTo(11.0f)
                curveTo(15.0f, 10.4477f, 14.5523f, 10.0f, 14.0f, 10.0f)
                curveTo(13.4477f, 10.0f, 13.0f, 10.4477f, 13.0f, 11.0f)
                verticalLineTo(16.0f)
                close()
            }
        }
        .build()
        return _trashbin!!
    }

/**
 * Stays null until the first read of Trashbin; only that getter assigns it.
 */
private var _trashbin: ImageVector? = null

@Composable
private fun IconPreview() {
    // The theme wrapper supplies the colours Icon reads; a null contentDescription marks the icon
    // as decorative for accessibility.
    UnaThemeV2 {
        UnaIcons.x24.Trashbin.also {
            Icon(
                imageVector = it,
                contentDescription = null,
            )
        }
    }
}
