/*
 * Builds a 16 by 16 printer outline as a Compose vector image and caches it in a file-level
 * variable, so the path data is parsed only on the first read of the property. Later reads return
 * that same instance. The drawing is one filled path with four subpaths under the even-odd rule:
 * an outer silhouette, then three inner loops that punch holes in it and leave only a stroke-like
 * outline.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until the getter first runs, then holds the built image for the life of the process;
 * nothing resets it.
 */
private var cachedPrinter: androidx.compose.ui.graphics.vector.ImageVector? = null

/**
 * Halo small icon `Printer` (16dp, viewBox 16x16).
 */
public val HaloIcons.X16.Printer: androidx.compose.ui.graphics.vector.ImageVector
    get() {
        // Fast path for every read after the first, which skips the builder entirely.
        if (cachedPrinter !== null) {
            return cachedPrinter!!
        }
        // Viewport and default size are both 16, so one path unit maps to one dp at default size.
        cachedPrinter = androidx.compose.ui.graphics.vector.ImageVector.Builder(
            name = "Small.Printer",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // Even-odd fill makes each nested subpath below alternate between filled and empty, so
            // the inner loops show as holes instead of adding more black.
            path(
                pathFillType = androidx.compose.ui.graphics.PathFillType.EvenOdd,
                fill = androidx.compose.ui.graphics.SolidColor(Color(0xFF000000)),
            ) {
                // Outer silhouette: a paper tray from x 3.25 to 12.75 on top, a body from x 0.25
                // to 15.75 between y 6.25 and 13.75, and an output tray reaching y 15.75, with
                // rounded corners drawn as curves.
                moveTo(5f, 1.25f)
                curveTo(4.034f, 1.25f, 3.25f, 2.033f, 3.25f, 3f)
                verticalLineTo(6f)
                curveTo(3.25f, 6.085f, 3.256f, 6.168f, 3.268f, 6.25f)
                horizontalLineTo(2f)
                curveTo(1.033f, 6.25f, 0.25f, 7.034f, 0.25f, 8f)
                verticalLineTo(12f)
                curveTo(0.25f, 12.967f, 1.033f, 13.75f, 2f, 13.75f)
                horizontalLineTo(3.75f)
                verticalLineTo(14f)
                curveTo(3.75f, 14.967f, 4.534f, 15.75f, 5.5f, 15.75f)
                horizontalLineTo(10.5f)
                curveTo(11.467f, 15.75f, 12.25f, 14.967f, 12.25f, 14f)
                verticalLineTo(13.75f)
                horizontalLineTo(14f)
                curveTo(14.967f, 13.75f, 15.75f, 12.967f, 15.75f, 12f)
                verticalLineTo(8f)
                curveTo(15.75f, 7.034f, 14.967f, 6.25f, 14f, 6.25f)
                horizontalLineTo(12.732f)
                curveTo(12.744f, 6.168f, 12.75f, 6.085f, 12.75f, 6f)
                verticalLineTo(3f)
                curveTo(12.75f, 2.033f, 11.967f, 1.25f, 11f, 1.25f)
                horizontalLineTo(5f)
                close()
                // Hollows the body to 0.25 inside its edge, but routes around a rounded slot from
                // y 9.75 to 11.25; that slot lies outside this loop, so it stays filled as a bar.
                moveTo(3.75f, 11.5f)
                verticalLineTo(12.25f)
                horizontalLineTo(2f)
                curveTo(1.862f, 12.25f, 1.75f, 12.138f, 1.75f, 12f)
                verticalLineTo(8f)
                curveTo(1.75f, 7.862f, 1.862f, 7.75f, 2f, 7.75f)
                horizontalLineTo(5f)
                horizontalLineTo(11f)
                horizontalLineTo(14f)
                curveTo(14.138f, 7.75f, 14.25f, 7.862f, 14.25f, 8f)
                verticalLineTo(12f)
                curveTo(14.25f, 12.138f, 14.138f, 12.25f, 14f, 12.25f)
                horizontalLineTo(12.25f)
                verticalLineTo(11.5f)
                curveTo(12.25f, 11.415f, 12.244f, 11.332f, 12.232f, 11.25f)
                horizontalLineTo(12.5f)
                curveTo(12.914f, 11.25f, 13.25f, 10.914f, 13.25f, 10.5f)
                curveTo(13.25f, 10.086f, 12.914f, 9.75f, 12.5f, 9.75f)
                horizontalLineTo(10.5f)
                horizontalLineTo(5.5f)
                horizontalLineTo(3.5f)
                curveTo(3.086f, 9.75f, 2.75f, 10.086f, 2.75f, 10.5f)
                curveTo(2.75f, 10.914f, 3.086f, 11.25f, 3.5f, 11.25f)
                horizontalLineTo(3.768f)
                curveTo(3.756f, 11.332f, 3.75f, 11.415f, 3.75f, 11.5f)
                close()
                // Opens a hole from x 5.25 to 10.75 and y 11.25 to 14.25, the sheet inside the
                // output tray.
                moveTo(5.5f, 11.25f)
                curveTo(5.362f, 11.25f, 5.25f, 11.362f, 5.25f, 11.5f)
                verticalLineTo(14f)
                curveTo(5.25f, 14.138f, 5.362f, 14.25f, 5.5f, 14.25f)
                horizontalLineTo(10.5f)
                curveTo(10.638f, 14.25f, 10.75f, 14.138f, 10.75f, 14f)
                verticalLineTo(11.5f)
                curveTo(10.75f, 11.362f, 10.638f, 11.25f, 10.5f, 11.25f)
                horizontalLineTo(5.5f)
                close()
                // Hollows the top tray to the box from x 4.75 to 11.25 and y 2.75 to 6.25.
                moveTo(11f, 6.25f)
                curveTo(11.138f, 6.25f, 11.25f, 6.138f, 11.25f, 6f)
                verticalLineTo(3f)
                curveTo(11.25f, 2.862f, 11.138f, 2.75f, 11f, 2.75f)
                horizontalLineTo(5f)
                curveTo(4.862f, 2.75f, 4.75f, 2.862f, 4.75f, 3f)
                verticalLineTo(6f)
                curveTo(4.75f, 6.138f, 4.862f, 6.25f, 5f, 6.25f)
                horizontalLineTo(11f)
                close()
            }
        }.build()
        // The image was assigned just above, so the not-null assertion holds here.
        return cachedPrinter!!
    }
