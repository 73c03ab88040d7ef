/*
 * Lazily builds and caches a 24 by 24 dp vector icon: a ring formed by two concentric circles of
 * radius 10 and 8 around the center (12, 12), with a diagonal cross with rounded ends inside it.
 * The getter on UnaIcons.x24 builds the ImageVector on the first read, stores it in the private
 * _error field, and returns that same instance on every later read. A preview renders it inside
 * UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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

public val UnaIcons.x24.Error: ImageVector
    get() {
        // Returns the instance built on an earlier read, so the path data is turned into an
        // ImageVector only once.
        if (_error != null) {
            return _error!!
        }
        _error = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Error",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Even-odd fill paints a region by how many sub-paths enclose it. The band between
            // radius 8 and 10 is inside one outline and is filled. The area between the inner
            // circle and the cross is inside two and stays empty. The cross is inside three and is
            // filled again.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.Companion.EvenOdd
            ) {
                // Inner circle of radius 8, drawn as four cubic Bezier quarter arcs; 4.4183 is
                // about 0.5523 times 8, the usual control-point offset for approximating a quarter
                // circle.
                moveTo(12.0f, 20.0f)
                curveTo(16.4183f, 20.0f, 20.0f, 16.4183f, 20.0f, 12.0f)
                curveTo(20.0f, 7.58172f, 16.4183f, 4.0f, 12.0f, 4.0f)
                curveTo(7.58172f, 4.0f, 4.0f, 7.58172f, 4.0f, 12.0f)
                curveTo(4.0f, 16.4183f, 7.58172f, 20.0f, 12.0f, 20.0f)
                close()
                // Outer circle of radius 10, built the same way with an offset of 5.5228.
                moveTo(12.0f, 22.0f)
                curveTo(17.5228f, 22.0f, 22.0f, 17.5228f, 22.0f, 12.0f)
                curveTo(22.0f, 6.47715f, 17.5228f, 2.0f, 12.0f, 2.0f)
                curveTo(6.47715f, 2.0f, 2.0f, 6.47715f, 2.0f, 12.0f)
                curveTo(2.0f, 17.5228f, 6.47715f, 22.0f, 12.0f, 22.0f)
                close()
                // Cross outline: each arm tip is a rounded cap of radius 1 around a point such as
                // (9, 9), and the arms meet at points about 1.414 from the center, such as (12,
                // 10.5858).
                moveTo(8.29289f, 8.29289f)
                curveTo(8.68342f, 7.90237f, 9.31658f, 7.90237f, 9.70711f, 8.29289f)
                lineTo(12.0f, 10.5858f)
                lineTo(14.2929f, 8.29289f)
                curveTo(14.6834f, 7.90237f, 15.3166f, 7.90237f, 15.7071f, 8.29289f)
                curveTo(16.0976f, 8.68342f, 16.0976f, 9.31658f, 15.7071f, 9.70711f)
                lineTo(13.4142f, 12.0f)
                lineTo(15.7071f, 14.2929f)
                curveTo(16.0976f, 14.6834f, 16.0976f, 15.3166f, 15.7071f, 15.7071f)
                curveTo(15.3166f, 16.0976f, 14.6834f, 16.0976f, 14.2929f, 15.7071f)
                lineTo(12.0f, 13.4142f)
                lineTo(9.70711f, 15.7071f)
                curveTo(9.31658f, 16.0976f, 8.68342f, 16.0976f, 8.29289f, 15.7071f)
                curveTo(7.90237f, 15.3166f, 7.90237f, 14.6834f, 8.29289f, 14.2929f)
                lineTo(10.5858f, 12.0f)
                lineTo(8.29289f, 9.70711f)
                curveTo(7.90237f, 9.31658f, 7.90237f, 8.68342f, 8.29289f, 8.29289f)
                close()
            }
        }.build()

        return _error!!
    }

/**
 * Holds the built icon; it is null until the Error getter is first read.
 */
private var _error: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        // A null contentDescription marks the icon as decorative; Icon tints the black fill with
        // the current content color.
        Icon(imageVector = UnaIcons.x24.Error, contentDescription = null)
    }
}
