/*
 * Builds a 24dp vector icon once and exposes it as an extension property on UnaIcons.x24, with a
 * Compose preview. It uses the same lazy-cache pattern: a file-private nullable field is filled on
 * the first getter call and returned afterwards. The drawing is a single even-odd path whose
 * overlapping contours cancel in pairs to form holes.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Holds the built vector; it is null until Help2 is first read, and only the getter writes it.
 */
private var _help2: ImageVector? = null

val UnaIcons.x24.Help2: ImageVector
    get() {
        // Builds only when the cache is empty. Later calls return the stored instance without
        // rebuilding.
        return _help2 ?: ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Help2",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The fill colour is replaced by the Icon tint when the vector is shown through a
            // Material3 Icon.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The first four contours are small closed pieces inside the ring between radius 6
                // and about 8 around (12,12). This one spans from (4.29, 9.86) to the left side
                // near x=4 to x=6.
                moveTo(4.28999f, 9.85798f)
                curveTo(4.101f, 10.5397f, 4f, 11.2581f, 4f, 12f)
                curveTo(4f, 14.2354f, 4.91685f, 16.2567f, 6.39501f, 17.7083f)
                lineTo(7.43951f, 15.8991f)
                curveTo(6.54204f, 14.8504f, 6f, 13.4885f, 6f, 12f)
                curveTo(6f, 11.6253f, 6.03434f, 11.2587f, 6.10005f, 10.903f)
                lineTo(4.28999f, 9.85798f)
                close()
                // The top piece starts at (6.29, 6.39) and reaches to y=4 at the top. The right
                // piece and bottom piece that follow have the same form, each in its own
                // direction.
                moveTo(6.29182f, 6.39494f)
                lineTo(8.10095f, 7.43944f)
                curveTo(9.14964f, 6.54201f, 10.5115f, 6f, 12f, 6f)
                curveTo(12.3747f, 6f, 12.7413f, 6.03434f, 13.097f, 6.10006f)
                lineTo(14.142f, 4.29f)
                curveTo(13.4603f, 4.101f, 12.7419f, 4f, 12f, 4f)
                curveTo(9.76464f, 4f, 7.7434f, 4.91682f, 6.29182f, 6.39494f)
                close()
                moveTo(17.6051f, 6.29184f)
                lineTo(16.5606f, 8.10097f)
                curveTo(17.458f, 9.14966f, 18f, 10.5115f, 18f, 12f)
                curveTo(18f, 12.3746f, 17.9657f, 12.7413f, 17.9f, 13.0969f)
                lineTo(19.71f, 14.1419f)
                curveTo(19.899f, 13.4602f, 20f, 12.7419f, 20f, 12f)
                curveTo(20f, 9.76465f, 19.0832f, 7.74342f, 17.6051f, 6.29184f)
                close()
                moveTo(17.7082f, 17.605f)
                lineTo(15.8991f, 16.5605f)
                curveTo(14.8504f, 17.458f, 13.4885f, 18f, 12f, 18f)
                curveTo(11.6254f, 18f, 11.2587f, 17.9657f, 10.9031f, 17.9f)
                lineTo(9.85808f, 19.71f)
                curveTo(10.5398f, 19.899f, 11.2581f, 20f, 12f, 20f)
                curveTo(14.2354f, 20f, 16.2566f, 19.0832f, 17.7082f, 17.605f)
                close()
                // Outer circle of radius 10 centred on (12,12). A point inside it but outside
                // every other contour is crossed once, which is odd, so it is filled. A point
                // inside one of the four pieces is crossed twice, which is even, so it is left
                // empty.
                moveTo(2f, 12f)
                curveTo(2f, 6.47715f, 6.47715f, 2f, 12f, 2f)
                curveTo(17.5228f, 2f, 22f, 6.47715f, 22f, 12f)
                curveTo(22f, 17.5228f, 17.5228f, 22f, 12f, 22f)
                curveTo(6.47715f, 22f, 2f, 17.5228f, 2f, 12f)
                close()
                // Inner circle of radius 4. Points inside it are also crossed twice, so the centre
                // is a hole, giving a ring from radius 4 to 10 with four gaps cut out.
                moveTo(12f, 8f)
                curveTo(9.79086f, 8f, 8f, 9.79086f, 8f, 12f)
                curveTo(8f, 14.2091f, 9.79086f, 16f, 12f, 16f)
                curveTo(14.2091f, 16f, 16f, 14.2091f, 16f, 12f)
                curveTo(16f, 9.79086f, 14.2091f, 8f, 12f, 8f)
                close()
            }
        }.build().also { _help2 = it }
    }

/**
 * Previews the icon at 24dp under UnaThemeV2.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(
            modifier = Modifier.size(24.dp),
            imageVector = UnaIcons.x24.Help2,
            contentDescription = ""
        )
    }
}
