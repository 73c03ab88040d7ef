/*
 * Defines a 16×16 dp vector icon as an extension property on HaloIcons.X16 and draws it with one
 * opaque black path made of five closed subpaths. The getter reads a file-private field first. It
 * builds the ImageVector only while that field is null and stores the result, so later reads
 * return that same instance. The viewport matches the dp size one to one, so each coordinate below
 * is a position in dp.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Holds the built icon. It stays null until the getter has run once, and only that getter assigns
 * it.
 */
private var _documentList: ImageVector? = null

/** Small document list icon; built on first access and cached. */
public val HaloIcons.X16.DocumentList: ImageVector
    get() {
        // Copying into a local lets the null check smart-cast to non-null. A mutable top-level
        // property cannot be smart-cast directly.
        val c = _documentList
        if (c != null) return c
        return ImageVector.Builder(name = "Small.DocumentList", defaultWidth = 16.dp, defaultHeight =
                16.dp, viewportWidth = 16f, viewportHeight = 16f).apply {
            // With the nonzero fill rule, the inner page subpath is wound opposite to the outer
            // one, which leaves its area unfilled. That gives an outline 1.5 units thick, from
            // 0.25 to 1.75 on each side.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1f, strokeAlpha = 1f, pathFillType
                    = DefaultFillType) {
                // This is the outer page edge. The diagonal from (10.616,1.056) to (13.444,3.884)
                // cuts off the top-right corner, and the other three corners round with radius
                // 2.75 (4.5 − 1.75).
                moveTo(8.672f, 0.25f)
                curveTo(9.401f, 0.25f, 10.101f, 0.54f, 10.616f, 1.056f)
                lineTo(13.444f, 3.884f)
                curveTo(13.96f, 4.399f, 14.25f, 5.099f, 14.25f, 5.828f)
                verticalLineTo(13.0f)
                curveTo(14.25f, 14.519f, 13.019f, 15.75f, 11.5f, 15.75f)
                horizontalLineTo(4.5f)
                curveTo(2.981f, 15.75f, 1.75f, 14.519f, 1.75f, 13.0f)
                verticalLineTo(3.0f)
                curveTo(1.75f, 1.481f, 2.981f, 0.25f, 4.5f, 0.25f)
                horizontalLineTo(8.672f)
                close()
                // This is the inner page edge. The step from (12.75,6.75) left to x=8.5 and up at
                // x=7.75 leaves a notch for the folded corner.
                moveTo(4.5f, 1.75f)
                curveTo(3.81f, 1.75f, 3.25f, 2.31f, 3.25f, 3.0f)
                verticalLineTo(13.0f)
                curveTo(3.25f, 13.69f, 3.81f, 14.25f, 4.5f, 14.25f)
                horizontalLineTo(11.5f)
                curveTo(12.19f, 14.25f, 12.75f, 13.69f, 12.75f, 13.0f)
                verticalLineTo(6.75f)
                horizontalLineTo(8.5f)
                curveTo(8.086f, 6.75f, 7.75f, 6.414f, 7.75f, 6.0f)
                verticalLineTo(1.75f)
                horizontalLineTo(4.5f)
                close()
                // The lower text bar is a pill 1.5 high, spanning x 4.75–10.45 and y 11.05–12.55.
                // Its ends are curves of half-height 0.75.
                moveTo(9.776f, 11.053f)
                curveTo(10.155f, 11.091f, 10.45f, 11.41f, 10.45f, 11.799f)
                curveTo(10.45f, 12.187f, 10.155f, 12.507f, 9.776f, 12.545f)
                lineTo(9.7f, 12.549f)
                lineTo(5.5f, 12.55f)
                curveTo(5.086f, 12.55f, 4.75f, 12.215f, 4.75f, 11.801f)
                curveTo(4.75f, 11.387f, 5.086f, 11.05f, 5.5f, 11.05f)
                lineTo(9.7f, 11.049f)
                lineTo(9.776f, 11.053f)
                close()
                // The shorter upper bar has the same 1.5 height and spans x 4.75–9.05 and y
                // 8.25–9.75.
                moveTo(8.3f, 8.249f)
                curveTo(8.714f, 8.249f, 9.05f, 8.585f, 9.05f, 8.999f)
                curveTo(9.05f, 9.413f, 8.714f, 9.749f, 8.3f, 9.749f)
                lineTo(5.5f, 9.75f)
                curveTo(5.086f, 9.75f, 4.75f, 9.414f, 4.75f, 9.0f)
                curveTo(4.75f, 8.586f, 5.086f, 8.25f, 5.5f, 8.25f)
                lineTo(8.3f, 8.249f)
                close()
                // This fills the fold inside the notch, bounded by x=9.25, y=5.25 and a diagonal
                // parallel to the outer corner cut.
                moveTo(9.25f, 5.25f)
                horizontalLineTo(12.607f)
                curveTo(12.549f, 5.138f, 12.474f, 5.035f, 12.384f, 4.944f)
                lineTo(9.556f, 2.116f)
                curveTo(9.465f, 2.025f, 9.362f, 1.95f, 9.25f, 1.892f)
                verticalLineTo(5.25f)
                close()
            }
        }.build().also { _documentList = it }
    }
