/*
 * Defines a 16 dp vector icon as an extension property on UnaIcons.x16, plus a design-time preview
 * of it. The first read of the property builds the ImageVector and caches it in a file-private
 * field. Each later read returns the cached instance. The single path nests three closed contours,
 * and the even-odd fill rule turns that nesting into a ring with a separate shape inside it.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Holds the built vector. It is null until the first getter call, and this file never clears it.
 */
private var _stop: ImageVector? = null

val UnaIcons.x16.Stop: ImageVector
    get() {
        // Once the cache is set, reads stop here and the builder below never runs again.
        if (_stop != null) return _stop!!
        _stop = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Stop",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // EvenOdd fills a point only when it lies inside an odd number of contours. The point
            // (1, 8) is inside only the outer contour, so it is filled. The point (3, 8) is inside
            // the outer and inner contours, so it stays empty. The point (8, 8) is inside all
            // three contours, so it is filled. The result is a ring with a cross inside it.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outer contour has four straight sides and four diagonal sides, joined by
                // small curves. It spans 0.25 to 15.75 on both axes.
                moveTo(4.27878f, 0.762563f)
                curveTo(4.60697f, 0.434375f, 5.05208f, 0.25f, 5.51621f, 0.25f)
                horizontalLineTo(10.4838f)
                curveTo(10.9479f, 0.25f, 11.393f, 0.434375f, 11.7212f, 0.762563f)
                lineTo(15.2374f, 4.27878f)
                curveTo(15.5656f, 4.60697f, 15.75f, 5.05208f, 15.75f, 5.51621f)
                verticalLineTo(10.4838f)
                curveTo(15.75f, 10.9479f, 15.5656f, 11.393f, 15.2374f, 11.7212f)
                lineTo(11.7212f, 15.2374f)
                curveTo(11.393f, 15.5656f, 10.9479f, 15.75f, 10.4838f, 15.75f)
                horizontalLineTo(5.51621f)
                curveTo(5.05208f, 15.75f, 4.60697f, 15.5656f, 4.27878f, 15.2374f)
                lineTo(0.762563f, 11.7212f)
                curveTo(0.434375f, 11.393f, 0.25f, 10.9479f, 0.25f, 10.4838f)
                verticalLineTo(5.51621f)
                curveTo(0.25f, 5.05208f, 0.434375f, 4.60697f, 0.762563f, 4.27878f)
                lineTo(4.27878f, 0.762563f)
                close()
                // The inner contour has the same shape, inset by 1.5 units (from 0.25 to 1.75).
                // That inset sets the width of the ring.
                moveTo(5.51621f, 1.75f)
                curveTo(5.44991f, 1.75f, 5.38632f, 1.77634f, 5.33944f, 1.82322f)
                lineTo(1.82322f, 5.33944f)
                curveTo(1.77634f, 5.38632f, 1.75f, 5.44991f, 1.75f, 5.51621f)
                verticalLineTo(10.4838f)
                curveTo(1.75f, 10.5501f, 1.77634f, 10.6137f, 1.82322f, 10.6606f)
                lineTo(5.33944f, 14.1768f)
                curveTo(5.38632f, 14.2237f, 5.44991f, 14.25f, 5.51621f, 14.25f)
                horizontalLineTo(10.4838f)
                curveTo(10.5501f, 14.25f, 10.6137f, 14.2237f, 10.6606f, 14.1768f)
                lineTo(14.1768f, 10.6606f)
                curveTo(14.2237f, 10.6137f, 14.25f, 10.5501f, 14.25f, 10.4838f)
                verticalLineTo(5.51621f)
                curveTo(14.25f, 5.44991f, 14.2237f, 5.38632f, 14.1768f, 5.33944f)
                lineTo(10.6606f, 1.82322f)
                curveTo(10.6137f, 1.77634f, 10.5501f, 1.75f, 10.4838f, 1.75f)
                horizontalLineTo(5.51621f)
                close()
                // The cross contour is centered at (8, 8). Its four arms run along the diagonals
                // and have rounded tips that reach from about 5.18 to 10.82. This keeps the cross
                // inside the inner contour, which is what makes the fill count there come out odd.
                moveTo(5.46967f, 5.46967f)
                curveTo(5.76256f, 5.17678f, 6.23744f, 5.17678f, 6.53033f, 5.46967f)
                lineTo(8f, 6.93934f)
                lineTo(9.46967f, 5.46967f)
                curveTo(9.76256f, 5.17678f, 10.2374f, 5.17678f, 10.5303f, 5.46967f)
                curveTo(10.8232f, 5.76256f, 10.8232f, 6.23744f, 10.5303f, 6.53033f)
                lineTo(9.06066f, 8f)
                lineTo(10.5303f, 9.46967f)
                curveTo(10.8232f, 9.76256f, 10.8232f, 10.2374f, 10.5303f, 10.5303f)
                curveTo(10.2374f, 10.8232f, 9.76256f, 10.8232f, 9.46967f, 10.5303f)
                lineTo(8f, 9.06066f)
                lineTo(6.53033f, 10.5303f)
                curveTo(6.23744f, 10.8232f, 5.76256f, 10.8232f, 5.46967f, 10.5303f)
                curveTo(5.17678f, 10.2374f, 5.17678f, 9.76256f, 5.46967f, 9.46967f)
                lineTo(6.93934f, 8f)
                lineTo(5.46967f, 6.53033f)
                curveTo(5.17678f, 6.23744f, 5.17678f, 5.76256f, 5.46967f, 5.46967f)
                close()
            }
        }.build()

        // The assertion holds because the field was assigned just above.
        return _stop!!
    }

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        // Icon applies the current content color as a tint by default, so the black fill is not
        // what the preview shows. A null contentDescription gives the icon no accessibility label.
        Icon(
            modifier = Modifier.padding(16.dp),
            imageVector = UnaIcons.x16.Stop,
            contentDescription = null
        )
    }
}
