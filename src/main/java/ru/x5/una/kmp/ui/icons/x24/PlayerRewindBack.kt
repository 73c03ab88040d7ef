/*
 * Provides a 24 by 24 black ImageVector made of two left-pointing rounded triangles, each drawn by
 * its own path call. The getter builds the vector on the first read and stores it in a
 * file-private field. Every later read returns that stored instance instead of rebuilding.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

public val UnaIcons.x24.PlayerRewindBack: ImageVector
    get() {
        if (_playerRewindBack != null) {
            return _playerRewindBack!!
        }
        _playerRewindBack = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PlayerRewindBack",
            defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // The first triangle has a flat right edge at x 12.5 running from y 6.92337 to
            // 17.1856, with its rounded tip near x 2.65 at about y 12.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                moveTo(12.5f, 17.1856f)
                verticalLineTo(6.92337f)
                curveTo(12.5f, 6.11381f, 11.5883f, 5.63979f, 10.9256f, 6.10482f)
                lineTo(3.22892f, 11.506f)
                curveTo(2.64454f, 11.9161f, 2.66575f, 12.7888f, 3.26936f, 13.1701f)
                lineTo(10.966f, 18.0311f)
                curveTo(11.6319f, 18.4517f, 12.5f, 17.9732f, 12.5f, 17.1856f)
                close()
            }
            // The second triangle is the first shifted 9 units right. Its tip near x 11.64 reaches
            // past x 12.5 into the first triangle, and because both paths use the same solid
            // black, the overlap shows as one filled area.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                moveTo(21.5f, 17.1856f)
                verticalLineTo(6.92337f)
                curveTo(21.5f, 6.11381f, 20.5883f, 5.63979f, 19.9256f, 6.10482f)
                lineTo(12.2289f, 11.506f)
                curveTo(11.6445f, 11.9161f, 11.6657f, 12.7888f, 12.2694f, 13.1701f)
                lineTo(19.966f, 18.0311f)
                curveTo(20.6319f, 18.4517f, 21.5f, 17.9732f, 21.5f, 17.1856f)
                close()
            }
        }
            .build()
        return _playerRewindBack!!
    }

/**
 * Stays null until the first access stores the built vector here.
 */
private var _playerRewindBack: ImageVector? = null
