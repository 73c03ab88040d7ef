/*
 * Supplies a 16×16 plus-in-circle icon on UnaIcons.x16, built on the first read and cached in a
 * private file-level variable for reuse. One black path holds two subpaths: a circle of radius 7
 * centred at (8, 8), and a plus sign lying wholly inside it. Under the path's even-odd rule, the
 * plus is drawn as a hole, so the background shows through the cross.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

@Suppress("UnusedReceiverParameter", "ObjectPropertyName")
public val UnaIcons.x16.PlusCircled: ImageVector
    get() {
        if (_plusCircled != null) {
            return _plusCircled!!
        }
        _plusCircled = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PlusCircled",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // Both subpaths wind the same way. Under nonzero filling the plus would be painted
            // solid and merge into the disc, so EvenOdd is what cuts it out.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // The circle is built from four cubic quarter-arcs. The control offset 3.866
                // equals 7 × 0.5523, the usual constant for approximating a quarter circle with a
                // Bezier curve.
                moveTo(15.0f, 8.0f)
                curveTo(15.0f, 11.866f, 11.866f, 15.0f, 8.0f, 15.0f)
                curveTo(4.13401f, 15.0f, 1.0f, 11.866f, 1.0f, 8.0f)
                curveTo(1.0f, 4.13401f, 4.13401f, 1.0f, 8.0f, 1.0f)
                curveTo(11.866f, 1.0f, 15.0f, 4.13401f, 15.0f, 8.0f)
                close()
                // Each plus arm is 1.5 wide (7.25 to 8.75) and reaches 3.75 from the centre (4.25
                // to 11.75). Its end is rounded with curves of radius 0.75.
                moveTo(8.0f, 4.25f)
                curveTo(8.41421f, 4.25f, 8.75f, 4.58579f, 8.75f, 5.0f)
                verticalLineTo(7.25f)
                horizontalLineTo(11.0f)
                curveTo(11.4142f, 7.25f, 11.75f, 7.58579f, 11.75f, 8.0f)
                curveTo(11.75f, 8.41421f, 11.4142f, 8.75f, 11.0f, 8.75f)
                horizontalLineTo(8.75f)
                verticalLineTo(11.0f)
                curveTo(8.75f, 11.4142f, 8.41421f, 11.75f, 8.0f, 11.75f)
                curveTo(7.58579f, 11.75f, 7.25f, 11.4142f, 7.25f, 11.0f)
                verticalLineTo(8.75f)
                horizontalLineTo(5.0f)
                curveTo(4.58579f, 8.75f, 4.25f, 8.41421f, 4.25f, 8.0f)
                curveTo(4.25f, 7.58579f, 4.58579f, 7.25f, 5.0f, 7.25f)
                horizontalLineTo(7.25f)
                verticalLineTo(5.0f)
                curveTo(7.25f, 4.58579f, 7.58579f, 4.25f, 8.0f, 4.25f)
                close()
            }
        }.build()
        // The value cannot be null here, because the branch above either returned early or
        // assigned a built vector.
        return _plusCircled!!
    }

/**
 * This is the cache for PlusCircled. A null value means the vector has not been built yet.
 */
private var _plusCircled: ImageVector? = null

@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(
            imageVector = UnaIcons.x16.PlusCircled,
            contentDescription = null,
        )
    }
}
