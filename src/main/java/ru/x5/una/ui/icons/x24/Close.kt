/*
 * Builds the close (X) glyph on a 24-unit grid once, on first read of UnaIcons.x24.Close, and
 * caches it in a file-private field so later reads return the same ImageVector. The preview
 * composable only reads the property.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
 * Null until the getter first runs; the also block stores the built vector here, and nothing
 * clears it.
 */
private var _close: ImageVector? = null

val UnaIcons.x24.Close: ImageVector
    get() {
        return _close ?: run {
            // A 24 by 24 viewport at 24.dp maps one path unit to one dp.
            ImageVector.Builder(
                "ru.x5.una.ui.theme.v2.UnaThemeV2.Close",
                24.dp, 24.dp, 24f, 24f,
            ).apply {
                addPath(
                    pathFillType = PathFillType.EvenOdd,
                    pathData = PathBuilder().apply {
                        // One closed contour traces the outline of two crossing bars. Each pair of
                        // curves rounds a bar end around a centre such as (17, 17) with radius 1,
                        // since 17 ± 0.7071 gives the endpoints 16.2929 and 17.7071.
                        moveTo(16.2929f, 17.7071f)
                        curveTo(16.6834f, 18.0976f, 17.3166f, 18.0976f, 17.7071f, 17.7071f)
                        curveTo(18.0976f, 17.3166f, 18.0976f, 16.6834f, 17.7071f, 16.2929f)
                        // Inner corners sit 1.4142 from the centre (12, 12), which makes each bar
                        // 2 units wide.
                        lineTo(13.4142f, 12f)
                        lineTo(17.7071f, 7.70711f)
                        curveTo(18.0976f, 7.31658f, 18.0976f, 6.68342f, 17.7071f, 6.2929f)
                        curveTo(17.3166f, 5.90237f, 16.6834f, 5.90237f, 16.2929f, 6.2929f)
                        lineTo(12f, 10.5858f)
                        lineTo(7.70711f, 6.29289f)
                        curveTo(7.31658f, 5.90237f, 6.68342f, 5.90237f, 6.29289f, 6.29289f)
                        curveTo(5.90237f, 6.68342f, 5.90237f, 7.31658f, 6.29289f, 7.70711f)
                        lineTo(10.5858f, 12f)
                        lineTo(6.29289f, 16.2929f)
                        curveTo(5.90237f, 16.6834f, 5.90237f, 17.3166f, 6.29289f, 17.7071f)
                        curveTo(6.68342f, 18.0976f, 7.31658f, 18.0976f, 7.70711f, 17.7071f)
                        lineTo(12f, 13.4142f)
                        lineTo(16.2929f, 17.7071f)
                        close()
                    }.nodes,
                    fill = SolidColor(Color(0xFF000000))
                )
            }.build().also { foundIcon -> _close = foundIcon }
        }
    }

@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        // Icon tints the vector with the current content color, so the black path fill is not what
        // appears.
        Icon(
            UnaIcons.x24.Close,
            modifier = Modifier.size(24.dp),
            contentDescription = ""
        )
    }
}
