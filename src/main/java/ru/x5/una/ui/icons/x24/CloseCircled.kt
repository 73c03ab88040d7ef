/*
 * Builds the circled close glyph on a 24-unit grid once, on first read of
 * UnaIcons.x24.CloseCircled, and caches it in a file-private field so later reads return the same
 * ImageVector. The path has two closed subpaths: a disk and an X outline inside it. Under the
 * even-odd fill rule, the X area is enclosed twice and stays unpainted, so the X shows as a cutout
 * in the disk. The preview composable reads the property to render the icon in the app theme.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Stays null until the icon is first requested; after that, the getter's also block leaves the
 * built vector here.
 */
private var _closeCircled: ImageVector? = null

val UnaIcons.x24.CloseCircled: ImageVector
    get() {
        return _closeCircled ?: run {
            ImageVector.Builder(
                "ru.x5.una.ui.theme.v2.UnaThemeV2.CloseCircled",
                24.dp, 24.dp, 24f, 24f,
            ).apply {
                addPath(
                    pathFillType = PathFillType.EvenOdd,
                    pathData = PathBuilder().apply {
                        // The disk has radius 10 and is centred at (12, 12.0012), drawn as four
                        // cubic quarter arcs starting from its bottom point.
                        moveTo(12f, 22.0012f)
                        curveTo(17.5228f, 22.0012f, 22f, 17.5241f, 22f, 12.0012f)
                        curveTo(22f, 6.47837f, 17.5228f, 2.00122f, 12f, 2.00122f)
                        curveTo(6.47715f, 2.00122f, 2f, 6.47837f, 2f, 12.0012f)
                        curveTo(2f, 17.5241f, 6.47715f, 22.0012f, 12f, 22.0012f)
                        close()
                        // The X subpath lies wholly inside the disk, so even-odd filling cuts it
                        // out instead of painting over it.
                        moveTo(15.707f, 8.29285f)
                        curveTo(16.0976f, 8.68334f, 16.0976f, 9.31651f, 15.7072f, 9.70707f)
                        // Inner corners lie about 1.414 from the centre, giving arms about 2 units
                        // wide.
                        lineTo(13.4142f, 12.0005f)
                        lineTo(15.707f, 14.2928f)
                        // Arm-end curves round around centres near (15, 15) with radius about 1;
                        // for example, 15.707 is 15 + 0.707.
                        curveTo(16.0975f, 14.6833f, 16.0976f, 15.3165f, 15.7071f, 15.707f)
                        curveTo(15.3166f, 16.0976f, 14.6835f, 16.0976f, 14.2929f, 15.7072f)
                        lineTo(12.0001f, 13.4148f)
                        lineTo(9.70774f, 15.7076f)
                        curveTo(9.31725f, 16.0981f, 8.68408f, 16.0982f, 8.29352f, 15.7077f)
                        curveTo(7.90296f, 15.3172f, 7.90291f, 14.6841f, 8.2934f, 14.2935f)
                        lineTo(10.5858f, 12.0007f)
                        lineTo(8.29233f, 9.70773f)
                        curveTo(7.90177f, 9.31724f, 7.90171f, 8.68408f, 8.29219f, 8.29352f)
                        curveTo(8.68268f, 7.90295f, 9.31585f, 7.90289f, 9.70641f, 8.29338f)
                        lineTo(11.9998f, 10.5864f)
                        lineTo(14.2928f, 8.29298f)
                        curveTo(14.6833f, 7.90242f, 15.3165f, 7.90236f, 15.707f, 8.29285f)
                        close()
                    }.nodes,
                    fill = SolidColor(Color(0xFF000000))
                )
            }.build().also { foundIcon -> _closeCircled = foundIcon }
        }
    }

@Preview(backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        // Icon applies the current content color as tint, so the disk shows in that color, not
        // black.
        Icon(
            UnaIcons.x24.CloseCircled,
            modifier = Modifier.size(24.dp),
            contentDescription = ""
        )
    }
}
