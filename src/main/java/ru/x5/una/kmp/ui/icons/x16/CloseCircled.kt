/*
 * Supplies a 16dp crossed-circle icon as an ImageVector extension on UnaIcons.x16, built on the
 * first read and cached in a file-private variable for later reads. A filled circle and an
 * X-shaped outline are added as two subpaths of one path, and the even-odd fill turns the X into a
 * hole through the circle.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

private var _closeCircled: ImageVector? = null

@get:Suppress("UnusedReceiverParameter")
public val UnaIcons.x16.CloseCircled: ImageVector
    get() {
        if (_closeCircled != null) return _closeCircled!!

        _closeCircled = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CloseCircled",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // Both shapes go into this single path so that the EvenOdd fill type set below leaves
            // the area covered by both subpaths unfilled, which cuts the X out of the disc.
            addPath(
                pathData = PathBuilder().apply {
                    // Four cubic segments approximate a circle of radius 7 centred at 8,8. The
                    // control offset 3.866 is 7 times the usual quarter-circle factor of about
                    // 0.5523.
                    moveTo(8f, 15f)
                    curveTo(11.866f, 15f, 15f, 11.866f, 15f, 8f)
                    curveTo(15f, 4.13401f, 11.866f, 1f, 8f, 1f)
                    curveTo(4.13401f, 1f, 1f, 4.13401f, 1f, 8f)
                    curveTo(1f, 11.866f, 4.13401f, 15f, 8f, 15f)
                    close()
                    // The second subpath, the X, lies wholly inside the circle. Its arms are 1.5
                    // units wide with rounded ends, and inner corners such as 6.93953,8.00001 meet
                    // around the centre at 8,8.
                    moveTo(6.03031f, 4.96965f)
                    curveTo(5.7374f, 4.67677f, 5.26253f, 4.67679f, 4.96965f, 4.96969f)
                    curveTo(4.67677f, 5.2626f, 4.67679f, 5.73747f, 4.96969f, 6.03035f)
                    lineTo(6.93953f, 8.00001f)
                    lineTo(4.9697f, 9.96964f)
                    curveTo(4.67679f, 10.2625f, 4.67677f, 10.7374f, 4.96964f, 11.0303f)
                    curveTo(5.26252f, 11.3232f, 5.7374f, 11.3232f, 6.0303f, 11.0304f)
                    lineTo(8.00019f, 9.06067f)
                    lineTo(9.96965f, 11.0303f)
                    curveTo(10.2625f, 11.3232f, 10.7374f, 11.3232f, 11.0303f, 11.0304f)
                    curveTo(11.3232f, 10.7375f, 11.3232f, 10.2626f, 11.0304f, 9.96969f)
                    lineTo(9.06085f, 8.00001f)
                    lineTo(11.0304f, 6.0303f)
                    curveTo(11.3232f, 5.7374f, 11.3232f, 5.26252f, 11.0303f, 4.96964f)
                    curveTo(10.7374f, 4.67677f, 10.2625f, 4.67679f, 9.96964f, 4.9697f)
                    lineTo(8.00019f, 6.93935f)
                    lineTo(6.03031f, 4.96965f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            )
        }.build()

        return _closeCircled!!
    }
