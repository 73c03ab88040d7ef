/*
 * Supplies a 16×16 pause icon as an extension property on UnaIcons.x16. It builds the ImageVector
 * on the first read and keeps it in a private file-level variable, so later reads return that same
 * object. The shape is two opaque black bars with rounded corners, at x 4–7 and x 9–12, each
 * spanning y 3 to 13 in a 16-unit viewport. A preview composable draws the icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

@Suppress("UnusedReceiverParameter", "ObjectPropertyName")
public val UnaIcons.x16.PlayerPause: ImageVector
    get() {
        // Once the vector has been built, it is returned here instead of being rebuilt on each
        // read.
        if (_playerPause != null) {
            return _playerPause!!
        }
        _playerPause = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PlayerPause",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // There is one filled path and no stroke. The two bars are separate closed subpaths
            // that never overlap, so the even-odd rule fills them just as nonzero would.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // On the left bar, each corner is a cubic curve 0.5 wide and 0.625 tall, for
                // example from (4.5, 3) to (4, 3.625). Straight edges join the corners.
                moveTo(4.5f, 3.0f)
                curveTo(4.22386f, 3.0f, 4.0f, 3.27982f, 4.0f, 3.625f)
                verticalLineTo(12.375f)
                curveTo(4.0f, 12.7202f, 4.22386f, 13.0f, 4.5f, 13.0f)
                horizontalLineTo(6.5f)
                curveTo(6.77614f, 13.0f, 7.0f, 12.7202f, 7.0f, 12.375f)
                verticalLineTo(3.625f)
                curveTo(7.0f, 3.27982f, 6.77614f, 3.0f, 6.5f, 3.0f)
                horizontalLineTo(4.5f)
                close()
                // The right bar is the left bar shifted 5 units right, which leaves a 2-unit gap
                // between x 7 and x 9.
                moveTo(9.5f, 3.0f)
                curveTo(9.22386f, 3.0f, 9.0f, 3.27982f, 9.0f, 3.625f)
                verticalLineTo(12.375f)
                curveTo(9.0f, 12.7202f, 9.22386f, 13.0f, 9.5f, 13.0f)
                horizontalLineTo(11.5f)
                curveTo(11.7761f, 13.0f, 12.0f, 12.7202f, 12.0f, 12.375f)
                verticalLineTo(3.625f)
                curveTo(12.0f, 3.27982f, 11.7761f, 3.0f, 11.5f, 3.0f)
                horizontalLineTo(9.5f)
                close()
            }
        }.build()
        // The !! holds because the assignment above has just set the variable.
        return _playerPause!!
    }

/**
 * This is the backing cache for PlayerPause. It stays null until the getter first runs.
 */
private var _playerPause: ImageVector? = null

@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(
            imageVector = UnaIcons.x16.PlayerPause,
            contentDescription = null,
        )
    }
}
