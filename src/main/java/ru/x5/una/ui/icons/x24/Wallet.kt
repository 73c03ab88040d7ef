/*
 * Builds a 24×24 black vector icon on first use, caches it, and exposes it through an extension
 * property on UnaIcons.x24, with a private preview that draws it inside UnaThemeV2. The single
 * path uses even-odd filling, so its three subpaths cut holes in one another instead of stacking.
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Cache for the built vector. It stays null until Wallet is first read, then holds the instance
 * that every later read returns.
 */
private var _wallet: ImageVector? = null

val UnaIcons.x24.Wallet: ImageVector
    get() {
        // Later reads take this branch, so the builder runs only on the first access.
        if (_wallet != null) return _wallet!!

        // Viewport and default size are both 24, so one path unit is one dp at the default size.
        _wallet = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Wallet",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The fill is plain black. Material3 Icon tints it with the current content color by
            // default.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer subpath: a rounded body from y 7 to 21 and x 3 to 21, plus a strap from y
                // 3 to 5 reaching x 17. The strap joins the body only along the left edge. Covered
                // once, this area is filled.
                moveTo(3f, 6.00094f)
                verticalLineTo(6.00003f)
                curveTo(3.00049f, 4.34419f, 4.34286f, 3.00003f, 6f, 3.00003f)
                horizontalLineTo(16f)
                curveTo(16.5523f, 3.00003f, 17f, 3.44775f, 17f, 4.00003f)
                curveTo(17f, 4.55232f, 16.5523f, 5.00003f, 16f, 5.00003f)
                horizontalLineTo(6f)
                curveTo(5.44831f, 5.00003f, 5f, 5.44806f, 5f, 6.00094f)
                curveTo(5f, 6.55382f, 5.44831f, 7.00185f, 6f, 7.00185f)
                horizontalLineTo(8f)
                verticalLineTo(6.99911f)
                horizontalLineTo(18f)
                curveTo(19.6569f, 6.99911f, 21f, 8.34225f, 21f, 9.99911f)
                verticalLineTo(18f)
                curveTo(21f, 19.6569f, 19.6569f, 21f, 18f, 21f)
                horizontalLineTo(6f)
                curveTo(4.34315f, 21f, 3f, 19.6569f, 3f, 18f)
                verticalLineTo(7.99911f)
                verticalLineTo(6.00094f)
                close()

                // Inner subpath inside the outer one. Even-odd counting makes it a hole and leaves
                // a 2-unit frame. Its right side is indented around x 12 to 19, y 11 to 17, so
                // that pocket stays filled.
                moveTo(5f, 18f)
                verticalLineTo(8.83106f)
                curveTo(5.31275f, 8.94166f, 5.64933f, 9.00185f, 6f, 9.00185f)
                horizontalLineTo(10f)
                verticalLineTo(8.99911f)
                horizontalLineTo(18f)
                curveTo(18.5523f, 8.99911f, 19f, 9.44682f, 19f, 9.99911f)
                verticalLineTo(11f)
                horizontalLineTo(14f)
                curveTo(12.8954f, 11f, 12f, 11.8955f, 12f, 13f)
                verticalLineTo(15f)
                curveTo(12f, 16.1046f, 12.8954f, 17f, 14f, 17f)
                horizontalLineTo(19f)
                verticalLineTo(18f)
                curveTo(19f, 18.5523f, 18.5523f, 19f, 18f, 19f)
                horizontalLineTo(6f)
                curveTo(5.44772f, 19f, 5f, 18.5523f, 5f, 18f)
                close()

                // Circle of radius about 1 centred at (15, 14), inside the filled pocket. There it
                // is covered twice, by the outer subpath and by itself, so it shows as a round
                // hole.
                moveTo(16.0021f, 14.0057f)
                curveTo(16.0021f, 14.5586f, 15.5539f, 15.0067f, 15.001f, 15.0067f)
                curveTo(14.4482f, 15.0067f, 14f, 14.5586f, 14f, 14.0057f)
                curveTo(14f, 13.4529f, 14.4482f, 13.0047f, 15.001f, 13.0047f)
                curveTo(15.5539f, 13.0047f, 16.0021f, 13.4529f, 16.0021f, 14.0057f)
                close()
            }
        }.build()

        return _wallet!!
    }

/**
 * Private, design-time preview only.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.Wallet, contentDescription = null)
    }
}
