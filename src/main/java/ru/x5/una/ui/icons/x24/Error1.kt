/*
 * Lazily builds and caches a 24 by 24 dp vector icon: a ring of radius 10 and 8 around (12, 12),
 * crossed by a diagonal bar from lower left to upper right. The getter on UnaIcons.x24 builds the
 * ImageVector once, keeps it in the private _error1 field and returns that instance on later
 * reads. A preview shows it in UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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

public val UnaIcons.x24.Error1: ImageVector
    get() {
        if (_error1 != null) {
            return _error1!!
        }
        _error1 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Error1",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // With even-odd fill, the two pieces cut from the radius-8 circle also lie inside the
            // outer circle, so they are enclosed twice and stay empty. The ring and the gap
            // between the pieces are enclosed once and are painted, which forms the bar.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.Companion.EvenOdd
            ) {
                // Lower-right piece of the inner circle, cut off by a straight edge from about
                // (7.2, 18.2) to (18.32, 7.09); the short curve near the start rounds that end of
                // the edge.
                moveTo(20.0f, 12.0f)
                curveTo(20.0f, 16.4183f, 16.4183f, 20.0f, 12.0f, 20.0f)
                curveTo(10.1466f, 20.0f, 8.44044f, 19.3697f, 7.08409f, 18.3119f)
                curveTo(7.12717f, 18.2808f, 7.16834f, 18.2459f, 7.20711f, 18.2071f)
                lineTo(18.3199f, 7.09436f)
                curveTo(19.3729f, 8.44904f, 20.0f, 10.1513f, 20.0f, 12.0f)
                close()
                // Upper-left piece, mirrored across the bar, with its straight edge from (5.79,
                // 16.79) to (16.91, 5.68).
                moveTo(16.9056f, 5.68014f)
                curveTo(15.551f, 4.62708f, 13.8487f, 4.0f, 12.0f, 4.0f)
                curveTo(7.58172f, 4.0f, 4.0f, 7.58172f, 4.0f, 12.0f)
                curveTo(4.0f, 13.8534f, 4.63025f, 15.5596f, 5.68813f, 16.9159f)
                curveTo(5.7192f, 16.8728f, 5.75412f, 16.8317f, 5.79289f, 16.7929f)
                lineTo(16.9056f, 5.68014f)
                close()
                // Outer circle of radius 10; its four quarter arcs use control offsets of 5.5228,
                // about 0.5523 times the radius.
                moveTo(22.0f, 12.0f)
                curveTo(22.0f, 17.5228f, 17.5228f, 22.0f, 12.0f, 22.0f)
                curveTo(6.47715f, 22.0f, 2.0f, 17.5228f, 2.0f, 12.0f)
                curveTo(2.0f, 6.47715f, 6.47715f, 2.0f, 12.0f, 2.0f)
                curveTo(17.5228f, 2.0f, 22.0f, 6.47715f, 22.0f, 12.0f)
                close()
            }
        }.build()

        return _error1!!
    }

/**
 * Holds the built icon; it is null until Error1 is first read.
 */
private var _error1: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        // A null contentDescription marks the icon as decorative; Icon tints the black fill with
        // the current content color.
        Icon(imageVector = UnaIcons.x24.Error1, contentDescription = null)
    }
}
