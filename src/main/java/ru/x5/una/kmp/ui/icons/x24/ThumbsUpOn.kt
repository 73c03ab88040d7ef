/*
 * Builds a 24 by 24 vector image once, on first access, and keeps it in a file-private variable so
 * later reads return the same instance. The image is a single black path filled with the even-odd
 * rule: an outer contour plus an inner contour, where the inner one cuts a hole and leaves an
 * outlined shape.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Exposed as an extension property on UnaIcons.x24, so callers read it like a constant while the
 * getter handles the caching.
 */
public val UnaIcons.x24.ThumbsUpOn: ImageVector
    get() {
        // A non-null cache means the image was already built, so the builder below runs only while
        // the cache is null.
        if (_thumbsUpOn != null) {
            return _thumbsUpOn!!
        }
        // The default size and the viewport are both 24, so one path unit maps to one dp at the
        // default size.
        _thumbsUpOn = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ThumbsUpOn",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The stroke is null, so the stroke width, cap, join and miter values have no visible
            // effect. EvenOdd is what turns the second subpath into a hole; with NonZero the inner
            // area could be filled solid as well.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // First subpath: the outer contour, traced from the top of the shape around to its
                // left block and back.
                moveTo(11.2113f, 2.52573f)
                curveTo(11.4842f, 2.0191f, 12.0865f, 1.0f, 13.3322f, 1.0f)
                curveTo(13.9237f, 1.0f, 14.4146f, 1.25405f, 14.7509f, 1.65304f)
                curveTo(15.0613f, 2.02143f, 15.2044f, 2.46655f, 15.2618f, 2.85338f)
                lineTo(15.2625f, 2.85851f)
                lineTo(15.2625f, 2.85851f)
                curveTo(15.3273f, 3.31162f, 15.4168f, 3.99732f, 15.2914f, 4.94158f)
                curveTo(15.2123f, 5.53705f, 15.0506f, 6.21743f, 14.7602f, 6.99993f)
                horizontalLineTo(18.901f)
                curveTo(19.3594f, 6.98868f, 19.8144f, 7.08177f, 20.2317f, 7.27227f)
                curveTo(20.6539f, 7.46505f, 21.0261f, 7.75243f, 21.3195f, 8.11217f)
                curveTo(21.6128f, 8.4718f, 21.8195f, 8.89413f, 21.9233f, 9.34646f)
                curveTo(22.0272f, 9.79889f, 22.0255f, 10.2692f, 21.9183f, 10.7208f)
                lineTo(21.9128f, 10.7428f)
                lineTo(19.822f, 18.7427f)
                lineTo(19.8162f, 18.7639f)
                curveTo(19.6306f, 19.4153f, 19.2354f, 19.9873f, 18.6918f, 20.3914f)
                curveTo(18.1504f, 20.794f, 17.4918f, 21.0077f, 16.8172f, 20.9998f)
                horizontalLineTo(9.0f)
                verticalLineTo(21.0f)
                horizontalLineTo(8.0f)
                horizontalLineTo(5.0f)
                // Each corner of the left block is a radius-3 arc drawn as one cubic: control
                // offset 3.34315 - 2 = 1.34315 from the corner, which is 3 minus 0.5523 times 3,
                // the usual quarter-circle approximation.
                curveTo(3.34315f, 21.0f, 2.0f, 19.6569f, 2.0f, 18.0f)
                verticalLineTo(10.0f)
                curveTo(2.0f, 8.34315f, 3.34315f, 7.0f, 5.0f, 7.0f)
                horizontalLineTo(7.65511f)
                curveTo(9.14646f, 5.80108f, 10.3549f, 4.2861f, 11.1923f, 2.56293f)
                curveTo(11.1983f, 2.5504f, 11.2047f, 2.538f, 11.2113f, 2.52573f)
                close()
                // Second subpath: the inner contour, lying inside the first, which the even-odd
                // fill leaves unpainted.
                moveTo(16.8236f, 18.9998f)
                horizontalLineTo(9.0f)
                verticalLineTo(8.48437f)
                curveTo(10.6735f, 7.11714f, 12.0325f, 5.40244f, 12.9814f, 3.45703f)
                curveTo(13.0999f, 3.23919f, 13.19f, 3.11362f, 13.2622f, 3.0439f)
                curveTo(13.27f, 3.07236f, 13.2773f, 3.10587f, 13.2831f, 3.14443f)
                curveTo(13.3382f, 3.53077f, 13.3983f, 4.00436f, 13.3088f, 4.67835f)
                curveTo(13.218f, 5.362f, 12.9665f, 6.29572f, 12.3378f, 7.55256f)
                curveTo(12.1827f, 7.86255f, 12.1993f, 8.23073f, 12.3815f, 8.52559f)
                curveTo(12.5637f, 8.82045f, 12.8855f, 8.99993f, 13.2322f, 8.99993f)
                horizontalLineTo(18.9145f)
                lineTo(18.9278f, 8.99984f)
                lineTo(18.9445f, 8.99948f)
                curveTo(19.1017f, 8.99476f, 19.258f, 9.02629f, 19.401f, 9.09161f)
                curveTo(19.5441f, 9.15693f, 19.6702f, 9.25427f, 19.7695f, 9.37607f)
                lineTo(19.7697f, 9.3763f)
                curveTo(19.869f, 9.49805f, 19.9389f, 9.641f, 19.9741f, 9.79405f)
                curveTo(20.0085f, 9.94406f, 20.0086f, 10.0999f, 19.9745f, 10.2498f)
                lineTo(17.8902f, 18.2246f)
                curveTo(17.8241f, 18.4492f, 17.6867f, 18.6465f, 17.4985f, 18.7864f)
                curveTo(17.3078f, 18.9282f, 17.0756f, 19.0033f, 16.8378f, 18.9999f)
                lineTo(16.8236f, 18.9998f)
                close()
            }
        }.build()
        // The cache was assigned just above, so the non-null assertion holds here.
        return _thumbsUpOn!!
    }

/**
 * Holds the built image, null until the getter first runs.
 */
private var _thumbsUpOn: ImageVector? = null
