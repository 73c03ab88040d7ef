/*
 * Defines a 16×16 filled bookmark icon as a Compose ImageVector on UnaIcons.x16 that is built
 * lazily and cached in a private file-level variable after the first read. The icon is one closed
 * contour: a rectangle with rounded top corners whose bottom edge rises to a notch at x = 8.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/** x16 / BookmarkFilled. Monochrome. */
public val UnaIcons.x16.BookmarkFilled: ImageVector
    get() {
        if (_bookmarkFilled != null) {
            return _bookmarkFilled!!
        }
        _bookmarkFilled = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.BookmarkFilled", defaultWidth = 16.0.dp, defaultHeight = 16.0.dp,
                viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // A single contour that does not cross itself is filled the same under NonZero and
            // EvenOdd; stroke is null, so only the black fill draws.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                    1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = NonZero) {
                moveTo(4.0f, 3.0f)
                curveTo(4.0f, 2.44772f, 4.44772f, 2.0f, 5.0f, 2.0f)
                horizontalLineTo(11.0f)
                curveTo(11.5523f, 2.0f, 12.0f, 2.44772f, 12.0f, 3.0f)
                verticalLineTo(13.4f)
                curveTo(12.0f, 13.6472f, 11.7178f, 13.7883f, 11.52f, 13.64f)
                // From the lower-right corner the edge climbs to about y = 11.1 near the centre
                // and then drops back to the lower-left corner, which cuts the V notch.
                lineTo(8.18f, 11.135f)
                curveTo(8.07333f, 11.055f, 7.92667f, 11.055f, 7.82f, 11.135f)
                lineTo(4.48f, 13.64f)
                curveTo(4.28223f, 13.7883f, 4.0f, 13.6472f, 4.0f, 13.4f)
                verticalLineTo(3.0f)
                close()
            }
        }.build()
        return _bookmarkFilled!!
    }

@Suppress("ObjectPropertyName", "PropertyName")
private var _bookmarkFilled: ImageVector? = null
