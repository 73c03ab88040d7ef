/*
 * Builds a 16 by 16 download icon as one path with two subpaths: a downward arrow and a tray open
 * at the top. Both are filled black with no stroke. The ImageVector is built on first read and
 * cached in a private var after that.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

private var _download: ImageVector? = null

val UnaIcons.x16.Download: ImageVector
    get() {
        // requireNotNull is needed because the mutable var cannot be smart-cast after the check.
        if (_download != null) return requireNotNull(_download)
        
        return ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Download",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // The subpaths do not overlap: the arrow spans x 5.2 to 10.8, and the tray sides and
            // bottom lie outside that. So even-odd and non-zero fill give the same result here.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Arrow outline: from just right of the tip (8,9.75), it passes round the tip and
                // out the left head arm to a rounded end. It then runs up the left edge of the
                // 1.5-wide shaft (x 7.25 to 8.75) to a round cap of radius 0.75 at y 2.25. Finally
                // it comes back down and out along the right arm.
                moveTo(8.53033f, 9.53033f)
                curveTo(8.38968f, 9.67098f, 8.19891f, 9.75f, 8f, 9.75f)
                curveTo(7.80108f, 9.75f, 7.61032f, 9.67098f, 7.46967f, 9.53033f)
                lineTo(5.46967f, 7.53031f)
                curveTo(5.17678f, 7.23741f, 5.17678f, 6.76254f, 5.46967f, 6.46965f)
                curveTo(5.76257f, 6.17676f, 6.23744f, 6.17676f, 6.53033f, 6.46965f)
                lineTo(7.24999f, 7.18931f)
                lineTo(7.24996f, 3.00001f)
                curveTo(7.24996f, 2.58579f, 7.58574f, 2.25f, 7.99995f, 2.25f)
                curveTo(8.41417f, 2.25f, 8.74996f, 2.58578f, 8.74996f, 2.99999f)
                lineTo(8.74999f, 7.18935f)
                lineTo(9.46969f, 6.46965f)
                curveTo(9.76258f, 6.17676f, 10.2375f, 6.17676f, 10.5303f, 6.46965f)
                curveTo(10.8232f, 6.76254f, 10.8232f, 7.23742f, 10.5303f, 7.53031f)
                lineTo(8.53033f, 9.53033f)
                close()
                // Tray: the sides are 1.5 wide (x 1.25 to 2.75 and 13.25 to 14.75) and have
                // rounded tops at y 9. The bottom spans y 12.25 to 13.75, with outer corners of
                // radius 1.75 (3 − 1.25) and inner corners of radius 0.25.
                moveTo(2.75f, 9f)
                curveTo(2.75f, 8.58579f, 2.41421f, 8.25f, 2f, 8.25f)
                curveTo(1.58579f, 8.25f, 1.25f, 8.58579f, 1.25f, 9f)
                verticalLineTo(12f)
                curveTo(1.25f, 12.9665f, 2.0335f, 13.75f, 3f, 13.75f)
                horizontalLineTo(13f)
                curveTo(13.9665f, 13.75f, 14.75f, 12.9665f, 14.75f, 12f)
                verticalLineTo(9f)
                curveTo(14.75f, 8.58579f, 14.4142f, 8.25f, 14f, 8.25f)
                curveTo(13.5858f, 8.25f, 13.25f, 8.58579f, 13.25f, 9f)
                verticalLineTo(12f)
                curveTo(13.25f, 12.1381f, 13.1381f, 12.25f, 13f, 12.25f)
                horizontalLineTo(3f)
                curveTo(2.86193f, 12.25f, 2.75f, 12.1381f, 2.75f, 12f)
                verticalLineTo(9f)
                close()
            }
        }.build().also { _download = it }
    }
