/*
 * Defines a 24 by 24 icon made of two filled triangles, plus a preview of it. The getter builds
 * the vector once, keeps it in a file-private variable and returns that same instance on every
 * later read. The preview reads it inside the theme wrapper.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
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

val UnaIcons.x24.Reduce: ImageVector
    get() {
        if (_reduce != null) {
            return _reduce!!
        }
        _reduce = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Reduce", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // One path holds both triangles, and since they do not overlap, the even-odd rule
            // gives the same result as a nonzero fill. The fill is a fixed colour, not a theme
            // value.
            path(fill = SolidColor(Color(0xFF222429)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // The upper-left triangle has its right-angle corner at (11,11), rounded with
                // radius 0.8, so that corner points toward the centre. Its long edge runs
                // diagonally from about (4.4,9.6) to (9.6,4.4).
                moveTo(4.36568f, 9.63431f)
                curveTo(3.86171f, 10.1383f, 4.21864f, 11.0f, 4.93136f, 11.0f)
                lineTo(10.2f, 11.0f)
                curveTo(10.6418f, 11.0f, 11.0f, 10.6418f, 11.0f, 10.2f)
                lineTo(11.0f, 4.93137f)
                curveTo(11.0f, 4.21864f, 10.1383f, 3.86171f, 9.63431f, 4.36568f)
                lineTo(4.36568f, 9.63431f)
                close()
                // The lower-right triangle is the first one mirrored through (12,12), so its
                // rounded right-angle corner sits at (13,13).
                moveTo(19.6343f, 14.3657f)
                curveTo(20.1383f, 13.8617f, 19.7813f, 13.0f, 19.0686f, 13.0f)
                horizontalLineTo(13.8f)
                curveTo(13.3582f, 13.0f, 13.0f, 13.3582f, 13.0f, 13.8f)
                verticalLineTo(19.0686f)
                curveTo(13.0f, 19.7813f, 13.8617f, 20.1383f, 14.3657f, 19.6343f)
                lineTo(19.6343f, 14.3657f)
                close()
            }
        }
        .build()
        // The value was assigned just above, so this assertion holds for the call.
        return _reduce!!
    }

/**
 * This stays null until the first read of Reduce, and only that getter writes it.
 */
private var _reduce: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.Reduce, contentDescription = null)
    }
}
