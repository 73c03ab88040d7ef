/*
 * Builds a 16 by 16 vector icon on first read of UnaIcons.x16.Stock4, caches it in a file-private
 * field and hands the same ImageVector to every later read. The single black-filled path holds
 * five closed subpaths: four rounded horizontal bars and an open-topped tray outline. The top bar
 * sits above the tray's rim, while the other three sit inside it.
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
 * Cached icon; null only until the first read of Stock4, never cleared.
 */
private var _stock4: ImageVector? = null

public val UnaIcons.x16.Stock4: ImageVector
    get() {
        // Once built, the icon is returned straight away and the builder is not run again.
        if (_stock4 != null) {
            return _stock4!!
        }
        // A 16 by 16 viewport at a 16dp default size maps one path unit to 1dp; other sizes scale
        // proportionally.
        _stock4 =
            ImageVector.Builder(
                name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Stock4",
                defaultWidth = 16.dp,
                defaultHeight = 16.dp,
                viewportWidth = 16f,
                viewportHeight = 16f,
            ).apply {
                // Solid black fill without a stroke. The subpaths do not overlap, so even-odd
                // filling leaves each one filled; a new subpath laid over an existing one would
                // instead cut a hole.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // Topmost bar, y 1 to 3 and x 4 to 12, placed above the tray whose sides begin
                    // at y 4.25. Its round ends have radius 1, drawn with control points 0.55228
                    // from each corner.
                    moveTo(5f, 1f)
                    curveTo(4.44772f, 1f, 4f, 1.44772f, 4f, 2f)
                    curveTo(4f, 2.55228f, 4.44772f, 3f, 5f, 3f)
                    horizontalLineTo(11f)
                    curveTo(11.5523f, 3f, 12f, 2.55228f, 12f, 2f)
                    curveTo(12f, 1.44772f, 11.5523f, 1f, 11f, 1f)
                    horizontalLineTo(5f)
                    close()
                    // Second bar, y 4 to 6, starting at its left end and needing a final curve
                    // back to that point.
                    moveTo(4f, 5f)
                    curveTo(4f, 4.44772f, 4.44772f, 4f, 5f, 4f)
                    horizontalLineTo(11f)
                    curveTo(11.5523f, 4f, 12f, 4.44772f, 12f, 5f)
                    curveTo(12f, 5.55228f, 11.5523f, 6f, 11f, 6f)
                    horizontalLineTo(5f)
                    curveTo(4.44772f, 6f, 4f, 5.55228f, 4f, 5f)
                    close()
                    // Tray outline, 1.5 units thick, traced from the top of the left side: down
                    // the inner edge, across the inner bottom at y 13.25, up the right side, then
                    // back along the outer bottom at y 14.75.
                    moveTo(2f, 4.25f)
                    curveTo(2.41421f, 4.25f, 2.75f, 4.58579f, 2.75f, 5f)
                    verticalLineTo(13f)
                    // Inner corner radius 0.25 gives a control offset of 0.25 × 0.5523 ≈ 0.1381.
                    curveTo(2.75f, 13.1381f, 2.86193f, 13.25f, 3f, 13.25f)
                    lineTo(13f, 13.25f)
                    curveTo(13.1381f, 13.25f, 13.25f, 13.1381f, 13.25f, 13f)
                    verticalLineTo(5.00002f)
                    // The right side's top cap is a half circle of radius 0.75 centred at (14,
                    // 5.00002), with control offset 0.41421.
                    curveTo(13.25f, 4.58581f, 13.5858f, 4.25002f, 14f, 4.25002f)
                    curveTo(14.4142f, 4.25002f, 14.75f, 4.58581f, 14.75f, 5.00002f)
                    verticalLineTo(13f)
                    // Outer corner radius is 1.75, so the control offset is 0.9665.
                    curveTo(14.75f, 13.9665f, 13.9665f, 14.75f, 13f, 14.75f)
                    lineTo(3f, 14.75f)
                    curveTo(2.0335f, 14.75f, 1.25f, 13.9665f, 1.25f, 13f)
                    verticalLineTo(5f)
                    curveTo(1.25f, 4.58579f, 1.58579f, 4.25f, 2f, 4.25f)
                    close()
                    // Lowest bar, y 10 to 12, traced from its left end.
                    moveTo(4f, 11f)
                    curveTo(4f, 10.4477f, 4.44772f, 10f, 5f, 10f)
                    horizontalLineTo(11f)
                    curveTo(11.5523f, 10f, 12f, 10.4477f, 12f, 11f)
                    curveTo(12f, 11.5523f, 11.5523f, 12f, 11f, 12f)
                    horizontalLineTo(5f)
                    curveTo(4.44772f, 12f, 4f, 11.5523f, 4f, 11f)
                    close()
                    // Bar at y 7 to 9, traced from its top-left corner, so its last horizontal
                    // segment ends where it started and close() adds no edge.
                    moveTo(5f, 7f)
                    curveTo(4.44772f, 7f, 4f, 7.44772f, 4f, 8f)
                    curveTo(4f, 8.55228f, 4.44772f, 9f, 5f, 9f)
                    horizontalLineTo(11f)
                    curveTo(11.5523f, 9f, 12f, 8.55228f, 12f, 8f)
                    curveTo(12f, 7.44772f, 11.5523f, 7f, 11f, 7f)
                    horizontalLineTo(5f)
                    close()
                }
            }.build()
        // Non-null at this point because the field was set immediately before.
        return _stock4!!
    }
