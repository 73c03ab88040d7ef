/*
 * Defines a 24 dp close icon, a filled circle with an X cut out of it, as an extension property on
 * UnaIcons.x24. The getter builds the Compose ImageVector on the first read and stores it in
 * _closeCircled. It returns that stored instance on every later read. Both shapes sit in one black
 * path, and its even-odd rule makes the inner X a hole.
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

/**
 * Null until the first read of the getter fills it.
 */
private var _closeCircled: ImageVector? = null

val UnaIcons.x24.CloseCircled: ImageVector
    get() {
        if (_closeCircled != null) {
            return _closeCircled!!
        }
        // A 24 by 24 viewport at 24 dp keeps one path unit equal to one dp at the default size.
        _closeCircled = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CloseCircled",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer disc: four cubic curves approximate a circle of radius 10 centred on (12,
                // 12.0012), reaching x 2 to 22 and y 2.0012 to 22.0012.
                moveTo(12.0f, 22.0012f)
                curveTo(17.5228f, 22.0012f, 22.0f, 17.5241f, 22.0f, 12.0012f)
                curveTo(22.0f, 6.47837f, 17.5228f, 2.00122f, 12.0f, 2.00122f)
                curveTo(6.47715f, 2.00122f, 2.0f, 6.47837f, 2.0f, 12.0012f)
                curveTo(2.0f, 17.5241f, 6.47715f, 22.0012f, 12.0f, 22.0012f)
                close()
                // X cut-out: two arms about 2 units wide cross near (12, 12). A corner at (13.41,
                // 12) sits 1.41 from the centre, which is 1 unit from each diagonal. Each arm ends
                // in a rounded cap of radius about 1. Because the X lies inside the disc, the
                // even-odd rule leaves it transparent.
                moveTo(15.707f, 8.29285f)
                curveTo(16.0976f, 8.68334f, 16.0976f, 9.31651f, 15.7072f, 9.70707f)
                lineTo(13.4142f, 12.0005f)
                lineTo(15.707f, 14.2928f)
                curveTo(16.0975f, 14.6833f, 16.0976f, 15.3165f, 15.7071f, 15.707f)
                curveTo(15.3166f, 16.0976f, 14.6835f, 16.0976f, 14.2929f, 15.7072f)
                lineTo(12.0001f, 13.4148f)
                lineTo(9.70774f, 15.7076f)
                curveTo(9.31725f, 16.0981f, 8.68408f, 16.0982f, 8.29352f, 15.7077f)
                curveTo(7.90296f, 15.3172f, 7.90291f, 14.6841f, 8.2934f, 14.2935f)
                lineTo(10.5858f, 12.0007f)
                lineTo(8.29233f, 9.70773f)
                curveTo(7.90177f, 9.31724f, 7.90171f, 8.68408f, 8.29219f, 8.29352f)
                curveTo(8.68268f, 7.90295f, 9.31585f, 7.90289f, 9.70641f, 8.29338f)
                lineTo(11.9998f, 10.5864f)
                lineTo(14.2928f, 8.29298f)
                curveTo(14.6833f, 7.90242f, 15.3165f, 7.90236f, 15.707f, 8.29285f)
                close()
            }
        }.build()

        // Non-null here since the cache was set just above.
        return _closeCircled!!
    }
