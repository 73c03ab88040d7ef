/*
 * Defines a 16 by 16 dp neutral face icon, a ring with two eyes and a straight mouth, as an
 * extension property on UnaIcons.x16. The getter builds the ImageVector on its first read, keeps
 * it in a private file-level field and returns the cached instance afterwards. Every subpath sits
 * in one path with the even-odd fill rule, so which regions are painted depends on how many
 * outlines enclose a point, not on the direction each outline is drawn. The preview composable
 * only reads the property inside UnaThemeV2.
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

public val UnaIcons.x16.EmojiNeutral: ImageVector
    get() {
        // A set field short-circuits the builder, so the path data runs only on the first read.
        if (_emojiNeutral != null) {
            return _emojiNeutral!!
        }
        // A 16-unit viewport over 16 dp keeps one path unit equal to one dp at default size.
        _emojiNeutral =
            ImageVector.Builder(
                name = "ru.x5.una.ui.theme.v2.UnaThemeV2.EmojiNeutral",
                defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp,
                viewportWidth = 16.0f,
                viewportHeight = 16.0f,
            )
                .apply {
                    // With EvenOdd, a point enclosed by an odd count of the outlines below is
                    // filled: between the two big circles the count is 1, inside the inner circle
                    // alone it is 2 and stays empty, and inside an eye or the mouth it is 3 and is
                    // filled again.
                    path(
                        fill = SolidColor(Color(0xFF000000)),
                        fillAlpha = 1.0f,
                        stroke = null,
                        strokeAlpha = 1.0f,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4.0f,
                        pathFillType = PathFillType.EvenOdd,
                    ) {
                        // Inner edge of the ring: a circle of radius 5.5 around (8, 8), from 2.5
                        // to 13.5 on both axes.
                        moveTo(13.5f, 8.0f)
                        curveTo(13.5f, 11.0376f, 11.0376f, 13.5f, 8.0f, 13.5f)
                        curveTo(4.96243f, 13.5f, 2.5f, 11.0376f, 2.5f, 8.0f)
                        curveTo(2.5f, 4.96243f, 4.96243f, 2.5f, 8.0f, 2.5f)
                        curveTo(11.0376f, 2.5f, 13.5f, 4.96243f, 13.5f, 8.0f)
                        close()
                        // Outer edge of the ring: a radius-7 circle around (8, 8), so the painted
                        // ring is 7 minus 5.5, or 1.5 units wide.
                        moveTo(15.0f, 8.0f)
                        curveTo(15.0f, 11.866f, 11.866f, 15.0f, 8.0f, 15.0f)
                        curveTo(4.13401f, 15.0f, 1.0f, 11.866f, 1.0f, 8.0f)
                        curveTo(1.0f, 4.13401f, 4.13401f, 1.0f, 8.0f, 1.0f)
                        curveTo(11.866f, 1.0f, 15.0f, 4.13401f, 15.0f, 8.0f)
                        close()
                        // Left eye, a radius-1 circle around (6, 7), built from the same
                        // four-curve circle pattern.
                        moveTo(6.0f, 8.0f)
                        curveTo(6.55228f, 8.0f, 7.0f, 7.55228f, 7.0f, 7.0f)
                        curveTo(7.0f, 6.44772f, 6.55228f, 6.0f, 6.0f, 6.0f)
                        curveTo(5.44772f, 6.0f, 5.0f, 6.44772f, 5.0f, 7.0f)
                        curveTo(5.0f, 7.55228f, 5.44772f, 8.0f, 6.0f, 8.0f)
                        close()
                        // Right eye, a radius-1 circle around (10, 7), mirroring the left eye
                        // about x = 8.
                        moveTo(11.0f, 7.0f)
                        curveTo(11.0f, 7.55228f, 10.5523f, 8.0f, 10.0f, 8.0f)
                        curveTo(9.44771f, 8.0f, 9.0f, 7.55228f, 9.0f, 7.0f)
                        curveTo(9.0f, 6.44772f, 9.44771f, 6.0f, 10.0f, 6.0f)
                        curveTo(10.5523f, 6.0f, 11.0f, 6.44772f, 11.0f, 7.0f)
                        close()
                        // Mouth: a bar 1.5 units tall from y 9.25 to 10.75, with half-circle ends
                        // of radius 0.75, spanning x 4.75 to 11.25 overall.
                        moveTo(5.5f, 9.25f)
                        curveTo(5.08579f, 9.25f, 4.75f, 9.58579f, 4.75f, 10.0f)
                        curveTo(4.75f, 10.4142f, 5.08579f, 10.75f, 5.5f, 10.75f)
                        horizontalLineTo(10.5f)
                        curveTo(10.9142f, 10.75f, 11.25f, 10.4142f, 11.25f, 10.0f)
                        curveTo(11.25f, 9.58579f, 10.9142f, 9.25f, 10.5f, 9.25f)
                        horizontalLineTo(5.5f)
                        close()
                    }
                }
                .build()

        return _emojiNeutral!!
    }

/**
 * Stays null until the first read of EmojiNeutral; nothing clears it.
 */
private var _emojiNeutral: ImageVector? = null

/**
 * Renders the icon at 16 dp on an opaque background; the null contentDescription marks it as
 * decorative.
 */
@Composable
@Preview(widthDp = 16, heightDp = 16, backgroundColor = 0xFFFF00FF)
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x16.EmojiNeutral, contentDescription = null)
    }
}
