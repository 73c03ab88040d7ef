/*
 * Builds the 16 dp PersonCircled icon and exposes it as an extension property on HaloIcons.X16: a
 * disc of radius 7 centred at (8, 8), with a head and shoulders shaped by cut-outs. The getter
 * builds the ImageVector on its first read and stores it in a file-private cache. It returns that
 * cached instance on every later read.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until PersonCircled is first read, then the built icon.
 */
private var personCircledCache: ImageVector? = null

val HaloIcons.X16.PersonCircled: ImageVector
    get() {
        if (personCircledCache != null) {
            return personCircledCache!!
        }
        personCircledCache = ImageVector.Builder(
            name = "Small.PersonCircled",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // No fill type is given, so the default non-zero rule applies and the cut-outs come
            // from winding direction. The outer disc and the head outline run clockwise on screen,
            // adding to the count. The area above the shoulders, the lens below them and the
            // head's inner circle run counter-clockwise and cancel it.
            path(
                fill = SolidColor(Color(0xFF000000))
            ) {
                moveTo(8f, 1f)
                curveTo(11.866f, 1f, 15f, 4.134f, 15f, 8f)
                curveTo(15f, 9.71f, 14.386f, 11.276f, 13.367f, 12.492f)
                curveTo(13.359f, 12.502f, 13.351f, 12.511f, 13.343f, 12.52f)
                curveTo(12.059f, 14.036f, 10.142f, 15f, 8f, 15f)
                curveTo(6.128f, 15f, 4.429f, 14.264f, 3.173f, 13.067f)
                curveTo(3.166f, 13.06f, 3.158f, 13.054f, 3.151f, 13.047f)
                curveTo(3.072f, 12.97f, 2.994f, 12.892f, 2.918f, 12.811f)
                curveTo(2.904f, 12.797f, 2.889f, 12.783f, 2.876f, 12.768f)
                curveTo(2.817f, 12.706f, 2.761f, 12.641f, 2.705f, 12.576f)
                curveTo(2.673f, 12.54f, 2.642f, 12.503f, 2.611f, 12.467f)
                curveTo(1.605f, 11.255f, 1f, 9.698f, 1f, 8f)
                curveTo(1f, 4.134f, 4.134f, 1f, 8f, 1f)
                close()
                // Lens from y 10.9 to 13.5 that is cut out of the disc. It leaves a filled
                // shoulder band between its top edge and the lower edge of the next outline at y
                // 9.4.
                moveTo(8f, 10.9f)
                curveTo(6.647f, 10.9f, 5.409f, 11.39f, 4.451f, 12.2f)
                curveTo(5.409f, 13.01f, 6.647f, 13.5f, 8f, 13.5f)
                curveTo(9.352f, 13.5f, 10.59f, 13.011f, 11.548f, 12.201f)
                curveTo(10.59f, 11.391f, 9.353f, 10.9f, 8f, 10.9f)
                close()
                // Circle of radius 5.5 whose lower part is replaced by an upward arc through (8,
                // 9.4). This whole area is cut out, leaving a rim 1.5 units wide.
                moveTo(8f, 2.5f)
                curveTo(4.962f, 2.5f, 2.5f, 4.962f, 2.5f, 8f)
                curveTo(2.5f, 9.143f, 2.849f, 10.205f, 3.446f, 11.085f)
                curveTo(4.67f, 10.035f, 6.261f, 9.4f, 8f, 9.4f)
                curveTo(9.739f, 9.4f, 11.328f, 10.036f, 12.553f, 11.086f)
                curveTo(13.15f, 10.206f, 13.5f, 9.144f, 13.5f, 8f)
                curveTo(13.5f, 4.962f, 11.038f, 2.5f, 8f, 2.5f)
                close()
                // Head outline of radius about 2.9 around (8, 6.005), drawn clockwise inside the
                // cut-out area so it is filled again. The circle of radius about 1.4 after it
                // cancels its middle, leaving a ring.
                moveTo(8f, 3.099f)
                curveTo(9.604f, 3.1f, 10.906f, 4.4f, 10.906f, 6.005f)
                lineTo(10.902f, 6.155f)
                curveTo(10.824f, 7.69f, 9.554f, 8.911f, 8f, 8.911f)
                lineTo(7.85f, 8.907f)
                curveTo(6.315f, 8.829f, 5.095f, 7.559f, 5.095f, 6.005f)
                curveTo(5.095f, 4.4f, 6.396f, 3.1f, 8f, 3.099f)
                close()
                moveTo(8f, 4.599f)
                curveTo(7.224f, 4.6f, 6.595f, 5.229f, 6.595f, 6.005f)
                curveTo(6.595f, 6.781f, 7.224f, 7.411f, 8f, 7.411f)
                curveTo(8.776f, 7.411f, 9.406f, 6.781f, 9.406f, 6.005f)
                curveTo(9.406f, 5.229f, 8.776f, 4.6f, 8f, 4.599f)
                close()
            }
        }.build()
        // Non-null because the cache was set just above.
        return personCircledCache!!
    }
