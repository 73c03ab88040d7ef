/*
 * Builds a 24 by 24 dp vector image on the first read of ScannerOrangeIcon, keeps it in the
 * private nullable _scanOrangeIcon, and returns that same instance on later reads. The image is
 * five filled paths in one solid orange on a 24 by 24 viewport. They are a rounded square in the
 * middle with a rounded shape cut out of its lower half, and four L-shaped brackets, one at each
 * corner.
 */
package ru.x5.dalnetra.features.main.orange.common.presentation.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val ScannerOrangeIcon: ImageVector
    get() {
        // A non-null field means the vector was built already, so returning it skips rebuilding
        // all five paths on every read.
        if (_scanOrangeIcon != null) {
            return _scanOrangeIcon!!
        }
        // The Builder maps the 24 by 24 viewport units onto a 24 dp default size, so one path unit
        // equals one dp at default size; drawing the icon at 48 dp scales every coordinate below
        // by two.
        _scanOrangeIcon = Builder(
            name = "scanOrangeIcon", defaultWidth = 24.0.dp, defaultHeight =
            24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // EvenOdd lets the second subpath, which lies inside the first, cut a hole: points
            // inside both outlines are crossed twice and stay unfilled, so the background shows
            // through the inner shape.
            path(
                fill = SolidColor(Color(0xFFF76100)), stroke = null, strokeLineWidth
                = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // The outer rounded square spans x 5.36 to 18.643 and y 5.359 to 18.641, about
                // 13.28 units a side, with each corner drawn as two cubic curves about 2.6 units
                // deep.
                moveTo(13.116f, 5.359f)
                curveTo(15.05f, 5.359f, 16.018f, 5.358f, 16.757f, 5.735f)
                curveTo(17.406f, 6.066f, 17.935f, 6.595f, 18.266f, 7.244f)
                curveTo(18.643f, 7.983f, 18.643f, 8.95f, 18.643f, 10.885f)
                verticalLineTo(13.115f)
                curveTo(18.643f, 15.05f, 18.643f, 16.017f, 18.266f, 16.756f)
                curveTo(17.935f, 17.406f, 17.406f, 17.934f, 16.757f, 18.265f)
                curveTo(16.018f, 18.642f, 15.05f, 18.641f, 13.116f, 18.641f)
                horizontalLineTo(10.886f)
                curveTo(8.951f, 18.641f, 7.984f, 18.642f, 7.245f, 18.265f)
                curveTo(6.595f, 17.934f, 6.068f, 17.405f, 5.736f, 16.756f)
                curveTo(5.36f, 16.017f, 5.36f, 15.05f, 5.36f, 13.115f)
                verticalLineTo(10.885f)
                curveTo(5.36f, 8.95f, 5.36f, 7.983f, 5.736f, 7.244f)
                curveTo(6.068f, 6.595f, 6.595f, 6.066f, 7.245f, 5.735f)
                curveTo(7.984f, 5.358f, 8.951f, 5.359f, 10.886f, 5.359f)
                horizontalLineTo(13.116f)
                close()
                // The inner subpath has a nearly flat top edge near y 11.66 running from x 8.06 to
                // 15.94 and a rounded bottom reaching down to y 15.946, symmetric about x 11.998,
                // the midpoint of 8.057 and 15.939.
                moveTo(11.998f, 11.659f)
                curveTo(10.368f, 11.659f, 8.761f, 11.667f, 8.425f, 11.678f)
                curveTo(8.089f, 11.689f, 8.031f, 11.889f, 8.057f, 12.147f)
                curveTo(8.098f, 12.546f, 8.192f, 12.938f, 8.335f, 13.311f)
                curveTo(8.534f, 13.828f, 8.826f, 14.3f, 9.195f, 14.696f)
                curveTo(9.563f, 15.092f, 10.0f, 15.406f, 10.481f, 15.621f)
                curveTo(10.962f, 15.835f, 11.478f, 15.945f, 11.998f, 15.946f)
                curveTo(12.519f, 15.946f, 13.035f, 15.835f, 13.516f, 15.621f)
                curveTo(13.997f, 15.406f, 14.434f, 15.092f, 14.802f, 14.696f)
                curveTo(15.17f, 14.3f, 15.462f, 13.828f, 15.662f, 13.311f)
                curveTo(15.805f, 12.938f, 15.898f, 12.546f, 15.939f, 12.147f)
                curveTo(15.966f, 11.889f, 15.908f, 11.689f, 15.571f, 11.678f)
                curveTo(15.234f, 11.667f, 13.628f, 11.659f, 11.998f, 11.659f)
                close()
            }
            // This is the top-left bracket; NonZero is enough here because each bracket is a
            // single closed outline with no inner hole.
            path(
                fill = SolidColor(Color(0xFFF76100)), stroke = null, strokeLineWidth
                = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The outline starts at the lower end of the vertical arm, which is 2.264 wide
                // from x 0. It runs up around an outer corner of radius 4.755, then along the top
                // arm to x 6.792. Each arm ends in a half-circle cap of radius 1.132, since 6.792
                // minus 5.66 is 1.132.
                moveTo(0.0f, 5.66f)
                verticalLineTo(4.755f)
                curveTo(0.0f, 2.129f, 2.129f, 0.0f, 4.755f, 0.0f)
                horizontalLineTo(5.66f)
                curveTo(6.286f, 0.0f, 6.792f, 0.507f, 6.792f, 1.132f)
                curveTo(6.792f, 1.757f, 6.286f, 2.264f, 5.66f, 2.264f)
                horizontalLineTo(4.755f)
                curveTo(3.379f, 2.264f, 2.264f, 3.379f, 2.264f, 4.755f)
                verticalLineTo(5.66f)
                curveTo(2.264f, 6.286f, 1.757f, 6.792f, 1.132f, 6.792f)
                curveTo(0.507f, 6.792f, 0.0f, 6.286f, 0.0f, 5.66f)
                close()
            }
            // This is the bottom-left bracket, the top-left one mirrored about y 12: each y
            // becomes 24 minus y, so 5.66 becomes 18.34 and 2.264 becomes 21.736.
            path(
                fill = SolidColor(Color(0xFFF76100)), stroke = null, strokeLineWidth
                = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(0.0f, 18.34f)
                verticalLineTo(19.245f)
                curveTo(0.0f, 21.871f, 2.129f, 24.0f, 4.755f, 24.0f)
                horizontalLineTo(5.66f)
                curveTo(6.286f, 24.0f, 6.792f, 23.493f, 6.792f, 22.868f)
                curveTo(6.792f, 22.243f, 6.286f, 21.736f, 5.66f, 21.736f)
                horizontalLineTo(4.755f)
                curveTo(3.379f, 21.736f, 2.264f, 20.621f, 2.264f, 19.245f)
                verticalLineTo(18.34f)
                curveTo(2.264f, 17.714f, 1.757f, 17.208f, 1.132f, 17.208f)
                curveTo(0.507f, 17.208f, 0.0f, 17.714f, 0.0f, 18.34f)
                close()
            }
            // This is the top-right bracket, the top-left one mirrored about x 12, so x 6.792
            // becomes 17.208 and x 0 becomes 24.
            path(
                fill = SolidColor(Color(0xFFF76100)), stroke = null, strokeLineWidth
                = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(24.0f, 5.66f)
                verticalLineTo(4.755f)
                curveTo(24.0f, 2.129f, 21.871f, 0.0f, 19.245f, 0.0f)
                horizontalLineTo(18.34f)
                curveTo(17.714f, 0.0f, 17.208f, 0.507f, 17.208f, 1.132f)
                curveTo(17.208f, 1.757f, 17.714f, 2.264f, 18.34f, 2.264f)
                horizontalLineTo(19.245f)
                curveTo(20.621f, 2.264f, 21.736f, 3.379f, 21.736f, 4.755f)
                verticalLineTo(5.66f)
                curveTo(21.736f, 6.286f, 22.243f, 6.792f, 22.868f, 6.792f)
                curveTo(23.493f, 6.792f, 24.0f, 6.286f, 24.0f, 5.66f)
                close()
            }
            // This is the bottom-right bracket, mirrored on both axes, so 2.264 maps to 21.736 in
            // both x and y.
            path(
                fill = SolidColor(Color(0xFFF76100)), stroke = null, strokeLineWidth
                = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(24.0f, 18.34f)
                verticalLineTo(19.245f)
                curveTo(24.0f, 21.871f, 21.871f, 24.0f, 19.245f, 24.0f)
                horizontalLineTo(18.34f)
                curveTo(17.714f, 24.0f, 17.208f, 23.493f, 17.208f, 22.868f)
                curveTo(17.208f, 22.243f, 17.714f, 21.736f, 18.34f, 21.736f)
                horizontalLineTo(19.245f)
                curveTo(20.621f, 21.736f, 21.736f, 20.621f, 21.736f, 19.245f)
                verticalLineTo(18.34f)
                curveTo(21.736f, 17.714f, 22.243f, 17.208f, 22.868f, 17.208f)
                curveTo(23.493f, 17.208f, 24.0f, 17.714f, 24.0f, 18.34f)
                close()
            }
        }.build()
        // The !! cannot throw here because the assignment just above stores the result of build(),
        // which is a non-null ImageVector.
        return _scanOrangeIcon!!
    }

/**
 * This field backs the getter above; it starts null and is assigned only inside that getter, when
 * it is found null.
 */
private var _scanOrangeIcon: ImageVector? = null
