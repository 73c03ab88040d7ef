/*
 * Lazily builds a filled 24×24 vector icon of a circle of radius 8 (16 across) centered at
 * (12,12), and keeps it in a file-level cache so later reads of the property return the same
 * ImageVector.
 */
package ru.x5.una.ui.icons.x24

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
 * Null until DotL is first read; after that it holds the built vector.
 */
private var dotLCache: ImageVector? = null

/** Точка 16×16 */
public val UnaIcons.x24.DotL: ImageVector
    get() {
        // On every read after the first, this returns the cached vector, so the path is built only
        // once.
        dotLCache?.let { return it }
        dotLCache =
            ImageVector.Builder(
                name = "ru.x5.una.ui.theme.v2.UnaThemeV2.DotL",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            )
                .addPath(
                    pathData = PathBuilder().apply {
                        moveTo(12f, 12f)
                        // Moves from the center (12,12) to the leftmost point (4,12), where the
                        // outline starts.
                        moveToRelative(-8f, 0f)
                        // The circle is two half-circle arcs, (4,12)→(20,12) and then back,
                        // because a single arc whose start and end coincide draws nothing.
                        arcToRelative(8f, 8f, 0f, true, true, 16f, 0f)
                        arcToRelative(8f, 8f, 0f, true, true, -16f, 0f)
                        close()
                    }.nodes,
                    fill = SolidColor(Color.Black),
                    stroke = null,
                    pathFillType = PathFillType.NonZero,
                )
                .build()
        return dotLCache!!
    }

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.DotL, contentDescription = null)
    }
}
