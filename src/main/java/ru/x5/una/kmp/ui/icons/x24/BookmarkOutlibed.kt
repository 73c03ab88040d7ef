/*
 * Builds the outline form of the bookmark shape as a 24 by 24 Compose ImageVector, with a 2-unit
 * border and a hollow interior. The getter runs ImageVector.Builder once while _bookmarkOutlibed
 * is null and returns the stored instance afterwards. The single path holds two subpaths, an inner
 * hole and an outer outline, and the even-odd fill rule turns them into a border.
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

public val UnaIcons.x24.BookmarkOutlibed: ImageVector
    get() {
        if (_bookmarkOutlibed != null) {
            return _bookmarkOutlibed!!
        }
        _bookmarkOutlibed = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.BookmarkOutlibed",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The inner subpath lies wholly inside the outer one, so EvenOdd fills only the band
            // between them, e.g. outer sides at x = 6 and 18 against inner sides at x = 8 and 16.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The inner hole spans x 8 to 16 from y = 5 down to y = 17.73, and its bottom
                // curves up to about y = 15 to follow the notch.
                moveTo(10.7196f, 15.4636f)
                curveTo(11.4613f, 14.8455f, 12.5387f, 14.8455f, 13.2804f, 15.4636f)
                lineTo(16.0f, 17.7299f)
                verticalLineTo(5.0f)
                horizontalLineTo(8.0f)
                verticalLineTo(17.7299f)
                lineTo(10.7196f, 15.4636f)
                close()
                // The outer outline matches the filled bookmark's shape but is traced starting
                // from the notch tip at (12, 17).
                moveTo(12.0f, 17.0f)
                lineTo(16.3598f, 20.6332f)
                curveTo(17.0111f, 21.176f, 18.0f, 20.7128f, 18.0f, 19.865f)
                verticalLineTo(5.0f)
                curveTo(18.0f, 3.89543f, 17.1046f, 3.0f, 16.0f, 3.0f)
                horizontalLineTo(8.0f)
                curveTo(6.89543f, 3.0f, 6.0f, 3.89543f, 6.0f, 5.0f)
                verticalLineTo(19.865f)
                curveTo(6.0f, 20.7128f, 6.98886f, 21.176f, 7.64019f, 20.6332f)
                lineTo(12.0f, 17.0f)
                close()
            }
        }.build()
        return _bookmarkOutlibed!!
    }

/**
 * Holds the built vector and is null until the getter's first read.
 */
private var _bookmarkOutlibed: ImageVector? = null
