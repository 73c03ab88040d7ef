/*
 * Builds a 24 by 24 icon as a single even-odd filled vector path: a circular ring 2 units wide
 * with a solid check mark inside it. The getter builds the ImageVector on its first read and keeps
 * it in a file-private variable, so later reads return that stored instance. The preview shows the
 * icon in UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Null until the getter first runs; the also block after build() sets it.
 */
private var checkCircledOutlinedIcon: ImageVector? = null

val UnaIcons.x24.CheckCircledOutlined: ImageVector
    get() = checkCircledOutlinedIcon ?: ImageVector.Builder(
        name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CheckCircledOutlined",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        // Three subpaths nest here. The inner circle cuts a hole in the outer one, and the check
        // mark, which lies inside both circles, is filled again under the even-odd rule.
        path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.EvenOdd
        ) {
            // Inner circle, centre (12,12), radius 8, drawn as four cubic quarter arcs. 16.4183 =
            // 12 + 8 × 0.55228.
            moveTo(20f, 12f)
            curveTo(20f, 16.4183f, 16.4183f, 20f, 12f, 20f)
            curveTo(7.58172f, 20f, 4f, 16.4183f, 4f, 12f)
            curveTo(4f, 7.58172f, 7.58172f, 4f, 12f, 4f)
            curveTo(16.4183f, 4f, 20f, 7.58172f, 20f, 12f)
            close()
            // Outer circle, radius 10. 17.5228 = 12 + 10 × 0.55228.
            moveTo(22f, 12f)
            curveTo(22f, 17.5228f, 17.5228f, 22f, 12f, 22f)
            curveTo(6.47715f, 22f, 2f, 17.5228f, 2f, 12f)
            curveTo(2f, 6.47715f, 6.47715f, 2f, 12f, 2f)
            curveTo(17.5228f, 2f, 22f, 6.47715f, 22f, 12f)
            close()
            // Check mark with rounded ends. The long arm runs to the corner (11,13.5858), and the
            // short arm rises from there to about (7.3,11.3).
            moveTo(17.2071f, 10.2071f)
            curveTo(17.5976f, 9.81658f, 17.5976f, 9.18342f, 17.2071f, 8.79289f)
            curveTo(16.8166f, 8.40237f, 16.1834f, 8.40237f, 15.7929f, 8.79289f)
            lineTo(11f, 13.5858f)
            lineTo(8.70711f, 11.2929f)
            curveTo(8.31658f, 10.9024f, 7.68342f, 10.9024f, 7.29289f, 11.2929f)
            curveTo(6.90237f, 11.6834f, 6.90237f, 12.3166f, 7.29289f, 12.7071f)
            lineTo(10.2929f, 15.7071f)
            curveTo(10.6834f, 16.0976f, 11.3166f, 16.0976f, 11.7071f, 15.7071f)
            lineTo(17.2071f, 10.2071f)
            close()
        }
    }.build().also { checkCircledOutlinedIcon = it }

/**
 * Material3 Icon tints the path with the current content color, so the black fill only sets the
 * shape.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.CheckCircledOutlined, contentDescription = null)
    }
}
