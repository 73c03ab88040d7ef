/*
 * Builds a 24 by 24 dp vector icon on the first read of an extension property on UnaIcons.x24 and
 * keeps it in a file-private variable, so later reads return the same ImageVector. The single path
 * has one outer outline plus four closed subpaths. Under the even-odd fill rule the two squares
 * inside the left boxes become holes, while the two bars on the right lie outside the outline and
 * stay solid. A preview composable renders the icon inside UnaThemeV2.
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
 * Holds the built icon: null until the getter first runs, then set once and never cleared.
 */
private var _structure: ImageVector? = null

/**
 * The elvis operator returns the cached instance when present; otherwise run builds the vector,
 * stores it and yields it as its last expression.
 */
val UnaIcons.x24.Structure: ImageVector
    get() = _structure ?: run {
        val icon = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Structure",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).addPath(
            pathData = PathBuilder().apply {
                // Outer outline traced from the top-left corner with radius-1 corners: the
                // top-left box spans 3..11, a stem at x 6..8 drops to the bottom-left box at y
                // 12.9999..20.9999, and the outline climbs back up the left box's right edge to a
                // bar along y 3..5 that turns down at x 16..18 into the right box at x 13..21, y
                // 7..11.
                moveTo(4f, 3f)
                curveTo(3.44772f, 3f, 3f, 3.44772f, 3f, 4f)
                verticalLineTo(10f)
                curveTo(3f, 10.5523f, 3.44772f, 11f, 4f, 11f)
                horizontalLineTo(6f)
                verticalLineTo(12.9999f)
                horizontalLineTo(4f)
                curveTo(3.44772f, 12.9999f, 3f, 13.4476f, 3f, 13.9999f)
                verticalLineTo(19.9999f)
                curveTo(3f, 20.5522f, 3.44772f, 20.9999f, 4f, 20.9999f)
                horizontalLineTo(10f)
                curveTo(10.5523f, 20.9999f, 11f, 20.5522f, 11f, 19.9999f)
                verticalLineTo(13.9999f)
                curveTo(11f, 13.4476f, 10.5523f, 12.9999f, 10f, 12.9999f)
                horizontalLineTo(8f)
                verticalLineTo(11f)
                horizontalLineTo(10f)
                curveTo(10.5523f, 11f, 11f, 10.5523f, 11f, 10f)
                verticalLineTo(5f)
                horizontalLineTo(16f)
                verticalLineTo(7f)
                horizontalLineTo(14f)
                curveTo(13.4477f, 7f, 13f, 7.44772f, 13f, 8f)
                verticalLineTo(10f)
                curveTo(13f, 10.5523f, 13.4477f, 11f, 14f, 11f)
                horizontalLineTo(20f)
                curveTo(20.5523f, 11f, 21f, 10.5523f, 21f, 10f)
                verticalLineTo(8f)
                curveTo(21f, 7.44772f, 20.5523f, 7f, 20f, 7f)
                horizontalLineTo(18f)
                verticalLineTo(5f)
                // This corner has radius 2, unlike the others, and closes the top bar back toward
                // the start point.
                curveTo(18f, 3.89543f, 17.1046f, 3f, 16f, 3f)
                horizontalLineTo(10f)
                horizontalLineTo(4f)
                close()
                // Square 5..9 by 14.9999..18.9999 inside the bottom-left box; even-odd makes it a
                // hole, leaving a frame 2 units wide.
                moveTo(6.98633f, 14.9999f)
                curveTo(6.99088f, 15f, 6.99544f, 15f, 7f, 15f)
                curveTo(7.00456f, 15f, 7.00912f, 15f, 7.01367f, 14.9999f)
                horizontalLineTo(9f)
                verticalLineTo(18.9999f)
                horizontalLineTo(5f)
                verticalLineTo(14.9999f)
                horizontalLineTo(6.98633f)
                close()
                // Hole 5..9 by 5..9 inside the top-left box, giving the same 2-unit frame.
                moveTo(7f, 9f)
                horizontalLineTo(9f)
                verticalLineTo(5f)
                horizontalLineTo(5f)
                verticalLineTo(9f)
                horizontalLineTo(7f)
                close()
                // Rounded bar 13..21 by 12..16; it overlaps no other subpath, so even-odd keeps it
                // filled.
                moveTo(13f, 13f)
                curveTo(13f, 12.4477f, 13.4477f, 12f, 14f, 12f)
                horizontalLineTo(20f)
                curveTo(20.5523f, 12f, 21f, 12.4477f, 21f, 13f)
                verticalLineTo(15f)
                curveTo(21f, 15.5523f, 20.5523f, 16f, 20f, 16f)
                horizontalLineTo(14f)
                curveTo(13.4477f, 16f, 13f, 15.5523f, 13f, 15f)
                verticalLineTo(13f)
                close()
                // Second solid bar, 13..21 by 17..21, one unit below the first.
                moveTo(13f, 18f)
                curveTo(13f, 17.4477f, 13.4477f, 17f, 14f, 17f)
                horizontalLineTo(20f)
                curveTo(20.5523f, 17f, 21f, 17.4477f, 21f, 18f)
                verticalLineTo(20f)
                curveTo(21f, 20.5523f, 20.5523f, 21f, 20f, 21f)
                horizontalLineTo(14f)
                curveTo(13.4477f, 21f, 13f, 20.5523f, 13f, 20f)
                verticalLineTo(18f)
                close()
            }.nodes,
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.EvenOdd
        ).build()

        // Storing before returning means the builder runs only on the first read.
        _structure = icon
        icon
    }

@Preview
@Composable
private fun IconPreview() {
    // A null contentDescription marks the icon as decorative for accessibility services, and Icon
    // tints the black fill with the current content color.
    UnaThemeV2 { Icon(UnaIcons.x24.Structure, null) }
}
