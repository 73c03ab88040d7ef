/*
 * Builds the 24-unit home glyph as a Compose ImageVector, created on the first read of the
 * extension property and kept in a file-private variable that later reads return directly. One
 * even-odd filled path holds two closed subpaths. The first is a roof chevron peaking near (12,
 * 2); the second is a house body with walls and a door frame. The two subpaths do not overlap, so
 * the even-odd rule leaves both of them filled.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

private var _Home: ImageVector? = null

val HaloIcons.X24.Home: ImageVector
    get() {
        if (_Home != null) {
            return _Home!!
        }
        // The 24 dp default size equals the 24-unit viewport, so one path unit renders as 1 dp
        // unless the caller resizes the icon.
        _Home = Builder(name = "Medium.Home", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                moveTo(12.614f, 2.211f)
                curveTo(12.253f, 1.93f, 11.747f, 1.93f, 11.386f, 2.211f)
                lineTo(2.386f, 9.211f)
                curveTo(1.95f, 9.55f, 1.872f, 10.178f, 2.211f, 10.614f)
                curveTo(2.55f, 11.05f, 3.178f, 11.128f, 3.614f, 10.789f)
                // The inner apex at (12, 4.267) sits below the outer peak near y 2, and that gap
                // gives the roof its thickness.
                lineTo(12.0f, 4.267f)
                lineTo(20.386f, 10.789f)
                curveTo(20.822f, 11.128f, 21.45f, 11.05f, 21.789f, 10.614f)
                curveTo(22.128f, 10.178f, 22.05f, 9.55f, 21.614f, 9.211f)
                lineTo(12.614f, 2.211f)
                close()
                // The second subpath outlines the body as a band 2 units wide: walls at x 4–6 and
                // 18–20 reach from y 13 down to the floor at y 22.
                moveTo(20.0f, 13.0f)
                curveTo(20.0f, 12.448f, 19.552f, 12.0f, 19.0f, 12.0f)
                curveTo(18.448f, 12.0f, 18.0f, 12.448f, 18.0f, 13.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(15.0f)
                // Going up at x 15 starts the door frame, an arch 2 units thick. Its outer edge
                // runs from x 9 to 15 with the top at y 14, and its inner edge from x 11 to 13
                // with the top at y 16. The outer corners are rounded with radius 2.
                lineTo(15.0f, 16.0f)
                curveTo(15.0f, 14.895f, 14.105f, 14.0f, 13.0f, 14.0f)
                horizontalLineTo(12.0f)
                lineTo(11.0f, 14.0f)
                curveTo(9.896f, 14.0f, 9.0f, 14.895f, 9.0f, 16.0f)
                lineTo(9.0f, 20.0f)
                horizontalLineTo(6.0f)
                lineTo(6.0f, 13.0f)
                curveTo(6.0f, 12.448f, 5.552f, 12.0f, 5.0f, 12.0f)
                curveTo(4.448f, 12.0f, 4.0f, 12.448f, 4.0f, 13.0f)
                lineTo(4.0f, 20.0f)
                curveTo(4.0f, 21.105f, 4.896f, 22.0f, 6.0f, 22.0f)
                horizontalLineTo(9.0f)
                curveTo(10.105f, 22.0f, 11.0f, 21.105f, 11.0f, 20.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(12.0f)
                horizontalLineTo(13.0f)
                lineTo(13.0f, 20.0f)
                curveTo(13.0f, 21.105f, 13.896f, 22.0f, 15.0f, 22.0f)
                horizontalLineTo(18.0f)
                curveTo(19.105f, 22.0f, 20.0f, 21.105f, 20.0f, 20.0f)
                verticalLineTo(13.0f)
                close()
            }
        }
        .build()
        return _Home!!
    }
