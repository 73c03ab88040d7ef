/*
 * Builds a 24 by 24 dp grey icon and keeps it in a file-private variable, so the drawing is
 * assembled only once. The getter on LegacyIcons.X24 checks that variable first. On the first read
 * it builds an ImageVector from five paths: a circle, two outlined rectangular shapes and two
 * crossing diagonals. It stores the result and returns that same instance on every later read. All
 * paths use the same grey and are painted in the order added, so where they overlap the order does
 * not change the result.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.LegacyIcons

/**
 * Null until NoProducts is first read; after that it holds the built icon for every later read.
 */
private var noProductsCache: ImageVector? = null

public val LegacyIcons.X24.NoProducts: ImageVector
    get() {
        // The !! is required because a mutable top-level var cannot be smart-cast after a null
        // check.
        if (noProductsCache != null) return noProductsCache!!
        // The viewport matches the default size, so one path unit equals one dp at 24 dp and every
        // path scales together when the icon is resized.
        noProductsCache = ImageVector.Builder(
            name = "Medium.NoProducts",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // A circle centred at (12,12) with radius 11.5, drawn as two half arcs. The 1-unit
            // stroke is centred on the path, so the ring reaches 11.5 plus 0.5, which is exactly
            // the 0 to 24 edge of the viewport. The fill is fully transparent, so only the ring
            // shows.
            addPath(
                pathData = addPathNodes("M12,12m-11.5,0a11.5,11.5 0,1 1,23 0a11.5,11.5 0,1 1,-23 0"),
                fill = SolidColor(Color(0x00000000)),
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF7E7E7E)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            )
            // A small rounded bar spanning x 9.25 to 14.75 and y 10.69 to 14.19. Its inner
            // rectangle is traced in the opposite direction to the outer contour, so NonZero
            // leaves it unfilled and only a thin outline is painted. The 0.5 stroke widens that
            // outline by 0.25 on each side.
            addPath(
                pathData = addPathNodes("M10,11.5267H9.75V11.7767V13.11V13.36H10H14H14.25V13.11V11.7767V11.5267H14H10ZM14,14.1934H10C9.8281,14.1934 9.6427,14.1026 9.4929,13.9028C9.342,13.7017 9.25,13.417 9.25,13.11V11.7767C9.25,11.4697 9.342,11.1851 9.4929,10.9839C9.6427,10.7841 9.8281,10.6934 10,10.6934H14C14.1719,10.6934 14.3573,10.7841 14.5071,10.9839C14.658,11.1851 14.75,11.4697 14.75,11.7767V13.11C14.75,13.417 14.658,13.7017 14.5071,13.9028C14.3573,14.1026 14.1719,14.1934 14,14.1934Z"),
                fill = SolidColor(Color(0xFF7E7E7E)),
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF7E7E7E)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.5f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            )
            // The outer contour is a wide top band (x 5.25 to 18.75, y 5.69 to 9.50) joined to a
            // narrower body (x 6.25 to 17.75, down to y 19.19). The two later subpaths run the
            // opposite way, so NonZero leaves both parts hollow and only their thin outlines are
            // filled.
            addPath(
                pathData = addPathNodes("M6.25,9.751V9.501H6C5.8073,9.501 5.6184,9.4188 5.4761,9.2655C5.3332,9.1116 5.25,8.8992 5.25,8.6741V6.5203C5.25,6.2952 5.3332,6.0828 5.4761,5.9289C5.6184,5.7756 5.8073,5.6934 6,5.6934H18C18.1927,5.6934 18.3816,5.7756 18.5239,5.9289C18.6668,6.0828 18.75,6.2952 18.75,6.5203V8.6741C18.75,8.8992 18.6668,9.1116 18.5239,9.2655C18.3816,9.4188 18.1927,9.501 18,9.501H17.75V9.751V18.3664C17.75,18.5915 17.6668,18.8039 17.5239,18.9578C17.3816,19.1111 17.1927,19.1934 17,19.1934H7C6.8073,19.1934 6.6184,19.1111 6.4761,18.9578C6.3332,18.8039 6.25,18.5915 6.25,18.3664V9.751ZM17,18.6164H17.25V18.3664V9.751V9.501H17H7H6.75V9.751V18.3664V18.6164H7H17ZM18,8.9241H18.25V8.6741V6.5203V6.2703H18H6H5.75V6.5203V8.6741V8.9241H6H18Z"),
                fill = SolidColor(Color(0xFF7E7E7E)),
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF7E7E7E)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.5f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            )
            // The top-left to bottom-right diagonal. It is a single open segment, so the
            // transparent fill has no effect and the 1-unit butt-capped stroke alone draws the
            // line.
            addPath(
                pathData = addPathNodes("M4.3535,3.6465L20.3536,19.6464"),
                fill = SolidColor(Color(0x00000000)),
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF7E7E7E)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            )
            // The bottom-left to top-right diagonal. It crosses the first one, and together they
            // span x 4.35 to 20.35.
            addPath(
                pathData = addPathNodes("M4.3536,20.3536L20.3535,4.3536"),
                fill = SolidColor(Color(0x00000000)),
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF7E7E7E)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            )
        }.build()
        // Returns the cached instance, so every caller shares one ImageVector.
        return noProductsCache!!
    }
