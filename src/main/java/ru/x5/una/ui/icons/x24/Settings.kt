/*
 * Defines a 24-unit settings glyph as a Compose ImageVector that is built lazily, plus a preview
 * of it. The UnaIcons.x24.Settings getter builds the vector on its first read and stores it in the
 * file-private _settings field. Every later read returns that same stored instance. The glyph is
 * one black path filled with the even-odd rule.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * v2: Settings Icon
 */
val UnaIcons.x24.Settings: ImageVector
    get() {
        // Once _settings is set, the path data is never rebuilt, and nothing in this file resets
        // the field.
        if (_settings != null) {
            return _settings!!
        }
        // The viewport and the default size are both 24, so one path unit maps to one dp unless
        // the caller resizes the image.
        _settings = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Settings", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Four closed subpaths follow, and under EvenOdd a point is filled when it lies inside
            // an odd number of them. A point 3 units from the centre lies inside the outer
            // hexagon, the inner hexagon and the large circle, so it is filled. The centre lies
            // inside all four, so it stays empty.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                // Outer rounded hexagon, spanning x 2.34 to 21.66.
                moveTo(13.5f, 1.70783f)
                curveTo(12.5718f, 1.17193f, 11.4282f, 1.17193f, 10.5f, 1.70783f)
                lineTo(3.83972f, 5.55313f)
                curveTo(2.91152f, 6.08903f, 2.33972f, 7.07941f, 2.33972f, 8.15121f)
                verticalLineTo(15.8418f)
                curveTo(2.33972f, 16.9136f, 2.91152f, 17.904f, 3.83972f, 18.4399f)
                lineTo(10.5f, 22.2852f)
                curveTo(11.4282f, 22.8211f, 12.5718f, 22.8211f, 13.5f, 22.2852f)
                lineTo(20.1602f, 18.4399f)
                curveTo(21.0884f, 17.904f, 21.6602f, 16.9136f, 21.6602f, 15.8418f)
                verticalLineTo(8.15121f)
                curveTo(21.6602f, 7.07941f, 21.0884f, 6.08903f, 20.1602f, 5.55313f)
                lineTo(13.5f, 1.70783f)
                close()
                // The inner hexagon is inset 2 units on each side (x 4.34 to 19.66), so the filled
                // outline band is 2 units wide.
                moveTo(11.5f, 3.43988f)
                curveTo(11.8094f, 3.26125f, 12.1906f, 3.26125f, 12.5f, 3.43988f)
                lineTo(19.1602f, 7.28518f)
                curveTo(19.4696f, 7.46382f, 19.6602f, 7.79394f, 19.6602f, 8.15121f)
                verticalLineTo(15.8418f)
                curveTo(19.6602f, 16.1991f, 19.4696f, 16.5292f, 19.1602f, 16.7078f)
                lineTo(12.5f, 20.5531f)
                curveTo(12.1906f, 20.7318f, 11.8094f, 20.7318f, 11.5f, 20.5531f)
                lineTo(4.83972f, 16.7078f)
                curveTo(4.53032f, 16.5292f, 4.33972f, 16.1991f, 4.33972f, 15.8418f)
                verticalLineTo(8.15121f)
                curveTo(4.33972f, 7.79394f, 4.53032f, 7.46382f, 4.83972f, 7.28518f)
                lineTo(11.5f, 3.43988f)
                close()
                // Circle of radius 2 centred on (12, 11.9965), drawn as four cubic quarter-arcs.
                moveTo(9.99998f, 11.9965f)
                curveTo(9.99998f, 10.8919f, 10.8954f, 9.99651f, 12.0f, 9.99651f)
                curveTo(13.1045f, 9.99651f, 14.0f, 10.8919f, 14.0f, 11.9965f)
                curveTo(14.0f, 13.1011f, 13.1045f, 13.9965f, 12.0f, 13.9965f)
                curveTo(10.8954f, 13.9965f, 9.99998f, 13.1011f, 9.99998f, 11.9965f)
                close()
                // Circle of radius 4 on the same centre, which together with the radius-2 circle
                // leaves a ring 2 units thick.
                moveTo(12.0f, 7.99651f)
                curveTo(9.79084f, 7.99651f, 7.99998f, 9.78737f, 7.99998f, 11.9965f)
                curveTo(7.99998f, 14.2056f, 9.79084f, 15.9965f, 12.0f, 15.9965f)
                curveTo(14.2091f, 15.9965f, 16.0f, 14.2056f, 16.0f, 11.9965f)
                curveTo(16.0f, 9.78737f, 14.2091f, 7.99651f, 12.0f, 7.99651f)
                close()
            }
        }.build()
        // The assertion holds because the field was assigned just above.
        return _settings!!
    }

private var _settings: ImageVector? = null

@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        )
        {
            // At 32dp each viewport unit renders as 32/24, about 1.33dp.
            Image(
                modifier = Modifier
                    .padding(horizontal = 5.dp)
                    .size(32.dp),
                imageVector = UnaIcons.x24.Settings,
                contentDescription = "",
            )
        }
    }
}
