/*
 * Builds a bell outline with a small filled circle at its upper right as a Compose ImageVector and
 * keeps it for reuse. The getter on UnaIcons.x24 checks the file-private _bellWDot field and runs
 * ImageVector.Builder only while that field is null, then returns the stored vector. The first
 * path draws the bell and clapper with even-odd fill, and the second draws the circle afterwards
 * in its own color.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

public val UnaIcons.x24.BellWDot: ImageVector
    get() {
        // A top-level var cannot be smart-cast, hence the !!; once the field holds a vector, the
        // builder below is skipped.
        if (_bellWDot != null) {
            return _bellWDot!!
        }
        // Size and viewport are both 25, so one path unit is one dp; the circle below reaches x =
        // 25, the viewport's right edge.
        _bellWDot = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.BellWDot",
            defaultWidth = 25.0.dp,
            defaultHeight = 25.0.dp,
            viewportWidth = 25.0f,
            viewportHeight = 25.0f,
        ).apply {
            // With EvenOdd, the inner subpath starting at (12, 6) cuts a hole in the outer bell,
            // leaving a band 2 units wide, e.g. outer side x = 6 against inner side x = 8.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The outer bell's upper right edge runs from (17.94, 9.17) back to (15.06, 4.84),
                // a concave cut that leaves room for the circle.
                moveTo(17.9427f, 9.16726f)
                curveTo(16.4075f, 8.25636f, 15.3134f, 6.68034f, 15.0573f, 4.83628f)
                curveTo(14.9269f, 4.75887f, 14.7932f, 4.68626f, 14.6566f, 4.6187f)
                curveTo(14.64f, 4.57843f, 14.6205f, 4.53877f, 14.5981f, 4.5f)
                curveTo(14.3348f, 4.04394f, 13.9561f, 3.66523f, 13.5f, 3.40192f)
                curveTo(13.0439f, 3.13862f, 12.5266f, 3.0f, 12.0f, 3.0f)
                curveTo(11.4734f, 3.0f, 10.9561f, 3.13862f, 10.5f, 3.40192f)
                curveTo(10.0439f, 3.66523f, 9.66523f, 4.04394f, 9.40192f, 4.5f)
                curveTo(9.37954f, 4.53878f, 9.36004f, 4.57843f, 9.34337f, 4.6187f)
                curveTo(7.36231f, 5.59858f, 6.0f, 7.6402f, 6.0f, 10.0f)
                verticalLineTo(12.5474f)
                curveTo(6.0f, 13.4879f, 5.58228f, 14.3797f, 4.85982f, 14.9818f)
                lineTo(3.8499f, 15.8234f)
                curveTo(3.31137f, 16.2721f, 3.0f, 16.9369f, 3.0f, 17.6379f)
                curveTo(3.0f, 18.9425f, 4.05753f, 20.0f, 5.36205f, 20.0f)
                horizontalLineTo(18.6379f)
                curveTo(19.9425f, 20.0f, 21.0f, 18.9425f, 21.0f, 17.6379f)
                curveTo(21.0f, 16.9369f, 20.6886f, 16.2721f, 20.1501f, 15.8234f)
                lineTo(19.1402f, 14.9818f)
                curveTo(18.4177f, 14.3797f, 18.0f, 13.4879f, 18.0f, 12.5474f)
                verticalLineTo(10.0f)
                curveTo(18.0f, 9.71743f, 17.9805f, 9.43943f, 17.9427f, 9.16726f)
                close()
                // A separate closed clapper shape spans x 9 to 15 and reaches down to y = 23.
                moveTo(9.0f, 21.0f)
                curveTo(9.59883f, 22.1956f, 10.7181f, 23.0f, 12.0f, 23.0f)
                curveTo(13.2819f, 23.0f, 14.4012f, 22.1956f, 15.0f, 21.0f)
                horizontalLineTo(9.0f)
                close()
                moveTo(12.0f, 6.0f)
                curveTo(9.79086f, 6.0f, 8.0f, 7.79086f, 8.0f, 10.0f)
                verticalLineTo(12.5474f)
                curveTo(8.0f, 14.0814f, 7.31863f, 15.5362f, 6.14019f, 16.5182f)
                lineTo(5.13027f, 17.3598f)
                curveTo(5.04773f, 17.4286f, 5.0f, 17.5305f, 5.0f, 17.6379f)
                curveTo(5.0f, 17.8379f, 5.1621f, 18.0f, 5.36205f, 18.0f)
                horizontalLineTo(18.6379f)
                curveTo(18.8379f, 18.0f, 19.0f, 17.8379f, 19.0f, 17.6379f)
                curveTo(19.0f, 17.5305f, 18.9523f, 17.4286f, 18.8697f, 17.3598f)
                lineTo(17.8598f, 16.5182f)
                curveTo(16.6814f, 15.5362f, 16.0f, 14.0814f, 16.0f, 12.5474f)
                verticalLineTo(10.0f)
                curveTo(16.0f, 7.79086f, 14.2091f, 6.0f, 12.0f, 6.0f)
                close()
            }
            // This path is drawn after the bell path, so it paints over anything beneath it.
            path(
                fill = SolidColor(Color(0xFFE6341C)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // The path moves left by the radius to (17, 4.00354), then two radius-4 half arcs
                // go to (25, 4.00354) and back, closing a circle centred at (21, 4.00354).
                moveTo(21.0f, 4.00354f)
                moveToRelative(-4.0f, 0.0f)
                arcToRelative(4.0f, 4.0f, 0.0f, true, true, 8.0f, 0.0f)
                arcToRelative(4.0f, 4.0f, 0.0f, true, true, -8.0f, 0.0f)
                close()
            }
        }.build()
        return _bellWDot!!
    }

/**
 * Holds the built vector and is null until the getter's first read.
 */
private var _bellWDot: ImageVector? = null
