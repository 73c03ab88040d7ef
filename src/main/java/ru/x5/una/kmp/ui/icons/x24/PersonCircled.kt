/*
 * Supplies a 24 by 24 person-in-a-circle icon as a cached Compose ImageVector. The first read of
 * the getter builds the vector and stores it in a private variable, and later reads return that
 * same instance. Five subpaths are filled under even-odd rules, so a point is painted only when an
 * odd number of subpaths enclose it. This lets outlines be drawn as nested filled shapes instead
 * of strokes.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

public val UnaIcons.x24.PersonCircled: ImageVector
    get() {
        // The !! is required because a mutable top-level variable cannot be smart-cast after the
        // null check.
        if (_personCircled != null) {
            return _personCircled!!
        }
        _personCircled = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PersonCircled", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                // This is the inner face area: a radius-8 arc on top, closed below by a curve that
                // dips to (12, 14). Together with the outer circle it gives a count of 2, so the
                // face is left unpainted.
                moveTo(18.615f, 16.5005f)
                curveTo(19.489f, 15.2183f, 20.0f, 13.6688f, 20.0f, 12.0f)
                curveTo(20.0f, 7.58172f, 16.4183f, 4.0f, 12.0f, 4.0f)
                curveTo(7.58172f, 4.0f, 4.0f, 7.58172f, 4.0f, 12.0f)
                curveTo(4.0f, 13.6688f, 4.51095f, 15.2182f, 5.38494f, 16.5004f)
                curveTo(7.14782f, 14.9443f, 9.46358f, 14.0f, 11.9999f, 14.0f)
                curveTo(14.5362f, 14.0f, 16.8521f, 14.9443f, 18.615f, 16.5005f)
                close()
                // This is the radius-10 outer boundary from 2 to 22. The segments with nearly
                // identical points only bridge gaps under 0.0001 units and do not change the
                // visible outline.
                moveTo(20.0007f, 18.0001f)
                curveTo(21.2561f, 16.3288f, 22.0f, 14.2513f, 22.0f, 12.0f)
                curveTo(22.0f, 6.47715f, 17.5228f, 2.0f, 12.0f, 2.0f)
                curveTo(6.47715f, 2.0f, 2.0f, 6.47715f, 2.0f, 12.0f)
                curveTo(2.0f, 14.2512f, 2.74387f, 16.3286f, 3.99922f, 17.9999f)
                curveTo(3.99919f, 18.0f, 3.99916f, 18.0f, 3.99913f, 18.0001f)
                curveTo(4.40916f, 18.546f, 4.87375f, 19.0485f, 5.38482f, 19.4997f)
                curveTo(5.38485f, 19.4996f, 5.38488f, 19.4996f, 5.38491f, 19.4995f)
                curveTo(7.14781f, 21.0557f, 9.46363f, 22.0f, 12.0f, 22.0f)
                curveTo(14.5363f, 22.0f, 16.8521f, 21.0558f, 18.6149f, 19.4997f)
                curveTo(18.615f, 19.4997f, 18.615f, 19.4997f, 18.615f, 19.4997f)
                curveTo(19.126f, 19.0486f, 19.5906f, 18.546f, 20.0007f, 18.0001f)
                curveTo(20.0007f, 18.0001f, 20.0007f, 18.0001f, 20.0007f, 18.0001f)
                close()
                // This lens runs from y = 16 to y = 20 below the face area, inside the outer
                // circle only. Its count is 2, so it is unpainted. That leaves a 2-unit shoulder
                // band above it and a filled strip between y = 20 and the circle's bottom at 22.
                moveTo(17.2916f, 18.0001f)
                curveTo(15.8813f, 16.7553f, 14.0288f, 16.0f, 11.9999f, 16.0f)
                curveTo(9.97103f, 16.0f, 8.11857f, 16.7553f, 6.70832f, 18.0f)
                curveTo(8.11859f, 19.2447f, 9.97109f, 20.0f, 12.0f, 20.0f)
                curveTo(14.0288f, 20.0f, 15.8813f, 19.2448f, 17.2916f, 18.0001f)
                close()
                // Worked count for the head: the face area and outer circle give 2, the
                // radius-4.151 circle makes 3 (painted), and this radius-2.151 circle makes 4
                // (empty). The result is a 2-unit ring centred at (12.0001, 9.15094).
                moveTo(12.0001f, 11.3019f)
                curveTo(13.188f, 11.3019f, 14.151f, 10.3389f, 14.151f, 9.15094f)
                curveTo(14.151f, 7.96301f, 13.188f, 7.0f, 12.0001f, 7.0f)
                curveTo(10.8121f, 7.0f, 9.84912f, 7.96301f, 9.84912f, 9.15094f)
                curveTo(9.84912f, 10.3389f, 10.8121f, 11.3019f, 12.0001f, 11.3019f)
                close()
                moveTo(12.0001f, 13.3019f)
                curveTo(14.2926f, 13.3019f, 16.151f, 11.4434f, 16.151f, 9.15094f)
                curveTo(16.151f, 6.85844f, 14.2926f, 5.0f, 12.0001f, 5.0f)
                curveTo(9.70756f, 5.0f, 7.84912f, 6.85844f, 7.84912f, 9.15094f)
                curveTo(7.84912f, 11.4434f, 9.70756f, 13.3019f, 12.0001f, 13.3019f)
                close()
            }
        }
        .build()
        return _personCircled!!
    }

/**
 * Stays null until PersonCircled is first read.
 */
private var _personCircled: ImageVector? = null
