/*
 * Builds the 24 by 24 send icon, a paper-plane outline, as a Compose ImageVector exposed on
 * UnaIcons.x24. The getter builds it on first read, caches it in a private top-level variable and
 * returns the cached instance on every later read. A private preview renders it inside UnaThemeV2
 * in light and dark modes.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

val UnaIcons.x24.Send: ImageVector
    get() {
        // The builder runs only while the cache is empty. The !! is covered by the null check just
        // made.
        if (_send != null) {
            return _send!!
        }
        _send = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Send",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The second subpath lies inside the first, so even-odd fill cuts it out. This leaves
            // an outlined arrowhead plus a stem reaching in from the left.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outer outline is mirror-symmetric about y = 12, for example 5.88985 +
                // 18.1101 = 24. It forms a rounded triangle with a rounded tip on the right and a
                // notch on the left at (4.2495, 12).
                moveTo(2.25981f, 5.88985f)
                curveTo(2.03996f, 4.35089f, 3.58306f, 3.16047f, 5.01582f, 3.76374f)
                lineTo(20.1992f, 10.1567f)
                curveTo(21.8310f, 10.8438f, 21.8310f, 13.1562f, 20.1992f, 13.8433f)
                lineTo(5.01582f, 20.2362f)
                curveTo(3.58306f, 20.8395f, 2.03996f, 19.6491f, 2.25981f, 18.1101f)
                lineTo(2.90202f, 13.6147f)
                curveTo(3.01066f, 12.8542f, 3.54145f, 12.2357f, 4.2495f, 12.0f)
                curveTo(3.54145f, 11.7643f, 3.01066f, 11.1458f, 2.90202f, 10.3853f)
                lineTo(2.25981f, 5.88985f)
                close()
                // The hole is traced from its tip at (19.423, 12). Its detour to (13, 12), rounded
                // about (12, 12), leaves a tapered stem in the fill. The stem is about 3.8 units
                // tall at x = 4.88 (13.8975 − 10.1025) and narrows to about 2 at x = 12.
                moveTo(19.4230f, 12.0f)
                lineTo(4.23971f, 5.60701f)
                lineTo(4.88192f, 10.1025f)
                lineTo(12.1240f, 11.0077f)
                curveTo(12.6244f, 11.0703f, 13.0000f, 11.4957f, 13.0000f, 12.0f)
                curveTo(13.0000f, 12.5043f, 12.6244f, 12.9297f, 12.1240f, 12.9923f)
                lineTo(4.88192f, 13.8975f)
                lineTo(4.23971f, 18.3930f)
                lineTo(19.4230f, 12.0f)
                close()
            }
        }.build()

        return _send!!
    }

/**
 * This cache is written only by the Send getter.
 */
private var _send: ImageVector? = null

/**
 * The preview draws the black fill as is over the theme background, since no color filter is
 * passed.
 */
@PreviewLightDark
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(
            modifier = Modifier.background(MaterialTheme.colorScheme.background),
            imageVector = UnaIcons.x24.Send,
            contentDescription = null
        )
    }
}
