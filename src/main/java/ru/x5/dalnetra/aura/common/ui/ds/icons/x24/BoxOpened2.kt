/*
 * Defines a 24 by 24 dp vector icon on HaloIcons.X24 using the same build-once pattern. The getter
 * builds the ImageVector on first read, stores it in a file-private field, and returns that stored
 * instance afterwards. Its single black even-odd path has an outer contour and one inner contour
 * that becomes a hole.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X24.BoxOpened2: ImageVector
    get() {
        // When an earlier read has built the icon, the cached instance is returned.
        if (_BoxOpened2 != null) {
            return _BoxOpened2!!
        }
        _BoxOpened2 = ImageVector.Builder(
            name = "Medium.BoxOpened2",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // With stroke null, only the fill draws. EvenOdd turns the second contour into a hole
            // because it lies wholly inside the first.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outer contour has two slanted arms with rounded ends near the top, meeting a
                // body from x 3 to 21 and y about 7 to 22 whose bottom corners curve with radius
                // 2.
                moveTo(10.768f, 2.36f)
                curveTo(11.122f, 2.784f, 11.064f, 3.415f, 10.64f, 3.768f)
                lineTo(6.762f, 7f)
                // The edge at y 7 is split at x 12, which has no visible effect.
                horizontalLineTo(12f)
                horizontalLineTo(17.085f)
                lineTo(14.886f, 5.289f)
                curveTo(14.45f, 4.95f, 14.372f, 4.322f, 14.711f, 3.886f)
                curveTo(15.05f, 3.45f, 15.678f, 3.372f, 16.114f, 3.711f)
                lineTo(20.228f, 6.91f)
                curveTo(20.715f, 7.289f, 21f, 7.872f, 21f, 8.489f)
                verticalLineTo(20f)
                curveTo(21f, 21.105f, 20.105f, 22f, 19f, 22f)
                horizontalLineTo(5f)
                curveTo(3.895f, 22f, 3f, 21.105f, 3f, 20f)
                verticalLineTo(8.468f)
                curveTo(3f, 7.875f, 3.264f, 7.312f, 3.72f, 6.932f)
                lineTo(9.36f, 2.232f)
                curveTo(9.784f, 1.878f, 10.415f, 1.936f, 10.768f, 2.36f)
                close()
                // The hole is the rectangle x 5 to 19, y 9 to 20, minus a notch from x 11 to 13
                // that dips to a rounded bottom at y 13. The notch stays filled as a tab hanging
                // from the top edge.
                moveTo(11f, 9f)
                verticalLineTo(12f)
                curveTo(11f, 12.552f, 11.448f, 13f, 12f, 13f)
                curveTo(12.552f, 13f, 13f, 12.552f, 13f, 12f)
                verticalLineTo(9f)
                horizontalLineTo(19f)
                verticalLineTo(20f)
                horizontalLineTo(5f)
                verticalLineTo(9f)
                horizontalLineTo(11f)
                close()
            }
        }.build()
        // The field was assigned just above, so the assertion holds.
        return _BoxOpened2!!
    }

/**
 * This field stays null until the first read, and nothing in this file clears it.
 */
private var _BoxOpened2: ImageVector? = null
