/*
 * Supplies a 24 by 24 vector icon as an extension property on HaloIcons.X24. The icon is built the
 * first time the property is read and then cached in a private file-level field. On that first
 * read the getter runs the ImageVector builder, which adds one black filled path made of seven
 * closed contours. It stores the result and returns it. Every later read returns the same cached
 * instance, and no other state is shared.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Reading this property is the only thing that fills _Reset2: the first access builds the vector
 * and later accesses return the cached one.
 */
public val HaloIcons.X24.Reset2: ImageVector
    get() {
        // The non-null assertion is needed because Kotlin does not smart-cast a mutable top-level
        // var after a null check, even though this branch has already ruled out null.
        if (_Reset2 != null) {
            return _Reset2!!
        }
        // A 24 dp default size over a 24-unit viewport maps one path unit to one dp at default
        // size; drawn at 48 dp, each unit becomes 2 dp.
        _Reset2 = Builder(
            name = "Medium.Reset2", defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // Only the fill paints here: stroke is null and the stroke width is 0, so the cap,
            // join and miter settings have no visible effect. NonZero filling lets an inner
            // contour wound opposite to its outer contour leave a hole.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // This outer contour runs from its bottom point leftward, over the top and down
                // the right side, which is clockwise on screen because y grows downward. It spans
                // x 0.955 to 7.123 and y 7.42 to 16.12.
                moveTo(4.039f, 16.12f)
                curveTo(3.039f, 16.12f, 2.275f, 15.744f, 1.747f, 14.992f)
                curveTo(1.219f, 14.232f, 0.955f, 13.152f, 0.955f, 11.752f)
                curveTo(0.955f, 10.808f, 1.071f, 10.016f, 1.303f, 9.376f)
                curveTo(1.543f, 8.728f, 1.891f, 8.24f, 2.347f, 7.912f)
                curveTo(2.811f, 7.584f, 3.375f, 7.42f, 4.039f, 7.42f)
                curveTo(5.047f, 7.42f, 5.811f, 7.788f, 6.331f, 8.524f)
                curveTo(6.859f, 9.26f, 7.123f, 10.332f, 7.123f, 11.74f)
                curveTo(7.123f, 12.676f, 7.003f, 13.472f, 6.763f, 14.128f)
                curveTo(6.531f, 14.776f, 6.187f, 15.272f, 5.731f, 15.616f)
                curveTo(5.275f, 15.952f, 4.711f, 16.12f, 4.039f, 16.12f)
                close()
                // This inner contour runs bottom, right, top, left, the opposite direction to the
                // outer one. Under NonZero the two windings cancel to 0 inside it, so that area
                // stays unfilled; reversing either contour would fill it.
                moveTo(4.039f, 14.86f)
                curveTo(4.583f, 14.86f, 4.983f, 14.608f, 5.239f, 14.104f)
                curveTo(5.503f, 13.6f, 5.635f, 12.812f, 5.635f, 11.74f)
                curveTo(5.635f, 10.668f, 5.503f, 9.892f, 5.239f, 9.412f)
                curveTo(4.983f, 8.924f, 4.583f, 8.68f, 4.039f, 8.68f)
                curveTo(3.503f, 8.68f, 3.103f, 8.924f, 2.839f, 9.412f)
                curveTo(2.575f, 9.892f, 2.443f, 10.668f, 2.443f, 11.74f)
                curveTo(2.443f, 12.812f, 2.575f, 13.6f, 2.839f, 14.104f)
                curveTo(3.103f, 14.608f, 3.503f, 14.86f, 4.039f, 14.86f)
                close()
                // A separate small closed contour spans x 7.754 to 9.542. It sits in the gap
                // between the first pair, whose right edge is 7.123, and the second pair, whose
                // left edge is 10.167, so it overlaps neither.
                moveTo(8.846f, 17.284f)
                curveTo(8.742f, 17.412f, 8.63f, 17.484f, 8.51f, 17.5f)
                curveTo(8.398f, 17.524f, 8.298f, 17.504f, 8.21f, 17.44f)
                curveTo(8.122f, 17.376f, 8.074f, 17.284f, 8.066f, 17.164f)
                curveTo(8.058f, 17.052f, 8.11f, 16.928f, 8.222f, 16.792f)
                curveTo(8.382f, 16.592f, 8.49f, 16.392f, 8.546f, 16.192f)
                curveTo(8.602f, 15.992f, 8.63f, 15.812f, 8.63f, 15.652f)
                // A short straight segment joins the curve end at (8.63, 15.652) to (8.69, 16.06)
                // before the curves resume.
                lineTo(8.69f, 16.06f)
                curveTo(8.41f, 16.06f, 8.182f, 15.98f, 8.006f, 15.82f)
                curveTo(7.838f, 15.652f, 7.754f, 15.432f, 7.754f, 15.16f)
                curveTo(7.754f, 14.904f, 7.834f, 14.696f, 7.994f, 14.536f)
                curveTo(8.154f, 14.368f, 8.37f, 14.284f, 8.642f, 14.284f)
                curveTo(8.922f, 14.284f, 9.142f, 14.38f, 9.302f, 14.572f)
                curveTo(9.462f, 14.756f, 9.542f, 15.024f, 9.542f, 15.376f)
                curveTo(9.542f, 15.568f, 9.522f, 15.768f, 9.482f, 15.976f)
                curveTo(9.45f, 16.176f, 9.382f, 16.384f, 9.278f, 16.6f)
                curveTo(9.182f, 16.824f, 9.038f, 17.052f, 8.846f, 17.284f)
                close()
                // This pair repeats the first outer and inner contours shifted right by 9.212
                // units (4.039 to 13.251) with the same winding directions, so it also renders
                // with a hole.
                moveTo(13.251f, 16.12f)
                curveTo(12.251f, 16.12f, 11.487f, 15.744f, 10.959f, 14.992f)
                curveTo(10.431f, 14.232f, 10.167f, 13.152f, 10.167f, 11.752f)
                curveTo(10.167f, 10.808f, 10.283f, 10.016f, 10.515f, 9.376f)
                curveTo(10.755f, 8.728f, 11.103f, 8.24f, 11.559f, 7.912f)
                curveTo(12.023f, 7.584f, 12.587f, 7.42f, 13.251f, 7.42f)
                curveTo(14.259f, 7.42f, 15.023f, 7.788f, 15.543f, 8.524f)
                curveTo(16.071f, 9.26f, 16.335f, 10.332f, 16.335f, 11.74f)
                curveTo(16.335f, 12.676f, 16.215f, 13.472f, 15.975f, 14.128f)
                curveTo(15.743f, 14.776f, 15.399f, 15.272f, 14.943f, 15.616f)
                curveTo(14.487f, 15.952f, 13.923f, 16.12f, 13.251f, 16.12f)
                close()
                moveTo(13.251f, 14.86f)
                curveTo(13.795f, 14.86f, 14.195f, 14.608f, 14.451f, 14.104f)
                curveTo(14.715f, 13.6f, 14.847f, 12.812f, 14.847f, 11.74f)
                curveTo(14.847f, 10.668f, 14.715f, 9.892f, 14.451f, 9.412f)
                curveTo(14.195f, 8.924f, 13.795f, 8.68f, 13.251f, 8.68f)
                curveTo(12.715f, 8.68f, 12.315f, 8.924f, 12.051f, 9.412f)
                curveTo(11.787f, 9.892f, 11.655f, 10.668f, 11.655f, 11.74f)
                curveTo(11.655f, 12.812f, 11.787f, 13.6f, 12.051f, 14.104f)
                curveTo(12.315f, 14.608f, 12.715f, 14.86f, 13.251f, 14.86f)
                close()
                // The last pair repeats the first shifted by 15.927 units (4.039 to 19.966), and
                // its right edge at 23.05 stays inside the 24-unit viewport.
                moveTo(19.966f, 16.12f)
                curveTo(18.966f, 16.12f, 18.202f, 15.744f, 17.674f, 14.992f)
                curveTo(17.146f, 14.232f, 16.882f, 13.152f, 16.882f, 11.752f)
                curveTo(16.882f, 10.808f, 16.998f, 10.016f, 17.23f, 9.376f)
                curveTo(17.47f, 8.728f, 17.818f, 8.24f, 18.274f, 7.912f)
                curveTo(18.738f, 7.584f, 19.302f, 7.42f, 19.966f, 7.42f)
                curveTo(20.974f, 7.42f, 21.738f, 7.788f, 22.258f, 8.524f)
                curveTo(22.786f, 9.26f, 23.05f, 10.332f, 23.05f, 11.74f)
                curveTo(23.05f, 12.676f, 22.93f, 13.472f, 22.69f, 14.128f)
                curveTo(22.458f, 14.776f, 22.114f, 15.272f, 21.658f, 15.616f)
                curveTo(21.202f, 15.952f, 20.638f, 16.12f, 19.966f, 16.12f)
                close()
                moveTo(19.966f, 14.86f)
                curveTo(20.51f, 14.86f, 20.91f, 14.608f, 21.166f, 14.104f)
                curveTo(21.43f, 13.6f, 21.562f, 12.812f, 21.562f, 11.74f)
                curveTo(21.562f, 10.668f, 21.43f, 9.892f, 21.166f, 9.412f)
                curveTo(20.91f, 8.924f, 20.51f, 8.68f, 19.966f, 8.68f)
                curveTo(19.43f, 8.68f, 19.03f, 8.924f, 18.766f, 9.412f)
                curveTo(18.502f, 9.892f, 18.37f, 10.668f, 18.37f, 11.74f)
                curveTo(18.37f, 12.812f, 18.502f, 13.6f, 18.766f, 14.104f)
                curveTo(19.03f, 14.608f, 19.43f, 14.86f, 19.966f, 14.86f)
                close()
            }
        }
            .build()
        // Returns the instance just stored, so the first read and all later reads share one
        // object.
        return _Reset2!!
    }

/**
 * Cache for the built vector; it is null until the getter first runs and is never reset in this
 * file.
 */
private var _Reset2: ImageVector? = null
