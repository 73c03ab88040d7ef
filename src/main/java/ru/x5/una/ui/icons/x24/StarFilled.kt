/*
 * Defines a 24-by-24 filled star as a Compose ImageVector, exposed as an extension property on
 * UnaIcons.x24. The getter builds the vector on its first read, stores it in a file-private field
 * and returns that same instance on every later read. A private preview renders it through a
 * Material3 Icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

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
 * Stays null until StarFilled is first read; after that it holds the built vector, so the path is
 * not rebuilt on later reads.
 */
private var _starFilled: ImageVector? = null

public val UnaIcons.x24.StarFilled: ImageVector
    get() {
        if (_starFilled != null) {
            return _starFilled!!
        }
        // Viewport and default size are both 24, so one path unit maps to one dp when the icon is
        // drawn at its default size.
        _starFilled = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.StarFilled", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The black fill is only a base colour, because Icon draws the vector with its tint.
            // The path has a single closed contour, so even-odd filling still fills the whole star
            // body.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                moveTo(13.3621f, 2.56546f)
                // Each curveTo rounds one of the five tips, and the lineTo steps between them
                // trace the inner corners; for example, (12, 17.946) is the notch between the two
                // bottom tips.
                curveTo(12.826f, 1.40315f, 11.174f, 1.40315f, 10.6379f, 2.56546f)
                lineTo(8.50501f, 7.18955f)
                lineTo(3.44814f, 7.78912f)
                curveTo(2.17705f, 7.93983f, 1.66657f, 9.51091f, 2.60632f, 10.38f)
                lineTo(6.345f, 13.8374f)
                lineTo(5.35257f, 18.832f)
                curveTo(5.10311f, 20.0875f, 6.43955f, 21.0585f, 7.55647f, 20.4333f)
                lineTo(12.0f, 17.946f)
                lineTo(16.4435f, 20.4333f)
                curveTo(17.5604f, 21.0585f, 18.8969f, 20.0875f, 18.6474f, 18.832f)
                lineTo(17.655f, 13.8374f)
                lineTo(21.3937f, 10.38f)
                curveTo(22.3334f, 9.51091f, 21.8229f, 7.93983f, 20.5518f, 7.78912f)
                lineTo(15.495f, 7.18955f)
                lineTo(13.3621f, 2.56546f)
                close()
            }
        }
        .build()
        return _starFilled!!
    }

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        // A null contentDescription marks the icon as decorative in the preview.
        Icon(imageVector = UnaIcons.x24.StarFilled, contentDescription = null)
    }
}
