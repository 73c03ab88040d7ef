/*
 * Builds a 24 by 24 vector icon the first time the Candy property is read, then keeps it in a
 * file-level variable so later reads return the same ImageVector. The image is one black even-odd
 * path inside a clip group that spans the whole viewport. The path has four closed subpaths: an
 * outer outline and three contours inside it. The even-odd rule turns those inner contours into
 * holes, so the filled result is an outline drawing rather than a solid shape.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Holds the built icon. It is null until the getter first runs and is never reset in this file.
 */
private var _candy: ImageVector? = null

/**
 * Extension property on HaloIcons.X24, so callers read it as if it were a member of that object.
 * The getter does both the building and the caching.
 */
val HaloIcons.X24.Candy: ImageVector
    get() {
        // Once the icon is built, this returns the stored instance without rebuilding, so every
        // later read yields the same object.
        if (_candy != null) return _candy!!

        // Viewport units map one to one onto dp here: 24 units span 24.dp. A coordinate like 12.0f
        // therefore sits at the centre, 12.dp from each edge at the default size.
        _candy = ImageVector.Builder(
            name = "Medium.Candy",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // The clip rectangle runs from (0,0) to (24,24), exactly the viewport, so it only
            // trims drawing that falls outside the icon's bounds.
            group(
                clipPathData = PathBuilder().apply {
                    moveTo(0f, 0f)
                    horizontalLineToRelative(24.0f)
                    verticalLineToRelative(24.0f)
                    horizontalLineToRelative(-24.0f)
                    close()
                }.nodes
            ) {
                // EvenOdd decides fill by how many contours a point lies inside: inside one means
                // filled, inside two means empty. That is why the inner subpaths below cut holes
                // whatever their winding direction.
                path(
                    pathFillType = PathFillType.EvenOdd,
                    fill = SolidColor(Color(0xFF000000))
                ) {
                    // Outer contour: a circle of radius 7 around (12,12), passing through (19,12),
                    // (12,19), (5,12) and (12,5). It is joined to two pointed pieces that reach
                    // toward the top-right and bottom-left corners.
                    moveTo(17.259f, 0.57f)
                    curveTo(17.515f, 0.639f, 17.733f, 0.806f, 17.866f, 1.036f)
                    lineTo(19.732f, 4.268f)
                    lineTo(22.964f, 6.134f)
                    curveTo(23.194f, 6.267f, 23.361f, 6.485f, 23.43f, 6.741f)
                    curveTo(23.499f, 6.997f, 23.463f, 7.27f, 23.33f, 7.5f)
                    curveTo(22.947f, 8.164f, 22.416f, 8.731f, 21.778f, 9.157f)
                    curveTo(21.14f, 9.583f, 20.413f, 9.857f, 19.653f, 9.957f)
                    curveTo(19.338f, 9.999f, 19.022f, 10.01f, 18.708f, 9.991f)
                    curveTo(18.898f, 10.628f, 19.0f, 11.302f, 19.0f, 12.0f)
                    curveTo(19.0f, 15.866f, 15.866f, 19.0f, 12.0f, 19.0f)
                    curveTo(11.302f, 19.0f, 10.628f, 18.898f, 9.991f, 18.708f)
                    curveTo(10.01f, 19.022f, 9.999f, 19.338f, 9.957f, 19.653f)
                    curveTo(9.857f, 20.413f, 9.583f, 21.14f, 9.157f, 21.778f)
                    curveTo(8.731f, 22.416f, 8.164f, 22.947f, 7.5f, 23.33f)
                    curveTo(7.27f, 23.463f, 6.997f, 23.499f, 6.741f, 23.43f)
                    curveTo(6.485f, 23.361f, 6.267f, 23.194f, 6.134f, 22.964f)
                    lineTo(4.268f, 19.732f)
                    lineTo(1.036f, 17.866f)
                    curveTo(0.806f, 17.733f, 0.639f, 17.515f, 0.57f, 17.259f)
                    curveTo(0.501f, 17.003f, 0.537f, 16.73f, 0.67f, 16.5f)
                    curveTo(1.053f, 15.836f, 1.584f, 15.269f, 2.222f, 14.843f)
                    curveTo(2.86f, 14.417f, 3.587f, 14.143f, 4.347f, 14.043f)
                    curveTo(4.662f, 14.001f, 4.978f, 13.99f, 5.292f, 14.009f)
                    curveTo(5.102f, 13.372f, 5.0f, 12.698f, 5.0f, 12.0f)
                    curveTo(5.0f, 8.134f, 8.134f, 5.0f, 12.0f, 5.0f)
                    curveTo(12.698f, 5.0f, 13.372f, 5.102f, 14.009f, 5.292f)
                    curveTo(13.99f, 4.978f, 14.001f, 4.662f, 14.043f, 4.347f)
                    curveTo(14.143f, 3.587f, 14.417f, 2.86f, 14.843f, 2.222f)
                    curveTo(15.269f, 1.584f, 15.836f, 1.053f, 16.5f, 0.67f)
                    curveTo(16.73f, 0.537f, 17.003f, 0.501f, 17.259f, 0.57f)
                    close()
                    // Second contour, roughly a circle of radius 5 around (12,12) through (17,12)
                    // and (12,17). As a hole inside the radius-7 circle, it leaves a filled ring
                    // about 2 units wide.
                    moveTo(9.001f, 16.001f)
                    curveTo(8.859f, 15.812f, 8.704f, 15.632f, 8.536f, 15.465f)
                    curveTo(8.367f, 15.296f, 8.188f, 15.141f, 7.999f, 14.999f)
                    curveTo(7.372f, 14.164f, 7.0f, 13.125f, 7.0f, 12.0f)
                    curveTo(7.0f, 9.239f, 9.238f, 7.0f, 12.0f, 7.0f)
                    curveTo(13.125f, 7.0f, 14.164f, 7.372f, 15.0f, 7.999f)
                    curveTo(15.141f, 8.188f, 15.297f, 8.368f, 15.465f, 8.536f)
                    curveTo(15.632f, 8.703f, 15.812f, 8.859f, 16.001f, 9.0f)
                    curveTo(16.628f, 9.836f, 17.0f, 10.875f, 17.0f, 12.0f)
                    curveTo(17.0f, 14.761f, 14.761f, 17.0f, 12.0f, 17.0f)
                    curveTo(10.875f, 17.0f, 9.836f, 16.628f, 9.001f, 16.001f)
                    close()
                    // Third contour sits inside the bottom-left piece and becomes a hole there,
                    // leaving only that piece's border filled.
                    moveTo(6.613f, 16.471f)
                    curveTo(6.411f, 16.342f, 6.193f, 16.237f, 5.964f, 16.159f)
                    curveTo(5.529f, 16.011f, 5.065f, 15.966f, 4.608f, 16.026f)
                    curveTo(4.152f, 16.086f, 3.716f, 16.25f, 3.333f, 16.506f)
                    curveTo(3.235f, 16.572f, 3.14f, 16.643f, 3.05f, 16.72f)
                    lineTo(5.5f, 18.134f)
                    curveTo(5.652f, 18.222f, 5.778f, 18.348f, 5.866f, 18.5f)
                    lineTo(7.28f, 20.949f)
                    curveTo(7.357f, 20.86f, 7.428f, 20.765f, 7.494f, 20.667f)
                    curveTo(7.75f, 20.284f, 7.914f, 19.848f, 7.974f, 19.392f)
                    curveTo(8.034f, 18.935f, 7.989f, 18.471f, 7.841f, 18.036f)
                    curveTo(7.763f, 17.807f, 7.658f, 17.589f, 7.529f, 17.387f)
                    curveTo(7.196f, 17.11f, 6.89f, 16.803f, 6.613f, 16.471f)
                    close()
                    // Fourth contour mirrors the third through the centre, with (6.613,16.471)
                    // mapping to about (17.387,7.529). It hollows out the top-right piece the same
                    // way.
                    moveTo(18.036f, 7.841f)
                    curveTo(17.807f, 7.763f, 17.589f, 7.658f, 17.386f, 7.529f)
                    curveTo(17.11f, 7.197f, 16.803f, 6.89f, 16.471f, 6.614f)
                    curveTo(16.342f, 6.411f, 16.237f, 6.193f, 16.159f, 5.964f)
                    curveTo(16.011f, 5.529f, 15.966f, 5.065f, 16.026f, 4.608f)
                    curveTo(16.086f, 4.152f, 16.25f, 3.716f, 16.506f, 3.333f)
                    curveTo(16.572f, 3.235f, 16.643f, 3.14f, 16.72f, 3.05f)
                    lineTo(18.134f, 5.5f)
                    curveTo(18.222f, 5.652f, 18.348f, 5.778f, 18.5f, 5.866f)
                    lineTo(20.949f, 7.28f)
                    curveTo(20.86f, 7.357f, 20.765f, 7.428f, 20.667f, 7.494f)
                    curveTo(20.284f, 7.75f, 19.848f, 7.914f, 19.392f, 7.974f)
                    curveTo(18.935f, 8.034f, 18.471f, 7.989f, 18.036f, 7.841f)
                    close()
                }
            }
        }.build()

        // The non-null assertion holds because the assignment above always runs before this line
        // on the first call.
        return _candy!!
    }
