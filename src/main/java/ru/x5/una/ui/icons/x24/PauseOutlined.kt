/*
 * Builds a 24 dp outlined pause icon as an ImageVector extension on UnaIcons.x24, with a preview
 * that draws it at 72 dp. The getter is the only code that writes the private backing field. On
 * the first read it builds the vector and stores it, and every later read returns that same stored
 * instance. The preview reads the getter, so it goes through the same cache.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x24.PauseOutlined: ImageVector
    get() {
        // A non-null cache means the vector was built earlier, so returning it skips running the
        // builder again on later reads.
        if (_pauseOutlined != null) {
            return _pauseOutlined!!
        }
        // The viewport matches the default size, so one path unit is 1 dp at natural size; in the
        // 72 dp preview box each unit scales to 3 dp.
        _pauseOutlined = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PauseOutlined", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Even-odd fill lets nested subpaths cut holes. The band between the two circles is
            // filled, the disc inside the inner circle is left empty, and the two bars inside that
            // disc are filled again.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                // Inner circle centred at (12,12) with radius 8, drawn as four cubic quarter arcs.
                moveTo(12.0f, 4.0f)
                curveTo(7.58172f, 4.0f, 4.0f, 7.58172f, 4.0f, 12.0f)
                curveTo(4.0f, 16.4183f, 7.58172f, 20.0f, 12.0f, 20.0f)
                curveTo(16.4183f, 20.0f, 20.0f, 16.4183f, 20.0f, 12.0f)
                curveTo(20.0f, 7.58172f, 16.4183f, 4.0f, 12.0f, 4.0f)
                close()
                // Outer circle about the same centre with radius 10; it encloses the inner one and
                // creates the ring.
                moveTo(2.0f, 12.0f)
                curveTo(2.0f, 6.47715f, 6.47715f, 2.0f, 12.0f, 2.0f)
                curveTo(17.5228f, 2.0f, 22.0f, 6.47715f, 22.0f, 12.0f)
                curveTo(22.0f, 17.5228f, 17.5228f, 22.0f, 12.0f, 22.0f)
                curveTo(6.47715f, 22.0f, 2.0f, 17.5228f, 2.0f, 12.0f)
                close()
                // Left bar spanning x 9 to 11 and y 8 to 16, with its ends rounded to a radius of
                // 1.
                moveTo(10.0f, 8.0f)
                curveTo(10.5523f, 8.0f, 11.0f, 8.44772f, 11.0f, 9.0f)
                verticalLineTo(15.0f)
                curveTo(11.0f, 15.5523f, 10.5523f, 16.0f, 10.0f, 16.0f)
                curveTo(9.44772f, 16.0f, 9.0f, 15.5523f, 9.0f, 15.0f)
                verticalLineTo(9.0f)
                curveTo(9.0f, 8.44772f, 9.44772f, 8.0f, 10.0f, 8.0f)
                close()
                // Right bar spanning x 13 to 15, a mirror image of the left bar about x = 12.
                moveTo(15.0f, 9.0f)
                curveTo(15.0f, 8.44772f, 14.5523f, 8.0f, 14.0f, 8.0f)
                curveTo(13.4477f, 8.0f, 13.0f, 8.44772f, 13.0f, 9.0f)
                verticalLineTo(15.0f)
                curveTo(13.0f, 15.5523f, 13.4477f, 16.0f, 14.0f, 16.0f)
                curveTo(14.5523f, 16.0f, 15.0f, 15.5523f, 15.0f, 15.0f)
                verticalLineTo(9.0f)
                close()
            }
        }
        .build()
        // This is non-null because the assignment above has just stored the built vector.
        return _pauseOutlined!!
    }

/**
 * Cache used only by the getter; it stays null until the first read.
 */
private var _pauseOutlined: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Box(modifier = Modifier.size(72.dp)) {
            // A null content description leaves the icon without spoken text, and fillMaxSize
            // stretches the 24 dp vector over the whole box.
            Icon(
                imageVector = UnaIcons.x24.PauseOutlined,
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}
