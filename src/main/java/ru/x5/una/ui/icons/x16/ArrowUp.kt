/*
 * Defines an upward 16dp arrow as an extension property on UnaIcons.x16, drawn as one filled
 * vector path. The first read builds the ImageVector and caches it in the private _arrowUp, so
 * later reads return the stored instance. The preview shows the icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

val UnaIcons.x16.ArrowUp: ImageVector
    get() {
        // The !! is needed because a mutable top-level var cannot be smart-cast after the check.
        if (_arrowUp != null) {
            return _arrowUp!!
        }
        _arrowUp = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowUp",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // Icon tints the vector by default, so the black fill only defines coverage.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The path starts on the left of the tip at (7.47, 2.47) and rounds it through y
                // 2.18 before running down the right arm.
                moveTo(7.46967f, 2.46967f)
                curveTo(7.76257f, 2.17678f, 8.23744f, 2.17678f, 8.53033f, 2.46967f)
                lineTo(12.5303f, 6.46967f)
                curveTo(12.8232f, 6.76256f, 12.8232f, 7.23744f, 12.5303f, 7.53033f)
                curveTo(12.2374f, 7.82322f, 11.7626f, 7.82322f, 11.4697f, 7.53033f)
                // At (8.75, 4.81066) the right arm's inner edge meets the shaft, which spans x
                // 7.25 to 8.75, a width of 1.5.
                lineTo(8.75f, 4.81066f)
                verticalLineTo(13.0f)
                // These two curves round the bottom of the shaft with radius 0.75 about (8, 13),
                // reaching y 13.75.
                curveTo(8.75f, 13.4142f, 8.41422f, 13.75f, 8.0f, 13.75f)
                curveTo(7.58579f, 13.75f, 7.25f, 13.4142f, 7.25f, 13.0f)
                verticalLineTo(4.81066f)
                lineTo(4.53033f, 7.53033f)
                curveTo(4.23744f, 7.82322f, 3.76257f, 7.82322f, 3.46967f, 7.53033f)
                curveTo(3.17678f, 7.23744f, 3.17678f, 6.76256f, 3.46967f, 6.46967f)
                lineTo(7.46967f, 2.46967f)
                close()
            }
        }.build()
        // The getter reaches this point only after the assignment above, so the cache holds a
        // value.
        return _arrowUp!!
    }

@Suppress("ObjectPropertyName")
private var _arrowUp: ImageVector? = null

@Preview
@Composable
private fun IconPreview() = UnaThemeV2 {
    Icon(imageVector = UnaIcons.x16.ArrowUp, contentDescription = null)
}
