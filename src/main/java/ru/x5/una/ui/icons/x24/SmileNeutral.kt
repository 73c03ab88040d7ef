/*
 * Defines a 24 by 24 neutral face icon, a rounded square frame with two round eyes and a straight
 * mouth, as an extension property on UnaIcons.x24, along with an IDE preview. The getter builds
 * the ImageVector only when its file-private cache is null, then returns the cached instance on
 * every later read. All shapes go into one even-odd path, so the nesting of contours decides which
 * regions are filled.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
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
 * Cache for the built vector. It stays null until SmileNeutral is first read and is never cleared
 * in this file.
 */
private var _smileNeutral: ImageVector? = null

val UnaIcons.x24.SmileNeutral: ImageVector
    get() {
        if (_smileNeutral != null) {
            return _smileNeutral!!
        }
        _smileNeutral = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.SmileNeutral",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // With even-odd fill, the inner square cut from the outer one leaves a 2-unit frame.
            // The eyes and mouth sit inside both squares, are covered three times, and are filled.
            path(
                fill = SolidColor(Color.Black),
                pathFillType = PathFillType.EvenOdd
            ) {
                // Inner square from (3,3) to (21,21) with radius-2 corners: 5 − 2 × 0.55228 =
                // 3.89543.
                moveTo(3f, 5f)
                curveTo(3f, 3.89543f, 3.89543f, 3f, 5f, 3f)
                horizontalLineTo(19f)
                curveTo(20.1046f, 3f, 21f, 3.89543f, 21f, 5f)
                verticalLineTo(19f)
                curveTo(21f, 20.1046f, 20.1046f, 21f, 19f, 21f)
                horizontalLineTo(5f)
                curveTo(3.89543f, 21f, 3f, 20.1046f, 3f, 19f)
                verticalLineTo(5f)
                close()
                // Outer square from (1,1) to (23,23) with radius-4 corners: 5 − 4 × 0.55228 =
                // 2.79086.
                moveTo(5f, 1f)
                curveTo(2.79086f, 1f, 1f, 2.79086f, 1f, 5f)
                verticalLineTo(19f)
                curveTo(1f, 21.2091f, 2.79086f, 23f, 5f, 23f)
                horizontalLineTo(19f)
                curveTo(21.2091f, 23f, 23f, 21.2091f, 23f, 19f)
                verticalLineTo(5f)
                curveTo(23f, 2.79086f, 21.2091f, 1f, 19f, 1f)
                horizontalLineTo(5f)
                close()
                // Left eye, a circle of radius 1.5 centred at (6.5,8.5).
                moveTo(6.5f, 10f)
                curveTo(7.32843f, 10f, 8f, 9.32843f, 8f, 8.5f)
                curveTo(8f, 7.67157f, 7.32843f, 7f, 6.5f, 7f)
                curveTo(5.67157f, 7f, 5f, 7.67157f, 5f, 8.5f)
                curveTo(5f, 9.32843f, 5.67157f, 10f, 6.5f, 10f)
                close()
                // Right eye, a circle of radius 1.5 centred at (17.5,8.5), started at its
                // rightmost point.
                moveTo(19f, 8.5f)
                curveTo(19f, 9.32843f, 18.3284f, 10f, 17.5f, 10f)
                curveTo(16.6716f, 10f, 16f, 9.32843f, 16f, 8.5f)
                curveTo(16f, 7.67157f, 16.6716f, 7f, 17.5f, 7f)
                curveTo(18.3284f, 7f, 19f, 7.67157f, 19f, 8.5f)
                close()
                // Mouth: a capsule from x 8 to 16 and y 12 to 14, with radius-1 round ends.
                moveTo(9f, 12f)
                curveTo(8.44772f, 12f, 8f, 12.4477f, 8f, 13f)
                curveTo(8f, 13.5523f, 8.44772f, 14f, 9f, 14f)
                horizontalLineTo(15f)
                curveTo(15.5523f, 14f, 16f, 13.5523f, 16f, 13f)
                curveTo(16f, 12.4477f, 15.5523f, 12f, 15f, 12f)
                horizontalLineTo(9f)
                close()
            }
        }.build()
        return _smileNeutral!!
    }


@Preview
@Composable
private fun IconPreview() {
    // Icon uses the theme's current content colour as its default tint, so the black path fill is
    // recoloured here.
    UnaThemeV2 {
        Icon(
            imageVector = UnaIcons.x24.SmileNeutral,
            contentDescription = "SmileNeutral"
        )
    }
}
