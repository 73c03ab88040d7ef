/*
 * Builds a 16-by-16 sorting glyph of three rounded bars that narrow from top to bottom, exposed as
 * an extension property on UnaIcons.x16. The getter creates the ImageVector on first read and
 * keeps it in a file-private variable, which later reads return. A private preview renders the
 * icon inside UnaThemeV2 at 24 dp.
 */
package ru.x5.una.ui.icons.x16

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

/**
 * Holds the built vector; it stays null until the getter first runs.
 */
private var _sorting: ImageVector? = null

public val UnaIcons.x16.Sorting: ImageVector
    get() {
        if (_sorting != null) {
            return _sorting!!
        }
        // The viewport units match the 16 dp default size, so one path unit equals one dp unless
        // the caller resizes the icon.
        _sorting = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Sorting", defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // Even-odd fill gives the same result as non-zero here because the three bars cover
            // separate y ranges, so the direction in which each bar is traced does not matter.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                // The top bar spans x 2.25 to 13.75 and y 4.25 to 5.75, so it is 1.5 units tall.
                // Each end is a half-round of radius 0.75 built from two cubic curves.
                moveTo(2.25f, 5.0f)
                curveTo(2.25f, 4.58579f, 2.58579f, 4.25f, 3.0f, 4.25f)
                horizontalLineTo(13.0f)
                curveTo(13.4142f, 4.25f, 13.75f, 4.58579f, 13.75f, 5.0f)
                curveTo(13.75f, 5.41421f, 13.4142f, 5.75f, 13.0f, 5.75f)
                horizontalLineTo(3.0f)
                curveTo(2.58579f, 5.75f, 2.25f, 5.41421f, 2.25f, 5.0f)
                close()
                // The middle bar keeps the 1.5 height and is shortened to x 4.25 to 11.75, which
                // is 7.5 wide.
                moveTo(4.25f, 8.0f)
                curveTo(4.25f, 7.58579f, 4.58579f, 7.25f, 5.0f, 7.25f)
                horizontalLineTo(11.0f)
                curveTo(11.4142f, 7.25f, 11.75f, 7.58579f, 11.75f, 8.0f)
                curveTo(11.75f, 8.41421f, 11.4142f, 8.75f, 11.0f, 8.75f)
                horizontalLineTo(5.0f)
                curveTo(4.58579f, 8.75f, 4.25f, 8.41421f, 4.25f, 8.0f)
                close()
                // The bottom bar spans x 6.25 to 9.75 (3.5 wide) and is traced the opposite way
                // round from the other two.
                moveTo(7.0f, 10.25f)
                curveTo(6.58579f, 10.25f, 6.25f, 10.5858f, 6.25f, 11.0f)
                curveTo(6.25f, 11.4142f, 6.58579f, 11.75f, 7.0f, 11.75f)
                horizontalLineTo(9.0f)
                curveTo(9.41421f, 11.75f, 9.75f, 11.4142f, 9.75f, 11.0f)
                curveTo(9.75f, 10.5858f, 9.41421f, 10.25f, 9.0f, 10.25f)
                horizontalLineTo(7.0f)
                close()
            }
        }
        .build()
        return _sorting!!
    }

@Preview(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Sorting", showBackground = true)
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(
            modifier = Modifier.size(size = 24.dp),
            contentDescription = null,
            imageVector = UnaIcons.x16.Sorting,
        )
    }
}
