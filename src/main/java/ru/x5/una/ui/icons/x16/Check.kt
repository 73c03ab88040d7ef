/*
 * Defines a 16×16 check-mark vector as an extension property on UnaIcons.x16. The getter builds it
 * on first access from one filled path and keeps it in a file-private variable, so later reads
 * skip the build. A preview composable shows it inside UnaThemeV2 in the IDE.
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
 * Holds the built vector. It is null until the getter first runs; after that, each read returns
 * this same instance.
 */
private var _check: ImageVector? = null

/**
 * Галочка.
 */
public val UnaIcons.x16.Check: ImageVector
    get() {
        if (_check != null) return _check!!

        _check = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Check",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).addPath(
            pathData = PathBuilder().apply {
                // Traces the outline of a thick tick, clockwise. It runs from the rounded
                // upper-right cap down to the bottom corner near (6.5, 12.3), then out to the
                // rounded left end near (2.4, 8). It returns along the inner edge through (6.46,
                // 10.48) and closes at the start.
                moveTo(13.5303f, 4.46967f)
                curveTo(13.8232f, 4.76256f, 13.8232f, 5.23744f, 13.5303f, 5.53033f)
                lineTo(7.03032f, 12.0303f)
                curveTo(6.7532f, 12.3074f, 6.30945f, 12.3245f, 6.01189f, 12.0694f)
                lineTo(2.51189f, 9.06944f)
                curveTo(2.1974f, 8.79988f, 2.16098f, 8.3264f, 2.43055f, 8.01191f)
                curveTo(2.70011f, 7.69741f, 3.17359f, 7.66099f, 3.48808f, 7.93056f)
                lineTo(6.46076f, 10.4786f)
                lineTo(12.4697f, 4.46967f)
                curveTo(12.7626f, 4.17678f, 13.2374f, 4.17678f, 13.5303f, 4.46967f)
                close()
            }.nodes,
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1f,
            strokeAlpha = 1f,
            pathFillType = PathFillType.EvenOdd,
        ).build()

        return _check!!
    }

@Preview(showBackground = true)
@Composable
private fun IconPreview(){
    UnaThemeV2 { Column {
        Icon(UnaIcons.x16.Check, "")
    } }
}
