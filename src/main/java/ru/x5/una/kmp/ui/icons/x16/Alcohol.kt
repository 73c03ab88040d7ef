/*
 * Builds the 16 by 16 dp Alcohol icon the first time the extension property is read, stores it in
 * a file-private variable, and returns that same ImageVector on later reads. The drawing is a
 * single black path filled with the even-odd rule. Its second subpath lies inside the first, so
 * that region is left unfilled and shows as a hole.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Null until the getter first runs, then holds the built icon.
 */
private var _alcohol: ImageVector? = null

public val UnaIcons.x16.Alcohol: ImageVector
    get() {
        // Returns the cached icon. The double-bang is needed because a mutable top-level var
        // cannot be smart cast after the null check.
        if (_alcohol != null) return _alcohol!!
        // The viewport matches the default size, so one path unit equals one dp at natural size.
        // Drawn at 24 dp, every coordinate scales by 1.5.
        _alcohol = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Alcohol",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // The stroke is null and has zero width, so only the fill is drawn.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Outer contour: a cup with curved top corners that narrows to a stem from x 7.25
                // to 8.75. It ends in a base bar from y 13.25 to 14.75 with rounded ends of radius
                // 0.75.
                moveTo(7.24999f, 10.6971f)
                curveTo(4.50227f, 10.3059f, 2.4754f, 7.79718f, 2.77206f, 4.9492f)
                lineTo(3.08737f, 1.9223f)
                curveTo(3.12717f, 1.54023f, 3.4492f, 1.25f, 3.83333f, 1.25f)
                horizontalLineTo(12.1667f)
                curveTo(12.5508f, 1.25f, 12.8728f, 1.54023f, 12.9126f, 1.9223f)
                lineTo(13.2279f, 4.9492f)
                curveTo(13.5246f, 7.79718f, 11.4977f, 10.3059f, 8.74999f, 10.6971f)
                verticalLineTo(13.25f)
                horizontalLineTo(11.0f)
                curveTo(11.4142f, 13.25f, 11.7500f, 13.5858f, 11.7500f, 14.0f)
                curveTo(11.7500f, 14.4142f, 11.4142f, 14.75f, 11.0f, 14.75f)
                horizontalLineTo(7.99999f)
                horizontalLineTo(4.99999f)
                curveTo(4.58578f, 14.75f, 4.24999f, 14.4142f, 4.24999f, 14.0f)
                curveTo(4.24999f, 13.5858f, 4.58578f, 13.25f, 4.99999f, 13.25f)
                horizontalLineTo(7.24999f)
                verticalLineTo(10.6971f)
                close()
                // Inner contour of the cup. Even-odd fill leaves it empty, so the cup becomes an
                // outline 1.5 units thick along its top edge, from y 1.25 to 2.75.
                moveTo(4.26399f, 5.10461f)
                curveTo(4.03311f, 7.32107f, 5.77155f, 9.25f, 8.0f, 9.25f)
                curveTo(10.2284f, 9.25f, 11.9669f, 7.32107f, 11.7360f, 5.10461f)
                lineTo(11.4907f, 2.75f)
                horizontalLineTo(4.50926f)
                lineTo(4.26399f, 5.10461f)
                close()
            }
        }.build()
        return _alcohol!!
    }
