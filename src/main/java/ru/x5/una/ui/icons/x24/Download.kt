/*
 * Lazily builds a stroked 24×24 download icon and caches it in a file-level variable, so every
 * later read returns the same ImageVector. The icon has two open paths, each drawn with a 2-unit
 * line with round caps and joins and no fill. The first path is a down arrow. The second path is a
 * tray under the arrow with rounded corners. The preview renders the icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Null until Download is first read; after that it holds the built two-path vector.
 */
private var downloadCache: ImageVector? = null

/** Скачать */
public val UnaIcons.x24.Download: ImageVector
    get() {
        // After the first build, this returns the stored vector without building it again.
        downloadCache?.let { return it }
        downloadCache =
            ImageVector.Builder(
                name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Download",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            )
                .addPath(
                    pathData = PathBuilder().apply {
                        // The arrow shaft runs down from (12,4) to the tip at (12,13).
                        moveTo(12f, 4f)
                        verticalLineTo(13f)
                        // Both arrowhead strokes start again from the tip, going to (16,9) and
                        // then to (8,9), which makes a downward-pointing V.
                        moveTo(12f, 13f)
                        lineTo(16f, 9f)
                        moveTo(12f, 13f)
                        lineTo(8f, 9f)
                    }.nodes,
                    fill = null,
                    stroke = SolidColor(Color.Black),
                    strokeLineWidth = 2f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                )
                .addPath(
                    pathData = PathBuilder().apply {
                        // The tray starts at (4,15) and goes down the left side to (4,18).
                        moveTo(4f, 15f)
                        verticalLineTo(18f)
                        // A cubic curve with control offsets of 0.5523 rounds the corner with a
                        // radius of 1, ending at (5,19). The bottom edge then runs to (19,19).
                        curveTo(4f, 18.5523f, 4.44772f, 19f, 5f, 19f)
                        horizontalLineTo(19f)
                        curveTo(19.5523f, 19f, 20f, 18.5523f, 20f, 18f)
                        // The path is left open at (20,15), so the tray's top stays uncovered, and
                        // with no fill only the outline shows.
                        verticalLineTo(15f)
                    }.nodes,
                    fill = null,
                    stroke = SolidColor(Color.Black),
                    strokeLineWidth = 2f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.NonZero,
                )
                .build()
        return downloadCache!!
    }

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.Download, contentDescription = null)
    }
}
