/*
 * Builds a filled bookmark, a rectangle with rounded top corners and a V notch at the bottom, as a
 * 24 by 24 Compose ImageVector. The getter runs ImageVector.Builder on the first read, stores the
 * result in _bookmarkFilled, and returns that instance on every later read.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

public val UnaIcons.x24.BookmarkFilled: ImageVector
    get() {
        if (_bookmarkFilled != null) {
            return _bookmarkFilled!!
        }
        _bookmarkFilled = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.BookmarkFilled",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // There is a single subpath with the default nonzero fill, so its whole interior is
            // painted opaque black.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                moveTo(6.0f, 5.0f)
                // Each rounded corner is a cubic curve approximating a radius-2 quarter circle:
                // the control point sits 1.10457 from the corner end, about 0.5523 times the
                // radius.
                curveTo(6.0f, 3.89543f, 6.89543f, 3.0f, 8.0f, 3.0f)
                horizontalLineTo(16.0f)
                curveTo(17.1046f, 3.0f, 18.0f, 3.89543f, 18.0f, 5.0f)
                verticalLineTo(19.865f)
                curveTo(18.0f, 20.7128f, 17.0111f, 21.176f, 16.3598f, 20.6332f)
                // The notch tip at (12, 17) sits above the rounded bottom ends of the sides, which
                // reach y ≈ 20.63.
                lineTo(12.0f, 17.0f)
                lineTo(7.64019f, 20.6332f)
                curveTo(6.98886f, 21.176f, 6.0f, 20.7128f, 6.0f, 19.865f)
                verticalLineTo(5.0f)
                close()
            }
        }.build()
        return _bookmarkFilled!!
    }

/**
 * Holds the built vector and is null until the getter's first read.
 */
private var _bookmarkFilled: ImageVector? = null
