/*
 * Builds a 16 by 16 vector icon on first read of UnaIcons.x16.Stock3 and keeps it in a
 * file-private field, so later reads return the same ImageVector. The drawing is a single
 * black-filled path made of four closed subpaths: three horizontal rounded bars stacked inside an
 * open-topped tray outline.
 */
package ru.x5.una.kmp.ui.icons.x16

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
 * Holds the built icon; it stays null until the getter first runs and is never reset afterwards.
 */
private var _stock3: ImageVector? = null

public val UnaIcons.x16.Stock3: ImageVector
    get() {
        // Returns the cached icon, so the builder runs only while the field is still null.
        if (_stock3 != null) {
            return _stock3!!
        }
        // Viewport and default size are both 16, so one path unit equals 1dp at the default size
        // and the path scales with any other requested size.
        _stock3 =
            ImageVector.Builder(
                name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Stock3",
                defaultWidth = 16.dp,
                defaultHeight = 16.dp,
                viewportWidth = 16f,
                viewportHeight = 16f,
            ).apply {
                // The fill is solid black with no stroke, so the stroke settings have no visible
                // effect. None of the four subpaths overlap, so even-odd filling still fills each
                // one solid.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // Top bar, x 4 to 12 and y about 4 to 6, with semicircular ends of radius 1;
                    // each end is two curves whose control points sit 0.55228 from the corner, the
                    // usual Bezier offset for a quarter circle of radius 1.
                    moveTo(5f, 3.99998f)
                    curveTo(4.44772f, 3.99998f, 4f, 4.4477f, 4f, 4.99998f)
                    curveTo(4f, 5.55227f, 4.44772f, 5.99998f, 5f, 5.99998f)
                    horizontalLineTo(11f)
                    curveTo(11.5523f, 5.99998f, 12f, 5.55227f, 12f, 4.99998f)
                    curveTo(12f, 4.4477f, 11.5523f, 3.99998f, 11f, 3.99998f)
                    horizontalLineTo(5f)
                    close()
                    // Tray outline 1.5 units thick: up the left side to y about 5 with round caps
                    // of radius 0.75 (control offset 0.41421), across the bottom between y 13.25
                    // and 14.75, and up the right side.
                    moveTo(2.75f, 4.99998f)
                    curveTo(2.75f, 4.58577f, 2.41421f, 4.24998f, 2f, 4.24998f)
                    curveTo(1.58579f, 4.24998f, 1.25f, 4.58577f, 1.25f, 4.99998f)
                    verticalLineTo(13f)
                    // Outer bottom corner radius is 1.75 (13 to 14.75), so the control offset is
                    // 1.75 × 0.5523 ≈ 0.9665.
                    curveTo(1.25f, 13.9665f, 2.0335f, 14.75f, 3f, 14.75f)
                    lineTo(13f, 14.75f)
                    curveTo(13.9665f, 14.75f, 14.75f, 13.9665f, 14.75f, 13f)
                    verticalLineTo(5.00001f)
                    curveTo(14.75f, 4.58579f, 14.4142f, 4.25001f, 14f, 4.25001f)
                    curveTo(13.5858f, 4.25001f, 13.25f, 4.58579f, 13.25f, 5.00001f)
                    verticalLineTo(13f)
                    // Inner bottom corner radius is 0.25, giving a control offset of 0.1381.
                    curveTo(13.25f, 13.1381f, 13.1381f, 13.25f, 13f, 13.25f)
                    lineTo(3f, 13.25f)
                    curveTo(2.86193f, 13.25f, 2.75f, 13.138f, 2.75f, 13f)
                    verticalLineTo(4.99998f)
                    close()
                    // Lowest bar, y 10 to 12, drawn in the same direction as the top bar.
                    moveTo(5f, 9.99998f)
                    curveTo(4.44772f, 9.99998f, 4f, 10.4477f, 4f, 11f)
                    curveTo(4f, 11.5523f, 4.44772f, 12f, 5f, 12f)
                    horizontalLineTo(11f)
                    curveTo(11.5523f, 12f, 12f, 11.5523f, 12f, 11f)
                    curveTo(12f, 10.4477f, 11.5523f, 9.99998f, 11f, 9.99998f)
                    horizontalLineTo(5f)
                    close()
                    // Middle bar, y 7 to 9, started from its left end rather than its top-left
                    // corner, so it needs a closing curve before close().
                    moveTo(4f, 7.99998f)
                    curveTo(4f, 7.4477f, 4.44772f, 6.99998f, 5f, 6.99998f)
                    horizontalLineTo(11f)
                    curveTo(11.5523f, 6.99998f, 12f, 7.4477f, 12f, 7.99998f)
                    curveTo(12f, 8.55227f, 11.5523f, 8.99998f, 11f, 8.99998f)
                    horizontalLineTo(5f)
                    curveTo(4.44772f, 8.99998f, 4f, 8.55227f, 4f, 7.99998f)
                    close()
                }
            }.build()
        // The field is non-null here because it was assigned just above.
        return _stock3!!
    }
