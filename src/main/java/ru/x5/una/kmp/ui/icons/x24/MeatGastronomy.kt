/*
 * Builds a 24 by 24 vector icon on first read of UnaIcons.x24.MeatGastronomy and returns the same
 * cached ImageVector afterwards. One black even-odd path holds seven closed subpaths nested inside
 * an outer outline, and the nesting depth of each subpath decides whether it is painted or left as
 * a hole.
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
 * Null until the getter builds the icon, then kept for the rest of the process.
 */
private var meatGastronomyCache: ImageVector? = null

public val UnaIcons.x24.MeatGastronomy: ImageVector
    get() {
        if (meatGastronomyCache != null) {
            return meatGastronomyCache!!
        }
        // Viewport and default size are both 24, so path units map one to one onto dp at the
        // default size.
        meatGastronomyCache = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.MeatGastronomy",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // EvenOdd fill paints a point only when it lies inside an odd number of outlines.
            // Stroke is null, so the stroke settings have no visible effect.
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

                // Arcs of radius 5 around (14.849, 9.485): from (11.3135, 5.94979) both offsets
                // are about 3.54, giving 5.0. Inside the outer outline only, so it is a hole.
                moveTo(11.3135f, 5.94979f)
                curveTo(13.2662f, 3.99717f, 16.432f, 3.99717f, 18.3846f, 5.94979f)
                curveTo(20.3372f, 7.90241f, 20.3372f, 11.0682f, 18.3846f, 13.0209f)
                lineTo(15.3035f, 16.1019f)
                curveTo(15.4054f, 14.232f, 14.7422f, 12.3281f, 13.3137f, 10.8996f)
                curveTo(11.9492f, 9.53506f, 10.1508f, 8.86876f, 8.36263f, 8.90069f)
                lineTo(11.3135f, 5.94979f)
                close()

                // Circle around (8.485, 15.728), where the offsets of about 3.414 from (5.0711,
                // 12.3138) give a radius of about 4.83; two outlines deep, so it is also a hole.
                moveTo(5.0711f, 12.3138f)
                curveTo(6.95671f, 10.4282f, 10.0139f, 10.4282f, 11.8995f, 12.3138f)
                curveTo(13.7851f, 14.1994f, 13.7851f, 17.2566f, 11.8995f, 19.1422f)
                curveTo(10.0139f, 21.0278f, 6.95671f, 21.0278f, 5.0711f, 19.1422f)
                curveTo(3.18549f, 17.2566f, 3.18549f, 14.1994f, 5.0711f, 12.3138f)
                close()

                // This and the next two subpaths are solid dots, of radius 1.5 at (7.5, 14.5) and
                // radius 1 at (7, 18) and (11, 16). Each sits inside the outer outline and the
                // circle, so with its own outline it is three deep and gets painted.
                moveTo(8.99995f, 14.5f)
                curveTo(8.99995f, 15.3285f, 8.32837f, 16.0f, 7.49995f, 16.0f)
                curveTo(6.67152f, 16.0f, 5.99995f, 15.3285f, 5.99995f, 14.5f)
                curveTo(5.99995f, 13.6716f, 6.67152f, 13.0f, 7.49995f, 13.0f)
                curveTo(8.32837f, 13.0f, 8.99995f, 13.6716f, 8.99995f, 14.5f)
                close()

                moveTo(6.99995f, 19.0f)
                curveTo(7.55223f, 19.0f, 7.99995f, 18.5523f, 7.99995f, 18.0f)
                curveTo(7.99995f, 17.4478f, 7.55223f, 17.0f, 6.99995f, 17.0f)
                curveTo(6.44766f, 17.0f, 5.99995f, 17.4478f, 5.99995f, 18.0f)
                curveTo(5.99995f, 18.5523f, 6.44766f, 19.0f, 6.99995f, 19.0f)
                close()

                moveTo(11.9999f, 16.0f)
                curveTo(11.9999f, 16.5523f, 11.5522f, 17.0f, 10.9999f, 17.0f)
                curveTo(10.4477f, 17.0f, 9.99995f, 16.5523f, 9.99995f, 16.0f)
                curveTo(9.99995f, 15.4478f, 10.4477f, 15.0f, 10.9999f, 15.0f)
                curveTo(11.5522f, 15.0f, 11.9999f, 15.4478f, 11.9999f, 16.0f)
                close()

            }
        }.build()

        // Cannot be null here, since the branch above returned early or the builder has just
        // assigned the cache.
        return meatGastronomyCache!!
    }
