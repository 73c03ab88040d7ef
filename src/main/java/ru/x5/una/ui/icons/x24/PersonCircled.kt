/*
 * Defines a 24-unit icon of a person inside a circle, as an extension property on UnaIcons.x24
 * that caches its vector. The first read of the getter builds the ImageVector from one even-odd
 * path with five closed subpaths and stores it in a file-private field. Later reads return that
 * same instance. The private preview renders the icon in the v2 theme.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Stays null until the first read of PersonCircled, then holds the built vector.
 */
private var _personCircled: ImageVector? = null

public val UnaIcons.x24.PersonCircled: ImageVector
    get() {
        if (_personCircled != null) {
            return _personCircled!!
        }
        // Maps the viewport onto 24dp, so path coordinates equal dp at the default size.
        _personCircled = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PersonCircled",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // EvenOdd fills a point only when an odd number of subpaths enclose it. The ring
            // between radius 8 and radius 10 lies inside one subpath, so it is filled. The area
            // above the shoulder curve lies inside two, so it is empty. The head ring lies inside
            // three and is filled, and the centre of the head lies inside four and is empty.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // Traces the inner disk of radius 8 around (12,12). The top is an arc, and the
                // bottom edge is a curve that dips through (12,14) and meets the arc near
                // (18.6,16.5) and (5.4,16.5).
                moveTo(18.615f, 16.5005f)
                curveTo(19.489f, 15.2183f, 20.0f, 13.6688f, 20.0f, 12.0f)
                curveTo(20.0f, 7.58172f, 16.4183f, 4.0f, 12.0f, 4.0f)
                curveTo(7.58172f, 4.0f, 4.0f, 7.58172f, 4.0f, 12.0f)
                curveTo(4.0f, 13.6688f, 4.51095f, 15.2182f, 5.38494f, 16.5004f)
                curveTo(7.14782f, 14.9443f, 9.46358f, 14.0f, 11.9999f, 14.0f)
                curveTo(14.5362f, 14.0f, 16.8521f, 14.9443f, 18.615f, 16.5005f)
                close()
                // Traces the outer circle of radius 10 around (12,12). This subpath encloses all
                // the others and so sets the icon's edge.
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
                // Cuts a lens between (6.7,18) and (17.3,18) that bulges to y=16 and y=20. Within
                // it, two subpaths overlap and the area is empty. The result is a filled shoulder
                // band from y=14 to y=16 above it, and the outer ring below it.
                moveTo(17.2916f, 18.0001f)
                curveTo(15.8813f, 16.7553f, 14.0288f, 16.0f, 11.9999f, 16.0f)
                curveTo(9.97103f, 16.0f, 8.11857f, 16.7553f, 6.70832f, 18.0f)
                curveTo(8.11859f, 19.2447f, 9.97109f, 20.0f, 12.0f, 20.0f)
                curveTo(14.0288f, 20.0f, 15.8813f, 19.2448f, 17.2916f, 18.0001f)
                close()
                // Traces the inner head circle, with radius about 2.15 around (12,9.15). Four
                // subpaths overlap here, so this area is a hole.
                moveTo(12.0001f, 11.3019f)
                curveTo(13.188f, 11.3019f, 14.151f, 10.3389f, 14.151f, 9.15094f)
                curveTo(14.151f, 7.96301f, 13.188f, 7.0f, 12.0001f, 7.0f)
                curveTo(10.8121f, 7.0f, 9.84912f, 7.96301f, 9.84912f, 9.15094f)
                curveTo(9.84912f, 10.3389f, 10.8121f, 11.3019f, 12.0001f, 11.3019f)
                close()
                // Traces the outer head circle, with radius about 4.15 around the same centre. The
                // space between the two head circles forms a 2-unit filled ring.
                moveTo(12.0001f, 13.3019f)
                curveTo(14.2926f, 13.3019f, 16.151f, 11.4434f, 16.151f, 9.15094f)
                curveTo(16.151f, 6.85844f, 14.2926f, 5.0f, 12.0001f, 5.0f)
                curveTo(9.70756f, 5.0f, 7.84912f, 6.85844f, 7.84912f, 9.15094f)
                curveTo(7.84912f, 11.4434f, 9.70756f, 13.3019f, 12.0001f, 13.3019f)
                close()
            }
        }.build()
        return _personCircled!!
    }

/**
 * Renders the icon at 320dp inside a 512dp box, tinted with the theme's content colour.
 */
@Composable
@Preview
private fun IconPreview() = UnaThemeV2 {
    Box(modifier = Modifier.requiredSize(512.dp)) {
        Icon(
            imageVector = UnaIcons.x24.PersonCircled,
            contentDescription = null,
            modifier = Modifier.requiredSize(320.dp),
            tint = LocalContentColor.current,
        )
    }
}
