/*
 * Defines a 16dp lightbulb-style icon as a lazily built, cached Compose ImageVector in the
 * HaloIcons.X16 set. The first read of the extension property builds the vector and stores it in a
 * file-private nullable field. Later reads return the stored instance. The image is a single
 * even-odd filled black path, clipped to the full viewport.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Read-only extension property with a custom getter, so every read goes through the cache check
 * below rather than holding a value of its own.
 */
public val HaloIcons.X16.LightbulbFlashing2: ImageVector
  get() {
    // A non-null field means the vector was already built, so it is returned without running the
    // builder again.
    if (_lightbulbFlashing2 != null) {
      return _lightbulbFlashing2!!
    }
    // Viewport and default size are both 16, so one path unit maps to one dp. For example, the
    // point (8, 8) lands at the icon's centre, 8dp in from each edge.
    _lightbulbFlashing2 = Builder(name = "Small.LightbulbFlashing2", defaultWidth = 16.dp,
        defaultHeight = 16.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
      // Clip the content to the 16x16 viewport
      group(clipPathData = PathData {
        // Traces the square (0,0) → (16,0) → (16,16) → (0,16) and closes it, so nothing drawn
        // outside the viewport is shown.
        moveTo(0.0f, 0.0f)
        horizontalLineToRelative(16.0f)
        verticalLineToRelative(16.0f)
        horizontalLineToRelative(-16.0f)
        close()
      }) {
        // stroke is null, so the stroke width, cap, join and miter values have no visible effect
        // and only the black fill is drawn. EvenOdd matters here: any region covered by an even
        // number of subpaths is left unfilled, which turns the nested subpaths below into holes.
        path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
            1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin =
            DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
          // Short capsule-shaped subpath made of two curved ends joined by straight sides. The
          // subpaths at 44, 95, 103, 111, 119 and 127 follow the same pattern around the main
          // outline.
          moveTo(5.976f, 0.445f)
          curveTo(6.376f, 0.338f, 6.787f, 0.576f, 6.894f, 0.976f)
          lineTo(7.077f, 1.659f)
          curveTo(7.185f, 2.059f, 6.947f, 2.47f, 6.547f, 2.577f)
          curveTo(6.147f, 2.685f, 5.736f, 2.447f, 5.628f, 2.047f)
          lineTo(5.445f, 1.364f)
          curveTo(5.338f, 0.964f, 5.576f, 0.553f, 5.976f, 0.445f)
          close()
          moveTo(12.149f, 2.313f)
          curveTo(12.357f, 1.954f, 12.234f, 1.495f, 11.875f, 1.288f)
          curveTo(11.516f, 1.081f, 11.058f, 1.204f, 10.851f, 1.563f)
          lineTo(10.351f, 2.429f)
          curveTo(10.143f, 2.788f, 10.266f, 3.246f, 10.625f, 3.453f)
          curveTo(10.984f, 3.66f, 11.442f, 3.538f, 11.649f, 3.179f)
          lineTo(12.149f, 2.313f)
          close()
          // Lies entirely inside the large outline that starts at 82. Under EvenOdd it is covered
          // twice, so it is cut out as a hole, and the zig-zag segments in it become its edge.
          moveTo(8.763f, 11.416f)
          curveTo(9.688f, 11.209f, 10.521f, 10.633f, 11.031f, 9.75f)
          curveTo(11.998f, 8.076f, 11.424f, 5.935f, 9.75f, 4.969f)
          curveTo(8.076f, 4.002f, 5.935f, 4.576f, 4.969f, 6.25f)
          curveTo(4.459f, 7.133f, 4.377f, 8.143f, 4.66f, 9.047f)
          curveTo(4.742f, 9.309f, 4.79f, 9.599f, 4.787f, 9.898f)
          lineTo(5.6f, 10.367f)
          lineTo(6.463f, 7.98f)
          curveTo(6.472f, 7.955f, 6.482f, 7.93f, 6.494f, 7.905f)
          curveTo(6.53f, 7.826f, 6.58f, 7.755f, 6.639f, 7.696f)
          curveTo(6.718f, 7.615f, 6.813f, 7.555f, 6.916f, 7.517f)
          curveTo(7.02f, 7.479f, 7.131f, 7.464f, 7.244f, 7.475f)
          curveTo(7.328f, 7.482f, 7.411f, 7.504f, 7.49f, 7.541f)
          curveTo(7.515f, 7.553f, 7.538f, 7.565f, 7.561f, 7.579f)
          lineTo(8.596f, 8.177f)
          curveTo(8.955f, 8.384f, 9.078f, 8.843f, 8.871f, 9.201f)
          curveTo(8.664f, 9.56f, 8.205f, 9.683f, 7.846f, 9.476f)
          lineTo(7.574f, 9.319f)
          lineTo(6.919f, 11.129f)
          lineTo(7.963f, 11.731f)
          curveTo(8.221f, 11.579f, 8.495f, 11.476f, 8.763f, 11.416f)
          close()
          // Small closed quadrilateral that also sits within the large outline, so under EvenOdd
          // it is likewise left unfilled.
          moveTo(5.612f, 12.106f)
          curveTo(5.62f, 12.111f, 5.628f, 12.116f, 5.636f, 12.12f)
          lineTo(6.924f, 12.864f)
          lineTo(6.549f, 13.513f)
          lineTo(3.951f, 12.013f)
          lineTo(4.326f, 11.364f)
          lineTo(5.612f, 12.106f)
          close()
          // Largest subpath, spanning roughly x 2.1–13.7 and y 2.3–15.3. Its area is filled except
          // where the inner subpaths overlap it.
          moveTo(9.09f, 12.88f)
          curveTo(8.783f, 12.948f, 8.505f, 13.125f, 8.348f, 13.397f)
          lineTo(7.598f, 14.696f)
          curveTo(7.322f, 15.174f, 6.71f, 15.338f, 6.232f, 15.062f)
          lineTo(2.768f, 13.062f)
          curveTo(2.29f, 12.786f, 2.126f, 12.174f, 2.402f, 11.696f)
          lineTo(3.152f, 10.397f)
          curveTo(3.309f, 10.125f, 3.323f, 9.796f, 3.229f, 9.496f)
          curveTo(2.825f, 8.208f, 2.942f, 6.761f, 3.67f, 5.5f)
          curveTo(5.051f, 3.109f, 8.109f, 2.289f, 10.5f, 3.67f)
          curveTo(12.892f, 5.051f, 13.711f, 8.109f, 12.33f, 10.5f)
          curveTo(11.602f, 11.761f, 10.407f, 12.585f, 9.09f, 12.88f)
          close()
          moveTo(2.313f, 3.85f)
          curveTo(1.954f, 3.643f, 1.495f, 3.766f, 1.288f, 4.125f)
          curveTo(1.081f, 4.484f, 1.204f, 4.942f, 1.563f, 5.15f)
          lineTo(2.429f, 5.65f)
          curveTo(2.788f, 5.857f, 3.246f, 5.734f, 3.453f, 5.375f)
          curveTo(3.66f, 5.016f, 3.538f, 4.558f, 3.179f, 4.35f)
          lineTo(2.313f, 3.85f)
          close()
          moveTo(12.547f, 10.625f)
          curveTo(12.754f, 10.266f, 13.212f, 10.143f, 13.571f, 10.351f)
          lineTo(14.437f, 10.851f)
          curveTo(14.796f, 11.058f, 14.919f, 11.516f, 14.712f, 11.875f)
          curveTo(14.505f, 12.234f, 14.046f, 12.357f, 13.687f, 12.149f)
          lineTo(12.821f, 11.649f)
          curveTo(12.462f, 11.442f, 12.34f, 10.984f, 12.547f, 10.625f)
          close()
          moveTo(15.555f, 5.976f)
          curveTo(15.662f, 6.376f, 15.424f, 6.787f, 15.024f, 6.894f)
          lineTo(14.341f, 7.077f)
          curveTo(13.941f, 7.185f, 13.53f, 6.947f, 13.423f, 6.547f)
          curveTo(13.316f, 6.147f, 13.553f, 5.736f, 13.953f, 5.628f)
          lineTo(14.636f, 5.445f)
          curveTo(15.036f, 5.338f, 15.447f, 5.576f, 15.555f, 5.976f)
          close()
          moveTo(10.805f, 14.203f)
          curveTo(10.912f, 14.603f, 10.674f, 15.014f, 10.274f, 15.122f)
          curveTo(9.874f, 15.229f, 9.463f, 14.991f, 9.356f, 14.591f)
          lineTo(9.173f, 13.908f)
          curveTo(9.065f, 13.508f, 9.303f, 13.097f, 9.703f, 12.99f)
          curveTo(10.103f, 12.882f, 10.514f, 13.12f, 10.622f, 13.52f)
          lineTo(10.805f, 14.203f)
          close()
          moveTo(1.614f, 10.122f)
          curveTo(1.214f, 10.229f, 0.803f, 9.991f, 0.695f, 9.591f)
          curveTo(0.588f, 9.191f, 0.826f, 8.78f, 1.226f, 8.673f)
          lineTo(1.909f, 8.49f)
          curveTo(2.309f, 8.382f, 2.72f, 8.62f, 2.827f, 9.02f)
          curveTo(2.935f, 9.42f, 2.697f, 9.831f, 2.297f, 9.939f)
          lineTo(1.614f, 10.122f)
          close()
        }
      }
    }
    .build()
    // The field was assigned just above, so the non-null assertion holds on this first-build path.
    return _lightbulbFlashing2!!
  }

/**
 * Backing cache for the getter. It starts null, is set once on first access, and is never reset
 * within the shown code.
 */
private var _lightbulbFlashing2: ImageVector? = null
