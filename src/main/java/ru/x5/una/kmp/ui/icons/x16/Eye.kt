/*
 * Exposes a 16dp eye glyph on UnaIcons.x16, building its ImageVector on the first read and caching
 * it in a file-private variable, so later reads return that same instance. The picture is one
 * black path of four closed subpaths. Its even-odd fill leaves an almond outline and a ring
 * filled, with the space between them empty.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Eye — 16dp icon
 */
val UnaIcons.x16.Eye: ImageVector
    get() = _eye ?: ImageVector.Builder(
        name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Eye",
        defaultWidth = 16.dp,
        defaultHeight = 16.dp,
        viewportWidth = 16f,
        viewportHeight = 16f
    ).addPath(
        pathData = PathBuilder().apply {
            // Inner almond edge, the hole of the outline band. Its tips near x 2 and 14 come to a
            // point through short curves between y 7.97 and 8.03.
            moveTo(1.99823f, 7.93158f)
            curveTo(3.30371f, 6.00985f, 5.50487f, 4.75f, 8.00006f, 4.75f)
            curveTo(10.4952f, 4.75f, 12.6964f, 6.00985f, 14.0019f, 7.93158f)
            curveTo(14.0302f, 7.97321f, 14.0302f, 8.02679f, 14.0019f, 8.06842f)
            curveTo(12.6964f, 9.99015f, 10.4952f, 11.25f, 8.00006f, 11.25f)
            curveTo(5.50487f, 11.25f, 3.30371f, 9.99015f, 1.99823f, 8.06842f)
            curveTo(1.96995f, 8.02679f, 1.96995f, 7.97321f, 1.99823f, 7.93158f)
            close()

            // Outer almond, 1.5 units outside the inner one at top and bottom (3.25 against 4.75,
            // and 12.75 against 11.25). Even-odd therefore fills only that band.
            moveTo(8.00006f, 3.25f)
            curveTo(4.98711f, 3.25f, 2.33022f, 4.77349f, 0.75745f, 7.08869f)
            curveTo(0.383544f, 7.6391f, 0.383544f, 8.3609f, 0.75745f, 8.91131f)
            curveTo(2.33022f, 11.2265f, 4.98711f, 12.75f, 8.00006f, 12.75f)
            curveTo(11.013f, 12.75f, 13.6699f, 11.2265f, 15.2427f, 8.91131f)
            curveTo(15.6166f, 8.3609f, 15.6166f, 7.6391f, 15.2427f, 7.08869f)
            curveTo(13.6699f, 4.77349f, 11.013f, 3.25f, 8.00006f, 3.25f)
            close()

            // Pupil hole: a circle of radius 1.25 about (8, 8), made of four cubic quarter arcs
            // with handles of 0.69036, about 0.5523 of the radius. A point inside it lies within
            // all four subpaths, an even count, so it stays empty.
            moveTo(6.75f, 8.0f)
            curveTo(6.75f, 7.30964f, 7.30964f, 6.75f, 8.0f, 6.75f)
            curveTo(8.69036f, 6.75f, 9.25f, 7.30964f, 9.25f, 8.0f)
            curveTo(9.25f, 8.69036f, 8.69036f, 9.25f, 8.0f, 9.25f)
            curveTo(7.30964f, 9.25f, 6.75f, 8.69036f, 6.75f, 8.0f)
            close()

            // Iris circle of radius 2.75. The ring between it and the pupil lies within three
            // subpaths, so it is filled, 1.5 units wide like the outline.
            moveTo(8.0f, 5.25f)
            curveTo(6.48122f, 5.25f, 5.25f, 6.48122f, 5.25f, 8.0f)
            curveTo(5.25f, 9.51878f, 6.48122f, 10.75f, 8.0f, 10.75f)
            curveTo(9.51878f, 10.75f, 10.75f, 9.51878f, 10.75f, 8.0f)
            curveTo(10.75f, 6.48122f, 9.51878f, 5.25f, 8.0f, 5.25f)
            close()
        }.nodes,
        fill = SolidColor(Color.Black),
        pathFillType = PathFillType.EvenOdd
    ).build().also { _eye = it }

/**
 * Holds the built vector; null until Eye is first read.
 */
private var _eye: ImageVector? = null
