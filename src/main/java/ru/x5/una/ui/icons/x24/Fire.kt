/*
 * Supplies a 24 dp vector icon as an extension property on UnaIcons.x24, built once and then
 * cached. The first read runs ImageVector.Builder with a single black, even-odd filled path made
 * of two closed subpaths and stores the result in a file-private field. Every later read returns
 * that stored instance without rebuilding. A preview composable renders the icon inside UnaThemeV2
 * so it can be viewed in the IDE.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Reads are lazy, so nothing is allocated until a caller first uses the icon; after that, callers
 * share the same ImageVector object.
 */
public val UnaIcons.x24.Fire: ImageVector
    get() {
        // A non-null cache means the vector was already built, so the early return skips all path
        // construction on repeat reads.
        if (_fire != null) {
            return _fire!!
        }
        // The default size and the viewport are both 24, so one path unit maps to one dp at the
        // default size. For example, the point (12, 23) lands 12 dp right and 23 dp down. The name
        // string is only the label recorded on the vector.
        _fire = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Fire", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The stroke is null, so the stroke width, cap, join and miter values have no visible
            // effect, and only the fill is drawn. With EvenOdd, any region enclosed by both
            // subpaths counts twice and is left unfilled. The black fill matters little on screen,
            // because Material3 Icon applies its own tint.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                    1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                // The first closed subpath is the outer outline, spanning about x 3 to 21 and y
                // 0.9 to 23. The runs of very short lineTo steps trace tight turns that a single
                // curve would round off.
                moveTo(10.6985f, 2.17684f)
                lineTo(10.6985f, 2.17716f)
                lineTo(10.6981f, 2.17924f)
                lineTo(10.696f, 2.19135f)
                lineTo(10.6869f, 2.24457f)
                curveTo(10.679f, 2.29256f, 10.6672f, 2.36499f, 10.653f, 2.4589f)
                curveTo(10.6246f, 2.64682f, 10.5862f, 2.92f, 10.5478f, 3.25464f)
                curveTo(10.4707f, 3.92632f, 10.3946f, 4.83406f, 10.3949f, 5.79123f)
                curveTo(10.3952f, 6.75582f, 10.4735f, 7.72846f, 10.6848f, 8.54668f)
                curveTo(10.9009f, 9.38329f, 11.2202f, 9.9203f, 11.5929f, 10.1947f)
                curveTo(11.6333f, 10.2244f, 11.6577f, 10.2339f, 11.6659f, 10.2366f)
                curveTo(11.6733f, 10.2391f, 11.6765f, 10.2392f, 11.6803f, 10.2391f)
                curveTo(11.6893f, 10.239f, 11.7486f, 10.2347f, 11.8686f, 10.1618f)
                curveTo(12.1322f, 10.0016f, 12.4587f, 9.65279f, 12.8011f, 9.15207f)
                curveTo(13.129f, 8.67256f, 13.4125f, 8.14228f, 13.6171f, 7.72197f)
                curveTo(13.7183f, 7.51407f, 13.7979f, 7.33802f, 13.8516f, 7.21529f)
                curveTo(13.8784f, 7.15402f, 13.8986f, 7.10631f, 13.9117f, 7.07486f)
                lineTo(13.9261f, 7.04033f)
                lineTo(13.9291f, 7.0329f)
                lineTo(13.9293f, 7.03239f)
                lineTo(13.9294f, 7.03206f)
                curveTo(14.0364f, 6.76623f, 14.2523f, 6.55906f, 14.5223f, 6.46311f)
                curveTo(14.7924f, 6.36712f, 15.0907f, 6.39167f, 15.3415f, 6.53053f)
                lineTo(14.8571f, 7.40538f)
                curveTo(15.3415f, 6.53053f, 15.3418f, 6.53069f, 15.3421f, 6.53086f)
                lineTo(15.3428f, 6.53125f)
                lineTo(15.3446f, 6.53224f)
                lineTo(15.3496f, 6.53501f)
                lineTo(15.365f, 6.5437f)
                curveTo(15.3777f, 6.5509f, 15.3952f, 6.5609f, 15.4171f, 6.57364f)
                curveTo(15.461f, 6.59913f, 15.5228f, 6.63565f, 15.6f, 6.68286f)
                curveTo(15.7542f, 6.77719f, 15.9704f, 6.9146f, 16.2282f, 7.09221f)
                curveTo(16.7418f, 7.44614f, 17.4295f, 7.96624f, 18.1211f, 8.63022f)
                curveTo(19.4727f, 9.92779f, 21.0f, 11.9311f, 21.0f, 14.4324f)
                curveTo(21.0f, 19.2158f, 16.9175f, 23.0f, 12.0f, 23.0f)
                curveTo(7.08252f, 23.0f, 3.0f, 19.2158f, 3.0f, 14.4324f)
                curveTo(3.0f, 13.1962f, 3.41345f, 11.7553f, 3.96231f, 10.3605f)
                curveTo(4.51972f, 8.94387f, 5.2561f, 7.4789f, 5.98185f, 6.1653f)
                curveTo(6.70918f, 4.84885f, 7.43511f, 3.66783f, 7.97858f, 2.81665f)
                curveTo(8.25062f, 2.39059f, 8.47767f, 2.04604f, 8.6373f, 1.80716f)
                curveTo(8.71712f, 1.6877f, 8.78014f, 1.59459f, 8.82353f, 1.53086f)
                lineTo(8.87358f, 1.45765f)
                lineTo(8.88692f, 1.43826f)
                lineTo(8.89055f, 1.43299f)
                lineTo(8.8916f, 1.43148f)
                lineTo(8.89193f, 1.431f)
                curveTo(8.89204f, 1.43084f, 8.89213f, 1.43072f, 9.71429f, 1.99997f)
                lineTo(8.89213f, 1.43072f)
                curveTo(9.15999f, 1.04385f, 9.66132f, 0.896067f, 10.0962f, 1.07578f)
                curveTo(10.531f, 1.25544f, 10.7817f, 1.71385f, 10.6985f, 2.17684f)
                close()
                // The second closed subpath lies within the bounds of the first, spanning about x
                // 5 to 19 and y 6 to 20.5. Under the even-odd rule, its interior becomes a gap
                // inside the outer shape rather than a second layer of fill.
                moveTo(14.452f, 10.281f)
                curveTo(14.7816f, 9.79891f, 15.0633f, 9.2936f, 15.2796f, 8.86976f)
                curveTo(15.7022f, 9.17157f, 16.2206f, 9.57811f, 16.736f, 10.073f)
                curveTo(17.9559f, 11.2441f, 19.0f, 12.7543f, 19.0f, 14.4324f)
                curveTo(19.0f, 17.179f, 17.182f, 19.5813f, 14.5627f, 20.5475f)
                curveTo(14.8401f, 20.0888f, 15.0f, 19.5497f, 15.0f, 18.9729f)
                curveTo(15.0f, 17.8616f, 14.1653f, 17.3833f, 13.2793f, 16.8756f)
                curveTo(12.8324f, 16.6195f, 12.3725f, 16.356f, 12.0f, 16.0f)
                curveTo(11.5123f, 15.5338f, 11.1429f, 14.0f, 11.1429f, 14.0f)
                curveTo(11.1429f, 14.0f, 9.0f, 17.3012f, 9.0f, 18.9729f)
                curveTo(9.0f, 19.5497f, 9.15987f, 20.0888f, 9.43732f, 20.5475f)
                curveTo(6.81796f, 19.5813f, 5.0f, 17.179f, 5.0f, 14.4324f)
                curveTo(5.0f, 13.5788f, 5.30083f, 12.4209f, 5.82341f, 11.0928f)
                curveTo(6.33742f, 9.78649f, 7.02962f, 8.40457f, 7.73244f, 7.13249f)
                curveTo(7.95528f, 6.72915f, 8.17827f, 6.33851f, 8.39574f, 5.9667f)
                curveTo(8.40499f, 6.96887f, 8.49302f, 8.05827f, 8.74837f, 9.04687f)
                curveTo(9.01391f, 10.0749f, 9.49685f, 11.1351f, 10.4071f, 11.8053f)
                curveTo(10.8008f, 12.0951f, 11.2479f, 12.2481f, 11.72f, 12.2387f)
                curveTo(12.1763f, 12.2297f, 12.5784f, 12.0708f, 12.9072f, 11.871f)
                curveTo(13.5413f, 11.4856f, 14.0628f, 10.8502f, 14.452f, 10.281f)
                close()
            }
        }
        .build()
        // The !! cannot fail here, because the field was assigned from build() just above.
        return _fire!!
    }

/**
 * This field is the cache backing the getter. It is null until the first read, and being private
 * to the file, only that getter assigns it.
 */
private var _fire: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    // Wrapping the preview in the theme gives Icon the theme's content color for its default tint,
    // so the preview shows the icon as it appears in themed screens.
    UnaThemeV2 {
        // A null contentDescription makes accessibility services treat the icon as decorative, so
        // nothing is announced for it.
        Icon(imageVector = UnaIcons.x24.Fire, contentDescription = null)
    }
}
