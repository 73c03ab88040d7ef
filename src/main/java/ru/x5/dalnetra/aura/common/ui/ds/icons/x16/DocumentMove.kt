/*
 * Builds a 16×16 dp icon in the same lazily cached way as the other icons on HaloIcons.X16, with
 * one opaque black path. The page outline is a single closed loop whose right wall opens between
 * y=8.25 and y=11.75. A right-pointing arrow sits in that opening, and a folded corner fills the
 * top-right notch.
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
 * Holds the built icon. It stays null until the first read of the getter, and only that getter
 * assigns it.
 */
private var _documentMove: ImageVector? = null

/** Small document move icon; built on first access and cached. */
public val HaloIcons.X16.DocumentMove: ImageVector
    get() {
        // A local copy is needed for the smart cast to non-null, because a mutable top-level
        // property cannot be smart-cast.
        val c = _documentMove
        if (c != null) return c
        return ImageVector.Builder(name = "Small.DocumentMove", defaultWidth = 16.dp, defaultHeight =
                16.dp, viewportWidth = 16f, viewportHeight = 16f).apply {
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1f, strokeAlpha = 1f, pathFillType
                    = DefaultFillType) {
                // One subpath traces both edges of the 1.5-thick wall. It goes down the outer
                // right side to y=7.5 and turns with radius 0.75 onto the inner edge at x=12.75.
                // It then runs around the inside and back out at y=12.5 to finish along the outer
                // edge. This leaves the right wall open from y=8.25 to y=11.75.
                moveTo(8.672f, 0.25f)
                curveTo(9.401f, 0.25f, 10.101f, 0.54f, 10.616f, 1.056f)
                lineTo(13.444f, 3.884f)
                curveTo(13.96f, 4.399f, 14.25f, 5.099f, 14.25f, 5.828f)
                verticalLineTo(7.5f)
                curveTo(14.25f, 7.914f, 13.914f, 8.25f, 13.5f, 8.25f)
                curveTo(13.086f, 8.25f, 12.75f, 7.914f, 12.75f, 7.5f)
                verticalLineTo(6.75f)
                horizontalLineTo(8.5f)
                curveTo(8.086f, 6.75f, 7.75f, 6.414f, 7.75f, 6.0f)
                verticalLineTo(1.75f)
                horizontalLineTo(4.5f)
                curveTo(3.81f, 1.75f, 3.25f, 2.31f, 3.25f, 3.0f)
                verticalLineTo(13.0f)
                curveTo(3.25f, 13.69f, 3.81f, 14.25f, 4.5f, 14.25f)
                horizontalLineTo(11.5f)
                curveTo(12.19f, 14.25f, 12.75f, 13.69f, 12.75f, 13.0f)
                verticalLineTo(12.5f)
                curveTo(12.75f, 12.086f, 13.086f, 11.75f, 13.5f, 11.75f)
                curveTo(13.914f, 11.75f, 14.25f, 12.086f, 14.25f, 12.5f)
                verticalLineTo(13.0f)
                curveTo(14.25f, 14.519f, 13.019f, 15.75f, 11.5f, 15.75f)
                horizontalLineTo(4.5f)
                curveTo(2.981f, 15.75f, 1.75f, 14.519f, 1.75f, 13.0f)
                verticalLineTo(3.0f)
                curveTo(1.75f, 1.481f, 2.981f, 0.25f, 4.5f, 0.25f)
                horizontalLineTo(8.672f)
                close()
                // The arrowhead's 45° sides meet at the tip (12.75,10.0). Its shaft spans x
                // 6.25–10.189 with y 9.25–10.75. The ends round off with 0.75-radius curves.
                moveTo(9.47f, 7.47f)
                curveTo(9.763f, 7.177f, 10.237f, 7.177f, 10.53f, 7.47f)
                lineTo(12.53f, 9.47f)
                curveTo(12.671f, 9.61f, 12.75f, 9.801f, 12.75f, 10.0f)
                curveTo(12.75f, 10.199f, 12.671f, 10.39f, 12.53f, 10.53f)
                lineTo(10.529f, 12.53f)
                curveTo(10.236f, 12.823f, 9.762f, 12.823f, 9.469f, 12.53f)
                curveTo(9.176f, 12.237f, 9.176f, 11.763f, 9.469f, 11.47f)
                lineTo(10.189f, 10.75f)
                horizontalLineTo(7.0f)
                curveTo(6.586f, 10.75f, 6.25f, 10.414f, 6.25f, 10.0f)
                curveTo(6.25f, 9.586f, 6.586f, 9.25f, 7.0f, 9.25f)
                horizontalLineTo(10.189f)
                lineTo(9.47f, 8.53f)
                curveTo(9.177f, 8.237f, 9.177f, 7.763f, 9.47f, 7.47f)
                close()
                // This is the fold piece inside the notch, bounded by x=9.25, y=5.25 and a
                // diagonal parallel to the outer corner cut.
                moveTo(9.25f, 5.25f)
                horizontalLineTo(12.607f)
                curveTo(12.549f, 5.138f, 12.474f, 5.035f, 12.384f, 4.944f)
                lineTo(9.556f, 2.116f)
                curveTo(9.465f, 2.025f, 9.362f, 1.95f, 9.25f, 1.892f)
                verticalLineTo(5.25f)
                close()
            }
        }.build().also { _documentMove = it }
    }
