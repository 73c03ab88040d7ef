/*
 * Builds a 24 by 24 vector icon on the first read of Chat and keeps it in the private _Chat field,
 * so later reads return the same ImageVector. The drawing is one filled path made of five closed
 * contours: an outer outline of two overlapping rounded shapes with corner tails, two inner edges,
 * and two rounded horizontal bars. A private composable draws the icon for the IDE preview.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Cache for the built icon. It is null until Chat is first read, and nothing in this file clears
 * it afterwards.
 */
private var _Chat: ImageVector? = null

val Chat: ImageVector
    get() {
        // Once the cache is filled, every read returns it, and the path data below is not rebuilt.
        if (_Chat != null) {
            return _Chat!!
        }
        // A viewport of 24 units over a 24 dp default size maps one path unit to one dp. Drawn at
        // 48 dp, each unit spans 2 dp, so the coordinate 9.581 lands near 19.16 dp.
        _Chat = ImageVector.Builder(
            name = "Chat",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // A single opaque fill (alpha byte FF) colours every contour alike.
            path(fill = SolidColor(Color(0xFF637889))) {
                // The first contour traces the whole outer silhouette, including the right tail
                // that reaches y 23 and the left tail that reaches y 20.299.
                moveTo(9.581f, 1.0f)
                curveTo(10.783f, 1.0f, 11.971f, 1.252f, 13.068f, 1.741f)
                curveTo(14.166f, 2.230f, 15.148f, 2.944f, 15.951f, 3.838f)
                curveTo(17.455f, 4.111f, 18.859f, 4.781f, 20.018f, 5.778f)
                curveTo(21.176f, 6.776f, 22.047f, 8.065f, 22.540f, 9.512f)
                curveTo(23.034f, 10.958f, 23.132f, 12.510f, 22.824f, 14.008f)
                curveTo(22.517f, 15.505f, 21.816f, 16.894f, 20.792f, 18.029f)
                verticalLineTo(22.098f)
                curveTo(20.792f, 22.256f, 20.750f, 22.412f, 20.671f, 22.549f)
                curveTo(20.592f, 22.686f, 20.478f, 22.800f, 20.341f, 22.879f)
                curveTo(20.204f, 22.958f, 20.048f, 23.0f, 19.890f, 23.0f)
                curveTo(19.731f, 23.0f, 19.576f, 22.958f, 19.438f, 22.879f)
                lineTo(15.765f, 20.759f)
                curveTo(14.373f, 20.979f, 12.949f, 20.853f, 11.617f, 20.393f)
                curveTo(10.286f, 19.932f, 9.087f, 19.151f, 8.129f, 18.118f)
                lineTo(4.563f, 20.178f)
                curveTo(4.425f, 20.257f, 4.270f, 20.299f, 4.111f, 20.299f)
                curveTo(3.953f, 20.299f, 3.797f, 20.257f, 3.660f, 20.178f)
                curveTo(3.523f, 20.099f, 3.409f, 19.985f, 3.330f, 19.848f)
                curveTo(3.251f, 19.711f, 3.209f, 19.555f, 3.209f, 19.396f)
                verticalLineTo(15.327f)
                curveTo(1.783f, 13.754f, 0.995f, 11.705f, 1.000f, 9.581f)
                curveTo(1.000f, 4.849f, 4.850f, 1.0f, 9.581f, 1.0f)
                close()
                // The second contour follows the inner edge of the right-hand shape, ending its
                // tail at y 20.535.
                moveTo(17.479f, 6.229f)
                curveTo(17.931f, 7.289f, 18.163f, 8.430f, 18.162f, 9.582f)
                curveTo(18.162f, 13.870f, 15.0f, 17.434f, 10.885f, 18.063f)
                curveTo(12.342f, 18.953f, 14.080f, 19.262f, 15.754f, 18.928f)
                curveTo(15.969f, 18.885f, 16.192f, 18.922f, 16.382f, 19.031f)
                lineTo(18.987f, 20.535f)
                verticalLineTo(17.671f)
                curveTo(18.987f, 17.434f, 19.081f, 17.206f, 19.247f, 17.037f)
                curveTo(20.499f, 15.772f, 21.201f, 14.062f, 21.196f, 12.282f)
                curveTo(21.202f, 11.027f, 20.857f, 9.796f, 20.200f, 8.727f)
                curveTo(19.544f, 7.657f, 18.601f, 6.792f, 17.479f, 6.229f)
                close()
                // The third contour is the inner edge of the left shape. It is close to a circle
                // of radius about 6.78 centred on 9.581, 9.581, with a tail down to y 17.833.
                moveTo(9.581f, 2.805f)
                curveTo(5.845f, 2.805f, 2.805f, 5.845f, 2.805f, 9.581f)
                curveTo(2.800f, 11.361f, 3.501f, 13.071f, 4.754f, 14.336f)
                curveTo(4.920f, 14.505f, 5.013f, 14.733f, 5.013f, 14.970f)
                verticalLineTo(17.833f)
                lineTo(7.618f, 16.329f)
                curveTo(7.808f, 16.220f, 8.031f, 16.183f, 8.246f, 16.226f)
                curveTo(8.686f, 16.313f, 9.133f, 16.357f, 9.581f, 16.357f)
                curveTo(13.318f, 16.357f, 16.357f, 13.318f, 16.357f, 9.581f)
                curveTo(16.357f, 5.845f, 13.317f, 2.805f, 9.581f, 2.805f)
                close()
                // The lower bar spans x 5.219 to 13.944 and y 10.227 to 12.032. Each end is
                // rounded by two curves with a radius of about 0.9, which is half of the 1.805 bar
                // height.
                moveTo(13.042f, 10.227f)
                curveTo(13.281f, 10.228f, 13.510f, 10.323f, 13.680f, 10.492f)
                curveTo(13.849f, 10.661f, 13.944f, 10.891f, 13.944f, 11.130f)
                curveTo(13.944f, 11.369f, 13.849f, 11.599f, 13.680f, 11.769f)
                curveTo(13.510f, 11.938f, 13.281f, 12.032f, 13.042f, 12.032f)
                horizontalLineTo(6.121f)
                curveTo(5.882f, 12.032f, 5.652f, 11.938f, 5.482f, 11.769f)
                curveTo(5.313f, 11.599f, 5.219f, 11.369f, 5.219f, 11.130f)
                curveTo(5.219f, 10.891f, 5.313f, 10.661f, 5.482f, 10.492f)
                curveTo(5.652f, 10.323f, 5.882f, 10.227f, 6.121f, 10.227f)
                horizontalLineTo(13.042f)
                close()
                // The upper bar has the same height and left end as the lower bar but stops at x
                // 11.354, so it is about 2.6 units shorter.
                moveTo(10.452f, 7.130f)
                curveTo(10.691f, 7.130f, 10.921f, 7.225f, 11.090f, 7.395f)
                curveTo(11.259f, 7.564f, 11.354f, 7.793f, 11.354f, 8.032f)
                curveTo(11.354f, 8.272f, 11.259f, 8.501f, 11.090f, 8.670f)
                curveTo(10.921f, 8.839f, 10.691f, 8.935f, 10.452f, 8.935f)
                horizontalLineTo(6.121f)
                curveTo(5.882f, 8.935f, 5.652f, 8.839f, 5.482f, 8.670f)
                curveTo(5.313f, 8.501f, 5.219f, 8.271f, 5.219f, 8.032f)
                curveTo(5.219f, 7.793f, 5.313f, 7.564f, 5.482f, 7.395f)
                curveTo(5.652f, 7.225f, 5.882f, 7.130f, 6.121f, 7.130f)
                horizontalLineTo(10.452f)
                close()
            }
        }.build()

        // This is non-null because the builder result was stored just above.
        return _Chat!!
    }

/**
 * Only the IDE preview renders this function; it is private, so no other file can call it.
 */
@Preview
@Composable
private fun ChatPreview() {
    // The 12 dp padding keeps the icon off the preview edges. Passing null as contentDescription
    // leaves the image without an accessibility label.
    Box(modifier = Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
        Image(
            imageVector = Chat,
            contentDescription = null,
        )
    }
}
