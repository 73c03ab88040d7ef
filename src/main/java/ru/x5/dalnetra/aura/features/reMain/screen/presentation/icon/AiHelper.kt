/*
 * Builds a 32 by 32 dp vector icon in code and keeps it in a file-level cache so it is built only
 * once. Reading the `AiHelper` property goes through the cached field: the first read runs the
 * builder and stores the result, and later reads return that stored instance. The icon has two
 * filled paths drawn in order. A dark oval with a radial gradient comes first, and then one
 * near-white path holding the mouth and both eyes is painted on top of it.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.icon

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/**
 * Holds the built icon. It stays null until the first read of `AiHelper`, and it is assigned only
 * inside that getter.
 */
private var cachedAiHelper: ImageVector? = null

/**
 * The getter rebuilds the icon only while the cache is null, so callers get the same `ImageVector`
 * object on every read after the first.
 */
val AiHelper: ImageVector
    get() {
        // The field is copied into a local first so the null check and the return use the same
        // value; a mutable top-level property cannot be smart-cast.
        val cached = cachedAiHelper
        if (cached != null) return cached
        // The viewport equals the default size (32 units to 32 dp), so each path coordinate below
        // maps one to one onto dp at the default size.
        val icon = ImageVector.Builder(
            name = "AiHelper",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            // Background circle with a radial gradient centred on (16,16).
            addPath(
                pathData = PathBuilder().apply {
                    // The four cubic curves trace an oval centred on (16,16), with radius 16
                    // across and 14 down, running from y=2 to y=30. The control points at 23.732
                    // and 8.268 lie about 0.552 of the radius from the centre, the usual cubic
                    // approximation of a quarter ellipse.
                    moveTo(32f, 16f)
                    curveTo(32f, 23.732f, 24.837f, 30f, 16f, 30f)
                    curveTo(7.163f, 30f, 0f, 23.732f, 0f, 16f)
                    curveTo(0f, 8.268f, 7.163f, 2f, 16f, 2f)
                    curveTo(24.837f, 2f, 32f, 8.268f, 32f, 16f)
                    close()
                }.nodes,
                fill = Brush.radialGradient(
                    0f to Color(0xFF333234),
                    1f to Color(0xFF5A595F),
                    center = Offset(16f, 16f),
                    radius = 14f
                ),
                strokeLineMiter = 4f
            )
            // Face: mouth and two eyes.
            addPath(
                pathData = PathBuilder().apply {
                    // The mouth is a closed band, not a stroked line. The upper edge runs from
                    // (13.534,19.677) to (18.465,19.678) with its low point at y=21.375. The lower
                    // edge runs back at y=22.625, which makes the smile 1.25 units thick at its
                    // centre.
                    moveTo(13.534f, 19.677f)
                    lineTo(13.535f, 19.678f)
                    curveTo(13.536f, 19.68f, 13.539f, 19.683f, 13.542f, 19.688f)
                    curveTo(13.549f, 19.699f, 13.56f, 19.716f, 13.575f, 19.739f)
                    curveTo(13.606f, 19.785f, 13.653f, 19.853f, 13.716f, 19.937f)
                    curveTo(13.842f, 20.104f, 14.026f, 20.326f, 14.258f, 20.547f)
                    curveTo(14.735f, 21.001f, 15.337f, 21.375f, 16f, 21.375f)
                    curveTo(16.663f, 21.375f, 17.265f, 21.001f, 17.742f, 20.547f)
                    curveTo(17.974f, 20.326f, 18.158f, 20.104f, 18.284f, 19.937f)
                    curveTo(18.347f, 19.853f, 18.394f, 19.785f, 18.425f, 19.739f)
                    curveTo(18.44f, 19.716f, 18.451f, 19.699f, 18.458f, 19.688f)
                    curveTo(18.461f, 19.683f, 18.464f, 19.68f, 18.465f, 19.678f)
                    // This short diagonal, and the one at the end of the band, close off the ends
                    // of the smile so it reads as a stroke with squared caps.
                    lineTo(19.535f, 20.323f)
                    lineTo(19.534f, 20.324f)
                    curveTo(19.534f, 20.325f, 19.534f, 20.326f, 19.533f, 20.327f)
                    curveTo(19.532f, 20.329f, 19.53f, 20.331f, 19.528f, 20.334f)
                    curveTo(19.525f, 20.34f, 19.521f, 20.347f, 19.515f, 20.356f)
                    curveTo(19.503f, 20.375f, 19.486f, 20.401f, 19.465f, 20.433f)
                    curveTo(19.423f, 20.496f, 19.362f, 20.584f, 19.283f, 20.688f)
                    curveTo(19.127f, 20.896f, 18.897f, 21.174f, 18.604f, 21.453f)
                    curveTo(18.03f, 21.999f, 17.132f, 22.625f, 16f, 22.625f)
                    curveTo(14.868f, 22.625f, 13.97f, 21.999f, 13.396f, 21.453f)
                    curveTo(13.103f, 21.174f, 12.873f, 20.896f, 12.717f, 20.688f)
                    curveTo(12.638f, 20.584f, 12.577f, 20.496f, 12.535f, 20.433f)
                    curveTo(12.514f, 20.401f, 12.497f, 20.375f, 12.485f, 20.356f)
                    curveTo(12.479f, 20.347f, 12.475f, 20.34f, 12.472f, 20.334f)
                    curveTo(12.47f, 20.331f, 12.468f, 20.329f, 12.467f, 20.327f)
                    curveTo(12.466f, 20.326f, 12.466f, 20.325f, 12.466f, 20.324f)
                    lineTo(12.465f, 20.323f)
                    lineTo(13.534f, 19.677f)
                    close()
                    // The left eye is a downward arc band centred at x=10.5. Its inner edge
                    // bottoms out at y=14.875 and its outer edge at y=16.125, the same 1.25
                    // thickness as the mouth. The band spans roughly x=6.5 to x=14.5.
                    moveTo(7.455f, 13.571f)
                    lineTo(7.498f, 13.614f)
                    curveTo(7.532f, 13.647f, 7.586f, 13.698f, 7.658f, 13.759f)
                    curveTo(7.803f, 13.882f, 8.018f, 14.05f, 8.291f, 14.217f)
                    curveTo(8.841f, 14.553f, 9.603f, 14.875f, 10.5f, 14.875f)
                    curveTo(11.396f, 14.875f, 12.159f, 14.553f, 12.709f, 14.217f)
                    curveTo(12.982f, 14.05f, 13.198f, 13.882f, 13.342f, 13.759f)
                    curveTo(13.413f, 13.697f, 13.468f, 13.647f, 13.502f, 13.614f)
                    lineTo(13.545f, 13.571f)
                    lineTo(13.544f, 13.572f)
                    // The jumps from about 13.545,13.571 to 14.456,14.428, and later from
                    // 6.545,14.428 back to 7.456,13.572, are the slanted end caps that join the
                    // inner and outer arcs.
                    lineTo(14.456f, 14.428f)
                    lineTo(14.454f, 14.429f)
                    curveTo(14.453f, 14.429f, 14.453f, 14.431f, 14.452f, 14.432f)
                    curveTo(14.451f, 14.433f, 14.449f, 14.435f, 14.447f, 14.438f)
                    curveTo(14.443f, 14.442f, 14.437f, 14.448f, 14.43f, 14.455f)
                    curveTo(14.415f, 14.47f, 14.394f, 14.49f, 14.369f, 14.515f)
                    curveTo(14.318f, 14.564f, 14.246f, 14.631f, 14.153f, 14.71f)
                    curveTo(13.969f, 14.868f, 13.701f, 15.076f, 13.361f, 15.283f)
                    curveTo(12.685f, 15.697f, 11.697f, 16.125f, 10.5f, 16.125f)
                    curveTo(9.303f, 16.125f, 8.315f, 15.697f, 7.639f, 15.283f)
                    curveTo(7.299f, 15.076f, 7.031f, 14.868f, 6.847f, 14.71f)
                    curveTo(6.754f, 14.631f, 6.682f, 14.564f, 6.631f, 14.515f)
                    curveTo(6.605f, 14.49f, 6.585f, 14.47f, 6.57f, 14.455f)
                    curveTo(6.563f, 14.448f, 6.557f, 14.442f, 6.553f, 14.438f)
                    curveTo(6.551f, 14.435f, 6.549f, 14.433f, 6.548f, 14.432f)
                    curveTo(6.547f, 14.431f, 6.546f, 14.429f, 6.546f, 14.429f)
                    lineTo(6.545f, 14.428f)
                    lineTo(7.456f, 13.572f)
                    lineTo(7.455f, 13.571f)
                    close()
                    // The right eye repeats the left eye moved 11 units to the right. For example,
                    // the centre 10.5 becomes 21.5 and the end 14.456 becomes 25.456, so both eyes
                    // sit at the same distance from x=16.
                    moveTo(18.455f, 13.571f)
                    lineTo(18.498f, 13.614f)
                    curveTo(18.532f, 13.647f, 18.587f, 13.697f, 18.658f, 13.759f)
                    curveTo(18.802f, 13.882f, 19.018f, 14.05f, 19.291f, 14.217f)
                    curveTo(19.841f, 14.553f, 20.604f, 14.875f, 21.5f, 14.875f)
                    curveTo(22.396f, 14.875f, 23.159f, 14.553f, 23.709f, 14.217f)
                    curveTo(23.982f, 14.05f, 24.198f, 13.882f, 24.342f, 13.759f)
                    curveTo(24.413f, 13.697f, 24.468f, 13.647f, 24.502f, 13.614f)
                    lineTo(24.545f, 13.571f)
                    lineTo(24.544f, 13.572f)
                    lineTo(25.456f, 14.428f)
                    lineTo(25.454f, 14.429f)
                    curveTo(25.454f, 14.429f, 25.453f, 14.431f, 25.452f, 14.432f)
                    curveTo(25.451f, 14.433f, 25.449f, 14.435f, 25.447f, 14.438f)
                    curveTo(25.443f, 14.442f, 25.437f, 14.448f, 25.43f, 14.455f)
                    curveTo(25.415f, 14.47f, 25.395f, 14.49f, 25.369f, 14.515f)
                    curveTo(25.318f, 14.564f, 25.246f, 14.631f, 25.153f, 14.71f)
                    curveTo(24.969f, 14.868f, 24.701f, 15.076f, 24.361f, 15.283f)
                    curveTo(23.685f, 15.697f, 22.697f, 16.125f, 21.5f, 16.125f)
                    curveTo(20.303f, 16.125f, 19.315f, 15.697f, 18.639f, 15.283f)
                    curveTo(18.299f, 15.076f, 18.031f, 14.868f, 17.847f, 14.71f)
                    curveTo(17.754f, 14.631f, 17.682f, 14.564f, 17.631f, 14.515f)
                    curveTo(17.605f, 14.49f, 17.585f, 14.47f, 17.57f, 14.455f)
                    curveTo(17.563f, 14.448f, 17.557f, 14.442f, 17.553f, 14.438f)
                    curveTo(17.551f, 14.435f, 17.549f, 14.433f, 17.548f, 14.432f)
                    curveTo(17.547f, 14.431f, 17.546f, 14.429f, 17.546f, 14.429f)
                    lineTo(17.545f, 14.428f)
                    lineTo(18.456f, 13.572f)
                    lineTo(18.455f, 13.571f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFFFEFEFE))
            )
        }.build()
        // The icon is stored before it is returned, so the next read takes the early return above
        // instead of building again.
        cachedAiHelper = icon
        return icon
    }
