/*
 * Builds a 24 dp vector icon from a single even-odd filled path the first time it is read, and
 * keeps it in a private file-level cache. Later reads return the same ImageVector without
 * rebuilding it. The path is one outer outline with several closed contours inside it, and the
 * fill rule decides which of them show as holes. A preview composable draws the icon inside
 * UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material3.Icon
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Only the first read builds the vector. Every read after that takes the early return below.
 */
public val UnaIcons.x24.MeatGastronomy: ImageVector
    get() {
        if (_meatGastronomy != null) {
            return _meatGastronomy!!
        }
        // The default size of 24 dp matches the 24-unit viewport, so one path unit is one dp at
        // default size. Drawn at 48 dp, each unit becomes 2 dp.
        _meatGastronomy = ImageVector.Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.MeatGastronomy", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // With EvenOdd, a point is filled when an odd number of contours enclose it. Contours
            // nested inside the outer outline become holes, and contours nested inside those holes
            // are filled again.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                moveTo(20.3682f, 2.0039f)
                curveTo(20.1613f, 1.64182f, 19.7514f, 1.44616f, 19.3398f, 1.51296f)
                curveTo(18.9281f, 1.57976f, 18.6012f, 1.895f, 18.5194f, 2.30393f)
                lineTo(18.3014f, 3.39383f)
                curveTo(15.6308f, 1.8783f, 12.176f, 2.25888f, 9.89932f, 4.53558f)
                lineTo(3.53536f, 10.8995f)
                curveTo(0.80169f, 13.6332f, 0.80169f, 18.0654f, 3.53536f, 20.799f)
                curveTo(6.26903f, 23.5327f, 10.7012f, 23.5327f, 13.4349f, 20.799f)
                lineTo(19.7988f, 14.4351f)
                curveTo(21.8105f, 12.4234f, 22.3418f, 9.49188f, 21.3927f, 6.99434f)
                curveTo(21.7123f, 7.0288f, 22.036f, 6.90736f, 22.2543f, 6.65648f)
                curveTo(22.5335f, 6.3356f, 22.5792f, 5.87321f, 22.3682f, 5.5039f)
                lineTo(20.3682f, 2.0039f)
                close()
                // This contour lies inside the outer outline, so even-odd leaves it unfilled.
                moveTo(11.3135f, 5.94979f)
                curveTo(13.2662f, 3.99717f, 16.432f, 3.99717f, 18.3846f, 5.94979f)
                curveTo(20.3372f, 7.90241f, 20.3372f, 11.0682f, 18.3846f, 13.0209f)
                lineTo(15.3035f, 16.1019f)
                curveTo(15.4054f, 14.232f, 14.7422f, 12.3281f, 13.3137f, 10.8996f)
                curveTo(11.9492f, 9.53506f, 10.1508f, 8.86876f, 8.36263f, 8.90069f)
                lineTo(11.3135f, 5.94979f)
                close()
                // This circle is centred near (8.49, 15.73) with a radius of about 4.83, drawn as
                // four arcs between its 45-degree points. It sits inside the outer outline, so it
                // is cut out as a hole.
                moveTo(5.0711f, 12.3138f)
                curveTo(6.95671f, 10.4282f, 10.0139f, 10.4282f, 11.8995f, 12.3138f)
                curveTo(13.7851f, 14.1994f, 13.7851f, 17.2566f, 11.8995f, 19.1422f)
                curveTo(10.0139f, 21.0278f, 6.95671f, 21.0278f, 5.0711f, 19.1422f)
                curveTo(3.18549f, 17.2566f, 3.18549f, 14.1994f, 5.0711f, 12.3138f)
                close()
                // This circle is centred at (7.5, 14.5) with radius 1.5. It lies inside the hole
                // above, so three contours enclose it and it is filled again.
                moveTo(8.99995f, 14.5f)
                curveTo(8.99995f, 15.3285f, 8.32837f, 16.0f, 7.49995f, 16.0f)
                curveTo(6.67152f, 16.0f, 5.99995f, 15.3285f, 5.99995f, 14.5f)
                curveTo(5.99995f, 13.6716f, 6.67152f, 13.0f, 7.49995f, 13.0f)
                curveTo(8.32837f, 13.0f, 8.99995f, 13.6716f, 8.99995f, 14.5f)
                close()
                // This circle is centred at (7, 18) with radius 1 and is filled for the same
                // reason.
                moveTo(6.99995f, 19.0f)
                curveTo(7.55223f, 19.0f, 7.99995f, 18.5523f, 7.99995f, 18.0f)
                curveTo(7.99995f, 17.4478f, 7.55223f, 17.0f, 6.99995f, 17.0f)
                curveTo(6.44766f, 17.0f, 5.99995f, 17.4478f, 5.99995f, 18.0f)
                curveTo(5.99995f, 18.5523f, 6.44766f, 19.0f, 6.99995f, 19.0f)
                close()
                // This circle is centred at (11, 16) with radius 1. It is 2.53 from the large
                // circle's centre, so it stays within the 4.83 radius.
                moveTo(11.9999f, 16.0f)
                curveTo(11.9999f, 16.5523f, 11.5522f, 17.0f, 10.9999f, 17.0f)
                curveTo(10.4477f, 17.0f, 9.99995f, 16.5523f, 9.99995f, 16.0f)
                curveTo(9.99995f, 15.4478f, 10.4477f, 15.0f, 10.9999f, 15.0f)
                curveTo(11.5522f, 15.0f, 11.9999f, 15.4478f, 11.9999f, 16.0f)
                close()
            }
        }
        .build()
        return _meatGastronomy!!
    }

/**
 * Holds the built vector. It is null until the getter first runs and is never reset.
 */
private var _meatGastronomy: ImageVector? = null
/**
 * The preview passes a null contentDescription, which leaves the icon out of accessibility labels.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.MeatGastronomy, contentDescription = null)
    }
}
