/*
 * Defines a 16×16 downward chevron vector as an extension property on UnaIcons.x16. It is built
 * from a single filled path on first access and cached in a file-private variable for later reads.
 * A preview composable draws it under UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Cached vector. It is null before the first read of the getter and reused afterwards.
 */
private var _chevron1Down: ImageVector? = null

/**
 * Стрелка вниз.
 */
public val UnaIcons.x16.Chevron1Down: ImageVector
    get() {
        if (_chevron1Down != null) return _chevron1Down!!

        _chevron1Down = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Chevron1Down",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).addPath(
            pathData = PathBuilder().apply {
                // Starts at the tip (8, 10.75) and runs up to rounded arm ends near (12.03, 6.5)
                // and (3.97, 6.5). The inner corner sits at (8, 8.94). The edges have slope ±1 and
                // are offset by 2.12 along y, so each arm is 2.12/√2 ≈ 1.5 units thick.
                moveTo(8.0f, 10.75f)
                curveTo(8.19891f, 10.75f, 8.38968f, 10.671f, 8.53033f, 10.5303f)
                lineTo(12.0303f, 7.03035f)
                curveTo(12.3232f, 6.73746f, 12.3232f, 6.26258f, 12.0303f, 5.96969f)
                curveTo(11.7374f, 5.6768f, 11.2625f, 5.6768f, 10.9696f, 5.96969f)
                lineTo(8.0f, 8.93934f)
                lineTo(5.03037f, 5.96969f)
                curveTo(4.73748f, 5.6768f, 4.26261f, 5.6768f, 3.96971f, 5.96969f)
                curveTo(3.67682f, 6.26258f, 3.67682f, 6.73745f, 3.96971f, 7.03035f)
                lineTo(7.46967f, 10.5303f)
                curveTo(7.61032f, 10.671f, 7.80109f, 10.75f, 8.0f, 10.75f)
                close()
            }.nodes,
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1f,
            strokeAlpha = 1f,
            pathFillType = PathFillType.EvenOdd,
        ).build()

        return _chevron1Down!!
    }

@Preview(showBackground = true)
@Composable
private fun IconPreview(){
    UnaThemeV2 { Column {
        Icon(UnaIcons.x16.Chevron1Down, "")
    } }
}
