/*
 * Defines a right-pointing 16dp arrow as an extension property on UnaIcons.x16, drawn as one
 * filled vector path. The getter builds the ImageVector on first access, stores it in the private
 * file-level _arrowRight and returns that same instance on every later access. The preview shows
 * the icon inside UnaThemeV2.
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

val UnaIcons.x16.ArrowRight: ImageVector
    get() {
        // The !! only repeats this null check, because a mutable top-level var cannot be
        // smart-cast.
        if (_arrowRight != null) {
            return _arrowRight!!
        }
        // The viewport matches the default size, so one path unit is one dp.
        _arrowRight = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowRight",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // Material3 Icon tints the vector with the content color by default, so this black
            // fill acts only as a shape mask.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The outline starts just below the tip at x 13.53, passes round the tip and then
                // traces the upper arm, the shaft, the lower arm and back.
                moveTo(13.5303f, 8.53033f)
                curveTo(13.8232f, 8.23744f, 13.8232f, 7.76256f, 13.5303f, 7.46967f)
                lineTo(9.53033f, 3.46967f)
                curveTo(9.23744f, 3.17678f, 8.76256f, 3.17678f, 8.46967f, 3.46967f)
                curveTo(8.17678f, 3.76256f, 8.17678f, 4.23744f, 8.46967f, 4.53033f)
                // At x 11.1893 the inner edges of both arms meet the shaft, which is 1.5 units
                // thick, from y 7.25 to 8.75.
                lineTo(11.1893f, 7.25f)
                lineTo(3.0f, 7.25f)
                // These two curves round the tail with radius 0.75: the offset 0.41421 is about
                // 0.5523 × 0.75, the usual cubic quarter-circle factor, so (3, 7.25) joins (2.25,
                // 8) and then (3, 8.75).
                curveTo(2.58579f, 7.25f, 2.25f, 7.58579f, 2.25f, 8.0f)
                curveTo(2.25f, 8.41421f, 2.58579f, 8.75f, 3.0f, 8.75f)
                lineTo(11.1893f, 8.75f)
                lineTo(8.46967f, 11.4697f)
                curveTo(8.17678f, 11.7626f, 8.17678f, 12.2374f, 8.46967f, 12.5303f)
                curveTo(8.76256f, 12.8232f, 9.23744f, 12.8232f, 9.53033f, 12.5303f)
                lineTo(13.5303f, 8.53033f)
                close()
            }
        }.build()
        return _arrowRight!!
    }

@Suppress("ObjectPropertyName")
private var _arrowRight: ImageVector? = null

@Preview
@Composable
private fun IconPreview() = UnaThemeV2 {
    Icon(imageVector = UnaIcons.x16.ArrowRight, contentDescription = null)
}
