/*
 * Builds the 24 dp black icon once on first read and caches it in a private field. Its three
 * closed subpaths are a 2-unit-wide diagonal bar from about (5, 5) to (19, 19) merged with the
 * bolt's lower half, plus two upper bolt fragments set apart from the bar.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

val UnaIcons.x24.FlashOff: ImageVector
    get() {
        if (_flashOff != null) return _flashOff!!
        _flashOff = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.FlashOff",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                strokeAlpha = 1f, strokeLineWidth = 0f, pathFillType = PathFillType.EvenOdd,
            ) {
                // Starts where the bolt meets the bar's upper edge, on the line y − x = 1.413. It
                // traces the bar's rounded ends and comes back along that line at (8.178, 9.591),
                // so the bar and the lower bolt fill as one shape.
                moveTo(14.609f, 16.022f)
                lineTo(17.2941f, 18.7071f)
                curveTo(17.6846f, 19.0976f, 18.3178f, 19.0976f, 18.7083f, 18.7071f)
                curveTo(19.0988f, 18.3166f, 19.0988f, 17.6834f, 18.7083f, 17.2929f)
                lineTo(6.70711f, 5.29167f)
                curveTo(6.31658f, 4.90115f, 5.68342f, 4.90115f, 5.29289f, 5.29167f)
                curveTo(4.90237f, 5.6822f, 4.90237f, 6.31536f, 5.29289f, 6.70589f)
                lineTo(8.178f, 9.591f)
                lineTo(6.20599f, 12.2133f)
                curveTo(5.80661f, 12.7443f, 6.01643f, 13.3827f, 6.59036f, 13.3827f)
                horizontalLineTo(11.5326f)
                lineTo(9.84185f, 20.2013f)
                curveTo(9.63549f, 21.0335f, 10.6327f, 21.3094f, 11.1863f, 20.5732f)
                lineTo(14.609f, 16.022f)
                close()
                // Both upper fragments are cut along y − x = −4.1225, while the bar's lower edge
                // lies on y − x = −1.4154. This leaves a gap of about 1.91 units between the bar
                // and the bolt.
                moveTo(17.794f, 11.7867f)
                lineTo(16.985f, 12.8625f)
                lineTo(14.7398f, 10.6173f)
                horizontalLineTo(17.4096f)
                curveTo(17.9836f, 10.6173f, 18.1934f, 11.2557f, 17.794f, 11.7867f)
                close()
                moveTo(14.1581f, 3.79873f)
                lineTo(12.9189f, 8.79636f)
                lineTo(10.554f, 6.43149f)
                lineTo(12.8137f, 3.42677f)
                curveTo(13.3673f, 2.69061f, 14.3645f, 2.9665f, 14.1581f, 3.79873f)
                close()
            }
        }.build()
        return _flashOff!!
    }

private var _flashOff: ImageVector? = null
