/*
 * Defines a 16 by 16 dp vector icon as an extension property on UnaIcons.x16. The vector is built
 * on the first read and the same instance is returned afterwards. The getter checks the file-level
 * cache, and if it is empty it builds one even-odd filled path, stores it and returns it. A
 * private preview renders the icon at 64 dp inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

@Composable
@Preview
private fun IconPreview() {
    UnaThemeV2 {
        androidx.compose.material3.Icon(
            UnaIcons.x16.Music,
            null,
            modifier = Modifier.size(64.dp),
        )
    }
}

/**
 * Holds the built vector. It stays null until the getter first runs, and every later read reuses
 * it.
 */
private var _music: ImageVector? = null
val UnaIcons.x16.Music: ImageVector
    get() {
        val temp = _music
        if (temp != null) return temp
        // The viewport is 16 by 16 units at 16 dp, so one path unit is one dp at default size. The
        // 64 dp preview draws each unit as four dp.
        val image = ImageVector
            .Builder(
                "ru.x5.una.ui.theme.v2.UnaThemeV2.Music",
                16.dp,
                16.dp,
                16f,
                16f,
            )
            .apply {
                // The outline is a single closed contour, so the even-odd rule fills all of its
                // interior.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    moveTo(5.56202f, 1.50386f)
                    curveTo(5.41971f, 1.48608f, 5.27661f, 1.53025f, 5.1691f, 1.62516f)
                    curveTo(5.06158f, 1.72008f, 5.0f, 1.85659f, 5.0f, 2.0f)
                    verticalLineTo(9.39986f)
                    // These four curves pass through (3.5, 9), (1, 11), (3.5, 13) and (6, 11).
                    // They trace an oval 5 units wide and 4 tall, centred at (3.5, 11), at the
                    // foot of the stem at x 5.
                    curveTo(4.58217f, 9.14878f, 4.0628f, 9.00001f, 3.5f, 9.00001f)
                    curveTo(2.11929f, 9.00001f, 1.0f, 9.89544f, 1.0f, 11.0f)
                    curveTo(1.0f, 12.1046f, 2.11929f, 13.0f, 3.5f, 13.0f)
                    curveTo(4.88071f, 13.0f, 6.0f, 12.1046f, 6.0f, 11.0f)
                    verticalLineTo(4.06642f)
                    lineTo(13.0f, 4.94142f)
                    // The stem at x 13 ends in the same oval shifted 8 units right and 1 down,
                    // centred at (11.5, 12).
                    verticalLineTo(10.3999f)
                    curveTo(12.5822f, 10.1488f, 12.0628f, 10.0f, 11.5f, 10.0f)
                    curveTo(10.1193f, 10.0f, 9.0f, 10.8954f, 9.0f, 12.0f)
                    curveTo(9.0f, 13.1046f, 10.1193f, 14.0f, 11.5f, 14.0f)
                    curveTo(12.8807f, 14.0f, 14.0f, 13.1046f, 14.0f, 12.0f)
                    verticalLineTo(3.0f)
                    curveTo(14.0f, 2.74784f, 13.8122f, 2.53514f, 13.562f, 2.50386f)
                    lineTo(5.56202f, 1.50386f)
                    close()
                }
            }
            .build()

        _music = image
        return image
    }
