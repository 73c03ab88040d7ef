/*
 * Lazily builds a filled 24×24 vector icon of a circle of radius 5 (10 across) centered at
 * (12,12), and caches it in a file-level variable for reuse on later reads.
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
 * Null until DotM is first read; after that it holds the built vector.
 */
private var dotMCache: ImageVector? = null

/** Точка средняя 10×10 */
public val UnaIcons.x24.DotM: ImageVector
    get() {
        // After the first build, this returns the stored vector instead of building the path
        // again.
        dotMCache?.let { return it }
        dotMCache =
            ImageVector.Builder(
                name = "ru.x5.una.ui.theme.v2.UnaThemeV2.DotM",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            )
                .addPath(
                    pathData = PathBuilder().apply {
                        moveTo(12f, 12f)
                        // Shifts 5 left from the center to (7,12), the start of the outline.
                        moveToRelative(-5f, 0f)
                        // The outline is two half-circle arcs, (7,12)→(17,12) and then back. A
                        // single arc back to its own start point would draw nothing.
                        arcToRelative(5f, 5f, 0f, true, true, 10f, 0f)
                        arcToRelative(5f, 5f, 0f, true, true, -10f, 0f)
                        close()
                    }.nodes,
                    fill = SolidColor(Color.Black),
                    stroke = null,
                    pathFillType = PathFillType.NonZero,
                )
                .build()
        return dotMCache!!
    }

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.DotM, contentDescription = null)
    }
}
