/*
 * Lazily builds and caches a 24 by 24 vector icon of a page outline with a right-pointing arrow
 * leaving through a gap in its right edge. The getter on UnaIcons.x24 checks the file-private
 * cache, builds the ImageVector once from a single even-odd path holding two subpaths, stores it
 * and returns it. Later reads return that same instance. The viewport matches the default size, so
 * one path unit is one dp at 24.dp and two dp when drawn at 48.dp.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

// Built once on first access and cached afterwards.
private var _documentMove: ImageVector? = null

public val UnaIcons.x24.DocumentMove: ImageVector
get() {
    // The non-null assertion runs only after this check has passed, so a cached vector is returned
    // without rebuilding.
    if (_documentMove != null) return _documentMove!!

    _documentMove = ImageVector.Builder(
        name = "ru.x5.una.ui.theme.v2.UnaThemeV2.DocumentMove",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).apply {
        // No stroke brush is passed, so only the fill is drawn and the stroke cap, join and miter
        // settings have no visible effect.
        path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.EvenOdd,
        ) {
            // First subpath: a band two units wide tracing the page, with rounded corners of
            // radius 3 and a cut top-left corner. Control offsets such as 1.6569 are 3 × 0.5523,
            // the usual cubic approximation of a quarter circle.
            moveTo(20f, 5.00122f)
            curveTo(20f, 3.34437f, 18.6569f, 2.00122f, 17f, 2.00122f)
            horizontalLineTo(10.8283f)
            curveTo(10.0328f, 2.00122f, 9.26981f, 2.31719f, 8.70722f, 2.87964f)
            lineTo(4.87894f, 6.70699f)
            curveTo(4.31617f, 7.26962f, 4f, 8.03279f, 4f, 8.82857f)
            verticalLineTo(19.0012f)
            curveTo(4f, 20.6581f, 5.34315f, 22.0012f, 7f, 22.0012f)
            horizontalLineTo(17f)
            curveTo(18.6569f, 22.0012f, 20f, 20.6581f, 20f, 19.0012f)
            // The right edge stops at y 18 and resumes at y 8, each end rounded. This leaves a gap
            // from y 9 to 17 for the arrowhead, so the two subpaths never overlap under the
            // even-odd rule.
            verticalLineTo(18f)
            curveTo(20f, 17.4477f, 19.5523f, 17f, 19f, 17f)
            curveTo(18.4477f, 17f, 18f, 17.4477f, 18f, 18f)
            verticalLineTo(19.0012f)
            curveTo(18f, 19.5535f, 17.5523f, 20.0012f, 17f, 20.0012f)
            horizontalLineTo(7f)
            curveTo(6.44772f, 20.0012f, 6f, 19.5535f, 6f, 19.0012f)
            // Inner edge of the cut corner: a tab from (6, 9) to (11, 4) with a bend of radius 2.
            verticalLineTo(9f)
            horizontalLineTo(9f)
            curveTo(10.1046f, 9f, 11f, 8.10457f, 11f, 7f)
            verticalLineTo(4.00122f)
            horizontalLineTo(17f)
            curveTo(17.5523f, 4.00122f, 18f, 4.44894f, 18f, 5.00122f)
            verticalLineTo(8f)
            curveTo(18f, 8.55228f, 18.4477f, 9f, 19f, 9f)
            curveTo(19.5523f, 9f, 20f, 8.55228f, 20f, 8f)
            verticalLineTo(5.00122f)
            close()
            // Second subpath: the arrow. Its shaft is two units high, spanning y 12 to 14 from x 9
            // to about 16.59, and its head has a rounded tip at (20, 13).
            moveTo(9f, 13f)
            curveTo(9f, 12.4477f, 9.44772f, 12f, 10f, 12f)
            lineTo(16.5858f, 12f)
            lineTo(15.2929f, 10.7071f)
            curveTo(14.9024f, 10.3166f, 14.9024f, 9.68342f, 15.2929f, 9.29289f)
            curveTo(15.6834f, 8.90237f, 16.3166f, 8.90237f, 16.7071f, 9.29289f)
            lineTo(19.7071f, 12.2929f)
            curveTo(19.8947f, 12.4804f, 20f, 12.7348f, 20f, 13.0001f)
            curveTo(20f, 13.2653f, 19.8946f, 13.5197f, 19.707f, 13.7072f)
            lineTo(16.7057f, 16.7072f)
            curveTo(16.3151f, 17.0977f, 15.682f, 17.0976f, 15.2915f, 16.707f)
            curveTo(14.9011f, 16.3164f, 14.9012f, 15.6832f, 15.2918f, 15.2927f)
            lineTo(16.5851f, 14f)
            lineTo(10f, 14f)
            curveTo(9.44772f, 14f, 9f, 13.5523f, 9f, 13f)
            close()
        }
    }.build()

    return _documentMove!!
}
