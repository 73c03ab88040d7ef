/*
 * Builds the 16×16 dp StockShelf vector on the first read of UnaIcons.x16.StockShelf. It keeps the
 * vector in the file-private field at the end of the file, so every later read reuses it. One
 * opaque black even-odd path holds four closed contours. The first is a shelf frame: two upright
 * posts joined by a low crossbar. The other three are rounded bars stacked between the posts,
 * above the crossbar.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

val UnaIcons.x16.StockShelf: ImageVector
    get() {
        // Once _stockShelf is set, building is skipped, so every read after the first returns the
        // same instance.
        if (_stockShelf != null) return _stockShelf!!
        // A 16-unit viewport at a default size of 16 dp makes one path unit equal 1 dp.
        _stockShelf = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.StockShelf", defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, fillAlpha = 1.0f, strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // Frame contour, starting at the inner top of the left post. It goes over that
                // post's rounded top and down its outer side (x 1.25) to a rounded foot at y
                // 15.75. It climbs to the crossbar's underside at 13.75 and crosses to the right
                // post. It rounds that post's foot, runs up its outer side (x 14.75) and over its
                // top. Then it comes down the inner side to the crossbar top at 12.25 and returns
                // along the crossbar to the start.
                moveTo(2.75f, 0.999985f)
                // The caps are half circles of radius 0.75, half the 1.5-unit post width, centred
                // on (2, 1).
                curveTo(2.75f, 0.585771f, 2.41421f, 0.249985f, 2.0f, 0.249985f)
                curveTo(1.58579f, 0.249985f, 1.25f, 0.585771f, 1.25f, 0.999985f)
                verticalLineTo(13.0f)
                verticalLineTo(15.0f)
                curveTo(1.25f, 15.4142f, 1.58579f, 15.75f, 2.0f, 15.75f)
                curveTo(2.41421f, 15.75f, 2.75f, 15.4142f, 2.75f, 15.0f)
                verticalLineTo(13.75f)
                // Crossbar underside; with its top at 12.25, the crossbar is 1.5 units thick, the
                // same as the posts.
                lineTo(13.25f, 13.75f)
                verticalLineTo(15.0f)
                curveTo(13.25f, 15.4142f, 13.5858f, 15.75f, 14.0f, 15.75f)
                curveTo(14.4142f, 15.75f, 14.75f, 15.4142f, 14.75f, 15.0f)
                verticalLineTo(13.0f)
                verticalLineTo(1.00002f)
                curveTo(14.75f, 0.585802f, 14.4142f, 0.250015f, 14.0f, 0.250015f)
                curveTo(13.5858f, 0.250015f, 13.25f, 0.585802f, 13.25f, 1.00002f)
                verticalLineTo(12.25f)
                lineTo(2.75f, 12.25f)
                verticalLineTo(0.999985f)
                close()
                // Bottom bar, x 4..12, y about 9..11. Its ends are semicircles of radius 1, half
                // its 2-unit height.
                moveTo(5.0f, 8.99998f)
                curveTo(4.44772f, 8.99998f, 4.0f, 9.4477f, 4.0f, 9.99998f)
                curveTo(4.0f, 10.5523f, 4.44772f, 11.0f, 5.0f, 11.0f)
                horizontalLineTo(11.0f)
                curveTo(11.5523f, 11.0f, 12.0f, 10.5523f, 12.0f, 9.99998f)
                curveTo(12.0f, 9.4477f, 11.5523f, 8.99998f, 11.0f, 8.99998f)
                horizontalLineTo(5.0f)
                close()
                // Middle bar, y about 6..8, 1 unit above the bottom bar, so the three bars repeat
                // at a 3-unit pitch.
                moveTo(4.0f, 6.99998f)
                curveTo(4.0f, 6.4477f, 4.44772f, 5.99998f, 5.0f, 5.99998f)
                horizontalLineTo(11.0f)
                curveTo(11.5523f, 5.99998f, 12.0f, 6.4477f, 12.0f, 6.99998f)
                curveTo(12.0f, 7.55227f, 11.5523f, 7.99998f, 11.0f, 7.99998f)
                horizontalLineTo(5.0f)
                curveTo(4.44772f, 7.99998f, 4.0f, 7.55227f, 4.0f, 6.99998f)
                close()
                // Top bar, y about 3..5, whose top edge sits about 2.75 units below the post tops
                // at 0.25.
                moveTo(5.0f, 2.99998f)
                curveTo(4.44772f, 2.99998f, 4.0f, 3.4477f, 4.0f, 3.99998f)
                curveTo(4.0f, 4.55227f, 4.44772f, 4.99998f, 5.0f, 4.99998f)
                horizontalLineTo(11.0f)
                curveTo(11.5523f, 4.99998f, 12.0f, 4.55227f, 12.0f, 3.99998f)
                curveTo(12.0f, 3.4477f, 11.5523f, 2.99998f, 11.0f, 2.99998f)
                horizontalLineTo(5.0f)
                close()
            }
        }.build()
        // Returns the field that the builder has just filled.
        return _stockShelf!!
    }

/**
 * Only the getter in this file writes it. It stays null until StockShelf is first read.
 */
private var _stockShelf: ImageVector? = null
