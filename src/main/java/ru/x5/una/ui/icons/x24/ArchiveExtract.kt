/*
 * Defines the 24 dp ArchiveExtract icon as an ImageVector extension property on UnaIcons.x24,
 * along with a preview. The getter builds the vector on its first read, stores it in the
 * file-private _archiveExtract and returns that same instance on every later read. The drawing is
 * a single black even-odd path with two closed contours in a 24×24 viewport: an upward arrow, and
 * an archive box outline with an opening at the top that the arrow passes through.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x24.ArchiveExtract: ImageVector
    get() {
        // Once the backing field is set, this returns the stored vector, so the builder below runs
        // only while _archiveExtract is still null.
        if (_archiveExtract != null) return _archiveExtract!!

        // The default size and the viewport are both 24, so one path unit equals one dp at the
        // default size.
        _archiveExtract = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ArchiveExtract",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Arrow contour: the shaft runs at x 11–13 from y 4.42 down to a rounded bottom
                // cap. Each curve is a radius-1 quarter circle with control offsets of 0.5523, as
                // in (13,13.0012) to (12,14.0012).
                moveTo(x = 13f, y = 4.41543f)
                verticalLineTo(13.0012f)
                curveTo(
                    x1 = 13f, y1 = 13.5535f, x2 = 12.5523f, y2 = 14.0012f, x3 = 12f, y3 = 14.0012f
                )
                curveTo(
                    x1 = 11.4477f,
                    y1 = 14.0012f,
                    x2 = 11f,
                    y2 = 13.5535f,
                    x3 = 11f,
                    y3 = 13.0012f
                )
                verticalLineTo(4.41543f)
                // Left arm of the arrowhead: a 45° diagonal out to (8.29,5.71) with a rounded end,
                // then back up to the tip near (12,0.9).
                lineTo(x = 9.70711f, y = 5.70833f)
                curveTo(
                    x1 = 9.31658f,
                    y1 = 6.09885f,
                    x2 = 8.68342f,
                    y2 = 6.09885f,
                    x3 = 8.29289f,
                    y3 = 5.70833f
                )
                curveTo(
                    x1 = 7.90237f,
                    y1 = 5.3178f,
                    x2 = 7.90237f,
                    y2 = 4.68464f,
                    x3 = 8.29289f,
                    y3 = 4.29411f
                )
                lineTo(x = 11.2929f, y = 1.29411f)
                curveTo(
                    x1 = 11.6834f,
                    y1 = 0.903589f,
                    x2 = 12.3166f,
                    y2 = 0.90359f,
                    x3 = 12.7071f,
                    y3 = 1.29411f
                )
                // The right arm mirrors the left about x = 12 and returns to the shaft edge at x
                // 13.
                lineTo(x = 15.7071f, y = 4.29412f)
                curveTo(
                    x1 = 16.0976f,
                    y1 = 4.68464f,
                    x2 = 16.0976f,
                    y2 = 5.3178f,
                    x3 = 15.7071f,
                    y3 = 5.70833f
                )
                curveTo(
                    x1 = 15.3166f,
                    y1 = 6.09885f,
                    x2 = 14.6834f,
                    y2 = 6.09885f,
                    x3 = 14.2929f,
                    y3 = 5.70833f
                )
                lineTo(x = 13f, y = 4.41543f)
                close()
                // Box contour, traced as one outline: it starts on the inner edge at (5,10) and
                // leaves a gap between x 10 and 14 at y 8–10 where the arrow shaft passes.
                moveTo(x = 5f, y = 10f)
                horizontalLineTo(10f)
                verticalLineTo(8f)
                horizontalLineTo(4f)
                verticalLineTo(4f)
                horizontalLineTo(7.17279f)
                // This diagonal from (7.17,4) to (9.17,2) opens the lid top between x 9.17 and
                // 14.83, which is where the arrowhead sits.
                lineTo(x = 7.58579f, y = 3.58701f)
                lineTo(x = 9.1728f, y = 2f)
                horizontalLineTo(4f)
                // Outer edge: the lid has radius-2 corners (2.89543 = 2 − 1.10457), and radius-1
                // steps at y 10 narrow the body from x 2–22 to x 3–21.
                curveTo(x1 = 2.89543f, y1 = 2f, x2 = 2f, y2 = 2.89543f, x3 = 2f, y3 = 4f)
                verticalLineTo(9f)
                curveTo(x1 = 2f, y1 = 9.55228f, x2 = 2.44772f, y2 = 10f, x3 = 3f, y3 = 10f)
                verticalLineTo(20f)
                curveTo(x1 = 3f, y1 = 21.1046f, x2 = 3.89543f, y2 = 22f, x3 = 5f, y3 = 22f)
                horizontalLineTo(19f)
                curveTo(x1 = 20.1046f, y1 = 22f, x2 = 21f, y2 = 21.1046f, x3 = 21f, y3 = 20f)
                verticalLineTo(10f)
                curveTo(x1 = 21.5523f, y1 = 10f, x2 = 22f, y2 = 9.55228f, x3 = 22f, y3 = 9f)
                verticalLineTo(4f)
                curveTo(x1 = 22f, y1 = 2.89543f, x2 = 21.1046f, y2 = 2f, x3 = 20f, y3 = 2f)
                // Right side: mirrors the left-hand diagonal, then the inner edge runs back two
                // units inside the outer edge and closes at (5,10).
                horizontalLineTo(14.8272f)
                lineTo(x = 16.4142f, y = 3.58701f)
                lineTo(x = 16.8272f, y = 4f)
                horizontalLineTo(20f)
                verticalLineTo(8f)
                horizontalLineTo(14f)
                verticalLineTo(10f)
                horizontalLineTo(19f)
                verticalLineTo(20f)
                horizontalLineTo(5f)
                verticalLineTo(10f)
                close()
            }
        }.build()

        // This is non-null here because it was assigned just above.
        return _archiveExtract!!
    }

private var _archiveExtract: ImageVector? = null

/**
 * Material3 Icon tints the vector with the current content color by default, so the preview shows
 * that tint rather than the black fill.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.ArchiveExtract, contentDescription = null)
    }
}
