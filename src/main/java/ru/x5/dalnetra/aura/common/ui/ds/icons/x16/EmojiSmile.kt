/*
 * Supplies the 16 dp smiling face icon as a vector that is built once and then reused. The getter
 * checks a file-private cache; on first access it builds the image and stores it there, and later
 * accesses return the stored instance. The drawing is one black path filled with the even-odd
 * rule: a ring around the face, two eye dots and a curved mouth band. The even-odd rule is what
 * leaves the face's interior empty while the eyes and mouth inside it are filled.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

val HaloIcons.X16.EmojiSmile: ImageVector
    get() {
        // A non-null cache means the vector was built earlier, so it is returned without
        // rebuilding.
        if (_EmojiSmile != null) {
            return _EmojiSmile!!
        }
        // The default size and viewport are both 16, so one path unit maps to one dp.
        _EmojiSmile = ImageVector.Builder(
            name = "Small.EmojiSmile",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f
        ).apply {
            // With even-odd filling, a point is painted only if it lies inside an odd number of
            // subpaths. A point inside both face circles counts 2 and stays empty. A point on an
            // eye or the mouth also counts one more, giving 3, so it is filled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Inner face circle of radius 5.5 centred at (8, 8), drawn as four Bézier quarter
                // arcs. The control offset 11.038 equals 8 + 5.5 × 0.552.
                moveTo(13.5f, 8.0f)
                curveTo(13.5f, 11.038f, 11.038f, 13.5f, 8.0f, 13.5f)
                curveTo(4.962f, 13.5f, 2.5f, 11.038f, 2.5f, 8.0f)
                curveTo(2.5f, 4.962f, 4.962f, 2.5f, 8.0f, 2.5f)
                curveTo(11.038f, 2.5f, 13.5f, 4.962f, 13.5f, 8.0f)
                close()
                // Outer face circle of radius 7. Together with the inner circle it leaves a
                // 1.5-unit ring.
                moveTo(15.0f, 8.0f)
                curveTo(15.0f, 11.866f, 11.866f, 15.0f, 8.0f, 15.0f)
                curveTo(4.134f, 15.0f, 1.0f, 11.866f, 1.0f, 8.0f)
                curveTo(1.0f, 4.134f, 4.134f, 1.0f, 8.0f, 1.0f)
                curveTo(11.866f, 1.0f, 15.0f, 4.134f, 15.0f, 8.0f)
                close()
                // Left eye, a radius-1 circle centred at (6, 6). The second eye at (10, 6) is
                // built the same way.
                moveTo(6.0f, 7.0f)
                curveTo(6.552f, 7.0f, 7.0f, 6.552f, 7.0f, 6.0f)
                curveTo(7.0f, 5.448f, 6.552f, 5.0f, 6.0f, 5.0f)
                curveTo(5.448f, 5.0f, 5.0f, 5.448f, 5.0f, 6.0f)
                curveTo(5.0f, 6.552f, 5.448f, 7.0f, 6.0f, 7.0f)
                close()
                moveTo(11.0f, 6.0f)
                curveTo(11.0f, 6.552f, 10.552f, 7.0f, 10.0f, 7.0f)
                curveTo(9.448f, 7.0f, 9.0f, 6.552f, 9.0f, 6.0f)
                curveTo(9.0f, 5.448f, 9.448f, 5.0f, 10.0f, 5.0f)
                curveTo(10.552f, 5.0f, 11.0f, 5.448f, 11.0f, 6.0f)
                close()
                // The mouth is a closed band with rounded ends. Its inner edge dips to y 10.5 and
                // its outer edge to y 12, so the band is 1.5 units thick.
                moveTo(11.864f, 9.035f)
                curveTo(11.971f, 8.635f, 11.733f, 8.224f, 11.333f, 8.117f)
                curveTo(10.933f, 8.01f, 10.522f, 8.247f, 10.415f, 8.647f)
                curveTo(10.272f, 9.179f, 9.959f, 9.648f, 9.522f, 9.983f)
                curveTo(9.085f, 10.318f, 8.55f, 10.5f, 8.0f, 10.5f)
                curveTo(7.45f, 10.5f, 6.915f, 10.318f, 6.478f, 9.983f)
                curveTo(6.041f, 9.648f, 5.728f, 9.179f, 5.585f, 8.647f)
                curveTo(5.478f, 8.247f, 5.067f, 8.01f, 4.667f, 8.117f)
                curveTo(4.267f, 8.224f, 4.029f, 8.635f, 4.136f, 9.035f)
                curveTo(4.364f, 9.886f, 4.866f, 10.637f, 5.565f, 11.173f)
                curveTo(6.264f, 11.709f, 7.119f, 12.0f, 8.0f, 12.0f)
                curveTo(8.881f, 12.0f, 9.736f, 11.709f, 10.435f, 11.173f)
                curveTo(11.134f, 10.637f, 11.636f, 9.886f, 11.864f, 9.035f)
                close()
            }
        }.build()

        return _EmojiSmile!!
    }

/**
 * Cache for the built vector. It stays null until the first read of the icon property.
 */
private var _EmojiSmile: ImageVector? = null
