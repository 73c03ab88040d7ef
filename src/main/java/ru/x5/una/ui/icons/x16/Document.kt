/*
 * Builds a 16×16 document icon with a folded top-right corner as a Compose ImageVector on the
 * first read of UnaIcons.x16.Document, caches it in a file-private variable and reuses it
 * afterwards. The icon is one even-odd path of three closed subpaths whose overlaps leave an
 * outline 1.5 units wide, and a preview renders it inside the theme.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

private var _document: ImageVector? = null

public val UnaIcons.x16.Document: ImageVector
    get() {
        if (_document != null) {
            return _document!!
        }
        _document = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Document",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // With EvenOdd, any area covered by two subpaths is left unfilled, so the inner
            // subpaths become holes instead of solid fill.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The fold interior spans x 9.25–12.61 and y 1.89–5.25. It lies inside the outer
                // edge but outside the page interior, so it becomes a second hole, 1.5 units in
                // from the diagonal (10.62,1.06 against 9.56,2.12).
                moveTo(12.6081f, 5.25f)
                curveTo(12.5499f, 5.13838f, 12.4746f, 5.03522f, 12.3839f, 4.94454f)
                lineTo(9.55546f, 2.11614f)
                curveTo(9.46478f, 2.02546f, 9.36162f, 1.95016f, 9.25f, 1.8919f)
                verticalLineTo(5.25f)
                horizontalLineTo(12.6081f)
                close()
                // The outer page edge spans 1.75–14.25 by 0.25–15.75, with corners of radius 2.75.
                // Its top-right corner is cut by the fold diagonal.
                moveTo(8.50573f, 0.250021f)
                curveTo(8.50382f, 0.250007f, 8.50191f, 0.25f, 8.5f, 0.25f)
                curveTo(8.49809f, 0.25f, 8.49618f, 0.250007f, 8.49427f, 0.250021f)
                horizontalLineTo(4.5f)
                curveTo(2.98122f, 0.250021f, 1.75f, 1.48124f, 1.75f, 3.00002f)
                verticalLineTo(13.0f)
                curveTo(1.75f, 14.5188f, 2.98122f, 15.75f, 4.5f, 15.75f)
                horizontalLineTo(11.5f)
                curveTo(13.0188f, 15.75f, 14.25f, 14.5188f, 14.25f, 13.0f)
                verticalLineTo(6.0f)
                verticalLineTo(5.82843f)
                curveTo(14.25f, 5.09908f, 13.9603f, 4.39961f, 13.4445f, 3.88388f)
                lineTo(10.6161f, 1.05547f)
                curveTo(10.1004f, 0.539751f, 9.40092f, 0.250021f, 8.67158f, 0.250021f)
                horizontalLineTo(8.50573f)
                close()
                // The page interior is inset 1.5 from the outer edge. Its top-right notch stops at
                // x=7.75 and y=6.75, which is 1.5 beyond the fold hole, so the fold outline is as
                // wide as the page outline.
                moveTo(7.75f, 1.75002f)
                verticalLineTo(6.0f)
                curveTo(7.75f, 6.41421f, 8.08579f, 6.75f, 8.5f, 6.75f)
                horizontalLineTo(12.75f)
                verticalLineTo(13.0f)
                curveTo(12.75f, 13.6904f, 12.1904f, 14.25f, 11.5f, 14.25f)
                horizontalLineTo(4.5f)
                curveTo(3.80964f, 14.25f, 3.25f, 13.6904f, 3.25f, 13.0f)
                verticalLineTo(3.00002f)
                curveTo(3.25f, 2.30967f, 3.80964f, 1.75002f, 4.5f, 1.75002f)
                horizontalLineTo(7.75f)
                close()
            }
        }.build()

        return _document!!
    }

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x16.Document, contentDescription = null)
    }
}
