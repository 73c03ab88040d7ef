/*
 * Defines a lazily built 24 by 24 vector icon on UnaIcons.x24 and caches it in the file-private
 * _crop after the first build. The single black even-odd path has four separate outlines: two
 * L-shaped bars with rounded corners and two short rounded stubs at their open ends.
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

public val UnaIcons.x24.Crop: ImageVector
    get() {
        // The local copy makes the null check smart-cast, and a non-null cache skips rebuilding.
        val current = _crop
        if (current != null) return current
        return ImageVector.Builder(
            "ru.x5.una.ui.theme.v2.UnaThemeV2.Crop",
            24.dp,
            24.dp,
            24f,
            24f,
        ).apply {
            // None of the four outlines overlap one another, so even-odd and nonzero fill would
            // give the same result here.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // A stub 2 wide from y 1 to 4, centred on x 6, with both ends rounded to radius 1.
                moveTo(6f, 4f)
                curveTo(5.44772f, 4f, 5f, 3.55228f, 5f, 3f)
                verticalLineTo(2f)
                curveTo(5f, 1.44772f, 5.44772f, 1f, 6f, 1f)
                curveTo(6.55228f, 1f, 7f, 1.44772f, 7f, 2f)
                verticalLineTo(3f)
                curveTo(7f, 3.55228f, 6.55228f, 4f, 6f, 4f)
                close()
                // The upper L is a bar 2 thick running right from x 1 and then down to y 16
                // between x 17 and 19. Its outer corner has radius 3: the control point 17.6569 is
                // 16 + 3 × 0.55228.
                moveTo(2f, 7.00002f)
                lineTo(16f, 7f)
                curveTo(16.5523f, 7f, 17f, 7.44772f, 17f, 8f)
                verticalLineTo(15f)
                curveTo(17f, 15.5523f, 17.4477f, 16f, 18f, 16f)
                curveTo(18.5523f, 16f, 19f, 15.5523f, 19f, 15f)
                verticalLineTo(8f)
                curveTo(19f, 6.34315f, 17.6569f, 5f, 16f, 5f)
                lineTo(2f, 5.00002f)
                curveTo(1.44771f, 5.00002f, 1f, 5.44774f, 1f, 6.00002f)
                curveTo(1f, 6.55231f, 1.44772f, 7.00002f, 2f, 7.00002f)
                close()
                // The lower L is the upper one turned half a turn. It runs left from x 23 along y
                // 17 to 19, then up to y 8 between x 5 and 7.
                moveTo(22f, 17f)
                lineTo(8f, 17f)
                curveTo(7.44772f, 17f, 7f, 16.5523f, 7f, 16f)
                verticalLineTo(9f)
                curveTo(7f, 8.44771f, 6.55229f, 8f, 6f, 8f)
                curveTo(5.44772f, 8f, 5f, 8.44771f, 5f, 9f)
                verticalLineTo(16f)
                curveTo(5f, 17.6569f, 6.34315f, 19f, 8f, 19f)
                lineTo(22f, 19f)
                curveTo(22.5523f, 19f, 23f, 18.5523f, 23f, 18f)
                curveTo(23f, 17.4477f, 22.5523f, 17f, 22f, 17f)
                close()
                // A stub mirroring the top one, centred on x 18 and spanning y 20 to 23.
                moveTo(17f, 22f)
                curveTo(17f, 22.5523f, 17.4477f, 23f, 18f, 23f)
                curveTo(18.5523f, 23f, 19f, 22.5523f, 19f, 22f)
                verticalLineTo(21f)
                curveTo(19f, 20.4477f, 18.5523f, 20f, 18f, 20f)
                curveTo(17.4477f, 20f, 17f, 20.4477f, 17f, 21f)
                verticalLineTo(22f)
                close()
            }
        }.build().also { _crop = it }
    }

/**
 * Cache slot for the built icon, null until the first read of Crop.
 */
@Suppress("ObjectPropertyName", "ObjectPropertyNaming")
private var _crop: ImageVector? = null
