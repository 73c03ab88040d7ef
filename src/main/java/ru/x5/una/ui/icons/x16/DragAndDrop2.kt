/*
 * Defines a 16 by 16 dp vector icon of four round dots in a two-by-two grid, as an extension
 * property on UnaIcons.x16. The getter builds the ImageVector on its first read, stores it in a
 * private file-level field and returns that same instance on every later read. The preview
 * composable below only reads the property inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * The getter is the only code that writes the backing field, so callers get the vector from here
 * and never build it themselves.
 */
public val UnaIcons.x16.DragAndDrop2: ImageVector
    get() {
        // Once the field is set, the return skips the builder entirely, so the path data below
        // runs once per process.
        if (_dragAndDrop2 != null) {
            return _dragAndDrop2!!
        }
        // The viewport matches the 16 dp default size, so one path unit maps to one dp at default
        // size and the coordinates below read directly as dp offsets.
        _dragAndDrop2 =
            ImageVector.Builder(
                name = "ru.x5.una.ui.theme.v2.UnaThemeV2.DragAndDrop2",
                defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp,
                viewportWidth = 16.0f,
                viewportHeight = 16.0f,
            )
                .apply {
                    // Solid black fill with no stroke; a Material3 Icon tints the vector with its
                    // content color, so the black only shows where no tint is applied.
                    path(
                        fill = SolidColor(Color(0xFF000000)),
                        fillAlpha = 1.0f,
                        stroke = null,
                        strokeAlpha = 1.0f,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4.0f,
                        pathFillType = PathFillType.EvenOdd,
                    ) {
                        // Each dot is a radius-1 circle made of four cubic curves whose control
                        // points sit 0.55228 from the ends, the usual Bezier circle constant; this
                        // one is centred at (6, 6).
                        moveTo(6.0f, 5.0f)
                        curveTo(5.44772f, 5.0f, 5.0f, 5.44772f, 5.0f, 6.0f)
                        curveTo(5.0f, 6.55228f, 5.44772f, 7.0f, 6.0f, 7.0f)
                        curveTo(6.55228f, 7.0f, 7.0f, 6.55228f, 7.0f, 6.0f)
                        curveTo(7.0f, 5.44772f, 6.55228f, 5.0f, 6.0f, 5.0f)
                        close()
                        // Lower-left dot, centred at (6, 10), four units below the first.
                        moveTo(6.0f, 9.0f)
                        curveTo(5.44772f, 9.0f, 5.0f, 9.44772f, 5.0f, 10.0f)
                        curveTo(5.0f, 10.5523f, 5.44772f, 11.0f, 6.0f, 11.0f)
                        curveTo(6.55228f, 11.0f, 7.0f, 10.5523f, 7.0f, 10.0f)
                        curveTo(7.0f, 9.44772f, 6.55228f, 9.0f, 6.0f, 9.0f)
                        close()
                        // Upper-right dot, centred at (10, 6); it starts at its left edge, but the
                        // start point does not change the filled shape.
                        moveTo(9.0f, 6.0f)
                        curveTo(9.0f, 5.44772f, 9.44772f, 5.0f, 10.0f, 5.0f)
                        curveTo(10.5523f, 5.0f, 11.0f, 5.44772f, 11.0f, 6.0f)
                        curveTo(11.0f, 6.55228f, 10.5523f, 7.0f, 10.0f, 7.0f)
                        curveTo(9.44772f, 7.0f, 9.0f, 6.55228f, 9.0f, 6.0f)
                        close()
                        // Lower-right dot, centred at (10, 10), completing the grid with columns
                        // at x 6 and 10 and rows at y 6 and 10.
                        moveTo(10.0f, 9.0f)
                        curveTo(9.44772f, 9.0f, 9.0f, 9.44772f, 9.0f, 10.0f)
                        curveTo(9.0f, 10.5523f, 9.44772f, 11.0f, 10.0f, 11.0f)
                        curveTo(10.5523f, 11.0f, 11.0f, 10.5523f, 11.0f, 10.0f)
                        curveTo(11.0f, 9.44772f, 10.5523f, 9.0f, 10.0f, 9.0f)
                        close()
                    }
                }
                .build()

        return _dragAndDrop2!!
    }

/**
 * Null until the first read of DragAndDrop2, and never reset afterwards.
 */
private var _dragAndDrop2: ImageVector? = null

/**
 * Shows the icon at its 16 dp size on an opaque background; the null contentDescription marks it
 * as decorative for accessibility.
 */
@Composable
@Preview(widthDp = 16, heightDp = 16, backgroundColor = 0xFFFF00FF)
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x16.DragAndDrop2, contentDescription = null)
    }
}
