/*
 * Builds a 16 by 16 filled icon once, caches it in the file-private _pauseCircled, and returns the
 * same instance on later reads, while the preview shows it under UnaThemeV2. The path is a disc
 * with two rounded bars, and the even-odd fill rule makes the bars transparent holes inside it.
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
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x16.PauseCircled: ImageVector
    get() {
        // Only the first read builds the vector, and the rest return the stored one.
        if (_pauseCircled != null) {
            return _pauseCircled!!
        }
        _pauseCircled = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PauseCircled",
                defaultWidth = 16.0.dp, defaultHeight = 16.0.dp, viewportWidth = 16.0f,
                viewportHeight = 16.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha
                    = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                // Four cubic curves approximate a circle of radius 7 centred at (8, 8): 11.866 and
                // 4.13401 are 8 plus and minus 7 times the 0.552 circle factor.
                moveTo(15.0f, 8.0f)
                curveTo(15.0f, 11.866f, 11.866f, 15.0f, 8.0f, 15.0f)
                curveTo(4.13401f, 15.0f, 1.0f, 11.866f, 1.0f, 8.0f)
                curveTo(1.0f, 4.13401f, 4.13401f, 1.0f, 8.0f, 1.0f)
                curveTo(11.866f, 1.0f, 15.0f, 4.13401f, 15.0f, 8.0f)
                close()
                // Each bar is 1.5 wide and runs from y 5.25 to 10.75 with semicircular ends of
                // radius 0.75, so 0.41421 is 0.75 times the same factor. The bars sit at x 5.25 to
                // 6.75 and 9.25 to 10.75.
                moveTo(6.0f, 10.75f)
                curveTo(5.58579f, 10.75f, 5.25f, 10.4142f, 5.25f, 10.00f)
                lineTo(5.25f, 6.00f)
                curveTo(5.25f, 5.58579f, 5.58579f, 5.25f, 6.00f, 5.25f)
                curveTo(6.41421f, 5.25f, 6.75f, 5.58579f, 6.75f, 6.00f)
                lineTo(6.75f, 10.00f)
                curveTo(6.75f, 10.4142f, 6.41421f, 10.75f, 6.00f, 10.75f)
                close()
                moveTo(9.25f, 10.00f)
                curveTo(9.25f, 10.4142f, 9.58579f, 10.75f, 10.00f, 10.75f)
                curveTo(10.4142f, 10.75f, 10.75f, 10.4142f, 10.75f, 10.00f)
                lineTo(10.75f, 6.00f)
                curveTo(10.75f, 5.58579f, 10.4142f, 5.25f, 10.00f, 5.25f)
                curveTo(9.58579f, 5.25f, 9.25f, 5.58579f, 9.25f, 6.00f)
                lineTo(9.25f, 10.00f)
                close()
            }
        }
        .build()
        return _pauseCircled!!
    }

/**
 * Stays null until the getter first runs.
 */
private var _pauseCircled: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(imageVector = UnaIcons.x16.PauseCircled, contentDescription = null)
    }
}
