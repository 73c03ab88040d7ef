/*
 * Each access to UnaIcons.x24.Develop returns a 24 by 24 icon of a slanted bar between two angle
 * brackets. It is built on the first call and cached in a file-private variable, so later calls
 * skip the Builder. All three shapes are closed subpaths of one black path. The preview shows the
 * icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x24.Develop: ImageVector
    get() {
        // After the first build this branch is always taken, so the Builder code below runs only
        // while the cache is null.
        if (_develop != null) {
            return _develop!!
        }
        _develop = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Develop", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Each of the three shapes ends with close(), so each is filled as its own closed
            // outline in the same single path.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                // The slanted bar runs from about (14.9,5.1) at the top to (9.1,18.9) at the
                // bottom and is about 2 units wide. The curves at each end round off the bar's
                // tips.
                moveTo(14.8846f, 5.07706f)
                curveTo(15.3944f, 5.28948f, 15.6355f, 5.87495f, 15.4231f, 6.38475f)
                lineTo(10.4231f, 18.3848f)
                curveTo(10.2107f, 18.8946f, 9.62519f, 19.1356f, 9.11539f, 18.9232f)
                curveTo(8.60558f, 18.7108f, 8.36451f, 18.1253f, 8.57692f, 17.6155f)
                lineTo(13.5769f, 5.61552f)
                curveTo(13.7893f, 5.10572f, 14.3748f, 4.86464f, 14.8846f, 5.07706f)
                close()
                // The left bracket has its tip at (1,12) and arms reaching back to about (7.8,7.4)
                // and (7.8,16.6). The inner corner at (3.60078,12.0001) sets the stroke thickness
                // at the tip.
                moveTo(7.78087f, 7.37544f)
                curveTo(8.12588f, 7.80671f, 8.05596f, 8.436f, 7.62469f, 8.78101f)
                lineTo(3.60078f, 12.0001f)
                lineTo(7.62469f, 15.2193f)
                curveTo(8.05596f, 15.5643f, 8.12588f, 16.1936f, 7.78087f, 16.6248f)
                curveTo(7.43586f, 17.0561f, 6.80657f, 17.126f, 6.37531f, 16.781f)
                lineTo(1.3753f, 12.781f)
                curveTo(1.13809f, 12.5912f, 1.0f, 12.3039f, 1.0f, 12.0001f)
                curveTo(1.0f, 11.6964f, 1.13809f, 11.409f, 1.3753f, 11.2193f)
                lineTo(6.37531f, 7.21927f)
                curveTo(6.80657f, 6.87426f, 7.43586f, 6.94418f, 7.78087f, 7.37544f)
                close()
                // The right bracket mirrors the left one about x = 12, so each x value is 24 minus
                // its left counterpart. For example, 24 − 7.62469 = 16.3753 and 24 − 3.60078 =
                // 20.3992 for the inner corner.
                moveTo(16.3753f, 8.78101f)
                curveTo(15.944f, 8.436f, 15.8741f, 7.80671f, 16.2191f, 7.37544f)
                curveTo(16.5641f, 6.94418f, 17.1934f, 6.87426f, 17.6247f, 7.21927f)
                lineTo(22.6247f, 11.2193f)
                curveTo(22.8619f, 11.409f, 23.0f, 11.6964f, 23.0f, 12.0001f)
                curveTo(23.0f, 12.3039f, 22.8619f, 12.5912f, 22.6247f, 12.781f)
                lineTo(17.6247f, 16.781f)
                curveTo(17.1934f, 17.126f, 16.5641f, 17.0561f, 16.2191f, 16.6248f)
                curveTo(15.8741f, 16.1936f, 15.944f, 15.5643f, 16.3753f, 15.2193f)
                lineTo(20.3992f, 12.0001f)
                lineTo(16.3753f, 8.78101f)
                close()
            }
        }
                .build()
        return _develop!!
    }

/**
 * Backing cache for the Develop getter, visible only in this file.
 */
private var _develop: ImageVector? = null

/**
 * Top-level private functions are file-private, so this IconPreview and the one in Desktop.kt do
 * not clash even though they share a package.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.Develop, contentDescription = null)
    }
}
