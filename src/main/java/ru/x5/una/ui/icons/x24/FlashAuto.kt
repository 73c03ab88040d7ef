/*
 * Defines a 24 by 24 vector icon as an extension property on UnaIcons.x24, drawn as one black path
 * with several subpaths under even-odd fill. The vector is built on first access, cached in a
 * file-private nullable field, and returned from that field afterwards. Because the fill is
 * even-odd, subpaths nested inside the circle alternate between holes and filled areas. A private
 * preview shows the icon in the UnaThemeV2 theme.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x24.FlashAuto: ImageVector
    get() {
        // Any read after the first returns the cached instance without rebuilding the path.
        if (_flashAuto != null) {
            return _flashAuto!!
        }
        // The viewport matches the 24 dp default size, so coordinates map one to one onto dp.
        _flashAuto = ImageVector.Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.FlashAuto", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f)
                .apply {
            // Even-odd fill is what lets the nested subpaths below cut into the circle and then
            // fill again.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null,
                    strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // This is the first closed outline, mixing straight edges with short corner
                // curves. It ends back at its start point (14.1581, 3.79873).
                moveTo(14.1581f, 3.79873f)
                curveTo(14.3645f, 2.9665f, 13.3673f, 2.69061f, 12.8137f, 3.42677f)
                lineTo(6.20599f, 12.2133f)
                curveTo(5.80661f, 12.7443f, 6.01643f, 13.3827f, 6.59036f, 13.3827f)
                horizontalLineTo(11.5326f)
                lineTo(11.5278f, 13.4023f)
                curveTo(12.4272f, 12.5341f, 13.6512f, 12.0f, 15.0f, 12.0f)
                curveTo(15.8042f, 12.0f, 16.564f, 12.1899f, 17.2372f, 12.5272f)
                lineTo(17.794f, 11.7867f)
                curveTo(18.1934f, 11.2557f, 17.9836f, 10.6173f, 17.4096f, 10.6173f)
                horizontalLineTo(12.4674f)
                lineTo(14.1581f, 3.79873f)
                close()
                // This is a separate small closed piece that starts and ends at (9.84185,
                // 20.2013).
                moveTo(9.84185f, 20.2013f)
                lineTo(10.2485f, 18.5612f)
                curveTo(10.4742f, 19.2485f, 10.8449f, 19.87f, 11.3244f, 20.3897f)
                lineTo(11.1863f, 20.5732f)
                curveTo(10.6327f, 21.3094f, 9.63549f, 21.0335f, 9.84185f, 20.2013f)
                close()
                // This is a circle centred at (15, 17) with radius 4. Each of its four cubic
                // curves uses control offsets of 2.2091, which is 4 × 0.5523, the standard cubic
                // approximation of a quarter arc.
                moveTo(19.0f, 17.0f)
                curveTo(19.0f, 19.2091f, 17.2091f, 21.0f, 15.0f, 21.0f)
                curveTo(12.7909f, 21.0f, 11.0f, 19.2091f, 11.0f, 17.0f)
                curveTo(11.0f, 14.7909f, 12.7909f, 13.0f, 15.0f, 13.0f)
                curveTo(17.2091f, 13.0f, 19.0f, 14.7909f, 19.0f, 17.0f)
                close()
                // This subpath lies wholly inside the circle, so it is covered twice and the
                // even-odd rule leaves it as a hole.
                moveTo(13.3958f, 19.2639f)
                curveTo(13.6076f, 19.2639f, 13.7256f, 19.1597f, 13.809f, 18.8889f)
                lineTo(14.1354f, 17.9097f)
                horizontalLineTo(15.8506f)
                lineTo(16.177f, 18.8889f)
                curveTo(16.2569f, 19.1563f, 16.3819f, 19.2639f, 16.5937f, 19.2639f)
                curveTo(16.8194f, 19.2639f, 16.9687f, 19.132f, 16.9687f, 18.9236f)
                curveTo(16.9687f, 18.8368f, 16.9479f, 18.7431f, 16.9097f, 18.6285f)
                lineTo(15.6076f, 14.9445f)
                curveTo(15.4895f, 14.5938f, 15.3194f, 14.4445f, 15.0034f, 14.4445f)
                curveTo(14.6874f, 14.4445f, 14.5173f, 14.5972f, 14.3958f, 14.9445f)
                lineTo(13.0937f, 18.6285f)
                curveTo(13.0486f, 18.7604f, 13.0277f, 18.8507f, 13.0277f, 18.934f)
                curveTo(13.0277f, 19.1354f, 13.177f, 19.2639f, 13.3958f, 19.2639f)
                close()
                // This triangle sits inside the previous hole, so it is covered three times and is
                // filled again.
                moveTo(14.3229f, 17.3056f)
                lineTo(14.9756f, 15.3021f)
                horizontalLineTo(15.0138f)
                lineTo(15.6631f, 17.3056f)
                horizontalLineTo(14.3229f)
                close()
            }
        }.build()
        return _flashAuto!!
    }

/**
 * This is the cache behind the getter. It is null until the first read.
 */
private var _flashAuto: ImageVector? = null
/**
 * This is only a preview. The theme wrapper supplies the content color that Icon uses as its tint.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.FlashAuto, contentDescription = null)
    }
}
