/*
 * Supplies a 24×24 vector icon of a left-pointing arrow that stops against a vertical bar on its
 * left edge, exposed as an extension property on UnaIcons.x24. The getter builds the ImageVector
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

public val UnaIcons.x24.ArrowWLine2Left: ImageVector
    get() {
        // A non-null cache means the vector was already built, so the path data is not processed
        // again.
        if (_arrowWLine2Left != null) {
            return _arrowWLine2Left!!
        }
        // The viewport and the default size are both 24, so one path unit maps to one dp at the
        // default size.
        _arrowWLine2Left = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowWLine2Left", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Both subpaths are filled solid black and have no stroke. They do not overlap, so the
            // even-odd rule leaves each one fully filled.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                // First subpath: the bar spans x=3 to 5 and y=5 to 19. Each pair of curves rounds
                // one end into a half circle of radius 1, and the 0.55228 handle offset gives a
                // close cubic fit to a quarter arc.
                moveTo(5.0f, 6.0f)
                curveTo(5.0f, 5.44772f, 4.55228f, 5.0f, 4.0f, 5.0f)
                curveTo(3.44772f, 5.0f, 3.0f, 5.44772f, 3.0f, 6.0f)
                verticalLineTo(18.0f)
                curveTo(3.0f, 18.5523f, 3.44772f, 19.0f, 4.0f, 19.0f)
                curveTo(4.55229f, 19.0f, 5.0f, 18.5523f, 5.0f, 18.0f)
                lineTo(5.0f, 6.0f)
                close()
                // Second subpath: the arrowhead's tip sits at (7, 12), and its two arms run at 45
                // degrees to rounded ends near (13, 7) and (13, 17).
                moveTo(13.7071f, 7.70711f)
                curveTo(14.0976f, 7.31658f, 14.0976f, 6.68342f, 13.7071f, 6.29289f)
                curveTo(13.3166f, 5.90237f, 12.6834f, 5.90237f, 12.2929f, 6.29289f)
                lineTo(7.29289f, 11.2929f)
                curveTo(7.10536f, 11.4804f, 7.0f, 11.7348f, 7.0f, 12.0f)
                curveTo(7.0f, 12.2652f, 7.10536f, 12.5196f, 7.29289f, 12.7071f)
                lineTo(12.2929f, 17.7071f)
                curveTo(12.6834f, 18.0976f, 13.3166f, 18.0976f, 13.7071f, 17.7071f)
                curveTo(14.0976f, 17.3166f, 14.0976f, 16.6834f, 13.7071f, 16.2929f)
                // The lower arm meets the shaft at x=10.4142. The shaft is 2 units thick, between
                // y=11 and 13, and runs to x=20 before a rounded right end at x=21.
                lineTo(10.4142f, 13.0f)
                horizontalLineTo(20.0f)
                curveTo(20.5523f, 13.0f, 21.0f, 12.5523f, 21.0f, 12.0f)
                curveTo(21.0f, 11.4477f, 20.5523f, 11.0f, 20.0f, 11.0f)
                horizontalLineTo(10.4142f)
                lineTo(13.7071f, 7.70711f)
                close()
            }
        }
        .build()
        // The non-null assertion holds because the field was assigned just above.
        return _arrowWLine2Left!!
    }

/**
 * Backing cache for the getter. It stays null until the icon is first requested.
 */
private var _arrowWLine2Left: ImageVector? = null

@Composable
@Preview
private fun IconPreview() {
    // The 100 dp box minus 25 dp of padding on each side leaves 50 dp, so the 24 dp icon is shown
    // scaled up on a white background.
    UnaThemeV2 {
        Image(imageVector = UnaIcons.x24.ArrowWLine2Left,
            contentDescription = null,
            modifier = Modifier.size(100.dp).background(color = Color.White).padding(25.dp))
    }
}
