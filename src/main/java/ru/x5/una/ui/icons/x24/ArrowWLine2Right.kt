/*
 * Supplies a 24×24 vector icon of a right-pointing arrow that stops against a vertical bar on its
 * right edge, exposed as an extension property on UnaIcons.x24. The getter builds the ImageVector
 * on first read, stores it in a private file-level variable, and returns that same instance on
 * every later read. A private preview renders the icon inside the v2 theme for the IDE.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x24.ArrowWLine2Right: ImageVector
    get() {
        // A non-null cache means the vector was already built, so the path data is not processed
        // again.
        if (_arrowWLine2Right != null) {
            return _arrowWLine2Right!!
        }
        // The viewport and the default size are both 24, so one path unit maps to one dp at the
        // default size.
        _arrowWLine2Right = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowWLine2Right", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Both subpaths are filled solid black and have no stroke. They do not overlap, so the
            // even-odd rule leaves each one fully filled.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                // First subpath: the bar spans x=19 to 21 and y=5 to 19. It mirrors the left
                // icon's bar about x=12, with ends rounded to radius 1.
                moveTo(21.0f, 6.0f)
                curveTo(21.0f, 5.44772f, 20.5523f, 5.0f, 20.0f, 5.0f)
                curveTo(19.4477f, 5.0f, 19.0f, 5.44772f, 19.0f, 6.0f)
                lineTo(19.0f, 18.0f)
                curveTo(19.0f, 18.5523f, 19.4477f, 19.0f, 20.0f, 19.0f)
                curveTo(20.5523f, 19.0f, 21.0f, 18.5523f, 21.0f, 18.0f)
                verticalLineTo(6.0f)
                close()
                // Second subpath: it starts at the rounded end of the upper arm near (11, 7). The
                // arrowhead's tip is at (17, 12).
                moveTo(11.7071f, 6.29289f)
                curveTo(11.3166f, 5.90237f, 10.6834f, 5.90237f, 10.2929f, 6.29289f)
                curveTo(9.90237f, 6.68342f, 9.90237f, 7.31658f, 10.2929f, 7.70711f)
                // The upper arm meets the shaft's top edge at x=13.5858. The shaft then runs left
                // to x=4 and gets a rounded end reaching x=3.
                lineTo(13.5858f, 11.0f)
                lineTo(4.0f, 11.0f)
                curveTo(3.44772f, 11.0f, 3.0f, 11.4477f, 3.0f, 12.0f)
                curveTo(3.0f, 12.5523f, 3.44772f, 13.0f, 4.0f, 13.0f)
                // The shaft's bottom edge returns to x=13.5858, where the lower arm climbs back
                // toward the tip.
                lineTo(13.5858f, 13.0f)
                lineTo(10.2929f, 16.2929f)
                curveTo(9.90237f, 16.6834f, 9.90237f, 17.3166f, 10.2929f, 17.7071f)
                curveTo(10.6834f, 18.0976f, 11.3166f, 18.0976f, 11.7071f, 17.7071f)
                lineTo(16.7071f, 12.7071f)
                curveTo(16.8946f, 12.5196f, 17.0f, 12.2652f, 17.0f, 12.0f)
                curveTo(17.0f, 11.7348f, 16.8946f, 11.4804f, 16.7071f, 11.2929f)
                lineTo(11.7071f, 6.29289f)
                close()
            }
        }
        .build()
        // The non-null assertion holds because the field was assigned just above.
        return _arrowWLine2Right!!
    }

/**
 * Backing cache for the getter. It stays null until the icon is first requested.
 */
private var _arrowWLine2Right: ImageVector? = null

@Composable
@Preview
private fun IconPreview() {
    // The 100 dp box minus 25 dp of padding on each side leaves 50 dp, so the icon is shown scaled
    // up on a white background.
    UnaThemeV2 {
        Image(imageVector = UnaIcons.x24.ArrowWLine2Right,
            contentDescription = null,
            modifier = Modifier.size(100.dp).background(color = Color.White).padding(25.dp))
    }
}
