/*
 * Builds a 24 by 24 dp icon from a single filled outline and exposes it as an extension property
 * on UnaIcons.x24. The getter checks a file-private cache. If it is empty, the getter runs
 * ImageVector.Builder with one path of cubic curves and straight segments, then stores and returns
 * the result, so only the first read pays for building.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Null until the getter first runs; afterwards it holds the vector returned on every read.
 */
private var _attach: ImageVector? = null

public val UnaIcons.x24.Attach: ImageVector
    get() {
        if (_attach != null) {
            return _attach!!
        }
        // The viewport equals the default size, so one path unit is one dp at 24 dp; drawn at 48
        // dp, the point 12,12 lands at 24,24 dp.
        _attach = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Attach",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Opaque black fill in ARGB. The single contour runs out along one edge and back along
            // the other, so the painted area is a band 2 units wide rather than a solid shape.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(12.1213f, 3.46447f)
                // Half circle of radius 5 around 15.6569,7, from the top at 15.6569,2 to 20.6569,7
                // on the right and down to 19.1924,10.5355.
                curveTo(13.059f, 2.52679f, 14.3308f, 2.0f, 15.6569f, 2.0f)
                curveTo(16.9829f, 2.0f, 18.2547f, 2.52679f, 19.1924f, 3.46447f)
                curveTo(20.1301f, 4.40215f, 20.6569f, 5.67392f, 20.6569f, 7.0f)
                curveTo(20.6569f, 8.32608f, 20.1301f, 9.59785f, 19.1924f, 10.5355f)
                lineTo(19.1924f, 10.5355f)
                // A 45-degree diagonal toward the lower loop: x falls from 18.4853 to 12.8285
                // while y rises from 11.2426 to 16.8995, a change of 5.6568 in each.
                lineTo(18.4853f, 11.2426f)
                lineTo(12.8285f, 16.8995f)
                lineTo(12.1213f, 17.6066f)
                lineTo(12.1213f, 17.6066f)
                // Arc of radius 3 around 10,15.4853, the outer side of the innermost bend.
                curveTo(11.8427f, 17.8852f, 11.512f, 18.1062f, 11.1481f, 18.2569f)
                curveTo(10.7841f, 18.4077f, 10.394f, 18.4853f, 10.0f, 18.4853f)
                curveTo(9.60604f, 18.4853f, 9.21593f, 18.4077f, 8.85195f, 18.2569f)
                curveTo(8.48797f, 18.1062f, 8.15726f, 17.8852f, 7.87868f, 17.6066f)
                curveTo(7.6001f, 17.328f, 7.37913f, 16.9973f, 7.22836f, 16.6333f)
                curveTo(7.0776f, 16.2694f, 7.0f, 15.8792f, 7.0f, 15.4853f)
                curveTo(7.0f, 15.0913f, 7.0776f, 14.7012f, 7.22836f, 14.3372f)
                curveTo(7.37913f, 13.9733f, 7.6001f, 13.6425f, 7.87868f, 13.364f)
                lineTo(8.58578f, 12.6569f)
                lineTo(8.58581f, 12.6569f)
                lineTo(14.2427f, 7.0f)
                // A cap of radius 1 centred near 14.9497,7.7071 turns the outline back on itself.
                curveTo(14.6332f, 6.60948f, 15.2664f, 6.60948f, 15.6569f, 7.0f)
                curveTo(16.0474f, 7.39052f, 16.0474f, 8.02369f, 15.6569f, 8.41421f)
                lineTo(10.0f, 14.0711f)
                lineTo(9.29291f, 14.7782f)
                lineTo(9.29289f, 14.7782f)
                // Arc of radius 1 around the same centre, 10,15.4853, reaching 10,16.4853 at the
                // bottom.
                curveTo(9.20003f, 14.871f, 9.12637f, 14.9813f, 9.07612f, 15.1026f)
                curveTo(9.02587f, 15.2239f, 9.0f, 15.354f, 9.0f, 15.4853f)
                curveTo(9.0f, 15.6166f, 9.02587f, 15.7466f, 9.07612f, 15.868f)
                curveTo(9.12637f, 15.9893f, 9.20003f, 16.0995f, 9.29289f, 16.1924f)
                curveTo(9.38575f, 16.2852f, 9.49599f, 16.3589f, 9.61732f, 16.4092f)
                curveTo(9.73864f, 16.4594f, 9.86868f, 16.4853f, 10.0f, 16.4853f)
                curveTo(10.1313f, 16.4853f, 10.2614f, 16.4594f, 10.3827f, 16.4092f)
                curveTo(10.504f, 16.3589f, 10.6142f, 16.2852f, 10.7071f, 16.1924f)
                lineTo(11.4142f, 15.4853f)
                lineTo(11.4142f, 15.4853f)
                lineTo(17.0711f, 9.82843f)
                lineTo(17.0711f, 9.82843f)
                lineTo(17.7782f, 9.12132f)
                // Inner edge of the top loop, radius 3 around 15.6569,7, two units inside the
                // radius-5 arc traced earlier.
                curveTo(18.3408f, 8.55871f, 18.6569f, 7.79565f, 18.6569f, 7.0f)
                curveTo(18.6569f, 6.20435f, 18.3408f, 5.44129f, 17.7782f, 4.87868f)
                curveTo(17.2156f, 4.31607f, 16.4525f, 4.0f, 15.6569f, 4.0f)
                curveTo(14.8612f, 4.0f, 14.0982f, 4.31607f, 13.5355f, 4.87868f)
                lineTo(13.5356f, 4.87868f)
                lineTo(12.8284f, 5.58579f)
                lineTo(7.17159f, 11.2426f)
                lineTo(6.46448f, 11.9498f)
                lineTo(6.46447f, 11.9497f)
                // Arc of radius 5 around 10,15.4853, reaching 10,20.4853 at the bottom.
                curveTo(5.52678f, 12.8874f, 5.0f, 14.1592f, 5.0f, 15.4853f)
                curveTo(5.0f, 16.8114f, 5.52678f, 18.0831f, 6.46447f, 19.0208f)
                curveTo(7.40215f, 19.9585f, 8.67392f, 20.4853f, 10.0f, 20.4853f)
                curveTo(11.3261f, 20.4853f, 12.5979f, 19.9585f, 13.5355f, 19.0208f)
                lineTo(14.2427f, 18.3137f)
                lineTo(17.7782f, 14.7782f)
                // A second radius-1 cap, centred near 18.4853,15.4853, ends the outer strand.
                curveTo(18.1687f, 14.3877f, 18.8019f, 14.3877f, 19.1924f, 14.7782f)
                curveTo(19.5829f, 15.1687f, 19.5829f, 15.8019f, 19.1924f, 16.1924f)
                lineTo(15.6569f, 19.7279f)
                lineTo(14.9497f, 20.435f)
                // Outermost arc, radius 7 around 10,15.4853; the lines after it return to the
                // start point and close() seals the contour.
                curveTo(13.637f, 21.7478f, 11.8565f, 22.4853f, 10.0f, 22.4853f)
                curveTo(8.14348f, 22.4853f, 6.36301f, 21.7478f, 5.05025f, 20.435f)
                curveTo(3.7375f, 19.1223f, 3.0f, 17.3418f, 3.0f, 15.4853f)
                curveTo(3.0f, 13.6288f, 3.7375f, 11.8483f, 5.05025f, 10.5355f)
                lineTo(5.75736f, 9.82843f)
                lineTo(5.75738f, 9.82843f)
                lineTo(11.4142f, 4.17158f)
                lineTo(11.4142f, 4.17157f)
                lineTo(12.1213f, 3.46447f)
                close()
            }
        }.build()
        // Non-null because the assignment above just stored the built vector.
        return _attach!!
    }
