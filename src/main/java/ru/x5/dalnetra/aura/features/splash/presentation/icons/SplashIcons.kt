/*
 * Holds four vector icons. Each is built from hard-coded path commands into an ImageVector the
 * first time it is read. Every icon follows the same recipe: an ImageVector.Builder sized so that
 * one viewport unit equals one dp, one or more paths assembled with PathBuilder and handed over as
 * nodes, and a solid white fill on every path. The icons share no state, so each can be edited or
 * removed on its own, and the only ordering involved is that the first read triggers construction.
 */
package ru.x5.dalnetra.aura.features.splash.presentation.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/**
 * Brand mark icons painted with a fixed white fill.
 */
internal object SplashIcons {

  /**
   * LazyThreadSafetyMode.NONE skips locking, so the first read must come from a single thread. If
   * two threads read before the vector is built, each may run the builder and get a different
   * instance. Later reads return the cached vector.
   */
  val x5: ImageVector by lazy(LazyThreadSafetyMode.NONE) {
    // The default size matches the viewport, 21 by 15 units to 21 by 15 dp, so coordinates read
    // directly as dp. Drawn 42 dp wide, every coordinate doubles, so x 12.828 lands at 25.656 dp.
    // Changing only one of the two pairs stretches the drawing.
    ImageVector.Builder(name = "X5", defaultWidth = 21.dp, defaultHeight = 15.dp, viewportWidth = 21f, viewportHeight = 15f).apply {
      // Paths are painted in the order of the addPath calls, with later ones over earlier ones.
      // Because every path gets the same white fill, that order only shows if the fills are ever
      // made to differ.
      addPath(pathData = PathBuilder().apply {
        moveTo(12.828f, 14.278f)
        lineTo(11.335f, 11.797f)
        lineTo(9.873f, 14.278f)
        // horizontalLineTo keeps the current y of 14.278 and moves only x, which gives a flat edge
        // without repeating the y value.
        horizontalLineTo(8.122f)
        lineTo(10.371f, 10.54f)
        lineTo(8.079f, 7.071f)
        horizontalLineTo(9.908f)
        lineTo(11.376f, 9.387f)
        lineTo(12.776f, 7.071f)
        horizontalLineTo(14.527f)
        lineTo(12.272f, 10.654f)
        lineTo(14.589f, 14.278f)
        horizontalLineTo(12.828f)
        // close() draws back to the moveTo point at 12.828, 14.278. The previous command already
        // ends there, so the closing segment has zero length.
        close()
      }.nodes, fill = SolidColor(Color.White))
      addPath(pathData = PathBuilder().apply {
        moveTo(20.279f, 11.828f)
        // curveTo takes two control points and then the end point, all in absolute viewport
        // coordinates, so each number is a position and not an offset from the current point.
        curveTo(20.279f, 13.413f, 19.084f, 14.402f, 17.519f, 14.402f)
        curveTo(16.139f, 14.402f, 14.978f, 13.64f, 14.865f, 11.982f)
        horizontalLineTo(16.358f)
        curveTo(16.461f, 12.703f, 17.037f, 13.012f, 17.665f, 13.012f)
        curveTo(18.448f, 13.012f, 18.786f, 12.487f, 18.786f, 11.807f)
        curveTo(18.786f, 11.097f, 18.261f, 10.654f, 17.529f, 10.654f)
        curveTo(16.922f, 10.654f, 16.521f, 10.942f, 16.335f, 11.251f)
        horizontalLineTo(14.908f)
        lineTo(15.401f, 7.07f)
        horizontalLineTo(20.095f)
        lineTo(19.938f, 8.471f)
        horizontalLineTo(16.581f)
        lineTo(16.447f, 9.854f)
        // The first control point equals the current point, 16.447 by 9.854, where the previous
        // lineTo ended. The curve therefore leaves heading toward the second control point.
        curveTo(16.447f, 9.854f, 16.8f, 9.439f, 17.869f, 9.439f)
        curveTo(19.156f, 9.439f, 20.279f, 10.303f, 20.279f, 11.828f)
        close()
      }.nodes, fill = SolidColor(Color.White))
      addPath(pathData = PathBuilder().apply {
        moveTo(15.041f, 6.174f)
        curveTo(14.246f, 3.073f, 11.723f, 0.895f, 6.486f, 0.895f)
        horizontalLineTo(0.164f)
        lineTo(1.022f, 6.698f)
        curveTo(1.668f, 11.934f, 3.671f, 13.619f, 7.215f, 14.239f)
        curveTo(7.231f, 14.242f, 7.343f, 14.258f, 7.345f, 14.127f)
        curveTo(7.345f, 14.079f, 7.316f, 14.039f, 7.274f, 14.021f)
        curveTo(4.879f, 13.013f, 4.606f, 9.705f, 4.094f, 6.386f)
        lineTo(3.698f, 3.74f)
        horizontalLineTo(7.307f)
        curveTo(10.634f, 3.74f, 13.203f, 3.688f, 14.83f, 6.256f)
        curveTo(14.854f, 6.292f, 14.891f, 6.319f, 14.936f, 6.319f)
        curveTo(14.999f, 6.319f, 15.046f, 6.268f, 15.046f, 6.205f)
        curveTo(15.046f, 6.194f, 15.044f, 6.183f, 15.041f, 6.174f)
        close()
      }.nodes, fill = SolidColor(Color.White))
    }.build()
  }

