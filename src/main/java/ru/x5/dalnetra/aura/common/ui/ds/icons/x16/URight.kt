/*
 * Defines a 16 by 16 dp vector icon as an extension property on HaloIcons.X16. The getter builds
 * the ImageVector on first read and stores it in a file-private nullable field, so later reads
 * return that stored instance. The single filled path traces a right-pointing arrowhead joined to
 * a shaft that bends back around as a U and ends in a rounded stub along the bottom.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

val HaloIcons.X16.URight: ImageVector
    get() {
        // When the field is already set, the builder below is skipped.
        if (_URight != null) return _URight!!

        // The viewport matches the default size, so one path unit maps to one dp.
        _URight = ImageVector.Builder(
            name = "Small.URight",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000))
            ) {
                // The outline starts at the upper arm of the arrowhead, whose tip sits at x 13.75,
                // y 5; the shaft runs 1.5 units thick, from y 4.25 to 5.75.
                moveTo(9.97f, 1.97f)
                curveTo(10.263f, 1.677f, 10.737f, 1.677f, 11.03f, 1.97f)
                lineTo(13.53f, 4.47f)
                curveTo(13.671f, 4.61f, 13.75f, 4.801f, 13.75f, 5.0f)
                curveTo(13.75f, 5.199f, 13.671f, 5.39f, 13.53f, 5.53f)
                lineTo(11.03f, 8.03f)
                lineTo(10.974f, 8.082f)
                curveTo(10.679f, 8.322f, 10.244f, 8.305f, 9.97f, 8.03f)
                curveTo(9.695f, 7.756f, 9.678f, 7.321f, 9.918f, 7.026f)
                lineTo(9.97f, 6.97f)
                lineTo(11.189f, 5.75f)
                horizontalLineTo(6.75f)
                // The inner bend has radius 3 around the centre (6.75, 8.75): it runs from y 5.75
                // to 11.75.
                curveTo(5.093f, 5.75f, 3.75f, 7.093f, 3.75f, 8.75f)
                curveTo(3.75f, 10.407f, 5.093f, 11.75f, 6.75f, 11.75f)
                horizontalLineTo(11.0f)
                curveTo(11.414f, 11.75f, 11.75f, 12.086f, 11.75f, 12.5f)
                curveTo(11.75f, 12.914f, 11.414f, 13.25f, 11.0f, 13.25f)
                horizontalLineTo(6.75f)
                // The outer bend shares that centre with radius 4.5 (y 4.25 to 13.25), so the
                // curve keeps the same 1.5 thickness as the shaft.
                curveTo(4.265f, 13.25f, 2.25f, 11.235f, 2.25f, 8.75f)
                curveTo(2.25f, 6.265f, 4.265f, 4.25f, 6.75f, 4.25f)
                horizontalLineTo(11.189f)
                lineTo(9.97f, 3.03f)
                curveTo(9.677f, 2.737f, 9.677f, 2.263f, 9.97f, 1.97f)
                close()
            }
        }.build()

        // The non-null assertion holds because the field was assigned just above.
        return _URight!!
    }

// Lazily built and cached icon instance
private var _URight: ImageVector? = null
