/*
 * Defines a 16dp arrow pointing up and to the right as an extension property on UnaIcons.x16,
 * drawn as one filled vector path. The getter builds the ImageVector once, keeps it in the private
 * _arrowUpRight and returns the cached instance on later reads. The preview shows the icon inside
 * UnaThemeV2.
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

val UnaIcons.x16.ArrowUpRight: ImageVector
    get() {
        // The !! restates this check, since a mutable top-level var cannot be smart-cast.
        if (_arrowUpRight != null) {
            return _arrowUpRight!!
        }
        _arrowUpRight = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowUpRight",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // Icon applies its tint over this fill, so the black colour serves only as a mask.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The outline is an L-shaped corner plus a diagonal shaft. It starts at the
                // rounded left end of the top bar, with radius 0.75 since 5.14286 − 4.39286 =
                // 0.75.
                moveTo(4.39286f, 4.0f)
                curveTo(4.39286f, 3.58579f, 4.72864f, 3.25f, 5.14286f, 3.25f)
                horizontalLineTo(12.0f)
                // Rounds the outer top-right corner with radius 0.75 around (12, 4).
                curveTo(12.4142f, 3.25f, 12.75f, 3.58579f, 12.75f, 4.0f)
                verticalLineTo(10.8571f)
                curveTo(12.75f, 11.2714f, 12.4142f, 11.6071f, 12.0f, 11.6071f)
                curveTo(11.5858f, 11.6071f, 11.25f, 11.2714f, 11.25f, 10.8571f)
                // At (11.25, 5.81066) the vertical bar's inner edge meets the diagonal shaft that
                // runs down to the lower left.
                verticalLineTo(5.81066f)
                lineTo(4.53033f, 12.5303f)
                // These two curves round the shaft's lower-left end between (4.53, 12.53) and
                // (3.47, 11.47).
                curveTo(4.23744f, 12.8232f, 3.76256f, 12.8232f, 3.46967f, 12.5303f)
                curveTo(3.17678f, 12.2374f, 3.17678f, 11.7626f, 3.46967f, 11.4697f)
                // The path climbs back along the shaft's upper edge to (10.1893, 4.75), where the
                // shaft meets the top bar's lower edge. It then closes at the start point.
                lineTo(10.1893f, 4.75f)
                horizontalLineTo(5.14286f)
                curveTo(4.72864f, 4.75f, 4.39286f, 4.41421f, 4.39286f, 4.0f)
                close()
            }
        }.build()
        return _arrowUpRight!!
    }

@Suppress("ObjectPropertyName")
private var _arrowUpRight: ImageVector? = null

@Preview
@Composable
private fun IconPreview() = UnaThemeV2 {
    Icon(imageVector = UnaIcons.x16.ArrowUpRight, contentDescription = null)
}
