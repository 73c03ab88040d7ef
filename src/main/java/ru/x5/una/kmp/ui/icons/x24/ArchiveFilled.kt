/*
 * Defines a 24 by 24 dp vector icon as an extension property on UnaIcons.x24, built on first read
 * and then kept in the file-private variable above. A single black even-odd path draws a solid lid
 * and a solid body as separate shapes, with a rounded slot cut out of the body.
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
 * Icon: Archive.filled
 */
private var _archiveFilled: ImageVector? = null

val UnaIcons.x24.ArchiveFilled: ImageVector
    get() = _archiveFilled ?: ImageVector.Builder(
        name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ArchiveFilled",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).apply {
        path(
            fill = SolidColor(Color.Black),
            pathFillType = PathFillType.EvenOdd,
        ) {
            // The lid spans x 2 to 22 and y 2 to 8. The top corners have radius 2 and the bottom
            // corners radius 1.
            moveTo(4f, 2f)
            curveTo(2.89543f, 2f, 2f, 2.89543f, 2f, 4f)
            verticalLineTo(7f)
            curveTo(2f, 7.55228f, 2.44772f, 8f, 3f, 8f)
            horizontalLineTo(21f)
            curveTo(21.5523f, 8f, 22f, 7.55228f, 22f, 7f)
            verticalLineTo(4f)
            curveTo(22f, 2.89543f, 21.1046f, 2f, 20f, 2f)
            horizontalLineTo(4f)
            close()
            // The body starts at y 9, which leaves a one-unit gap below the lid. It is narrower,
            // at x 3 to 21.
            moveTo(3f, 9f)
            horizontalLineTo(21f)
            verticalLineTo(20f)
            curveTo(21f, 21.1046f, 20.1046f, 22f, 19f, 22f)
            horizontalLineTo(5f)
            curveTo(3.89543f, 22f, 3f, 21.1046f, 3f, 20f)
            verticalLineTo(9f)
            close()
            // The slot lies inside the body, so two contours enclose it and even-odd fill makes it
            // a hole with radius-1 ends.
            moveTo(8f, 12f)
            curveTo(8f, 11.4477f, 8.44772f, 11f, 9f, 11f)
            horizontalLineTo(15f)
            curveTo(15.5523f, 11f, 16f, 11.4477f, 16f, 12f)
            curveTo(16f, 12.5523f, 15.5523f, 13f, 15f, 13f)
            horizontalLineTo(9f)
            curveTo(8.44772f, 13f, 8f, 12.5523f, 8f, 12f)
            close()
        }
    }.build().also { _archiveFilled = it }
