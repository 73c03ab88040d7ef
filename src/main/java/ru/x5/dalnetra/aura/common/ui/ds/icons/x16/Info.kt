/*
 * Builds a 16×16 dp vector icon on first read of the property and caches it in a file-private
 * variable, so later reads return the same ImageVector without rebuilding. The single black path
 * uses even-odd filling, so the overlapping circles leave only the ring between them filled, with
 * two further closed outlines drawn inside that ring.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until the getter first runs; after that it holds the built vector for every later call.
 */
private var infoVector: ImageVector? = null

public val HaloIcons.X16.Info: ImageVector
    get() {
        // Copied to a local val because a mutable top-level var cannot be smart-cast to non-null
        // after the check.
        val current = infoVector
        if (current != null) return current

        // Viewport and default size are both 16, so one path unit maps to one dp at the default
        // size.
        infoVector = ImageVector.Builder(
            name = "Small.Info",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Four cubic curves approximate a circle of radius 5.5 centred at (8, 8), starting
                // and ending at its right edge.
                moveTo(13.5f, 8.0f)
                curveTo(13.5f, 11.038f, 11.038f, 13.5f, 8.0f, 13.5f)
                curveTo(4.962f, 13.5f, 2.5f, 11.038f, 2.5f, 8.0f)
                curveTo(2.5f, 4.962f, 4.962f, 2.5f, 8.0f, 2.5f)
                curveTo(11.038f, 2.5f, 13.5f, 4.962f, 13.5f, 8.0f)
                close()
                // Outer circle of radius 7 around the same centre; together with the inner one it
                // forms a ring 1.5 units wide.
                moveTo(15.0f, 8.0f)
                curveTo(15.0f, 11.866f, 11.866f, 15.0f, 8.0f, 15.0f)
                curveTo(4.134f, 15.0f, 1.0f, 11.866f, 1.0f, 8.0f)
                curveTo(1.0f, 4.134f, 4.134f, 1.0f, 8.0f, 1.0f)
                curveTo(11.866f, 1.0f, 15.0f, 4.134f, 15.0f, 8.0f)
                close()
                // Closed outline spanning roughly y 6.7 to 12 and x 6 to 9.4, drawn inside the
                // inner circle.
                moveTo(9.285f, 11.594f)
                lineTo(9.395f, 11.137f)
                curveTo(9.338f, 11.164f, 9.246f, 11.195f, 9.119f, 11.23f)
                curveTo(8.992f, 11.266f, 8.878f, 11.284f, 8.777f, 11.284f)
                curveTo(8.563f, 11.284f, 8.412f, 11.248f, 8.325f, 11.177f)
                curveTo(8.238f, 11.106f, 8.195f, 10.972f, 8.195f, 10.776f)
                curveTo(8.195f, 10.698f, 8.208f, 10.582f, 8.235f, 10.43f)
                curveTo(8.262f, 10.278f, 8.292f, 10.142f, 8.326f, 10.024f)
                lineTo(8.739f, 8.546f)
                curveTo(8.78f, 8.411f, 8.807f, 8.261f, 8.822f, 8.099f)
                curveTo(8.838f, 7.936f, 8.845f, 7.823f, 8.845f, 7.758f)
                curveTo(8.845f, 7.447f, 8.737f, 7.194f, 8.52f, 6.999f)
                curveTo(8.304f, 6.804f, 7.996f, 6.707f, 7.597f, 6.707f)
                curveTo(7.375f, 6.707f, 7.14f, 6.747f, 6.891f, 6.826f)
                curveTo(6.643f, 6.906f, 6.383f, 7.001f, 6.111f, 7.113f)
                lineTo(6.0f, 7.57f)
                curveTo(6.081f, 7.54f, 6.177f, 7.508f, 6.29f, 7.474f)
                curveTo(6.403f, 7.44f, 6.513f, 7.423f, 6.62f, 7.423f)
                curveTo(6.839f, 7.423f, 6.987f, 7.461f, 7.064f, 7.535f)
                curveTo(7.141f, 7.61f, 7.18f, 7.742f, 7.18f, 7.931f)
                curveTo(7.18f, 8.036f, 7.168f, 8.153f, 7.143f, 8.279f)
                curveTo(7.117f, 8.406f, 7.086f, 8.541f, 7.049f, 8.683f)
                lineTo(6.634f, 10.166f)
                curveTo(6.597f, 10.322f, 6.57f, 10.462f, 6.553f, 10.585f)
                curveTo(6.536f, 10.709f, 6.528f, 10.83f, 6.528f, 10.948f)
                curveTo(6.528f, 11.253f, 6.64f, 11.505f, 6.863f, 11.703f)
                curveTo(7.086f, 11.901f, 7.399f, 12.0f, 7.8f, 12.0f)
                curveTo(8.062f, 12.0f, 8.292f, 11.965f, 8.49f, 11.896f)
                curveTo(8.687f, 11.827f, 8.952f, 11.726f, 9.285f, 11.594f)
                close()
                // Small closed oval centred near (8.5, 4.9), about 2 units wide, above the
                // previous outline.
                moveTo(9.211f, 5.592f)
                curveTo(9.404f, 5.411f, 9.5f, 5.192f, 9.5f, 4.934f)
                curveTo(9.5f, 4.677f, 9.404f, 4.457f, 9.211f, 4.274f)
                curveTo(9.018f, 4.092f, 8.786f, 4.0f, 8.515f, 4.0f)
                curveTo(8.243f, 4.0f, 8.01f, 4.091f, 7.815f, 4.274f)
                curveTo(7.621f, 4.457f, 7.524f, 4.677f, 7.524f, 4.934f)
                curveTo(7.524f, 5.192f, 7.621f, 5.411f, 7.815f, 5.592f)
                curveTo(8.01f, 5.774f, 8.243f, 5.864f, 8.515f, 5.864f)
                curveTo(8.786f, 5.864f, 9.018f, 5.774f, 9.211f, 5.592f)
                close()
            }
        }.build()

        // Safe to assert non-null here because the variable was assigned on the lines just above.
        return infoVector!!
    }
