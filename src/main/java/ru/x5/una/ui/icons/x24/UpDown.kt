/*
 * Defines the 24 dp up-down icon as an extension property on UnaIcons.x24 and adds a preview for
 * it. The getter builds the vector once from two filled paths and stores it in a file-private
 * field, so later reads return the same instance. The preview composable reads that property
 * inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * On the first read the field is null, so the icon is built and stored; every later read takes the
 * early return at the null check and skips the build.
 */
public val UnaIcons.x24.UpDown: ImageVector
    get() {
        if (_upDown != null) {
            return _upDown!!
        }
        // The viewport and the default size are both 24, so one path unit maps to one dp at the
        // default size.
        _upDown = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.UpDown",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The fill is opaque black with no stroke; Material3 Icon tints it with the current
            // content colour, so the black only shows where the vector is drawn without a tint.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The first subpath is the left arrow, pointing down: a shaft from x 6 to 8 runs
                // from y 5 to about 16.59, and the head's tip is near (7, 20). The radius-1 curves
                // round the shaft end and the head corners.
                moveTo(8.0f, 5.00116f)
                curveTo(8.0f, 4.44888f, 7.55228f, 4.00116f, 7.0f, 4.00116f)
                curveTo(6.44772f, 4.00116f, 6.0f, 4.44888f, 6.0f, 5.00116f)
                verticalLineTo(16.5869f)
                lineTo(3.70711f, 14.2941f)
                curveTo(3.31658f, 13.9035f, 2.68342f, 13.9035f, 2.29289f, 14.2941f)
                curveTo(1.90237f, 14.6846f, 1.90237f, 15.3177f, 2.29289f, 15.7083f)
                lineTo(6.29289f, 19.7083f)
                curveTo(6.68342f, 20.0988f, 7.31658f, 20.0988f, 7.70711f, 19.7083f)
                lineTo(11.7071f, 15.7083f)
                curveTo(12.0976f, 15.3177f, 12.0976f, 14.6846f, 11.7071f, 14.2941f)
                curveTo(11.3166f, 13.9035f, 10.6834f, 13.9035f, 10.2929f, 14.2941f)
                lineTo(8.0f, 16.5869f)
                verticalLineTo(5.00116f)
                close()
                // The second subpath mirrors the first on the right, pointing up: a shaft from x
                // 16 to 18 runs from y 19 to about 7.42, and the tip is near (17, 4). The two
                // arrows don't overlap, so the even-odd rule cuts no holes here.
                moveTo(16.0f, 19.0012f)
                curveTo(16.0f, 19.5534f, 16.4477f, 20.0012f, 17.0f, 20.0012f)
                curveTo(17.5523f, 20.0012f, 18.0f, 19.5534f, 18.0f, 19.0012f)
                lineTo(18.0f, 7.41537f)
                lineTo(20.2929f, 9.70827f)
                curveTo(20.6834f, 10.0988f, 21.3166f, 10.0988f, 21.7071f, 9.70827f)
                curveTo(22.0976f, 9.31774f, 22.0976f, 8.68458f, 21.7071f, 8.29405f)
                lineTo(17.7071f, 4.29405f)
                curveTo(17.3166f, 3.90353f, 16.6834f, 3.90353f, 16.2929f, 4.29405f)
                lineTo(12.2929f, 8.29405f)
                curveTo(11.9024f, 8.68458f, 11.9024f, 9.31774f, 12.2929f, 9.70827f)
                curveTo(12.6834f, 10.0988f, 13.3166f, 10.0988f, 13.7071f, 9.70827f)
                lineTo(16.0f, 7.41537f)
                lineTo(16.0f, 19.0012f)
                close()
            }
        }
            .build()
        return _upDown!!
    }

/**
 * This field holds the icon cache for the getter above and is null until the icon is first read.
 */
private var _upDown: ImageVector? = null

/**
 * Renders the icon inside the theme for the IDE preview; a null content description marks it as
 * decorative.
 */
@Composable
@Preview
private fun IconPreview() {
    UnaThemeV2 {
        Icon(
            imageVector = UnaIcons.x24.UpDown,
            contentDescription = null,
        )
    }
}