  val pyatorochka: ImageVector by lazy(LazyThreadSafetyMode.NONE) {
    ImageVector.Builder(name = "Pyatorochka", defaultWidth = 15.dp, defaultHeight = 15.dp, viewportWidth = 15f, viewportHeight = 15f).apply {
      // This single path holds three subpaths, each opened by moveTo and ended by close(). Under
      // the default non-zero fill type of addPath, an inner subpath leaves an unfilled area only
      // if it winds opposite to the one around it. Reversing a subpath's point order can therefore
      // fill in or open such an area.
      addPath(pathData = PathBuilder().apply {
        moveTo(7.373f, 0.307f)
        curveTo(11.259f, 0.307f, 14.421f, 3.468f, 14.421f, 7.354f)
        curveTo(14.421f, 11.24f, 11.259f, 14.402f, 7.373f, 14.402f)
        curveTo(3.487f, 14.401f, 0.326f, 11.24f, 0.326f, 7.354f)
        curveTo(0.326f, 3.468f, 3.487f, 0.307f, 7.373f, 0.307f)
        close()
        // This subpath starts 0.869 units inside the outer one: 1.176 minus 0.307 at the same x of
        // 7.373.
        moveTo(7.373f, 1.176f)
        curveTo(3.961f, 1.176f, 1.196f, 3.942f, 1.195f, 7.354f)
        curveTo(1.195f, 10.766f, 3.961f, 13.532f, 7.373f, 13.533f)
        curveTo(10.785f, 13.533f, 13.552f, 10.766f, 13.552f, 7.354f)
        curveTo(13.552f, 5.52f, 12.751f, 3.874f, 11.482f, 2.742f)
        curveTo(10.687f, 4.475f, 8.913f, 4.649f, 7.394f, 4.649f)
        curveTo(7.06f, 4.649f, 6.74f, 4.641f, 6.444f, 4.639f)
        lineTo(6.062f, 6.136f)
        curveTo(8.022f, 4.538f, 10.615f, 6.123f, 10.338f, 8.534f)
        curveTo(10.151f, 10.159f, 8.993f, 11.22f, 7.768f, 11.526f)
        curveTo(6.433f, 11.858f, 4.954f, 11.36f, 4.291f, 10.0f)
        curveTo(4.221f, 9.856f, 4.098f, 9.569f, 4.052f, 9.415f)
        lineTo(5.459f, 9.054f)
        curveTo(5.484f, 9.135f, 5.526f, 9.213f, 5.57f, 9.284f)
        curveTo(6.513f, 10.804f, 8.422f, 10.045f, 8.638f, 8.468f)
        curveTo(8.857f, 6.864f, 6.607f, 6.01f, 5.581f, 7.884f)
        lineTo(4.333f, 7.353f)
        lineTo(4.312f, 7.343f)
        lineTo(4.914f, 4.926f)
        curveTo(4.951f, 4.754f, 5.076f, 4.276f, 5.098f, 4.197f)
        curveTo(5.778f, 1.695f, 7.979f, 1.655f, 9.744f, 1.649f)
        curveTo(9.014f, 1.345f, 8.213f, 1.176f, 7.373f, 1.176f)
        close()
        moveTo(10.93f, 2.3f)
        curveTo(10.584f, 2.329f, 10.208f, 2.331f, 9.814f, 2.332f)
        curveTo(8.912f, 2.335f, 7.888f, 2.339f, 7.102f, 2.689f)
        curveTo(6.537f, 2.94f, 6.141f, 3.354f, 5.893f, 3.964f)
        curveTo(6.036f, 3.958f, 6.182f, 3.956f, 6.327f, 3.956f)
        curveTo(6.49f, 3.956f, 6.657f, 3.959f, 6.833f, 3.961f)
        curveTo(7.015f, 3.964f, 7.203f, 3.967f, 7.394f, 3.967f)
        curveTo(9.167f, 3.967f, 10.392f, 3.68f, 10.93f, 2.3f)
        close()
      }.nodes, fill = SolidColor(Color.White))
    }.build()
  }

