/*
 * Supplies a 24 by 24 list-with-plus icon as an extension property on HaloIcons.X24, built on
 * first read and cached in a private file-level variable. One black path holds five closed
 * subpaths: two long bars, two short bars and a plus sign. None of them overlap, so the even-odd
 * rule cuts no holes here and each subpath is simply filled.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Cached icon; it stays null until the first read of ListPlus.
 */
private var _ListPlus: ImageVector? = null

val HaloIcons.X24.ListPlus: ImageVector
    get() {
        // Later reads return the cached vector without rebuilding it.
        if (_ListPlus != null) {
            return _ListPlus!!
        }
        _ListPlus = Builder(
            name = "Medium.ListPlus",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = EvenOdd,
            ) {
                // Each bar is a pill 2 units tall with radius 1 ends drawn with control offset
                // 0.552; this first one spans x 3 to 21 at y 3 to 5.
                moveTo(4f, 3f)
                curveTo(3.448f, 3f, 3f, 3.448f, 3f, 4f)
                curveTo(3f, 4.552f, 3.448f, 5f, 4f, 5f)
                horizontalLineTo(20f)
                curveTo(20.552f, 5f, 21f, 4.552f, 21f, 4f)
                curveTo(21f, 3.448f, 20.552f, 3f, 20f, 3f)
                horizontalLineTo(4f)
                close()
                moveTo(4f, 8f)
                curveTo(3.448f, 8f, 3f, 8.448f, 3f, 9f)
                curveTo(3f, 9.552f, 3.448f, 10f, 4f, 10f)
                horizontalLineTo(20f)
                curveTo(20.552f, 10f, 21f, 9.552f, 21f, 9f)
                curveTo(21f, 8.448f, 20.552f, 8f, 20f, 8f)
                horizontalLineTo(4f)
                close()
                // Short bars stop at x 12, leaving x 14 to 22 free for the plus; this one starts
                // at the midpoint of its left end, (3, 14), rather than on the top edge.
                moveTo(3f, 14f)
                curveTo(3f, 13.448f, 3.448f, 13f, 4f, 13f)
                horizontalLineTo(11f)
                curveTo(11.552f, 13f, 12f, 13.448f, 12f, 14f)
                curveTo(12f, 14.552f, 11.552f, 15f, 11f, 15f)
                horizontalLineTo(4f)
                curveTo(3.448f, 15f, 3f, 14.552f, 3f, 14f)
                close()
                moveTo(4f, 18f)
                curveTo(3.448f, 18f, 3f, 18.448f, 3f, 19f)
                curveTo(3f, 19.552f, 3.448f, 20f, 4f, 20f)
                horizontalLineTo(11f)
                curveTo(11.552f, 20f, 12f, 19.552f, 12f, 19f)
                curveTo(12f, 18.448f, 11.552f, 18f, 11f, 18f)
                horizontalLineTo(4f)
                close()
                // Plus centred at (18, 17) and traced as one outline: arms are 2 units wide,
                // vertical from y 13 to 21 and horizontal from x 14 to 22, and each tip is rounded
                // with radius 1.
                moveTo(18f, 13f)
                curveTo(18.552f, 13f, 19f, 13.448f, 19f, 14f)
                verticalLineTo(16f)
                horizontalLineTo(21f)
                curveTo(21.552f, 16f, 22f, 16.448f, 22f, 17f)
                curveTo(22f, 17.552f, 21.552f, 18f, 21f, 18f)
                horizontalLineTo(19f)
                verticalLineTo(20f)
                curveTo(19f, 20.552f, 18.552f, 21f, 18f, 21f)
                curveTo(17.448f, 21f, 17f, 20.552f, 17f, 20f)
                verticalLineTo(18f)
                horizontalLineTo(15f)
                curveTo(14.448f, 18f, 14f, 17.552f, 14f, 17f)
                curveTo(14f, 16.448f, 14.448f, 16f, 15f, 16f)
                horizontalLineTo(17f)
                verticalLineTo(14f)
                curveTo(17f, 13.448f, 17.448f, 13f, 18f, 13f)
                close()
            }
        }
        .build()
        return _ListPlus!!
    }
