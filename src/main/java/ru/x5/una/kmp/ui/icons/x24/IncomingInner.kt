/*
 * Defines a 24×24 dp vector icon as an extension property on UnaIcons.x24. The icon is a rounded
 * square frame with a right-pointing arrow inside it that stops just short of a short vertical
 * bar. The first read of the getter builds the ImageVector and stores it in a file-private
 * variable, and every later read returns that stored instance.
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
 * Cache for the built icon. It is null until the getter first runs and is not reset afterwards.
 */
private var _incomingInner: ImageVector? = null

val UnaIcons.x24.IncomingInner: ImageVector
    get() {
        // A non-null cache means the vector was already built, so the builder below runs at most
        // once per stored value.
        if (_incomingInner != null) return _incomingInner!!
        
        // The viewport is 24×24 units and the default size is 24×24 dp, so one path unit equals 1
        // dp at default size.
        _incomingInner = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.IncomingInner",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // EvenOdd fill decides each point by how many contours enclose it. The gap between the
            // two frame contours is inside one contour and is filled. The hollow centre is inside
            // two and stays empty. The arrow and bar lie inside both frame contours plus their
            // own, three in all, so they show as solid.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer frame edge spans 3 to 21 with corner radius 4. The Bézier handle 4.79086
                // is 7 − 4 × 0.55228, the usual quarter-circle constant: for example, 7 − 2.20914
                // = 4.79086.
                moveTo(x = 3f, y = 7f)
                curveTo(x1 = 3f, y1 = 4.79086f, x2 = 4.79086f, y2 = 3f, x3 = 7f, y3 = 3f)
                horizontalLineTo(x = 17f)
                curveTo(x1 = 19.2091f, y1 = 3f, x2 = 21f, y2 = 4.79086f, x3 = 21f, y3 = 7f)
                verticalLineTo(y = 17f)
                curveTo(x1 = 21f, y1 = 19.2091f, x2 = 19.2091f, y2 = 21f, x3 = 17f, y3 = 21f)
                horizontalLineTo(x = 7f)
                curveTo(x1 = 4.79086f, y1 = 21f, x2 = 3f, y2 = 19.2091f, x3 = 3f, y3 = 17f)
                verticalLineTo(y = 7f)
                close()
                // Inner frame edge spans 5 to 19 with corner radius 2, leaving a 2-unit wall. Its
                // handles use 2 × 0.55228 ≈ 1.10457, giving 5.89543 and 18.1046.
                moveTo(x = 7f, y = 5f)
                curveTo(x1 = 5.89543f, y1 = 5f, x2 = 5f, y2 = 5.89543f, x3 = 5f, y3 = 7f)
                verticalLineTo(y = 17f)
                curveTo(x1 = 5f, y1 = 18.1046f, x2 = 5.89543f, y2 = 19f, x3 = 7f, y3 = 19f)
                horizontalLineTo(x = 17f)
                curveTo(x1 = 18.1046f, y1 = 19f, x2 = 19f, y2 = 18.1046f, x3 = 19f, y3 = 17f)
                verticalLineTo(y = 7f)
                curveTo(x1 = 19f, y1 = 5.89543f, x2 = 18.1046f, y2 = 5f, x3 = 17f, y3 = 5f)
                horizontalLineTo(x = 7f)
                close()
                // Arrow shaft runs from x 6 to the head at x 15, 2 units thick around y = 12, with
                // a radius-1 rounded tail at x 6.
                moveTo(x = 6f, y = 12f)
                curveTo(x1 = 6f, y1 = 11.4477f, x2 = 6.44772f, y2 = 11f, x3 = 7f, y3 = 11f)
                lineTo(x = 11.5858f, y = 11f)
                lineTo(x = 10.2929f, y = 9.70711f)
                // The 0.7071 offsets are 1/√2. They round the 45° ends of the arrow's head strokes
                // with radius 1. For example, 11 − 0.7071 gives the 10.2929 seen here.
                curveTo(x1 = 9.90237f, y1 = 9.31658f, x2 = 9.90237f, y2 = 8.68342f, x3 = 10.2929f, y3 = 8.29289f)
                curveTo(x1 = 10.6834f, y1 = 7.90237f, x2 = 11.3166f, y2 = 7.90237f, x3 = 11.7071f, y3 = 8.29289f)
                lineTo(x = 14.7071f, y = 11.2929f)
                curveTo(x1 = 14.8946f, y1 = 11.4804f, x2 = 15f, y2 = 11.7348f, x3 = 15f, y3 = 12f)
                curveTo(x1 = 15f, y1 = 12.2652f, x2 = 14.8946f, y2 = 12.5196f, x3 = 14.7071f, y3 = 12.7071f)
                lineTo(x = 11.7071f, y = 15.7071f)
                curveTo(x1 = 11.3166f, y1 = 16.0976f, x2 = 10.6834f, y2 = 16.0976f, x3 = 10.2929f, y3 = 15.7071f)
                curveTo(x1 = 9.90237f, y1 = 15.3166f, x2 = 9.90237f, y2 = 14.6834f, x3 = 10.2929f, y3 = 14.2929f)
                lineTo(x = 11.5858f, y = 13f)
                horizontalLineTo(x = 7f)
                curveTo(x1 = 6.44772f, y1 = 13f, x2 = 6f, y2 = 12.5523f, x3 = 6f, y3 = 12f)
                close()
                // Vertical bar centred at x 17, 2 units wide, running from y 9 to 15 with radius-1
                // rounded caps that reach y 8 and 16.
                moveTo(x = 17f, y = 16f)
                curveTo(x1 = 17.5523f, y1 = 16f, x2 = 18f, y2 = 15.5523f, x3 = 18f, y3 = 15f)
                verticalLineTo(y = 9f)
                curveTo(x1 = 18f, y1 = 8.44772f, x2 = 17.5523f, y2 = 8f, x3 = 17f, y3 = 8f)
                curveTo(x1 = 16.4477f, y1 = 8f, x2 = 16f, y2 = 8.44772f, x3 = 16f, y3 = 9f)
                verticalLineTo(y = 15f)
                curveTo(x1 = 16f, y1 = 15.5523f, x2 = 16.4477f, y2 = 16f, x3 = 17f, y3 = 16f)
                close()
            }
        }.build()
        
        // The cache was assigned just above, so the non-null assertion holds on this path.
        return _incomingInner!!
    }
