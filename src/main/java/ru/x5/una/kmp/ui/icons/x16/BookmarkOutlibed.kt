/*
 * Defines a 16×16 outlined bookmark icon as a Compose ImageVector on UnaIcons.x16 that is built
 * lazily and cached in a private file-level variable after the first read. Two closed contours, an
 * outer bookmark and a smaller inner one, are filled with the even-odd rule, so only the band
 * between them paints.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/** x16 / BookmarkOutlibed. Monochrome. */
public val UnaIcons.x16.BookmarkOutlibed: ImageVector
    get() {
        if (_bookmarkOutlibed != null) {
            // The !! stays because a mutable top-level property is not smart-cast after the null
            // check.
            return _bookmarkOutlibed!!
        }
        _bookmarkOutlibed = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.BookmarkOutlibed", defaultWidth = 16.0.dp, defaultHeight = 16.0.dp,
                viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                    1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                moveTo(3.25001f, 3.0f)
                curveTo(3.25001f, 2.0335f, 4.03352f, 1.25f, 5.00001f, 1.25f)
                horizontalLineTo(11.0f)
                curveTo(11.9665f, 1.25f, 12.75f, 2.0335f, 12.75f, 3.0f)
                verticalLineTo(13.4f)
                curveTo(12.75f, 14.2652f, 11.7622f, 14.7591f, 11.07f, 14.24f)
                lineTo(8.00001f, 11.9375f)
                lineTo(4.93001f, 14.24f)
                curveTo(4.23782f, 14.7591f, 3.25001f, 14.2652f, 3.25001f, 13.4f)
                verticalLineTo(3.0f)
                close()
                // The inner contour spans x 4.75 to 11.25 and the outer one spans 3.25 to 12.75,
                // which leaves walls 1.5 units wide; (8, 5) lies inside both contours and stays
                // empty, while (4, 5) lies only inside the outer one and is filled.
                moveTo(5.00001f, 2.75f)
                curveTo(4.86194f, 2.75f, 4.75001f, 2.86193f, 4.75001f, 3.0f)
                verticalLineTo(12.5f)
                lineTo(7.37001f, 10.535f)
                curveTo(7.74335f, 10.255f, 8.25668f, 10.255f, 8.63001f, 10.535f)
                lineTo(11.25f, 12.5f)
                verticalLineTo(3.0f)
                curveTo(11.25f, 2.86193f, 11.1381f, 2.75f, 11.0f, 2.75f)
                horizontalLineTo(5.00001f)
                close()
            }
        }.build()
        return _bookmarkOutlibed!!
    }

@Suppress("ObjectPropertyName", "PropertyName")
private var _bookmarkOutlibed: ImageVector? = null
