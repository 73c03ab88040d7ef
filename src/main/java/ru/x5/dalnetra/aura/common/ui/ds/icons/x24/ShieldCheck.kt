/*
 * Defines a 24 by 24 shield-with-check icon as a Compose ImageVector, exposed as an extension
 * property on HaloIcons.X24. The getter builds the vector once, keeps it in the file-private
 * nullable field, and returns that same instance on every later read. The shape is one filled path
 * made of four subpaths: the shield's outer edge, a small piece at the bottom tip, the inner edge
 * of the shield, and the check mark. Because the path uses even-odd filling, the inner edge cuts a
 * hole in the shield and the check mark fills again inside that hole.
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
 * The property has a getter but no backing field of its own, so the cache lives in the private
 * top-level variable declared after it; callers just read the property and never call a builder.
 */
public val HaloIcons.X24.ShieldCheck: ImageVector
    get() {
        // Once the field is set it is never reset to null here, so only the first read pays for
        // parsing the path data.
        if (_ShieldCheck != null) {
            return _ShieldCheck!!
        }
        // The default size and the viewport are both 24, so one path unit equals one dp at the
        // default size. At 48 dp every coordinate is doubled, and (12, 21) is drawn at (24, 42).
        _ShieldCheck = ImageVector.Builder(
            name = "Medium.ShieldCheck",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The fill is opaque black, and stroke is null, so the stroke width, cap, join and
            // miter values that follow have no visible effect. EvenOdd is what turns the nested
            // subpaths into an outline with a hole instead of one solid blob.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outer edge starts at the top centre near (12.76, 2.35) and runs clockwise
                // down the right side to the bottom tip. Repeated points and very short lines only
                // hold the curve's shape at joins and add no visible detail.
                moveTo(12.762f, 2.352f)
                lineTo(12.762f, 2.352f)
                lineTo(12.764f, 2.354f)
                lineTo(12.774f, 2.367f)
                curveTo(12.785f, 2.379f, 12.8f, 2.397f, 12.821f, 2.42f)
                curveTo(12.863f, 2.468f, 12.927f, 2.539f, 13.007f, 2.626f)
                curveTo(13.168f, 2.801f, 13.397f, 3.04f, 13.666f, 3.296f)
                curveTo(14.229f, 3.832f, 14.873f, 4.352f, 15.402f, 4.585f)
                curveTo(15.948f, 4.825f, 16.795f, 4.944f, 17.596f, 4.989f)
                curveTo(17.979f, 5.011f, 18.322f, 5.013f, 18.568f, 5.011f)
                curveTo(18.69f, 5.01f, 18.788f, 5.007f, 18.854f, 5.005f)
                curveTo(18.887f, 5.004f, 18.912f, 5.003f, 18.928f, 5.002f)
                lineTo(18.945f, 5.002f)
                lineTo(18.948f, 5.001f)
                lineTo(18.948f, 5.001f)
                curveTo(19.465f, 4.975f, 19.916f, 5.346f, 19.99f, 5.858f)
                // The outline briefly moves in to (19, 6) and then curves back to the same edge
                // point. The left side has a matching step at (5, 6).
                lineTo(19.0f, 6.0f)
                curveTo(19.99f, 5.858f, 19.99f, 5.858f, 19.99f, 5.859f)
                lineTo(19.99f, 5.859f)
                lineTo(19.99f, 5.861f)
                lineTo(19.991f, 5.867f)
                lineTo(19.994f, 5.886f)
                curveTo(19.996f, 5.902f, 19.999f, 5.924f, 20.003f, 5.953f)
                curveTo(20.01f, 6.01f, 20.02f, 6.092f, 20.031f, 6.197f)
                curveTo(20.053f, 6.406f, 20.082f, 6.706f, 20.106f, 7.077f)
                curveTo(20.154f, 7.818f, 20.185f, 8.85f, 20.119f, 10.018f)
                curveTo(19.99f, 12.318f, 19.474f, 15.303f, 17.808f, 17.589f)
                curveTo(16.662f, 19.162f, 15.31f, 20.241f, 14.252f, 20.926f)
                curveTo(13.721f, 21.27f, 13.258f, 21.517f, 12.924f, 21.681f)
                curveTo(12.757f, 21.763f, 12.621f, 21.824f, 12.524f, 21.865f)
                curveTo(12.476f, 21.886f, 12.437f, 21.902f, 12.408f, 21.914f)
                lineTo(12.374f, 21.927f)
                lineTo(12.363f, 21.932f)
                lineTo(12.359f, 21.933f)
                lineTo(12.358f, 21.934f)
                lineTo(12.357f, 21.934f)
                // At the bottom the outline curves up to (12, 21) and back down instead of meeting
                // at the tip, which leaves a small notch that the second subpath fills.
                curveTo(12.357f, 21.934f, 12.357f, 21.934f, 12.0f, 21.0f)
                curveTo(11.643f, 21.934f, 11.643f, 21.934f, 11.643f, 21.934f)
                lineTo(11.642f, 21.934f)
                lineTo(11.641f, 21.933f)
                lineTo(11.637f, 21.932f)
                lineTo(11.626f, 21.927f)
                lineTo(11.591f, 21.914f)
                curveTo(11.563f, 21.902f, 11.524f, 21.886f, 11.476f, 21.865f)
                curveTo(11.379f, 21.824f, 11.243f, 21.763f, 11.076f, 21.681f)
                curveTo(10.742f, 21.517f, 10.279f, 21.27f, 9.748f, 20.926f)
                curveTo(8.69f, 20.241f, 7.338f, 19.162f, 6.192f, 17.589f)
                curveTo(4.526f, 15.303f, 4.01f, 12.318f, 3.881f, 10.018f)
                curveTo(3.815f, 8.85f, 3.846f, 7.818f, 3.894f, 7.077f)
                curveTo(3.918f, 6.706f, 3.947f, 6.406f, 3.969f, 6.197f)
                curveTo(3.98f, 6.092f, 3.99f, 6.01f, 3.998f, 5.953f)
                curveTo(4.001f, 5.924f, 4.004f, 5.902f, 4.006f, 5.886f)
                lineTo(4.009f, 5.867f)
                lineTo(4.01f, 5.861f)
                lineTo(4.01f, 5.859f)
                lineTo(4.01f, 5.859f)
                curveTo(4.01f, 5.858f, 4.01f, 5.858f, 5.0f, 6.0f)
                lineTo(4.01f, 5.858f)
                curveTo(4.08f, 5.369f, 4.498f, 5.004f, 4.992f, 5.0f)
                lineTo(4.992f, 5.0f)
                lineTo(4.992f, 5.0f)
                lineTo(4.992f, 5.0f)
                lineTo(4.992f, 5.0f)
                lineTo(4.995f, 5.0f)
                lineTo(5.01f, 5.0f)
                lineTo(5.075f, 4.999f)
                curveTo(5.132f, 4.997f, 5.218f, 4.995f, 5.325f, 4.991f)
                curveTo(5.539f, 4.982f, 5.838f, 4.966f, 6.175f, 4.935f)
                curveTo(6.873f, 4.872f, 7.636f, 4.755f, 8.15f, 4.563f)
                curveTo(8.775f, 4.33f, 9.544f, 3.795f, 10.209f, 3.254f)
                curveTo(10.529f, 2.994f, 10.804f, 2.75f, 10.998f, 2.572f)
                curveTo(11.095f, 2.483f, 11.171f, 2.411f, 11.222f, 2.361f)
                curveTo(11.248f, 2.337f, 11.267f, 2.318f, 11.279f, 2.306f)
                lineTo(11.293f, 2.293f)
                lineTo(11.295f, 2.29f)
                lineTo(11.295f, 2.29f)
                lineTo(11.296f, 2.29f)
                // These two curves close the outer edge over the top centre. They pass through
                // about (12.04, 2.0), the highest point of the icon.
                curveTo(11.493f, 2.094f, 11.764f, 1.989f, 12.042f, 2.001f)
                curveTo(12.32f, 2.013f, 12.581f, 2.14f, 12.762f, 2.352f)
                lineTo(12.762f, 2.352f)
                lineTo(12.762f, 2.352f)
                close()
                // This closed wedge from (12, 21) down to the rounded tip at y 21.934 fills the
                // notch left by the outer edge, so the bottom point stays solid.
                moveTo(12.0f, 21.0f)
                lineTo(12.357f, 21.934f)
                curveTo(12.127f, 22.022f, 11.873f, 22.022f, 11.643f, 21.934f)
                lineTo(12.0f, 21.0f)
                close()
                // The inner edge follows the outer one about 2 units inward, with its lowest point
                // at (12, 19.906). Under even-odd it is counted twice, so it shows as empty, and
                // the gap between the two edges becomes the visible shield border.
                moveTo(17.485f, 6.986f)
                curveTo(17.703f, 6.998f, 17.91f, 7.005f, 18.096f, 7.009f)
                curveTo(18.101f, 7.072f, 18.105f, 7.138f, 18.11f, 7.206f)
                curveTo(18.154f, 7.887f, 18.183f, 8.836f, 18.123f, 9.905f)
                curveTo(18.0f, 12.078f, 17.516f, 14.594f, 16.192f, 16.411f)
                curveTo(15.227f, 17.735f, 14.079f, 18.656f, 13.165f, 19.247f)
                curveTo(12.71f, 19.541f, 12.318f, 19.75f, 12.045f, 19.884f)
                lineTo(12.0f, 19.906f)
                lineTo(11.955f, 19.884f)
                curveTo(11.682f, 19.75f, 11.29f, 19.541f, 10.835f, 19.247f)
                curveTo(9.921f, 18.656f, 8.773f, 17.735f, 7.808f, 16.411f)
                curveTo(6.484f, 14.594f, 6.0f, 12.078f, 5.877f, 9.905f)
                curveTo(5.817f, 8.836f, 5.846f, 7.887f, 5.89f, 7.206f)
                curveTo(5.896f, 7.12f, 5.901f, 7.039f, 5.907f, 6.962f)
                curveTo(6.046f, 6.953f, 6.197f, 6.941f, 6.355f, 6.927f)
                curveTo(7.083f, 6.861f, 8.071f, 6.728f, 8.85f, 6.437f)
                curveTo(9.798f, 6.083f, 10.779f, 5.368f, 11.471f, 4.806f)
                curveTo(11.642f, 4.666f, 11.801f, 4.532f, 11.944f, 4.408f)
                curveTo(12.05f, 4.514f, 12.164f, 4.627f, 12.287f, 4.744f)
                curveTo(12.875f, 5.305f, 13.731f, 6.034f, 14.597f, 6.415f)
                curveTo(15.493f, 6.809f, 16.646f, 6.939f, 17.485f, 6.986f)
                close()
                // The check mark lies inside the hollow area, so even-odd fills it again. It
                // starts at the right-hand arm near (15.35, 10.53), with rounded ends made by
                // curves around (15.03, 9.15) and (9.29, 11.29).
                moveTo(15.348f, 10.53f)
                curveTo(15.641f, 10.062f, 15.498f, 9.445f, 15.03f, 9.152f)
                curveTo(14.562f, 8.859f, 13.945f, 9.002f, 13.652f, 9.47f)
                // The long stroke ends at (11.818, 12.404), and the short stroke runs back up-left
                // to (10.707, 11.293).
                lineTo(11.818f, 12.404f)
                lineTo(10.707f, 11.293f)
                curveTo(10.317f, 10.902f, 9.683f, 10.902f, 9.293f, 11.293f)
                curveTo(8.902f, 11.683f, 8.902f, 12.317f, 9.293f, 12.707f)
                // The lowest corner of the check is rounded by curves through about (12.11, 14.99)
                // before the shape returns to its start.
                lineTo(11.293f, 14.707f)
                curveTo(11.508f, 14.923f, 11.81f, 15.028f, 12.113f, 14.994f)
                curveTo(12.416f, 14.959f, 12.686f, 14.788f, 12.848f, 14.53f)
                lineTo(15.348f, 10.53f)
                close()
            }
        }.build()
        // The double bang cannot fail at this point, because the field was assigned from build()
        // on the line above.
        return _ShieldCheck!!
    }

// Cached instance, built on first access
private var _ShieldCheck: ImageVector? = null
