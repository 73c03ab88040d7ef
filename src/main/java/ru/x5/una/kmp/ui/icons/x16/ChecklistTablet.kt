/*
 * Builds a 16 by 16 dp icon once and caches it in a private variable behind an extension property
 * on UnaIcons.x16. Its single black even-odd path has three closed subpaths: an inner board
 * outline, an outer board outline with a clip tab, and a check mark. The band between the two
 * outlines is painted as a frame.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Null only until the first read; after that, every read returns this same instance.
 */
private var _checklistTablet: ImageVector? = null

public val UnaIcons.x16.ChecklistTablet: ImageVector
    get() {
        if (_checklistTablet != null) {
            return _checklistTablet!!
        }
        _checklistTablet = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ChecklistTablet",
                defaultWidth = 16.0.dp, defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight =
                16.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                // Inner outline with corners of radius 1.25. Its top edge dips to y 3.75 between x
                // 5.42 and 10.58, so the clip area stays painted.
                moveTo(5.41841f, 2.75f)
                horizontalLineTo(5.0f)
                curveTo(4.30964f, 2.75f, 3.75f, 3.30964f, 3.75f, 4.0f)
                verticalLineTo(13.0f)
                curveTo(3.75f, 13.6904f, 4.30964f, 14.25f, 5.0f, 14.25f)
                horizontalLineTo(11.0f)
                curveTo(11.6904f, 14.25f, 12.25f, 13.6904f, 12.25f, 13.0f)
                verticalLineTo(4.0f)
                curveTo(12.25f, 3.30964f, 11.6904f, 2.75f, 11.0f, 2.75f)
                horizontalLineTo(10.5816f)
                curveTo(10.3007f, 3.34124f, 9.6981f, 3.75f, 9.0f, 3.75f)
                horizontalLineTo(7.0f)
                curveTo(6.3019f, 3.75f, 5.69927f, 3.34124f, 5.41841f, 2.75f)
                close()
                // Outer outline, 1.5 units outside the inner one on the sides and bottom, with the
                // clip tab rising to y 0.25 between the same x values.
                moveTo(10.5816f, 1.25f)
                horizontalLineTo(11.0f)
                curveTo(12.5188f, 1.25f, 13.75f, 2.48122f, 13.75f, 4.0f)
                verticalLineTo(13.0f)
                curveTo(13.75f, 14.5188f, 12.5188f, 15.75f, 11.0f, 15.75f)
                horizontalLineTo(5.0f)
                curveTo(3.48122f, 15.75f, 2.25f, 14.5188f, 2.25f, 13.0f)
                verticalLineTo(4.0f)
                curveTo(2.25f, 2.48122f, 3.48122f, 1.25f, 5.0f, 1.25f)
                horizontalLineTo(5.41841f)
                curveTo(5.69927f, 0.658763f, 6.3019f, 0.25f, 7.0f, 0.25f)
                horizontalLineTo(9.0f)
                curveTo(9.6981f, 0.25f, 10.3007f, 0.658763f, 10.5816f, 1.25f)
                close()
                // Check mark 1.5 units wide with round ends of radius 0.75. It bends at (7.5,
                // 10.5) between ends centred on (6, 9) and (10.5, 7.5). A ray out of it crosses
                // three edges (its own, the inner outline and the outer outline), so the even-odd
                // rule fills it.
                moveTo(11.0303f, 6.96967f)
                curveTo(11.3232f, 7.26256f, 11.3232f, 7.73744f, 11.0303f, 8.03033f)
                lineTo(8.03033f, 11.0303f)
                curveTo(7.73744f, 11.3232f, 7.26256f, 11.3232f, 6.96967f, 11.0303f)
                lineTo(5.46967f, 9.53033f)
                curveTo(5.17678f, 9.23744f, 5.17678f, 8.76256f, 5.46967f, 8.46967f)
                curveTo(5.76256f, 8.17678f, 6.23744f, 8.17678f, 6.53033f, 8.46967f)
                lineTo(7.5f, 9.43934f)
                lineTo(9.96967f, 6.96967f)
                curveTo(10.2626f, 6.67678f, 10.7374f, 6.67678f, 11.0303f, 6.96967f)
                close()
            }
        }
        .build()
        return _checklistTablet!!
    }
