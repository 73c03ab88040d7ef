/*
 * Builds a 24 by 24 dp outlined message-bubble icon as a Compose ImageVector, exposed as an
 * extension property on HaloIcons.X24. The first read constructs the vector and stores it in a
 * file-private field. Later reads return that same instance without rebuilding.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

private var cachedMessageBubbleEmpty: ImageVector? = null

val HaloIcons.X24.MessageBubbleEmpty: ImageVector
    get() {
        // Once the vector has been built, the builder below is skipped.
        cachedMessageBubbleEmpty?.let { return it }
        return ImageVector.Builder(
            name = "Medium.MessageBubbleEmpty",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // With even-odd fill, the area inside both contours stays empty, so only the band
            // between them is painted.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                // Inner contour: an oval spanning x 4–20 and y 5–19, with a point reaching into
                // the tail at lower right.
                moveTo(18.401f, 16.194f)
                curveTo(17.971f, 16.695f, 17.816f, 17.376f, 17.987f, 18.014f)
                lineTo(18.241f, 18.962f)
                lineTo(16.237f, 18.425f)
                curveTo(15.842f, 18.319f, 15.425f, 18.337f, 15.04f, 18.476f)
                curveTo(14.108f, 18.812f, 13.082f, 19.0f, 12.0f, 19.0f)
                curveTo(7.378f, 19.0f, 4.0f, 15.673f, 4.0f, 12.0f)
                curveTo(4.0f, 8.327f, 7.378f, 5.0f, 12.0f, 5.0f)
                curveTo(16.622f, 5.0f, 20.0f, 8.327f, 20.0f, 12.0f)
                curveTo(20.0f, 13.554f, 19.421f, 15.006f, 18.401f, 16.194f)
                close()
                // Outer contour: x 2–22 and y 3–21, 2 units outside the inner one, which makes the
                // outline 2 units thick.
                moveTo(19.919f, 17.496f)
                curveTo(21.224f, 15.976f, 22.0f, 14.07f, 22.0f, 12.0f)
                curveTo(22.0f, 7.029f, 17.523f, 3.0f, 12.0f, 3.0f)
                curveTo(6.477f, 3.0f, 2.0f, 7.029f, 2.0f, 12.0f)
                curveTo(2.0f, 16.971f, 6.477f, 21.0f, 12.0f, 21.0f)
                curveTo(13.314f, 21.0f, 14.57f, 20.772f, 15.719f, 20.357f)
                lineTo(19.397f, 21.342f)
                curveTo(20.14f, 21.542f, 20.821f, 20.861f, 20.622f, 20.118f)
                lineTo(19.919f, 17.496f)
                close()
            }
        }.build().also { cachedMessageBubbleEmpty = it }
    }
