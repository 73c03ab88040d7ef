/*
 * Builds a 16×16 dp vector icon on the first read of UnaIcons.x16.Mail and keeps it in a private
 * file-level field, so later reads return that same ImageVector. The image is a single black path
 * filled with the even-odd rule. Its outer rounded rectangle minus an inner rounded rectangle
 * leaves a frame 1.5 units wide, and a separate closed V-shaped band is drawn inside it. A preview
 * composable renders the icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x16.Mail: ImageVector
    get() {
        // After the first build the cached vector is returned, so the path below is built at most
        // once while the field stays set.
        if (_mail != null) {
            return _mail!!
        }
        // The viewport equals the default size, so one path unit is one dp at default size; the
        // 1.5-unit frame draws 1.5 dp wide.
        _mail = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Mail",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // With stroke null the stroke settings have no visible effect. Under EvenOdd, a point
            // inside both the outer and inner rectangles crosses two edges and stays unfilled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Outer contour: a rectangle from (0.25, 1.25) to (15.75, 14.75) with corners of
                // radius 2.75, since 3.0 − 0.25 = 2.75.
                moveTo(3.0f, 1.25f)
                curveTo(1.48122f, 1.25f, 0.25f, 2.48122f, 0.25f, 4.0f)
                verticalLineTo(12.0f)
                curveTo(0.25f, 13.5188f, 1.48122f, 14.75f, 3.0f, 14.75f)
                horizontalLineTo(13.0f)
                curveTo(14.5188f, 14.75f, 15.75f, 13.5188f, 15.75f, 12.0f)
                verticalLineTo(4.0f)
                curveTo(15.75f, 2.48122f, 14.5188f, 1.25f, 13.0f, 1.25f)
                horizontalLineTo(3.0f)
                close()
                // Inner contour, inset 1.5 on every side (1.75 vs 0.25, 14.25 vs 15.75) with
                // radius 1.25; the even-odd rule turns it into the hole.
                moveTo(1.75f, 4.0f)
                curveTo(1.75f, 3.30964f, 2.30964f, 2.75f, 3.0f, 2.75f)
                horizontalLineTo(13.0f)
                curveTo(13.6904f, 2.75f, 14.25f, 3.30964f, 14.25f, 4.0f)
                verticalLineTo(12.0f)
                curveTo(14.25f, 12.6904f, 13.6904f, 13.25f, 13.0f, 13.25f)
                horizontalLineTo(3.0f)
                curveTo(2.30964f, 13.25f, 1.75f, 12.6904f, 1.75f, 12.0f)
                verticalLineTo(4.0f)
                close()
                // V band: a rounded end near (3.4, 4.5) runs down to a rounded bottom at about (8,
                // 8.5) and up to the other end near (12.6, 4.5). It returns along an inner edge
                // through (8, 7.0), and it is filled because it lies inside the hole.
                moveTo(4.45f, 4.4f)
                curveTo(4.11863f, 4.15147f, 3.64853f, 4.21863f, 3.4f, 4.55f)
                curveTo(3.15147f, 4.88137f, 3.21863f, 5.35147f, 3.55f, 5.6f)
                lineTo(6.95f, 8.15f)
                curveTo(7.57222f, 8.61667f, 8.42778f, 8.61667f, 9.05f, 8.15f)
                lineTo(12.45f, 5.6f)
                curveTo(12.7814f, 5.35147f, 12.8485f, 4.88137f, 12.6f, 4.55f)
                curveTo(12.3515f, 4.21863f, 11.8814f, 4.15147f, 11.55f, 4.4f)
                lineTo(8.15f, 6.95f)
                curveTo(8.06111f, 7.01667f, 7.93889f, 7.01667f, 7.85f, 6.95f)
                lineTo(4.45f, 4.4f)
                close()
            }
        }.build()

        // The field was assigned just above, so the non-null assertion holds on this path.
        return _mail!!
    }

/**
 * Stays null until the getter first runs; nothing in this file resets it.
 */
private var _mail: ImageVector? = null

@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    // The theme wrapper supplies the content colour that Icon tints the black fill with; a null
    // contentDescription marks the icon as decorative.
    UnaThemeV2 {
        Icon(
            imageVector = UnaIcons.x16.Mail,
            contentDescription = null,
        )
    }
}
