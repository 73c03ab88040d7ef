/*
 * Defines a 16-by-16 left-arrow icon as an extension property on UnaIcons.x16. It is built lazily:
 * the first getter read constructs the vector and stores it in the file-private _arrowLeft field,
 * and later reads reuse it. The preview renders the icon inside UnaThemeV2 with no content
 * description.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x16.ArrowLeft: ImageVector
    get() {
        // When a value is already cached it is returned, so the path data runs at most once while
        // the field stays set.
        if (_arrowLeft != null) {
            return _arrowLeft!!
        }
        _arrowLeft = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowLeft",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // Only the black fill draws anything because the stroke is null. With a single
            // outline, EvenOdd gives the same result as a nonzero fill.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // The trace starts at the rounded end of the upper head arm. It goes down to the
                // shaft at (4.81, 7.25) and along the shaft to x 13, which has a round cap centred
                // at (13, 8).
                moveTo(7.53033f, 3.46967f)
                curveTo(7.82322f, 3.76256f, 7.82322f, 4.23744f, 7.53033f, 4.53033f)
                lineTo(4.81066f, 7.25f)
                lineTo(13f, 7.25f)
                curveTo(13.4142f, 7.25f, 13.75f, 7.58579f, 13.75f, 8f)
                curveTo(13.75f, 8.41421f, 13.4142f, 8.75f, 13f, 8.75f)
                lineTo(4.81066f, 8.75f)
                // The lower arm mirrors the upper one about y = 8. The rounded tip near x 2.25
                // then leads back up the upper arm to the start point.
                lineTo(7.53033f, 11.4697f)
                curveTo(7.82322f, 11.7626f, 7.82322f, 12.2374f, 7.53033f, 12.5303f)
                curveTo(7.23744f, 12.8232f, 6.76256f, 12.8232f, 6.46967f, 12.5303f)
                lineTo(2.46967f, 8.53033f)
                curveTo(2.17678f, 8.23744f, 2.17678f, 7.76256f, 2.46967f, 7.46967f)
                lineTo(6.46967f, 3.46967f)
                curveTo(6.76256f, 3.17678f, 7.23744f, 3.17678f, 7.53033f, 3.46967f)
                close()
            }
        }.build()

        // This is the value stored just above, so the assertion is not null-checked in vain.
        return _arrowLeft!!
    }

/**
 * Null until ArrowLeft is first read, then keeps the built vector for reuse.
 */
private var _arrowLeft: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(
            imageVector = UnaIcons.x16.ArrowLeft,
            contentDescription = null,
        )
    }
}
