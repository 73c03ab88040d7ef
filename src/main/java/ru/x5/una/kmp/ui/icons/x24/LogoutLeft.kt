/*
 * Builds the 24 by 24 logout icon as a Compose ImageVector, caching it in a file-private field so
 * the builder runs only on the first read. One black even-odd path holds two closed subpaths: a
 * frame open on its left side and an arrow pointing left.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

public val UnaIcons.x24.LogoutLeft: ImageVector
    get() {
        // Once the vector is built, every later read returns this cached instance unchanged.
        if (_logoutLeft != null) {
            return _logoutLeft!!
        }
        _logoutLeft = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.LogoutLeft",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The two subpaths do not overlap, so even-odd fill paints each of them as a solid
            // shape.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The frame is a 2-unit-thick rounded rectangle. Its outer edge runs from (6,2) to
                // (20,22) with radius 3, and its inner edge from (8,4) to (18,20). Its left wall
                // is cut between y 6.5 and 17.5, and each cut end is capped with a radius-1 round.
                moveTo(18f, 5f)
                curveTo(18f, 4.44772f, 17.5523f, 4f, 17f, 4f)
                horizontalLineTo(9f)
                curveTo(8.44772f, 4f, 8f, 4.44772f, 8f, 5f)
                verticalLineTo(5.5f)
                curveTo(8f, 6.05228f, 7.55229f, 6.5f, 7f, 6.5f)
                curveTo(6.44771f, 6.5f, 6f, 6.05228f, 6f, 5.5f)
                verticalLineTo(5f)
                curveTo(6f, 3.34315f, 7.34315f, 2f, 9f, 2f)
                horizontalLineTo(17f)
                curveTo(18.6569f, 2f, 20f, 3.34315f, 20f, 5f)
                verticalLineTo(19f)
                curveTo(20f, 20.6569f, 18.6569f, 22f, 17f, 22f)
                horizontalLineTo(9f)
                curveTo(7.34315f, 22f, 6f, 20.6569f, 6f, 19f)
                verticalLineTo(18.5f)
                curveTo(6f, 17.9477f, 6.44771f, 17.5f, 7f, 17.5f)
                curveTo(7.55229f, 17.5f, 8f, 17.9477f, 8f, 18.5f)
                verticalLineTo(19f)
                curveTo(8f, 19.5523f, 8.44772f, 20f, 9f, 20f)
                horizontalLineTo(17f)
                curveTo(17.5523f, 20f, 18f, 19.5523f, 18f, 19f)
                verticalLineTo(5f)
                close()
                // The arrow shaft runs from x 13 to 6.41 between y 11 and 13, with a rounded right
                // end. The head's two arms meet at a rounded tip near (2.9,12).
                moveTo(13f, 11f)
                curveTo(13.5523f, 11f, 14f, 11.4477f, 14f, 12f)
                curveTo(14f, 12.5523f, 13.5523f, 13f, 13f, 13f)
                lineTo(6.41421f, 13f)
                lineTo(7.70711f, 14.2929f)
                curveTo(8.09763f, 14.6834f, 8.09763f, 15.3166f, 7.70711f, 15.7071f)
                curveTo(7.31658f, 16.0976f, 6.68342f, 16.0976f, 6.29289f, 15.7071f)
                lineTo(3.29289f, 12.7071f)
                curveTo(2.90237f, 12.3166f, 2.90237f, 11.6834f, 3.29289f, 11.2929f)
                lineTo(6.29289f, 8.29289f)
                curveTo(6.68342f, 7.90237f, 7.31658f, 7.90237f, 7.70711f, 8.29289f)
                curveTo(8.09763f, 8.68342f, 8.09763f, 9.31658f, 7.70711f, 9.70711f)
                lineTo(6.41421f, 11f)
                horizontalLineTo(13f)
                close()
            }
        }.build()
        return _logoutLeft!!
    }

/**
 * This field is null until the first read of LogoutLeft. It is assigned once and then reused.
 */
private var _logoutLeft: ImageVector? = null
