/*
 * Defines a 24 by 24 icon as a cached Compose vector and a preview for it. The getter builds the
 * vector once on first access, stores it in a private file-level field and returns that same
 * instance on later reads. The shape is one black even-odd path with two subpaths: a tall rounded
 * frame whose right side is open in the middle, and a right-pointing arrow that crosses that
 * opening. The preview only reads the property, so it also triggers the first build.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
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

/**
 * Holds the built vector; it stays null until the getter first runs and is then reused for every
 * later read.
 */
private var _logoutRight: ImageVector? = null

public val UnaIcons.x24.LogoutRight: ImageVector
    get() {
        // Once the field is set, the builder is skipped, so the path data below is parsed only
        // once.
        if (_logoutRight != null) {
            return _logoutRight!!
        }
        // The viewport matches the 24 dp default size, so one path unit is one dp when the icon is
        // drawn at its default size.
        _logoutRight = ImageVector.Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.LogoutRight", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
                24.0f).apply {
            // The single path is filled black with no stroke, so only the fill rules decide what
            // shows.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                // First subpath: the frame spans x 4 to 18 and y 2 to 22, with walls 2 units
                // thick. The outer corners have radius 3 and the inner corners radius 1.
                moveTo(6.0f, 5.0f)
                curveTo(6.0f, 4.44772f, 6.44772f, 4.0f, 7.0f, 4.0f)
                horizontalLineTo(15.0f)
                curveTo(15.5523f, 4.0f, 16.0f, 4.44772f, 16.0f, 5.0f)
                verticalLineTo(5.5f)
                // The right wall stops at y 5.5 with a round cap of radius 1 centred at (17, 5.5),
                // leaving the frame open on the right between y 5.5 and 18.5.
                curveTo(16.0f, 6.05228f, 16.4477f, 6.5f, 17.0f, 6.5f)
                curveTo(17.5523f, 6.5f, 18.0f, 6.05228f, 18.0f, 5.5f)
                verticalLineTo(5.0f)
                curveTo(18.0f, 3.34315f, 16.6569f, 2.0f, 15.0f, 2.0f)
                horizontalLineTo(7.0f)
                curveTo(5.34315f, 2.0f, 4.0f, 3.34315f, 4.0f, 5.0f)
                verticalLineTo(19.0f)
                curveTo(4.0f, 20.6569f, 5.34315f, 22.0f, 7.0f, 22.0f)
                horizontalLineTo(15.0f)
                curveTo(16.6569f, 22.0f, 18.0f, 20.6569f, 18.0f, 19.0f)
                verticalLineTo(18.5f)
                // This is the matching round cap at the lower end of the gap, centred at (17,
                // 18.5).
                curveTo(18.0f, 17.9477f, 17.5523f, 17.5f, 17.0f, 17.5f)
                curveTo(16.4477f, 17.5f, 16.0f, 17.9477f, 16.0f, 18.5f)
                verticalLineTo(19.0f)
                curveTo(16.0f, 19.5523f, 15.5523f, 20.0f, 15.0f, 20.0f)
                horizontalLineTo(7.0f)
                curveTo(6.44772f, 20.0f, 6.0f, 19.5523f, 6.0f, 19.0f)
                verticalLineTo(5.0f)
                close()
                // Second subpath: the arrow shaft runs from x 10 to 17.5858 between y 11 and 13,
                // with a rounded left end.
                moveTo(11.0f, 11.0f)
                curveTo(10.4477f, 11.0f, 10.0f, 11.4477f, 10.0f, 12.0f)
                curveTo(10.0f, 12.5523f, 10.4477f, 13.0f, 11.0f, 13.0f)
                lineTo(17.5858f, 13.0f)
                lineTo(16.2929f, 14.2929f)
                curveTo(15.9024f, 14.6834f, 15.9024f, 15.3166f, 16.2929f, 15.7071f)
                curveTo(16.6834f, 16.0976f, 17.3166f, 16.0976f, 17.7071f, 15.7071f)
                // This is the arrow tip, near (21, 12). The two head arms run at 45 degrees and
                // are 2 units thick with rounded outer ends.
                lineTo(20.7071f, 12.7071f)
                curveTo(21.0976f, 12.3166f, 21.0976f, 11.6834f, 20.7071f, 11.2929f)
                lineTo(17.7071f, 8.29289f)
                curveTo(17.3166f, 7.90237f, 16.6834f, 7.90237f, 16.2929f, 8.29289f)
                curveTo(15.9024f, 8.68342f, 15.9024f, 9.31658f, 16.2929f, 9.70711f)
                lineTo(17.5858f, 11.0f)
                horizontalLineTo(11.0f)
                close()
            }
        }
        .build()
        // At this point the field was just assigned, so the non-null assertion cannot fail here.
        return _logoutRight!!
    }

/**
 * Shows the icon under the theme on a white background below a text label; the null content
 * description keeps accessibility services from announcing it.
 */
@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Column(
            Modifier
                .fillMaxSize()
                .background(Color.White)
        ) {
            Text("Preview")
            Icon(imageVector = UnaIcons.x24.LogoutRight, contentDescription = null)
        }
    }
}
