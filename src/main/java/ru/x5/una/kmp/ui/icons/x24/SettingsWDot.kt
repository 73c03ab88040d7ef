/*
 * Builds a settings icon with a dot as a Compose ImageVector and caches it in the file-private
 * _settingsWDot field, so the getter of UnaIcons.x24.SettingsWDot runs the builder only on the
 * first read. The first path draws in black the same hexagonal band and central ring as the plain
 * settings shape, shifted down one unit, with the band opened at its top-right corner. The second
 * path, drawn afterwards, fills a circle of a second colour in that opened corner.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Sets the default size to 25 dp and the viewport to 25 units, one more than the 24 of the
 * property's namespace; the dot's right edge reaches x = 25.
 */
private const val size25 = 25f

val UnaIcons.x24.SettingsWDot: ImageVector
    get() {
        if (_settingsWDot != null) {
            return _settingsWDot!!
        }
        _settingsWDot = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.SettingsWDot",
            defaultWidth = size25.dp,
            defaultHeight = size25.dp,
            viewportWidth = size25,
            viewportHeight = size25,
        ).apply {
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f,
                stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd
            ) {
                // Here the outer and inner hexagon edges form one closed contour instead of two,
                // so the band is a single shape with a notch. The notch follows a circle of radius
                // 6 around the dot centre (21, 4). For example, (15.0143, 3.58213) lies about 6.0
                // from it, which leaves a 2-unit gap around the radius-4 dot.
                moveTo(15.0143f, 3.58213f)
                lineTo(13.5f, 2.70783f)
                curveTo(12.5718f, 2.17193f, 11.4282f, 2.17193f, 10.5f, 2.70783f)
                lineTo(3.83972f, 6.55313f)
                curveTo(2.91152f, 7.08903f, 2.33972f, 8.07941f, 2.33972f, 9.15121f)
                verticalLineTo(16.8418f)
                curveTo(2.33972f, 17.9136f, 2.91152f, 18.904f, 3.83972f, 19.4399f)
                lineTo(10.5f, 23.2852f)
                curveTo(11.4282f, 23.8211f, 12.5718f, 23.8211f, 13.5f, 23.2852f)
                lineTo(20.1602f, 19.4399f)
                curveTo(21.0884f, 18.904f, 21.6602f, 17.9136f, 21.6602f, 16.8418f)
                verticalLineTo(9.96413f)
                // These two curves bend inward around the dot, joining the outer edge at y 9.96413
                // to the inner edge at x 19.6602.
                curveTo(21.4434f, 9.98787f, 21.2231f, 10.0f, 21.0f, 10.0f)
                curveTo(20.5394f, 10.0f, 20.091f, 9.94816f, 19.6602f, 9.84991f)
                verticalLineTo(16.8418f)
                curveTo(19.6602f, 17.1991f, 19.4696f, 17.5292f, 19.1602f, 17.7078f)
                lineTo(12.5f, 21.5531f)
                curveTo(12.1906f, 21.7318f, 11.8094f, 21.7318f, 11.5f, 21.5531f)
                lineTo(4.83972f, 17.7078f)
                curveTo(4.53032f, 17.5292f, 4.33972f, 17.1991f, 4.33972f, 16.8418f)
                verticalLineTo(9.15121f)
                curveTo(4.33972f, 8.79394f, 4.53032f, 8.46382f, 4.83972f, 8.28518f)
                lineTo(11.5f, 4.43988f)
                curveTo(11.8094f, 4.26125f, 12.1906f, 4.26125f, 12.5f, 4.43988f)
                lineTo(15.3784f, 6.10172f)
                curveTo(15.1337f, 5.44765f, 15.0f, 4.73947f, 15.0f, 4.00005f)
                curveTo(15.0f, 3.85956f, 15.0048f, 3.7202f, 15.0143f, 3.58213f)
                close()
                // The radius-2 circle lies inside the radius-4 circle, so under even-odd its
                // points are enclosed twice and stay empty. This leaves a ring centred on (12,
                // 12.9965).
                moveTo(12.0f, 10.9965f)
                curveTo(10.8954f, 10.9965f, 9.99998f, 11.8919f, 9.99998f, 12.9965f)
                curveTo(9.99998f, 14.1011f, 10.8954f, 14.9965f, 12.0f, 14.9965f)
                curveTo(13.1045f, 14.9965f, 14.0f, 14.1011f, 14.0f, 12.9965f)
                curveTo(14.0f, 11.8919f, 13.1045f, 10.9965f, 12.0f, 10.9965f)
                close()
                moveTo(7.99998f, 12.9965f)
                curveTo(7.99998f, 10.7874f, 9.79084f, 8.99651f, 12.0f, 8.99651f)
                curveTo(14.2091f, 8.99651f, 16.0f, 10.7874f, 16.0f, 12.9965f)
                curveTo(16.0f, 15.2056f, 14.2091f, 16.9965f, 12.0f, 16.9965f)
                curveTo(9.79084f, 16.9965f, 7.99998f, 15.2056f, 7.99998f, 12.9965f)
                close()
            }
            // The default fill type is enough for this single contour. This path is drawn after
            // the black one, so it lies on top, though the 2-unit gap keeps the two apart.
            path(fill = SolidColor(Color(0xFFE6341C)), fillAlpha = 1.0f,
                stroke = null, strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                // The dot is drawn as two half arcs of radius 4. The relative move goes to (17,
                // 4), the first arc reaches (25, 4) and the second returns to (17, 4), so the dot
                // spans x 17 to 25 and y 0 to 8.
                moveTo(21.0f, 4.0f)
                moveToRelative(-4.0f, 0.0f)
                arcToRelative(4.0f, 4.0f, 0.0f, true, true, 8.0f, 0.0f)
                arcToRelative(4.0f, 4.0f, 0.0f, true, true, -8.0f, 0.0f)
                close()
            }
        }.build()

        return _settingsWDot!!
    }

private var _settingsWDot: ImageVector? = null