  val perekryostok: ImageVector by lazy(LazyThreadSafetyMode.NONE) {
    ImageVector.Builder(name = "Perekryostok", defaultWidth = 15.dp, defaultHeight = 15.dp, viewportWidth = 15f, viewportHeight = 15f).apply {
      // Four separate paths follow, each closed on itself, and each is added with its own addPath
      // call.
      addPath(pathData = PathBuilder().apply {
        moveTo(9.62f, 4.762f)
        lineTo(7.787f, 6.595f)
        lineTo(5.954f, 4.762f)
        curveTo(4.942f, 3.751f, 4.942f, 2.107f, 5.954f, 1.064f)
        curveTo(6.965f, 0.053f, 8.608f, 0.053f, 9.62f, 1.064f)
        curveTo(10.631f, 2.107f, 10.631f, 3.751f, 9.62f, 4.762f)
        close()
      }.nodes, fill = SolidColor(Color.White))
      // This path uses the same x values as the one above, with y mirrored about roughly 7.354.
      // For example, 4.762 becomes 9.946, since both sum to 14.708. Editing one path without the
      // other breaks that symmetry.
      addPath(pathData = PathBuilder().apply {
        moveTo(5.954f, 9.946f)
        lineTo(7.787f, 8.113f)
        lineTo(9.62f, 9.946f)
        curveTo(10.631f, 10.957f, 10.631f, 12.6f, 9.62f, 13.643f)
        curveTo(8.608f, 14.655f, 6.965f, 14.655f, 5.954f, 13.643f)
        curveTo(4.942f, 12.6f, 4.942f, 10.957f, 5.954f, 9.946f)
        close()
      }.nodes, fill = SolidColor(Color.White))
      addPath(pathData = PathBuilder().apply {
        moveTo(10.378f, 9.219f)
        lineTo(8.545f, 7.355f)
        lineTo(10.378f, 5.522f)
        curveTo(11.39f, 4.511f, 13.033f, 4.511f, 14.044f, 5.522f)
        curveTo(15.056f, 6.533f, 15.056f, 8.176f, 14.044f, 9.219f)
        curveTo(13.033f, 10.231f, 11.39f, 10.231f, 10.378f, 9.219f)
        close()
      }.nodes, fill = SolidColor(Color.White))
      // This path mirrors the one above left to right about roughly x 7.8. For example, 10.378
      // becomes 5.227, since both sum to 15.605.
      addPath(pathData = PathBuilder().apply {
        moveTo(5.227f, 5.519f)
        lineTo(7.06f, 7.352f)
        lineTo(5.227f, 9.185f)
        curveTo(4.216f, 10.196f, 2.573f, 10.196f, 1.561f, 9.185f)
        curveTo(0.55f, 8.174f, 0.55f, 6.53f, 1.561f, 5.487f)
        curveTo(2.541f, 4.508f, 4.216f, 4.508f, 5.227f, 5.519f)
        close()
      }.nodes, fill = SolidColor(Color.White))
    }.build()
  }

