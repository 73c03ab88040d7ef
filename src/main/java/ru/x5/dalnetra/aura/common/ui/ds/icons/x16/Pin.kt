/*
 * Builds a 16×16 vector pin icon the first time HaloIcons.X16.Pin is read, and stores it in a
 * file-level slot so later reads return the same ImageVector. The getter first checks the slot. If
 * it is empty, it creates a builder, opens a group clipped to the whole viewport, adds one filled
 * outline inside that group, closes the group, builds the vector, stores it and returns it.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until the first getter call finishes; after that, every read returns this instance instead
 * of building the icon again.
 */
private var cachedPin: ImageVector? = null

val HaloIcons.X16.Pin: ImageVector
    get() {
        cachedPin?.let { return it }

        val builder = ImageVector.Builder(
            name = "Small.Pin",
            defaultWidth = (16.0).dp,
            defaultHeight = (16.0).dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        )

        // The clip rectangle starts at (0,0) and extends 16 across and 16 down, so it exactly
        // matches the 16×16 viewport.
        var clipPathData = PathBuilder()
        clipPathData.moveTo(0.0f, 0.0f)
        clipPathData.horizontalLineToRelative(16.0f)
        clipPathData.verticalLineToRelative(16.0f)
        clipPathData.horizontalLineToRelative(-16.0f)
        clipPathData.close()
        builder.addGroup(
            clipPathData = clipPathData.nodes
        )

        // This path is added after addGroup and before clearGroup, so it lies inside the clipped
        // group. Each pair of curves rounds off an end, for example (10.359,2.813) through
        // (9.298,2.813) and back down to (9.298,3.873).
        var pathData = PathBuilder()
        pathData.moveTo(10.359f, 2.813f)
        pathData.curveTo(10.066f, 2.52f, 9.591f, 2.52f, 9.298f, 2.813f)
        pathData.curveTo(9.005f, 3.106f, 9.005f, 3.581f, 9.298f, 3.873f)
        pathData.lineTo(9.652f, 4.227f)
        pathData.lineTo(6.47f, 7.409f)
        pathData.lineTo(4.702f, 5.641f)
        pathData.curveTo(4.409f, 5.348f, 3.934f, 5.348f, 3.641f, 5.641f)
        pathData.curveTo(3.348f, 5.934f, 3.348f, 6.409f, 3.641f, 6.702f)
        pathData.lineTo(5.939f, 9.0f)
        // The pin's needle runs at 45 degrees: from (5.939,9.0) to (2.227,12.712), x and y each
        // change by 3.712.
        pathData.lineTo(2.227f, 12.712f)
        pathData.curveTo(1.934f, 13.005f, 1.934f, 13.48f, 2.227f, 13.773f)
        pathData.curveTo(2.52f, 14.066f, 2.995f, 14.066f, 3.288f, 13.773f)
        pathData.lineTo(7.0f, 10.061f)
        pathData.lineTo(9.298f, 12.359f)
        pathData.curveTo(9.591f, 12.652f, 10.066f, 12.652f, 10.359f, 12.359f)
        pathData.curveTo(10.652f, 12.066f, 10.652f, 11.591f, 10.359f, 11.298f)
        pathData.lineTo(8.591f, 9.53f)
        pathData.lineTo(11.773f, 6.348f)
        pathData.lineTo(12.127f, 6.702f)
        pathData.curveTo(12.419f, 6.995f, 12.894f, 6.995f, 13.187f, 6.702f)
        pathData.curveTo(13.48f, 6.409f, 13.48f, 5.934f, 13.187f, 5.641f)
        pathData.lineTo(11.773f, 4.227f)
        pathData.lineTo(10.359f, 2.813f)
        pathData.close()
        builder.addPath(
            pathData = pathData.nodes,
            pathFillType = PathFillType.EvenOdd,
            fill = SolidColor(Color(4278190080L))
        )
        // Ends the group opened by addGroup; a path added after this call would fall outside the
        // clip.
        builder.clearGroup()

        val built = builder.build()
        cachedPin = built
        return built
    }
