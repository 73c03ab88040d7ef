/*
 * Supplies a 24 by 24 eye icon as an extension property on UnaIcons.x24. The vector is built on
 * first read and kept in a private file-level variable, so later reads reuse the same ImageVector.
 * Its paths are filled black with the even-odd rule, and a preview draws it inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

val UnaIcons.x24.Eye: ImageVector
    get() {
        // The double-bang is needed because Kotlin does not smart-cast a mutable top-level
        // property after a null check.
        if (_eye != null) {
            return _eye!!
        }
        // Viewport and default size match, so one path unit maps to one dp: x 12 sits 12.dp from
        // the left at 24.dp, and 24.dp at a 48.dp size.
        _eye = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Eye",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // With stroke null, the width, cap, join and miter values draw nothing, and Icon
            // replaces the black fill with its tint.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // This piece, the matching one at x 16.4 to 21.2 and the radius-4 circle around
                // (12, 12) all lie inside the outline starting at (12, 5). Even-odd filling
                // therefore cuts them out as holes.
                moveTo(7.60881f, 16.0887f)
                curveTo(5.62717f, 15.225f, 3.94897f, 13.7943f, 2.7789f, 12.0f)
                curveTo(3.94897f, 10.2057f, 5.62717f, 8.775f, 7.60881f, 7.91132f)
                curveTo(6.61068f, 8.98283f, 6.00005f, 10.4201f, 6.00005f, 12.0f)
                curveTo(6.00005f, 13.5799f, 6.61069f, 15.0172f, 7.60881f, 16.0887f)
                close()
                moveTo(16.3912f, 16.0888f)
                curveTo(18.3729f, 15.2251f, 20.0512f, 13.7943f, 21.2213f, 12.0f)
                curveTo(20.0512f, 10.2057f, 18.3729f, 8.77492f, 16.3912f, 7.91124f)
                curveTo(17.3894f, 8.98276f, 18.0f, 10.4201f, 18.0f, 12.0f)
                curveTo(18.0f, 13.5799f, 17.3894f, 15.0172f, 16.3912f, 16.0888f)
                close()
                moveTo(12.0001f, 5.0f)
                curveTo(7.41144f, 5.0f, 3.37884f, 7.37818f, 1.06668f, 10.9645f)
                curveTo(0.660064f, 11.5952f, 0.660063f, 12.4048f, 1.06668f, 13.0355f)
                curveTo(3.37884f, 16.6218f, 7.41144f, 19.0f, 12.0001f, 19.0f)
                curveTo(16.5888f, 19.0f, 20.6214f, 16.6218f, 22.9335f, 13.0355f)
                curveTo(23.3401f, 12.4048f, 23.3401f, 11.5952f, 22.9335f, 10.9645f)
                curveTo(20.6214f, 7.37818f, 16.5888f, 5.0f, 12.0001f, 5.0f)
                close()
                moveTo(16.0001f, 12.0f)
                curveTo(16.0001f, 14.2091f, 14.2092f, 16.0f, 12.0001f, 16.0f)
                curveTo(9.79091f, 16.0f, 8.00005f, 14.2091f, 8.00005f, 12.0f)
                curveTo(8.00005f, 9.79086f, 9.79091f, 8.0f, 12.0001f, 8.0f)
                curveTo(14.2092f, 8.0f, 16.0001f, 9.79086f, 16.0001f, 12.0f)
                close()
            }
        }.build()
        return _eye!!
    }

/**
 * This stays null only until the first read of Eye.
 */
private var _eye: ImageVector? = null

@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    // The preview passes LocalContentColor.current, which tints the black fill, and gives no
    // content description.
    UnaThemeV2 {
        Icon(
            tint = LocalContentColor.current,
            imageVector = UnaIcons.x24.Eye,
            contentDescription = null
        )
    }
}
