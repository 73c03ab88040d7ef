/*
 * Builds the 24 by 24 magnifier icon as a Compose ImageVector, exposed as an extension property on
 * UnaIcons.x24. The getter builds the vector on its first read and stores it in a private
 * top-level variable. Every later read returns that same instance, so the path data is turned into
 * a vector only once. A private preview reads the property inside UnaThemeV2 and draws it in light
 * and dark modes.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

val UnaIcons.x24.Search: ImageVector
    get() {
        // A non-null cache means the builder already ran. The !! cannot throw here, because the
        // null check has just passed.
        if (_search != null) {
            return _search!!
        }
        // The viewport and the default size are both 24, so one path unit maps to one dp.
        _search = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Search",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The inner circle lies wholly inside the outer outline, so even-odd fill leaves it as
            // a hole. What remains is a ring 2 units thick (radius 8 minus radius 6), joined to
            // the handle.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The inner circle has radius 6 about (11, 11) and is drawn as four cubic quarter
                // arcs. Each control point sits 3.3137 from its end point, for example 11 − 3.3137
                // = 7.6863.
                moveTo(11.0f, 17.0f)
                curveTo(7.68629f, 17.0f, 5.0f, 14.3137f, 5.0f, 11.0f)
                curveTo(5.0f, 7.68629f, 7.68629f, 5.0f, 11.0f, 5.0f)
                curveTo(14.3137f, 5.0f, 17.0f, 7.68629f, 17.0f, 11.0f)
                curveTo(17.0f, 12.6111f, 16.3677f, 14.0702f, 15.3335f, 15.1498f)
                curveTo(14.2389f, 16.2925f, 12.7038f, 17.0f, 11.0f, 17.0f)
                close()
                // The outer circle has radius 8, for example (19, 11) and (11, 3). It starts and
                // ends where the handle's two edges leave it.
                moveTo(17.3199f, 15.9056f)
                curveTo(18.3729f, 14.5510f, 19.0f, 12.8487f, 19.0f, 11.0f)
                curveTo(19.0f, 6.58172f, 15.4183f, 3.0f, 11.0f, 3.0f)
                curveTo(6.58172f, 3.0f, 3.0f, 6.58172f, 3.0f, 11.0f)
                curveTo(3.0f, 15.4183f, 6.58172f, 19.0f, 11.0f, 19.0f)
                curveTo(12.8487f, 19.0f, 14.5510f, 18.3729f, 15.9056f, 17.3199f)
                // The handle runs at 45 degrees. The two curves round its end with radius 1 about
                // (20, 20), using offsets of 0.7071 on each axis. The return edge lies 2 units
                // away, so the bar is as thick as the ring.
                lineTo(19.2929f, 20.7071f)
                curveTo(19.6834f, 21.0976f, 20.3166f, 21.0976f, 20.7071f, 20.7071f)
                curveTo(21.0976f, 20.3166f, 21.0976f, 19.6834f, 20.7071f, 19.2929f)
                lineTo(17.3199f, 15.9056f)
                close()
            }
        }.build()

        return _search!!
    }

/**
 * This is the only cache; it is written once by the getter and read by it on every access.
 */
private var _search: ImageVector? = null

@PreviewLightDark
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(
            modifier = Modifier.background(MaterialTheme.colorScheme.background),
            imageVector = UnaIcons.x24.Search,
            contentDescription = null
        )
    }
}