  val chizhik: ImageVector by lazy(LazyThreadSafetyMode.NONE) {
    // The viewport is 16 by 13 and not square, and the default dp size keeps the same ratio.
    ImageVector.Builder(name = "Chizhik", defaultWidth = 16.dp, defaultHeight = 13.dp, viewportWidth = 16f, viewportHeight = 13f).apply {
      addPath(pathData = PathBuilder().apply {
        moveTo(7.473f, 0.555f)
        curveTo(8.984f, 0.077f, 10.703f, 0.268f, 12.051f, 1.112f)
        curveTo(12.816f, 1.601f, 13.53f, 2.231f, 13.939f, 3.057f)
        curveTo(14.387f, 3.141f, 14.849f, 3.189f, 15.274f, 3.363f)
        curveTo(15.403f, 3.397f, 15.48f, 3.555f, 15.396f, 3.668f)
        curveTo(15.145f, 4.125f, 14.748f, 4.476f, 14.411f, 4.866f)
        curveTo(14.553f, 6.284f, 14.263f, 7.741f, 13.598f, 9.003f)
        curveTo(12.843f, 10.476f, 11.475f, 11.672f, 9.833f, 12.018f)
        curveTo(8.267f, 12.258f, 6.647f, 12.087f, 5.147f, 11.583f)
        curveTo(4.473f, 11.354f, 3.827f, 11.033f, 3.264f, 10.595f)
        curveTo(3.82f, 10.459f, 4.381f, 10.342f, 4.934f, 10.197f)
        curveTo(3.552f, 9.995f, 2.287f, 9.191f, 1.451f, 8.082f)
        curveTo(1.064f, 7.572f, 0.87f, 6.948f, 0.737f, 6.329f)
        curveTo(0.597f, 5.434f, 0.608f, 4.499f, 0.9f, 3.634f)
        curveTo(1.782f, 4.149f, 2.704f, 4.644f, 3.716f, 4.842f)
        curveTo(3.932f, 3.904f, 4.193f, 2.931f, 4.832f, 2.183f)
        curveTo(5.497f, 1.359f, 6.479f, 0.866f, 7.473f, 0.555f)
        close()
        // This subpath lies inside the outer outline, and the next subpath lies inside this one.
        // Whether either one shows as unfilled depends on its winding direction under the non-zero
        // rule described for the earlier icon.
        moveTo(10.105f, 1.973f)
        curveTo(9.769f, 2.064f, 9.448f, 2.23f, 9.22f, 2.498f)
        curveTo(8.844f, 2.936f, 8.739f, 3.533f, 8.735f, 4.093f)
        curveTo(8.728f, 4.774f, 8.804f, 5.523f, 9.277f, 6.053f)
        curveTo(9.72f, 6.541f, 10.449f, 6.58f, 11.057f, 6.471f)
        curveTo(11.701f, 6.383f, 12.292f, 5.963f, 12.555f, 5.365f)
        curveTo(12.856f, 4.678f, 12.888f, 3.869f, 12.624f, 3.166f)
        curveTo(12.234f, 2.214f, 11.09f, 1.667f, 10.105f, 1.973f)
        close()
        moveTo(11.178f, 2.871f)
        curveTo(11.352f, 2.783f, 11.578f, 2.831f, 11.696f, 2.989f)
        curveTo(11.922f, 3.285f, 11.953f, 3.683f, 11.942f, 4.043f)
        curveTo(11.937f, 4.375f, 11.741f, 4.753f, 11.377f, 4.79f)
        curveTo(11.055f, 4.764f, 10.854f, 4.45f, 10.825f, 4.152f)
        curveTo(10.744f, 3.714f, 10.762f, 3.137f, 11.178f, 2.871f)
        close()
      }.nodes, fill = SolidColor(Color.White))
    }.build()
  }
}
