/*
 * Builds and caches a 16 by 16 dp circled plus icon, a filled disc with a plus-shaped hole,
 * constructed on first access and reused from the file-private field afterwards.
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

@Suppress("UnusedReceiverParameter")
val UnaIcons.x16.PlusCircled: ImageVector
    get() {
        // Later calls return the stored instance; nothing in this file resets it.
        if (_plusCircled != null) {
            return _plusCircled!!
        }
        _plusCircled = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PlusCircled",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // EvenOdd is what makes the hole: the cross lies wholly inside the disc and both
            // outlines run clockwise, so under nonzero winding the cross would be filled solid
            // instead of cut out.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Disc of radius 7 centred at (8, 8), drawn as four quarter curves clockwise from
                // the rightmost point; 11.866 is 8 plus about 0.5523 × 7.
                moveTo(15f, 8f)
                curveTo(15f, 11.866f, 11.866f, 15f, 8f, 15f)
                curveTo(4.13401f, 15f, 1f, 11.866f, 1f, 8f)
                curveTo(1f, 4.13401f, 4.13401f, 1f, 8f, 1f)
                curveTo(11.866f, 1f, 15f, 4.13401f, 15f, 8f)
                close()
                // The cross matches the Plus outline in this package but with arms reaching only
                // 4.25 to 11.75, keeping the 1.5-unit thickness and 0.75-radius ends and leaving
                // 3.25 units of ring beyond each arm end.
                moveTo(8f, 4.25f)
                curveTo(8.41421f, 4.25f, 8.75f, 4.58579f, 8.75f, 5f)
                verticalLineTo(7.25f)
                horizontalLineTo(11f)
                curveTo(11.4142f, 7.25f, 11.75f, 7.58579f, 11.75f, 8f)
                curveTo(11.75f, 8.41421f, 11.4142f, 8.75f, 11f, 8.75f)
                horizontalLineTo(8.75f)
                verticalLineTo(11f)
                curveTo(8.75f, 11.4142f, 8.41421f, 11.75f, 8f, 11.75f)
                curveTo(7.58579f, 11.75f, 7.25f, 11.4142f, 7.25f, 11f)
                verticalLineTo(8.75f)
                horizontalLineTo(5f)
                curveTo(4.58579f, 8.75f, 4.25f, 8.41421f, 4.25f, 8f)
                curveTo(4.25f, 7.58579f, 4.58579f, 7.25f, 5f, 7.25f)
                horizontalLineTo(7.25f)
                verticalLineTo(5f)
                curveTo(7.25f, 4.58579f, 7.58579f, 4.25f, 8f, 4.25f)
                close()
            }
        }.build()
        return _plusCircled!!
    }

private var _plusCircled: ImageVector? = null
