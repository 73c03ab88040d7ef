/*
 * Defines a 24 dp icon on UnaIcons.x24 that draws a document outline with a downward arrow as one
 * black vector. The getter builds the ImageVector on first access and stores it in the
 * file-private _documentDownload field, so later reads return that same instance without
 * rebuilding. The image is a single path with two subpaths: a page outline open at the bottom, and
 * an arrow that sits in that bottom gap.
 */
package ru.x5.una.ui.icons.x24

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

public val UnaIcons.x24.DocumentDownload: ImageVector
    get() {
        // Once the vector has been built, every later call returns the identical cached object.
        if (_documentDownload != null) {
            return _documentDownload!!
        }
        // The 24 by 24 viewport equals the 24 dp default size, so one path unit maps to one dp
        // when drawn at default size.
        _documentDownload = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.DocumentDownload", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
                24.0f
        ).apply {
            // Stroke is null, so the stroke width, cap, join and miter values have no visible
            // effect and only the fill is painted. EvenOdd would cut holes where subpaths overlap,
            // but these two subpaths do not overlap, so both are filled.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The first subpath traces one closed band two units thick: outer edges at x 4 and
                // 20, inner edges at x 6 and 18, tops at y 2 and 4. Its corners are cubic curves
                // with control points about 0.5523 times the radius from the ends, the usual
                // quarter-circle approximation; for example (7,4) to (6,5) is a radius-1 corner.
                moveTo(7.0f, 4.00122f)
                curveTo(6.44772f, 4.00122f, 6.0f, 4.44894f, 6.0f, 5.00122f)
                verticalLineTo(19.0012f)
                curveTo(6.0f, 19.5535f, 6.44772f, 20.0012f, 7.0f, 20.0012f)
                // The bottom edge stops at x 7.5 and resumes at 16.5, each end rounded by a half
                // circle of radius 1, which leaves a gap for the arrow.
                horizontalLineTo(7.5f)
                curveTo(8.05228f, 20.0012f, 8.5f, 20.4489f, 8.5f, 21.0012f)
                curveTo(8.5f, 21.5535f, 8.05228f, 22.0012f, 7.5f, 22.0012f)
                horizontalLineTo(7.0f)
                curveTo(5.34315f, 22.0012f, 4.0f, 20.6581f, 4.0f, 19.0012f)
                verticalLineTo(5.00122f)
                curveTo(4.0f, 3.34437f, 5.34315f, 2.00122f, 7.0f, 2.00122f)
                horizontalLineTo(13.1717f)
                // The top-right corner is cut diagonally from about (15.29,2.88) to (19.12,6.71),
                // and the inner edge steps back through (15,9) and (13,7) to form the folded
                // corner.
                curveTo(13.9672f, 2.00122f, 14.7302f, 2.31719f, 15.2928f, 2.87964f)
                lineTo(19.1211f, 6.70699f)
                curveTo(19.6838f, 7.26962f, 20.0f, 8.03279f, 20.0f, 8.82857f)
                verticalLineTo(19.0012f)
                curveTo(20.0f, 20.6581f, 18.6569f, 22.0012f, 17.0f, 22.0012f)
                horizontalLineTo(16.5f)
                curveTo(15.9477f, 22.0012f, 15.5f, 21.5535f, 15.5f, 21.0012f)
                curveTo(15.5f, 20.4489f, 15.9477f, 20.0012f, 16.5f, 20.0012f)
                horizontalLineTo(17.0f)
                curveTo(17.5523f, 20.0012f, 18.0f, 19.5535f, 18.0f, 19.0012f)
                verticalLineTo(9.0f)
                horizontalLineTo(15.0f)
                curveTo(13.8954f, 9.0f, 13.0f, 8.10457f, 13.0f, 7.0f)
                verticalLineTo(4.00122f)
                horizontalLineTo(7.0f)
                close()
                // The second subpath is a shaft 2 units wide running from y 11 down to the
                // arrowhead tip near (12,22), with arms reaching out to about x 8.3 and 15.7 at y
                // 17.3.
                moveTo(12.0f, 11.0012f)
                curveTo(12.5523f, 11.0012f, 13.0f, 11.4489f, 13.0f, 12.0012f)
                lineTo(13.0f, 18.587f)
                lineTo(14.2929f, 17.2941f)
                curveTo(14.6834f, 16.9036f, 15.3166f, 16.9036f, 15.7071f, 17.2941f)
                curveTo(16.0976f, 17.6846f, 16.0976f, 18.3178f, 15.7071f, 18.7083f)
                lineTo(12.7071f, 21.7083f)
                curveTo(12.5196f, 21.8959f, 12.2652f, 22.0012f, 11.9999f, 22.0012f)
                curveTo(11.7347f, 22.0012f, 11.4803f, 21.8958f, 11.2928f, 21.7082f)
                lineTo(8.29275f, 18.707f)
                curveTo(7.9023f, 18.3164f, 7.90243f, 17.6832f, 8.29304f, 17.2927f)
                curveTo(8.68364f, 16.9023f, 9.3168f, 16.9024f, 9.70725f, 17.293f)
                lineTo(11.0f, 18.5863f)
                lineTo(11.0f, 12.0012f)
                curveTo(11.0f, 11.4489f, 11.4477f, 11.0012f, 12.0f, 11.0012f)
                close()
            }
        }.build()

        // The field was assigned just above, so the assertion cannot see null here.
        return _documentDownload!!
    }

/**
 * Backing cache for the getter; it is null only until the first read.
 */
private var _documentDownload: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 { }
}
