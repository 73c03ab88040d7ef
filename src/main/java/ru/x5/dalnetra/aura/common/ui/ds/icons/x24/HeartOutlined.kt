/*
 * Supplies a 24 dp heart outline as an ImageVector extension on HaloIcons.X24, built on the first
 * read and served from a cached field after that. The getter builds the vector once through
 * ImageVector.Builder, stores it in the private nullable field at the bottom, and returns that
 * field. The icon is one black path with two closed subpaths: the outer heart contour and a
 * smaller inset copy. The even-odd fill rule leaves the area inside both contours unpainted, so
 * only a band about 2 units wide is drawn.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X24.HeartOutlined: ImageVector
    get() {
        if (_HeartOutlined == null) {
            // The viewport matches the default size, 24 by 24, so one path unit is one dp at
            // default size; every coordinate below lies between 2 and 22.
            _HeartOutlined = Builder(name = "Medium.HeartOutlined", defaultWidth = 24.0.dp, defaultHeight =
                    24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
                // The fill is opaque black and the stroke is null, so the stroke width, cap, join
                // and miter values have no visible effect and the shape comes entirely from the
                // fill.
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = EvenOdd) {
                    // The outer contour starts on the right lobe and runs clockwise down to the
                    // tip at (12, 21). It then goes round the left lobe and back through the top
                    // notch at (12, 4.917).
                    moveTo(14.06f, 3.446f)
                    curveTo(14.758f, 3.152f, 15.506f, 3.0f, 16.262f, 3.0f)
                    curveTo(17.018f, 3.0f, 17.767f, 3.152f, 18.464f, 3.446f)
                    curveTo(19.162f, 3.741f, 19.794f, 4.172f, 20.326f, 4.714f)
                    curveTo(20.858f, 5.256f, 21.279f, 5.898f, 21.566f, 6.604f)
                    curveTo(21.853f, 7.31f, 22.0f, 8.066f, 22.0f, 8.828f)
                    curveTo(22.0f, 9.591f, 21.853f, 10.347f, 21.566f, 11.053f)
                    curveTo(21.279f, 11.758f, 20.858f, 12.401f, 20.326f, 12.943f)
                    // This curve's control points and end point all equal the current point, so it
                    // adds no visible segment; the same zero-length curve appears again just
                    // before the notch closes.
                    curveTo(20.326f, 12.943f, 20.326f, 12.943f, 20.326f, 12.943f)
                    lineTo(19.413f, 13.873f)
                    lineTo(12.714f, 20.7f)
                    curveTo(12.526f, 20.892f, 12.268f, 21.0f, 12.0f, 21.0f)
                    curveTo(11.731f, 21.0f, 11.474f, 20.892f, 11.286f, 20.7f)
                    lineTo(4.587f, 13.873f)
                    lineTo(3.674f, 12.943f)
                    curveTo(2.6f, 11.848f, 2.0f, 10.368f, 2.0f, 8.828f)
                    curveTo(2.0f, 7.289f, 2.6f, 5.808f, 3.674f, 4.714f)
                    curveTo(4.748f, 3.619f, 6.209f, 3.0f, 7.737f, 3.0f)
                    curveTo(9.265f, 3.0f, 10.726f, 3.619f, 11.801f, 4.714f)
                    lineTo(12.0f, 4.917f)
                    lineTo(12.199f, 4.714f)
                    curveTo(12.199f, 4.714f, 12.199f, 4.714f, 12.199f, 4.714f)
                    curveTo(12.731f, 4.172f, 13.363f, 3.741f, 14.06f, 3.446f)
                    close()
                    // The inner contour is inset about 2 units: at y = 8.828 the outer edge is x =
                    // 22 and the inner is x = 20, and the tips sit at y = 21 and 18.572. The short
                    // step to (19.611, 5.415) is traced out and back, so it encloses no area.
                    moveTo(19.611f, 5.415f)
                    lineTo(18.898f, 6.115f)
                    curveTo(18.55f, 5.76f, 18.138f, 5.48f, 17.686f, 5.289f)
                    curveTo(17.234f, 5.098f, 16.75f, 5.0f, 16.262f, 5.0f)
                    curveTo(15.774f, 5.0f, 15.29f, 5.098f, 14.838f, 5.289f)
                    curveTo(14.386f, 5.48f, 13.974f, 5.76f, 13.627f, 6.115f)
                    lineTo(13.626f, 6.115f)
                    lineTo(12.714f, 7.045f)
                    curveTo(12.526f, 7.237f, 12.268f, 7.345f, 12.0f, 7.345f)
                    curveTo(11.731f, 7.345f, 11.474f, 7.237f, 11.286f, 7.045f)
                    lineTo(10.373f, 6.115f)
                    curveTo(9.671f, 5.399f, 8.722f, 5.0f, 7.737f, 5.0f)
                    curveTo(6.752f, 5.0f, 5.804f, 5.399f, 5.101f, 6.115f)
                    curveTo(4.398f, 6.831f, 4.0f, 7.807f, 4.0f, 8.828f)
                    curveTo(4.0f, 9.85f, 4.398f, 10.825f, 5.101f, 11.542f)
                    lineTo(6.014f, 12.472f)
                    lineTo(12.0f, 18.572f)
                    lineTo(17.986f, 12.472f)
                    lineTo(18.898f, 11.542f)
                    lineTo(18.898f, 11.542f)
                    curveTo(19.247f, 11.187f, 19.524f, 10.765f, 19.713f, 10.299f)
                    curveTo(19.902f, 9.834f, 20.0f, 9.334f, 20.0f, 8.828f)
                    curveTo(20.0f, 8.323f, 19.902f, 7.823f, 19.713f, 7.357f)
                    curveTo(19.524f, 6.892f, 19.247f, 6.47f, 18.898f, 6.115f)
                    lineTo(19.611f, 5.415f)
                    close()
                }
            }
            .build()

        }
        // The field cannot be null here, because the branch above assigns it whenever it was null.
        return _HeartOutlined!!
    }

/**
 * Starts null and is set by the first read of the getter, so later reads reuse the built vector
 * without rebuilding the path.
 */
private var _HeartOutlined: ImageVector? = null
