/*
 * Defines a 24 by 24 dp outlined shield icon with a check mark as a lazily built, cached vector on
 * HaloIcons.X24. The first read of ShieldCheckStroke builds the ImageVector from one black
 * even-odd path with three subpaths: the outer shield outline, an inner outline that hollows it
 * into a band, and a check mark inside the hollow. The result is stored in a file-private
 * variable, and later reads return that stored instance.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Cache for the built icon. It stays null until the getter first runs and then holds the vector it
 * returns.
 */
private var _ShieldCheckStroke: ImageVector? = null

/**
 * Viewport and default size are both 24, so one path unit maps to one dp at the default size.
 */
val HaloIcons.X24.ShieldCheckStroke: ImageVector
  get() {
    // After the first build, reads return the cached vector without running the builder again.
    if (_ShieldCheckStroke != null) return _ShieldCheckStroke!!
    // The name is only a label on the vector. Drawing depends on the viewport and path data below.
    _ShieldCheckStroke = ImageVector.Builder(
      name = "Medium.ShieldCheckStroke",
      defaultWidth = 24.0.dp,
      defaultHeight = 24.0.dp,
      viewportWidth = 24.0f,
      viewportHeight = 24.0f
    ).apply {
      // The stroke is null, so the stroke width, cap, join and miter settings have no visible
      // effect. EvenOdd lets the three subpaths alternate between filled and empty where they
      // nest.
      path(
        fill = SolidColor(Color(0xFF000000)),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 0.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4.0f,
        pathFillType = PathFillType.EvenOdd
      ) {
        // Outer outline, starting at the top point near (12.76, 2.35). It runs left to the
        // top-left shoulder near (4.99, 5), down the left side to the bottom tip near y 21.96,
        // then up the right side. Repeated lineTo calls to the same point add zero-length segments
        // and leave the shape unchanged.
        moveTo(12.762f, 2.352f)
        lineTo(12.762f, 2.352f)
        lineTo(12.762f, 2.352f)
        lineTo(12.762f, 2.352f)
        curveTo(12.581f, 2.14f, 12.32f, 2.013f, 12.042f, 2.001f)
        curveTo(11.764f, 1.989f, 11.493f, 2.094f, 11.296f, 2.29f)
        lineTo(11.295f, 2.29f)
        lineTo(11.295f, 2.29f)
        lineTo(11.293f, 2.293f)
        lineTo(11.279f, 2.306f)
        curveTo(11.267f, 2.318f, 11.248f, 2.337f, 11.222f, 2.361f)
        curveTo(11.171f, 2.411f, 11.095f, 2.483f, 10.998f, 2.572f)
        curveTo(10.804f, 2.75f, 10.529f, 2.994f, 10.209f, 3.254f)
        curveTo(9.544f, 3.795f, 8.775f, 4.33f, 8.15f, 4.563f)
        curveTo(7.636f, 4.755f, 6.873f, 4.872f, 6.175f, 4.935f)
        curveTo(5.838f, 4.966f, 5.539f, 4.982f, 5.325f, 4.991f)
        curveTo(5.218f, 4.995f, 5.132f, 4.997f, 5.075f, 4.999f)
        lineTo(5.01f, 5.0f)
        lineTo(4.995f, 5.0f)
        lineTo(4.992f, 5.0f)
        horizontalLineTo(4.992f)
        lineTo(4.992f, 5.0f)
        horizontalLineTo(4.992f)
        lineTo(4.992f, 5.0f)
        curveTo(4.498f, 5.004f, 4.08f, 5.369f, 4.01f, 5.858f)
        // Goes out to (5, 6) and straight back to (4.01, 5.858). The spur encloses no area, so the
        // fill is unchanged. The same pattern recurs at the bottom tip toward (12, 21) and at the
        // right shoulder toward (19, 6).
        lineTo(5.0f, 6.0f)
        curveTo(4.01f, 5.858f, 4.01f, 5.858f, 4.01f, 5.859f)
        lineTo(4.01f, 5.859f)
        lineTo(4.01f, 5.861f)
        lineTo(4.009f, 5.867f)
        lineTo(4.006f, 5.886f)
        curveTo(4.004f, 5.902f, 4.001f, 5.924f, 3.998f, 5.953f)
        curveTo(3.99f, 6.01f, 3.98f, 6.092f, 3.969f, 6.197f)
        curveTo(3.947f, 6.406f, 3.918f, 6.706f, 3.894f, 7.077f)
        curveTo(3.846f, 7.818f, 3.815f, 8.85f, 3.881f, 10.018f)
        curveTo(4.01f, 12.318f, 4.526f, 15.303f, 6.192f, 17.589f)
        curveTo(7.338f, 19.162f, 8.69f, 20.241f, 9.748f, 20.926f)
        curveTo(10.279f, 21.27f, 10.742f, 21.517f, 11.076f, 21.681f)
        curveTo(11.243f, 21.763f, 11.379f, 21.824f, 11.476f, 21.865f)
        curveTo(11.524f, 21.886f, 11.563f, 21.902f, 11.591f, 21.914f)
        lineTo(11.626f, 21.927f)
        lineTo(11.637f, 21.932f)
        lineTo(11.641f, 21.933f)
        lineTo(11.642f, 21.934f)
        lineTo(11.643f, 21.934f)
        curveTo(11.643f, 21.934f, 11.643f, 21.934f, 12.0f, 21.0f)
        lineTo(11.643f, 21.934f)
        // Rounds the bottom tip of the shield. The curve runs from x 11.643 to 12.357 and its
        // control points reach y 22.022, so it is symmetric about x = 12.
        curveTo(11.873f, 22.022f, 12.127f, 22.022f, 12.357f, 21.934f)
        lineTo(12.0f, 21.0f)
        curveTo(12.357f, 21.934f, 12.357f, 21.934f, 12.357f, 21.934f)
        lineTo(12.358f, 21.934f)
        lineTo(12.359f, 21.933f)
        lineTo(12.363f, 21.932f)
        lineTo(12.374f, 21.927f)
        lineTo(12.408f, 21.914f)
        curveTo(12.437f, 21.902f, 12.476f, 21.886f, 12.524f, 21.865f)
        curveTo(12.621f, 21.824f, 12.757f, 21.763f, 12.924f, 21.681f)
        curveTo(13.258f, 21.517f, 13.721f, 21.27f, 14.252f, 20.926f)
        curveTo(15.31f, 20.241f, 16.662f, 19.162f, 17.808f, 17.589f)
        curveTo(19.474f, 15.303f, 19.99f, 12.318f, 20.119f, 10.018f)
        curveTo(20.185f, 8.85f, 20.154f, 7.818f, 20.106f, 7.077f)
        curveTo(20.082f, 6.706f, 20.053f, 6.406f, 20.031f, 6.197f)
        curveTo(20.02f, 6.092f, 20.01f, 6.01f, 20.003f, 5.953f)
        curveTo(19.999f, 5.924f, 19.996f, 5.902f, 19.994f, 5.886f)
        lineTo(19.991f, 5.867f)
        lineTo(19.99f, 5.861f)
        lineTo(19.99f, 5.859f)
        lineTo(19.99f, 5.859f)
        curveTo(19.99f, 5.858f, 19.99f, 5.858f, 19.0f, 6.0f)
        lineTo(19.99f, 5.858f)
        // Top-right shoulder, mirroring the left one near (4.99, 5) about x = 12. From here the
        // outline curves back up to the starting point.
        curveTo(19.916f, 5.346f, 19.465f, 4.975f, 18.948f, 5.001f)
        lineTo(18.948f, 5.001f)
        lineTo(18.945f, 5.002f)
        lineTo(18.928f, 5.002f)
        curveTo(18.912f, 5.003f, 18.887f, 5.004f, 18.854f, 5.005f)
        curveTo(18.788f, 5.007f, 18.69f, 5.01f, 18.568f, 5.011f)
        curveTo(18.322f, 5.013f, 17.979f, 5.011f, 17.596f, 4.989f)
        curveTo(16.795f, 4.944f, 15.948f, 4.825f, 15.402f, 4.585f)
        curveTo(14.873f, 4.352f, 14.229f, 3.832f, 13.666f, 3.296f)
        curveTo(13.397f, 3.04f, 13.168f, 2.801f, 13.007f, 2.626f)
        curveTo(12.927f, 2.539f, 12.863f, 2.468f, 12.821f, 2.42f)
        curveTo(12.8f, 2.397f, 12.785f, 2.379f, 12.774f, 2.367f)
        lineTo(12.764f, 2.354f)
        lineTo(12.762f, 2.352f)
        // Closes the shield. The inner outline and the check mark that follow are separate
        // subpaths, each starting from its own moveTo.
        close()
        // Inner outline, about 2 units inside the outer one. Under even-odd it cuts out the
        // hollow, leaving a band, and the check inside the hollow is filled again.
        moveTo(18.096f, 7.009f)
        curveTo(17.91f, 7.005f, 17.703f, 6.998f, 17.485f, 6.986f)
        curveTo(16.646f, 6.939f, 15.493f, 6.809f, 14.597f, 6.415f)
        curveTo(13.731f, 6.034f, 12.875f, 5.305f, 12.287f, 4.744f)
        curveTo(12.164f, 4.627f, 12.05f, 4.514f, 11.944f, 4.408f)
        curveTo(11.801f, 4.532f, 11.642f, 4.666f, 11.471f, 4.806f)
        curveTo(10.779f, 5.368f, 9.798f, 6.083f, 8.85f, 6.437f)
        curveTo(8.071f, 6.728f, 7.083f, 6.861f, 6.355f, 6.927f)
        curveTo(6.197f, 6.941f, 6.046f, 6.953f, 5.907f, 6.962f)
        curveTo(5.901f, 7.039f, 5.896f, 7.12f, 5.89f, 7.206f)
        curveTo(5.846f, 7.887f, 5.817f, 8.836f, 5.877f, 9.905f)
        curveTo(6.0f, 12.078f, 6.484f, 14.594f, 7.808f, 16.411f)
        curveTo(8.773f, 17.735f, 9.921f, 18.656f, 10.835f, 19.247f)
        curveTo(11.29f, 19.541f, 11.682f, 19.75f, 11.955f, 19.884f)
        // Inner bottom tip at (12, 19.906). It sits about 2 units above the outer tip, so the band
        // keeps roughly the same width at the bottom.
        curveTo(11.97f, 19.892f, 11.985f, 19.899f, 12.0f, 19.906f)
        curveTo(12.015f, 19.899f, 12.03f, 19.892f, 12.045f, 19.884f)
        curveTo(12.318f, 19.75f, 12.71f, 19.541f, 13.165f, 19.247f)
        curveTo(14.079f, 18.656f, 15.227f, 17.735f, 16.192f, 16.411f)
        curveTo(17.516f, 14.594f, 18.0f, 12.078f, 18.123f, 9.905f)
        curveTo(18.183f, 8.836f, 18.154f, 7.887f, 18.11f, 7.206f)
        curveTo(18.105f, 7.138f, 18.101f, 7.072f, 18.096f, 7.009f)
        close()
        // Check mark drawn as a filled outline. Start (15.707, 10.707) and (14.293, 9.293) differ
        // by (1.414, 1.414), so each arm is 2 units wide. The semicircular caps are centred on
        // (15, 10) and (9, 12).
        moveTo(15.707f, 10.707f)
        curveTo(16.098f, 10.317f, 16.098f, 9.683f, 15.707f, 9.293f)
        curveTo(15.317f, 8.902f, 14.683f, 8.902f, 14.293f, 9.293f)
        // Inner corner of the check. It sits at y 12.586, which is 14 minus 1.414, the vertical
        // offset of a 1-unit half-width on a 45° edge.
        lineTo(11.0f, 12.586f)
        lineTo(9.707f, 11.293f)
        curveTo(9.317f, 10.902f, 8.683f, 10.902f, 8.293f, 11.293f)
        curveTo(7.902f, 11.683f, 7.902f, 12.317f, 8.293f, 12.707f)
        // Outer corner of the check, rounded by the curve that follows around the centre point
        // (11, 14).
        lineTo(10.293f, 14.707f)
        curveTo(10.683f, 15.098f, 11.317f, 15.098f, 11.707f, 14.707f)
        lineTo(15.707f, 10.707f)
        // The check lies wholly inside the inner outline, so under EvenOdd it is filled again
        // within the hollow.
        close()
      }
    }.build()
    // Not null here, because the assignment above has just stored the built vector.
    return _ShieldCheckStroke!!
  }
