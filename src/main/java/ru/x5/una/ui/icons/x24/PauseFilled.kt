/*
 * Builds a 24 by 24 dp filled pause icon, a disc with two vertical bars cut out, once on first
 * access and caches it in a file-private field. The extension getter on UnaIcons.x24 returns the
 * cached ImageVector, and a private preview shows it inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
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
 * Same lazy pattern as the other icons: build on the first read, then return the same stored
 * instance on every read after that.
 */
public val UnaIcons.x24.PauseFilled: ImageVector
    get() {
        if (_pauseFilled != null) {
            return _pauseFilled!!
        }
        _pauseFilled = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PauseFilled", defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f,
        ).apply {
            // Black, stroke-free fill; EvenOdd turns the two bar subpaths nested inside the disc
            // into holes.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // Circle of radius 10 centred at (12, 11.9966), drawn as four cubic quarter-arcs
                // whose control offset 5.5228 is 10 times the usual 0.55228 circle factor.
                moveTo(12.0f, 21.9966f)
                curveTo(17.5228f, 21.9966f, 22.0f, 17.5194f, 22.0f, 11.9966f)
                curveTo(22.0f, 6.47373f, 17.5228f, 1.99658f, 12.0f, 1.99658f)
                curveTo(6.47715f, 1.99658f, 2.0f, 6.47373f, 2.0f, 11.9966f)
                curveTo(2.0f, 17.5194f, 6.47715f, 21.9966f, 12.0f, 21.9966f)
                close()
                // Left bar from x 9 to 11 and y 8 to 16 with half-circle ends of radius 1; it sits
                // inside the disc, so it is left unfilled.
                moveTo(10.0f, 8.00012f)
                curveTo(10.5523f, 8.00012f, 11.0f, 8.44784f, 11.0f, 9.00012f)
                verticalLineTo(15.0001f)
                curveTo(11.0f, 15.5524f, 10.5523f, 16.0001f, 10.0f, 16.0001f)
                curveTo(9.44772f, 16.0001f, 9.0f, 15.5524f, 9.0f, 15.0001f)
                verticalLineTo(9.00012f)
                curveTo(9.0f, 8.44784f, 9.44772f, 8.00012f, 10.0f, 8.00012f)
                close()
                // Right bar, the same shape as the left one moved 4 units to the right (x 13 to
                // 15), also cut out of the disc.
                moveTo(15.0f, 9.00012f)
                curveTo(15.0f, 8.44784f, 14.5523f, 8.00012f, 14.0f, 8.00012f)
                curveTo(13.4477f, 8.00012f, 13.0f, 8.44784f, 13.0f, 9.00012f)
                verticalLineTo(15.0001f)
                curveTo(13.0f, 15.5524f, 13.4477f, 16.0001f, 14.0f, 16.0001f)
                curveTo(14.5523f, 16.0001f, 15.0f, 15.5524f, 15.0f, 15.0001f)
                verticalLineTo(9.00012f)
                close()
            }
        }
            .build()
        return _pauseFilled!!
    }

/**
 * IDE preview rendering the icon without an accessibility label.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(
            imageVector = UnaIcons.x24.PauseFilled,
            contentDescription = null,
        )
    }
}

/**
 * Cache for PauseFilled; it stays null until the getter first builds the icon.
 */
private var _pauseFilled: ImageVector? = null
