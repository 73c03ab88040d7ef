/*
 * Draws a 24 dp left-pointing chevron as a Compose vector, exposed as an extension on UnaIcons.x24
 * whose getter builds the path on first read and keeps it in a private field, with a preview that
 * renders it inside the theme.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Null until the first read; only the getter below assigns it, and every later read returns that
 * same instance.
 */
private var _chevron1Left: ImageVector? = null

// Built once on first access and cached afterwards.
val UnaIcons.x24.Chevron1Left: ImageVector
    get() = _chevron1Left ?: ImageVector.Builder(
        name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Chevron1Left",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
    ).apply {
        // The viewport matches the default size, so one path unit is one dp when drawn at 24 dp.
        path(
            fill = SolidColor(Color.Black),
            pathFillType = PathFillType.EvenOdd,
        ) {
            moveTo(14.7071f, 6.29286f)
            curveTo(15.0976f, 6.68339f, 15.0976f, 7.31655f, 14.7071f, 7.70708f)
            // The inner tip sits at x 10.4142, y 12, and both arms run from it to outer ends at x
            // 14.7071; the curveTo calls round the two ends and the outer point.
            lineTo(10.4142f, 12.0f)
            lineTo(14.7071f, 16.2929f)
            curveTo(15.0976f, 16.6834f, 15.0976f, 17.3166f, 14.7071f, 17.7071f)
            curveTo(14.3166f, 18.0976f, 13.6834f, 18.0976f, 13.2929f, 17.7071f)
            lineTo(8.29289f, 12.7071f)
            curveTo(7.90237f, 12.3166f, 7.90237f, 11.6834f, 8.29289f, 11.2929f)
            lineTo(13.2929f, 6.29286f)
            curveTo(13.6834f, 5.90234f, 14.3166f, 5.90234f, 14.7071f, 6.29286f)

            close()
        }
    }.build().also { _chevron1Left = it }

@Composable
@Preview(showBackground = true)
private fun IconPreview() {
    UnaThemeV2 {
        // Icon tints the black fill with the current content color, and a null description marks
        // it as decorative.
        Icon(UnaIcons.x24.Chevron1Left, null)
    }
}
