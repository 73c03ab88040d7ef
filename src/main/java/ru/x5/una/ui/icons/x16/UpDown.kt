/*
 * Builds a 16 by 16 dp vector icon of two side-by-side arrows, the left one pointing up and the
 * right one pointing down, and exposes it as an extension property on UnaIcons.x16. The getter
 * builds the ImageVector on first access and stores it in the private file-level field. Later
 * calls return that same instance. A private preview renders the icon inside UnaThemeV2 for
 * tooling only.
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

/**
 * Icon tints the vector with the current content color by default, so the black fill set below
 * does not decide the displayed color.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(
            UnaIcons.x16.UpDown,
            contentDescription = null
        )
    }
}

/**
 * Stays null until the getter first runs, then keeps the built vector.
 */
private var _upDown: ImageVector? = null

val UnaIcons.x16.UpDown: ImageVector
    get() {
        if (_upDown != null) {
            return _upDown!!
        }

        // The viewport matches the 16 dp default size, so one path unit is one dp at the default
        // size.
        _upDown = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.UpDown",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The first subpath is the up arrow. Its tip sits near (4, 1.25) and its head
                // spans x 0.18 to 7.82. The shaft is 1.5 units wide, from x 3.25 to 4.75, and ends
                // in a rounded cap at y 14.75.
                moveTo(4.53033f, 1.46967f)
                curveTo(4.23744f, 1.17678f, 3.76256f, 1.17678f, 3.46967f, 1.46967f)
                lineTo(0.46967f, 4.46967f)
                curveTo(0.176777f, 4.76256f, 0.176777f, 5.23744f, 0.46967f, 5.53033f)
                curveTo(0.762563f, 5.82322f, 1.23744f, 5.82322f, 1.53033f, 5.53033f)
                lineTo(3.25f, 3.81066f)
                verticalLineTo(14.0f)
                curveTo(3.25f, 14.4142f, 3.58579f, 14.75f, 4.0f, 14.75f)
                curveTo(4.41421f, 14.75f, 4.75f, 14.4142f, 4.75f, 14.0f)
                verticalLineTo(3.81066f)
                lineTo(6.46967f, 5.53033f)
                curveTo(6.76256f, 5.82322f, 7.23744f, 5.82322f, 7.53033f, 5.53033f)
                curveTo(7.82322f, 5.23744f, 7.82322f, 4.76256f, 7.53033f, 4.46967f)
                lineTo(4.53033f, 1.46967f)
                close()
                // The second subpath mirrors the first vertically around x 12, with the head near
                // y 14.75 and the shaft rounded off at y 1.25. The two shapes never overlap, so
                // the even-odd rule fills both completely.
                moveTo(8.46967f, 11.5303f)
                lineTo(11.4697f, 14.5303f)
                curveTo(11.7626f, 14.8232f, 12.2374f, 14.8232f, 12.5303f, 14.5303f)
                lineTo(15.5303f, 11.5303f)
                curveTo(15.8232f, 11.2374f, 15.8232f, 10.7626f, 15.5303f, 10.4697f)
                curveTo(15.2374f, 10.1768f, 14.7626f, 10.1768f, 14.4697f, 10.4697f)
                lineTo(12.75f, 12.1893f)
                verticalLineTo(2.0f)
                curveTo(12.75f, 1.58579f, 12.4142f, 1.25f, 12.0f, 1.25f)
                curveTo(11.5858f, 1.25f, 11.25f, 1.58579f, 11.25f, 2.0f)
                verticalLineTo(12.1893f)
                lineTo(9.53033f, 10.4697f)
                curveTo(9.23744f, 10.1768f, 8.76256f, 10.1768f, 8.46967f, 10.4697f)
                curveTo(8.17678f, 10.7626f, 8.17678f, 11.2374f, 8.46967f, 11.5303f)
                close()
            }
        }
            .build()

        return _upDown!!
    }
