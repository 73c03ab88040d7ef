/*
 * Defines a 24 by 24 dp vector icon as an extension property on UnaIcons.x24, built on first read
 * and then kept in the file-private variable above. One black even-odd path holds two subpaths
 * that do not overlap, so both stay filled. The first is an upward arrow. The second is a frame
 * whose outline is notched to leave room around that arrow.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Icon: Archive.extract
 */
private var _archiveExtract: ImageVector? = null

val UnaIcons.x24.ArchiveExtract: ImageVector
    get() = _archiveExtract ?: ImageVector.Builder(
        name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ArchiveExtract",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).apply {
        path(
            fill = SolidColor(Color.Black),
            pathFillType = PathFillType.EvenOdd,
        ) {
            // The shaft runs at x 11 to 13 and ends in a radius-1 round at y 14.
            moveTo(13f, 4.41543f)
            verticalLineTo(13.0012f)
            curveTo(13f, 13.5535f, 12.5523f, 14.0012f, 12f, 14.0012f)
            curveTo(11.4477f, 14.0012f, 11f, 13.5535f, 11f, 13.0012f)
            verticalLineTo(4.41543f)
            // The arrowhead edges are 45-degree diagonals with rounded joints, and the tip peaks
            // near y 0.9.
            lineTo(9.70711f, 5.70833f)
            curveTo(9.31658f, 6.09885f, 8.68342f, 6.09885f, 8.29289f, 5.70833f)
            curveTo(7.90237f, 5.3178f, 7.90237f, 4.68464f, 8.29289f, 4.29411f)
            lineTo(11.2929f, 1.29411f)
            curveTo(11.6834f, 0.903589f, 12.3166f, 0.90359f, 12.7071f, 1.29411f)
            lineTo(15.7071f, 4.29412f)
            curveTo(16.0976f, 4.68464f, 16.0976f, 5.3178f, 15.7071f, 5.70833f)
            curveTo(15.3166f, 6.09885f, 14.6834f, 6.09885f, 14.2929f, 5.70833f)
            lineTo(13f, 4.41543f)
            close()
            // This single contour traces both the outer and inner edges of the frame, so the
            // hollow parts come from its shape and not from even-odd nesting.
            moveTo(5f, 10f)
            horizontalLineTo(10f)
            verticalLineTo(8f)
            horizontalLineTo(4f)
            verticalLineTo(4f)
            horizontalLineTo(7.17279f)
            // The lid notches run diagonally from (7.17, 4) to (9.17, 2) and from (14.83, 2) to
            // (16.83, 4). They run parallel to the arrowhead edges, about one unit away.
            lineTo(7.58579f, 3.58701f)
            lineTo(9.1728f, 2f)
            horizontalLineTo(4f)
            curveTo(2.89543f, 2f, 2f, 2.89543f, 2f, 4f)
            verticalLineTo(9f)
            curveTo(2f, 9.55228f, 2.44772f, 10f, 3f, 10f)
            verticalLineTo(20f)
            curveTo(3f, 21.1046f, 3.89543f, 22f, 5f, 22f)
            horizontalLineTo(19f)
            curveTo(20.1046f, 22f, 21f, 21.1046f, 21f, 20f)
            verticalLineTo(10f)
            curveTo(21.5523f, 10f, 22f, 9.55228f, 22f, 9f)
            verticalLineTo(4f)
            curveTo(22f, 2.89543f, 21.1046f, 2f, 20f, 2f)
            horizontalLineTo(14.8272f)
            lineTo(16.4142f, 3.58701f)
            lineTo(16.8272f, 4f)
            horizontalLineTo(20f)
            verticalLineTo(8f)
            // The divider stops at x 10 and resumes at x 14, so the shaft at x 11 to 13 clears it
            // by one unit on each side.
            horizontalLineTo(14f)
            verticalLineTo(10f)
            horizontalLineTo(19f)
            verticalLineTo(20f)
            horizontalLineTo(5f)
            verticalLineTo(10f)
            close()
        }
    }.build().also { _archiveExtract = it }
