/*
 * Builds and caches a 24 by 24 dp black vector image of a right-pointing arrow outline. The outer
 * tip reaches about x = 21.4 at y = 12, and the whole shape is drawn as one even-odd path. The
 * getter fills the private field on its first read and returns that instance afterward.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

public val UnaIcons.x24.Send: ImageVector
    get() {
        // Later reads return the image built by the first read.
        if (_send != null) {
            return _send!!
        }
        _send = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Send",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // This is the outer outline with rounded corners. The notch at (4.2495, 12) pulls
                // the back edge in toward the middle.
                moveTo(2.25981f, 5.88985f)
                curveTo(2.03996f, 4.35089f, 3.58306f, 3.16047f, 5.01582f, 3.76374f)
                lineTo(20.1992f, 10.1567f)
                curveTo(21.831f, 10.8438f, 21.831f, 13.1562f, 20.1992f, 13.8433f)
                lineTo(5.01582f, 20.2362f)
                curveTo(3.58306f, 20.8395f, 2.03996f, 19.6491f, 2.25981f, 18.1101f)
                lineTo(2.90202f, 13.6147f)
                curveTo(3.01066f, 12.8542f, 3.54145f, 12.2357f, 4.2495f, 12.0f)
                curveTo(3.54145f, 11.7643f, 3.01066f, 11.1458f, 2.90202f, 10.3853f)
                lineTo(2.25981f, 5.88985f)
                close()
                // The inner outline has its tip at (19.423, 12). Even-odd fill leaves only the
                // band between it and the outer outline filled.
                moveTo(19.423f, 12.0f)
                lineTo(4.23971f, 5.60701f)
                lineTo(4.88192f, 10.1025f)
                // This detour goes right to x = 13 and back. It keeps a filled bar, reaching in
                // from the back edge and ending in a rounded end at x = 13, inside the hole.
                lineTo(12.124f, 11.0077f)
                curveTo(12.6244f, 11.0703f, 13.0f, 11.4957f, 13.0f, 12.0f)
                curveTo(13.0f, 12.5043f, 12.6244f, 12.9297f, 12.124f, 12.9923f)
                lineTo(4.88192f, 13.8975f)
                lineTo(4.23971f, 18.393f)
                lineTo(19.423f, 12.0f)
                close()
            }
        }.build()
        return _send!!
    }

/**
 * Stays null until the first read of Send.
 */
private var _send: ImageVector? = null
