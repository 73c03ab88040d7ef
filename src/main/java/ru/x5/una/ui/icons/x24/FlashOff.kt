/*
 * Defines a 24 dp flash-off icon as an ImageVector extension property on UnaIcons.x24. It is drawn
 * as one filled path made of three closed outlines in a 24 by 24 viewport. The getter builds the
 * vector on first read and stores it in the file-private _flashOff, so later reads return that
 * same instance. A preview composable shows the result inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

val UnaIcons.x24.FlashOff: ImageVector
    get() {
        // Returning the stored vector skips rebuilding the path. The !! is needed because Kotlin
        // cannot smart-cast a mutable top-level property after a null check.
        if (_flashOff != null) {
            return _flashOff!!
        }
        _flashOff = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.FlashOff", defaultWidth = 24.0.dp, defaultHeight =
                    24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // EvenOdd decides inside or outside by the parity of edge crossings, so any area where
            // the three outlines overlap is left unfilled rather than filled twice.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd
            ) {
                // The first outline is a rounded diagonal bar running from about (18.7, 18.7) to
                // (5.3, 5.3). It is joined to the lower half of the bolt and closes back at
                // (14.609, 16.022).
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
                // The second and third outlines are the right tip and the top end of the bolt.
                // They start beside the bar instead of continuing through it, which leaves a gap
                // where the bar crosses the bolt.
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
        }
            .build()
        return _flashOff!!
    }

/**
 * Holds the built vector after the first getter call and is null until then.
 */
private var _flashOff: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    // Icon applies its own tint, so the black fill in the path does not decide the color shown. A
    // null contentDescription marks the icon as decorative.
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.FlashOff, contentDescription = null)
    }
}
