/*
 * Defines a 24 by 24 vector icon of a person's head and shoulders with a right-pointing arrow, as
 * an extension property on UnaIcons.x24, plus an IDE preview. The getter builds the ImageVector
 * from one even-odd filled path on first read, stores it in the private file-level field, and
 * returns that stored instance on later reads.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x24.PersonArrowRight: ImageVector
    get() {
        // A non-null field means the vector was built earlier, so it is returned instead of
        // rebuilding the path on each read.
        if (_personArrowRight != null) {
            return _personArrowRight!!
        }
        // Default size and viewport are both 24, so one path unit equals one dp at default size,
        // and a larger Image scales the whole drawing.
        _personArrowRight = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PersonArrowRight", defaultWidth
                = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // EvenOdd is what hollows the head: the first circle lies wholly inside the second, so
            // points inside both are crossed twice and stay unfilled, leaving a ring 2 units wide.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap =
                    Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                // Inner circle with centre (12, 8) and radius 3, made of four cubic quarter arcs;
                // the control offset 1.6569 is about 0.5523 times 3.
                moveTo(12.0f, 5.0f)
                curveTo(10.3432f, 5.0f, 9.00002f, 6.34315f, 9.00002f, 8.0f)
                curveTo(9.00002f, 9.65685f, 10.3432f, 11.0f, 12.0f, 11.0f)
                curveTo(13.6569f, 11.0f, 15.0f, 9.65685f, 15.0f, 8.0f)
                curveTo(15.0f, 6.34315f, 13.6569f, 5.0f, 12.0f, 5.0f)
                close()
                // Outer circle with the same centre and radius 5; the offset 2.7614 is about
                // 0.5523 times 5.
                moveTo(7.00002f, 8.0f)
                curveTo(7.00002f, 5.23858f, 9.2386f, 3.0f, 12.0f, 3.0f)
                curveTo(14.7614f, 3.0f, 17.0f, 5.23858f, 17.0f, 8.0f)
                curveTo(17.0f, 10.7614f, 14.7614f, 13.0f, 12.0f, 13.0f)
                curveTo(9.2386f, 13.0f, 7.00002f, 10.7614f, 7.00002f, 8.0f)
                close()
                // Shoulder band from (14.33, 14.31) down to (4.21, 18.5); the short curve pairs at
                // each end make round caps of radius 1.
                moveTo(14.3294f, 14.3067f)
                curveTo(12.4157f, 13.7939f, 10.3863f, 13.9269f, 8.55588f, 14.6851f)
                curveTo(6.72548f, 15.4433f, 5.1964f, 16.7842f, 4.2058f, 18.5f)
                curveTo(3.92966f, 18.9783f, 4.09353f, 19.5899f, 4.57182f, 19.866f)
                curveTo(5.05011f, 20.1422f, 5.66171f, 19.9783f, 5.93785f, 19.5f)
                curveTo(6.70832f, 18.1655f, 7.8976f, 17.1225f, 9.32124f, 16.5328f)
                curveTo(10.7449f, 15.9432f, 12.3233f, 15.8397f, 13.8118f, 16.2385f)
                curveTo(14.3452f, 16.3815f, 14.8936f, 16.0649f, 15.0365f, 15.5314f)
                curveTo(15.1794f, 14.9979f, 14.8629f, 14.4496f, 14.3294f, 14.3067f)
                close()
                // Arrow with its tip at (21.71, 19) and a shaft from x 14 to 18.5858 between y 18
                // and 20; values ending in .7071 or .2929 sit on radius 1 circles at 45 degrees,
                // rounding the corners.
                moveTo(19.2071f, 15.7929f)
                lineTo(21.7071f, 18.2929f)
                curveTo(22.0976f, 18.6834f, 22.0976f, 19.3166f, 21.7071f, 19.7071f)
                lineTo(19.2071f, 22.2071f)
                curveTo(18.8166f, 22.5976f, 18.1834f, 22.5976f, 17.7929f, 22.2071f)
                curveTo(17.4024f, 21.8166f, 17.4024f, 21.1834f, 17.7929f, 20.7929f)
                lineTo(18.5858f, 20.0f)
                horizontalLineTo(14.0f)
                curveTo(13.4477f, 20.0f, 13.0f, 19.5523f, 13.0f, 19.0f)
                curveTo(13.0f, 18.4477f, 13.4477f, 18.0f, 14.0f, 18.0f)
                horizontalLineTo(18.5858f)
                lineTo(17.7929f, 17.2071f)
                curveTo(17.4024f, 16.8166f, 17.4024f, 16.1834f, 17.7929f, 15.7929f)
                curveTo(18.1834f, 15.4024f, 18.8166f, 15.4024f, 19.2071f, 15.7929f)
                close()
            }
        }
        .build()
        return _personArrowRight!!
    }

private var _personArrowRight: ImageVector? = null

/**
 * Renders the icon inside the theme in a padded scrollable column; contentDescription is null, so
 * no accessibility label is given.
 */
@Composable
@Preview
private fun IconPreview() {
    UnaThemeV2 {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Image(
                modifier = Modifier,
                imageVector = UnaIcons.x24.PersonArrowRight,
                contentDescription = null,
            )
        }
    }
}
