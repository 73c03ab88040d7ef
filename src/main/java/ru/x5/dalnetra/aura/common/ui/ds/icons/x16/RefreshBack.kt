/*
 * Builds the HaloIcons.X16.RefreshBack vector on first read, stores the 16 by 16 ImageVector in a
 * private nullable field and returns that cached instance afterwards. Its single black-filled path
 * sits inside a group whose clip path is set by PathData. The outline is an arc about 1.5 units
 * thick that sweeps from the lower left through the bottom, right and top. It ends at the upper
 * left in a chevron whose tip lies at (2.46, 8.532).
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X16.RefreshBack: ImageVector
    get() {
        // The cached instance wins; the builder below runs only while the field is still null.
        if (_RefreshBack != null) {
            return _RefreshBack!!
        }
        _RefreshBack = ImageVector.Builder(
            name = "Small.RefreshBack",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // Clipped to the full 16x16 viewport
            group(
                clipPathData = PathData {
                    // The rectangle's size matches viewportWidth and viewportHeight, so any change
                    // to the viewport size would need this rectangle changed too.
                    moveTo(0f, 0f)
                    horizontalLineToRelative(16f)
                    verticalLineToRelative(16f)
                    horizontalLineToRelative(-16f)
                    close()
                },
            ) {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                ) {
                    // The outer arc starts beside the rounded end cap near (3.219, 11.154) and
                    // sweeps around to (2.883, 6.168), where it meets the chevron.
                    moveTo(3.219f, 11.154f)
                    curveTo(3.881f, 12.374f, 4.946f, 13.327f, 6.232f, 13.85f)
                    curveTo(7.517f, 14.373f, 8.945f, 14.435f, 10.27f, 14.024f)
                    curveTo(11.596f, 13.612f, 12.738f, 12.754f, 13.502f, 11.595f)
                    curveTo(14.266f, 10.436f, 14.604f, 9.048f, 14.46f, 7.667f)
                    curveTo(14.315f, 6.287f, 13.696f, 4.999f, 12.708f, 4.023f)
                    curveTo(11.72f, 3.048f, 10.425f, 2.445f, 9.043f, 2.318f)
                    curveTo(7.661f, 2.191f, 6.278f, 2.547f, 5.128f, 3.325f)
                    curveTo(4.102f, 4.021f, 3.32f, 5.015f, 2.883f, 6.168f)
                    // One chevron arm runs up to a rounded end near (1.171, 4.586), the tip is at
                    // (2.46, 8.532), and the other arm reaches (6.406, 7.244). Each rounded end
                    // spans about 1.5 units, for example from (2.188, 4.887) to (0.87, 5.603).
                    lineTo(2.188f, 4.887f)
                    curveTo(1.991f, 4.523f, 1.536f, 4.388f, 1.171f, 4.586f)
                    curveTo(0.808f, 4.783f, 0.672f, 5.239f, 0.87f, 5.603f)
                    lineTo(2.46f, 8.532f)
                    curveTo(2.657f, 8.896f, 3.113f, 9.031f, 3.476f, 8.834f)
                    lineTo(6.406f, 7.244f)
                    curveTo(6.77f, 7.047f, 6.905f, 6.591f, 6.707f, 6.227f)
                    curveTo(6.51f, 5.863f, 6.055f, 5.728f, 5.691f, 5.926f)
                    lineTo(4.29f, 6.686f)
                    // The inner arc runs back from (4.29, 6.686) to (4.634, 10.608). The short
                    // lines and the last two curves then round off the arc's start.
                    curveTo(4.618f, 5.827f, 5.203f, 5.086f, 5.969f, 4.567f)
                    curveTo(6.831f, 3.983f, 7.869f, 3.717f, 8.906f, 3.812f)
                    curveTo(9.942f, 3.908f, 10.914f, 4.359f, 11.655f, 5.09f)
                    curveTo(12.395f, 5.822f, 12.859f, 6.788f, 12.968f, 7.823f)
                    curveTo(13.076f, 8.859f, 12.823f, 9.9f, 12.25f, 10.769f)
                    curveTo(11.677f, 11.639f, 10.82f, 12.282f, 9.826f, 12.59f)
                    curveTo(8.832f, 12.899f, 7.761f, 12.853f, 6.797f, 12.461f)
                    curveTo(5.893f, 12.093f, 5.134f, 11.442f, 4.634f, 10.608f)
                    lineTo(4.538f, 10.439f)
                    lineTo(4.497f, 10.373f)
                    curveTo(4.283f, 10.059f, 3.862f, 9.952f, 3.521f, 10.137f)
                    curveTo(3.157f, 10.335f, 3.022f, 10.79f, 3.219f, 11.154f)
                    close()
                }
            }
        }.build()

        return _RefreshBack!!
    }

private var _RefreshBack: ImageVector? = null
