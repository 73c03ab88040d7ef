/*
 * Builds the 16×16 list icon on the first read of HaloIcons.X16.List and stores it in cachedList,
 * so later reads return that same ImageVector without rebuilding. One opaque black path draws a
 * rounded frame with a hollow interior and three bars of different length inside it.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/** Иконка «Small.List», viewBox 16×16; собирается один раз и кешируется. */
public val HaloIcons.X16.List: ImageVector
    get() = cachedList ?: ImageVector.Builder(
        name = "Small.List",
        defaultWidth = 16.dp,
        defaultHeight = 16.dp,
        viewportWidth = 16f,
        viewportHeight = 16f,
    ).apply {
        // The outer outline runs clockwise and the inner one counter-clockwise, so under the
        // default non-zero fill rule the interior cancels to a hole and only a 1.5-unit frame is
        // painted.
        path(fill = SolidColor(Color(0xFF000000))) {
            // Outer frame spans x 2.037 to 13.337 and y 1.037 to 15.137 (1.037 + 2.151 + 9.798 +
            // 2.151), with corner radius 2.151.
            moveTo(11.186f, 1.037f)
            curveToRelative(1.188f, 0.0f, 2.151f, 0.963f, 2.151f, 2.151f)
            verticalLineToRelative(9.798f)
            curveToRelative(0.0f, 1.188f, -0.963f, 2.151f, -2.151f, 2.151f)
            horizontalLineTo(4.188f)
            curveToRelative(-1.188f, 0.0f, -2.151f, -0.963f, -2.151f, -2.151f)
            verticalLineTo(3.188f)
            curveToRelative(0.0f, -1.188f, 0.963f, -2.151f, 2.151f, -2.151f)
            horizontalLineToRelative(6.998f)
            close()
            // Inner outline is inset 1.5 on every side, with radius 0.651 (2.151 − 1.5).
            moveTo(4.188f, 2.537f)
            curveToRelative(-0.359f, 0.0f, -0.651f, 0.292f, -0.651f, 0.651f)
            verticalLineToRelative(9.798f)
            curveToRelative(0.0f, 0.359f, 0.292f, 0.651f, 0.651f, 0.651f)
            horizontalLineToRelative(6.998f)
            curveToRelative(0.359f, 0.0f, 0.651f, -0.292f, 0.651f, -0.651f)
            verticalLineTo(3.188f)
            curveToRelative(0.0f, -0.359f, -0.292f, -0.651f, -0.651f, -0.651f)
            horizontalLineToRelative(-6.998f)
            close()
            // close() returns the pen to (4.188, 2.537), so this move lands at (9.163, 10.141) and
            // draws the bottom bar, x 4.837 to 9.837. The later bars chain from each previous
            // start, so reordering subpaths shifts them.
            moveToRelative(4.975f, 7.604f)
            curveToRelative(0.378f, 0.038f, 0.674f, 0.357f, 0.674f, 0.746f)
            curveToRelative(0.0f, 0.388f, -0.296f, 0.707f, -0.674f, 0.746f)
            lineToRelative(-0.076f, 0.004f)
            horizontalLineToRelative(-3.5f)
            curveToRelative(-0.414f, 0.0f, -0.75f, -0.336f, -0.75f, -0.75f)
            curveToRelative(0.0f, -0.415f, 0.336f, -0.75f, 0.75f, -0.75f)
            horizontalLineToRelative(3.5f)
            lineToRelative(0.076f, 0.004f)
            close()
            // From (9.163, 10.141) to (8.387, 7.337): middle bar, x 4.837 to 9.137, 1.5 tall with
            // 0.75 round ends.
            moveToRelative(-0.776f, -2.804f)
            curveToRelative(0.414f, 0.0f, 0.75f, 0.336f, 0.75f, 0.75f)
            curveToRelative(0.0f, 0.414f, -0.336f, 0.75f, -0.75f, 0.75f)
            horizontalLineToRelative(-2.8f)
            curveToRelative(-0.414f, 0.0f, -0.75f, -0.336f, -0.75f, -0.75f)
            curveToRelative(0.0f, -0.414f, 0.336f, -0.75f, 0.75f, -0.75f)
            horizontalLineToRelative(2.8f)
            close()
            // From (8.387, 7.337) to (9.863, 4.541): top bar, x 4.837 to 10.537, traced clockwise
            // like the frame so it stays filled inside the hole.
            moveToRelative(1.476f, -2.796f)
            curveToRelative(0.378f, 0.038f, 0.674f, 0.358f, 0.674f, 0.746f)
            curveToRelative(0.0f, 0.388f, -0.296f, 0.708f, -0.674f, 0.746f)
            lineToRelative(-0.076f, 0.004f)
            horizontalLineToRelative(-4.2f)
            curveToRelative(-0.414f, 0.0f, -0.75f, -0.336f, -0.75f, -0.75f)
            curveToRelative(0.0f, -0.414f, 0.336f, -0.75f, 0.75f, -0.75f)
            horizontalLineToRelative(4.2f)
            lineToRelative(0.076f, 0.004f)
            close()
        }
    }.build().also { cachedList = it }

/**
 * Null until the getter's first build stores its result here.
 */
private var cachedList: ImageVector? = null
