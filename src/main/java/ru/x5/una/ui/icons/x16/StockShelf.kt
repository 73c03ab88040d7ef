/*
 * Defines a 16 dp vector icon as an extension property on UnaIcons.x16, plus a design-time preview
 * of it. The getter builds the ImageVector with ImageVector.Builder the first time it is read and
 * stores it in a file-private field. Every later read returns that same instance, so the path data
 * is turned into a vector only once per process. The preview reads the property like any caller
 * and renders it inside the theme.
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
 * Holds the built vector. It is null until the first getter call, and nothing in this file sets it
 * back to null.
 */
private var _stockShelf: ImageVector? = null

val UnaIcons.x16.StockShelf: ImageVector
    get() {
        // After the first build, reads return here and skip the builder entirely.
        if (_stockShelf != null) return _stockShelf!!
        // The viewport matches the default size (16 by 16), so at the default size one path unit
        // draws as one dp.
        _stockShelf = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.StockShelf",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // One path holds four closed subpaths. EvenOdd only cuts holes where subpaths overlap,
            // and here none do. The three rounded bars span x 4 to 12 and y 3 to 11. The frame's
            // crossbar spans y 12.25 to 13.75, and its posts sit at x 1.25–2.75 and 13.25–14.75.
            // Each subpath therefore fills solid.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // Traces the frame as a single contour: down the left post with rounded ends,
                // along the crossbar's bottom edge, around the right post, then back along the
                // crossbar's top edge to the start.
                moveTo(2.75f, 0.999985f)
                curveTo(2.75f, 0.585771f, 2.41421f, 0.249985f, 2f, 0.249985f)
                curveTo(1.58579f, 0.249985f, 1.25f, 0.585771f, 1.25f, 0.999985f)
                verticalLineTo(13f)
                verticalLineTo(15f)
                curveTo(1.25f, 15.4142f, 1.58579f, 15.75f, 2f, 15.75f)
                curveTo(2.41421f, 15.75f, 2.75f, 15.4142f, 2.75f, 15f)
                verticalLineTo(13.75f)
                lineTo(13.25f, 13.75f)
                verticalLineTo(15f)
                curveTo(13.25f, 15.4142f, 13.5858f, 15.75f, 14f, 15.75f)
                curveTo(14.4142f, 15.75f, 14.75f, 15.4142f, 14.75f, 15f)
                verticalLineTo(13f)
                verticalLineTo(1.00002f)
                curveTo(14.75f, 0.585802f, 14.4142f, 0.250015f, 14f, 0.250015f)
                curveTo(13.5858f, 0.250015f, 13.25f, 0.585802f, 13.25f, 1.00002f)
                verticalLineTo(12.25f)
                lineTo(2.75f, 12.25f)
                verticalLineTo(0.999985f)
                close()
                // Each bar is a 2-unit-tall pill whose ends are half-circles of radius 1.
                moveTo(5f, 8.99998f)
                curveTo(4.44772f, 8.99998f, 4f, 9.4477f, 4f, 9.99998f)
                curveTo(4f, 10.5523f, 4.44772f, 11f, 5f, 11f)
                horizontalLineTo(11f)
                curveTo(11.5523f, 11f, 12f, 10.5523f, 12f, 9.99998f)
                curveTo(12f, 9.4477f, 11.5523f, 8.99998f, 11f, 8.99998f)
                horizontalLineTo(5f)
                close()
                moveTo(4f, 6.99998f)
                curveTo(4f, 6.4477f, 4.44772f, 5.99998f, 5f, 5.99998f)
                horizontalLineTo(11f)
                curveTo(11.5523f, 5.99998f, 12f, 6.4477f, 12f, 6.99998f)
                curveTo(12f, 7.55227f, 11.5523f, 7.99998f, 11f, 7.99998f)
                horizontalLineTo(5f)
                curveTo(4.44772f, 7.99998f, 4f, 7.55227f, 4f, 6.99998f)
                close()
                moveTo(5f, 2.99998f)
                curveTo(4.44772f, 2.99998f, 4f, 3.4477f, 4f, 3.99998f)
                curveTo(4f, 4.55227f, 4.44772f, 4.99998f, 5f, 4.99998f)
                horizontalLineTo(11f)
                curveTo(11.5523f, 4.99998f, 12f, 4.55227f, 12f, 3.99998f)
                curveTo(12f, 3.4477f, 11.5523f, 2.99998f, 11f, 2.99998f)
                horizontalLineTo(5f)
                close()
            }
        }.build()

        // The non-null assertion holds because the field was assigned just above.
        return _stockShelf!!
    }

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        // Icon tints by the current content color by default, so the black fill above is replaced
        // by the theme's color. A null contentDescription leaves the icon without an accessibility
        // label.
        Icon(
            modifier = Modifier.padding(16.dp),
            imageVector = UnaIcons.x16.StockShelf,
            contentDescription = null
        )
    }
}
