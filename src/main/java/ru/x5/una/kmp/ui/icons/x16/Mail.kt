/*
 * Lazily builds a 16 by 16 black even-odd vector, caches it, and returns the stored instance on
 * every read after the first. Its three subpaths are an outer rounded rectangle, an inner one that
 * even-odd cuts out to leave a frame 1.5 wide, and a V-shaped band inside that frame which is
 * filled again.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

public val UnaIcons.x16.Mail: ImageVector
    get() {
        if (_mail != null) {
            // The !! is required because a mutable top-level var gets no smart cast from the check
            // above.
            return _mail!!
        }
        _mail = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Mail",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The outer rectangle spans x 0.25 to 15.75 and y 1.25 to 14.75 with corner radius
                // 2.75, so its control offset is 1.51878 = 2.75 × 0.5523.
                moveTo(3.0f, 1.25f)
                curveTo(1.48122f, 1.25f, 0.25f, 2.48122f, 0.25f, 4.0f)
                verticalLineTo(12.0f)
                curveTo(0.25f, 13.5188f, 1.48122f, 14.75f, 3.0f, 14.75f)
                horizontalLineTo(13.0f)
                curveTo(14.5188f, 14.75f, 15.75f, 13.5188f, 15.75f, 12.0f)
                verticalLineTo(4.0f)
                curveTo(15.75f, 2.48122f, 14.5188f, 1.25f, 13.0f, 1.25f)
                horizontalLineTo(3.0f)
                close()
                // The inner rectangle is inset 1.5 on every side with radius 1.25 (offset
                // 0.69036), and even-odd makes it the hole of the frame.
                moveTo(1.75f, 4.0f)
                curveTo(1.75f, 3.30964f, 2.30964f, 2.75f, 3.0f, 2.75f)
                horizontalLineTo(13.0f)
                curveTo(13.6904f, 2.75f, 14.25f, 3.30964f, 14.25f, 4.0f)
                verticalLineTo(12.0f)
                curveTo(14.25f, 12.6904f, 13.6904f, 13.25f, 13.0f, 13.25f)
                horizontalLineTo(3.0f)
                curveTo(2.30964f, 13.25f, 1.75f, 12.6904f, 1.75f, 12.0f)
                verticalLineTo(4.0f)
                close()
                // The V band starts at a rounded end near (3.9, 5.0) and runs down to a rounded
                // vertex whose controls sit at y 8.61667. It then climbs back to a rounded end
                // near (12.1, 5.0), and it lies wholly inside the hole.
                moveTo(4.45f, 4.4f)
                curveTo(4.11863f, 4.15147f, 3.64853f, 4.21863f, 3.4f, 4.55f)
                curveTo(3.15147f, 4.88137f, 3.21863f, 5.35147f, 3.55f, 5.6f)
                lineTo(6.95f, 8.15f)
                curveTo(7.57222f, 8.61667f, 8.42778f, 8.61667f, 9.05f, 8.15f)
                lineTo(12.45f, 5.6f)
                curveTo(12.7814f, 5.35147f, 12.8485f, 4.88137f, 12.6f, 4.55f)
                curveTo(12.3515f, 4.21863f, 11.8814f, 4.15147f, 11.55f, 4.4f)
                lineTo(8.15f, 6.95f)
                // This is the upper edge of the vertex. Controls at y 7.01667 bend it slightly
                // between x 7.85 and 8.15, keeping the band about 1.5 thick there.
                curveTo(8.06111f, 7.01667f, 7.93889f, 7.01667f, 7.85f, 6.95f)
                lineTo(4.45f, 4.4f)
                close()
            }
        }.build()

        return _mail!!
    }

private var _mail: ImageVector? = null
