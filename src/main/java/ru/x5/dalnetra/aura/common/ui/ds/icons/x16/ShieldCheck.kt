/*
 * Defines a 16-by-16 shield-with-check vector icon as an extension property on HaloIcons.X16 and
 * builds it lazily. The first read of the property creates the ImageVector and stores it in a
 * private file-level variable, and every later read returns that same stored instance. The drawing
 * is a single filled path made of three closed subpaths. The even-odd fill rule turns the second
 * subpath into a hole and fills the third subpath inside that hole.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Holds the cached vector. It stays null until the getter first runs, and after that it is never
 * reset anywhere in this file.
 */
private var _shieldCheck: ImageVector? = null

/**
 * Other code reads this as HaloIcons.X16.ShieldCheck. Each read either returns the cache or fills
 * the cache and then returns it.
 */
val HaloIcons.X16.ShieldCheck: ImageVector
    get() {
        // This early return skips rebuilding the path data after the first read, so each read
        // after the first allocates nothing new.
        if (_shieldCheck != null) {
            return _shieldCheck!!
        }
        // The viewport matches the default size, so one path unit maps to one dp at 16dp. When the
        // icon is drawn at 24dp, each unit scales by 24/16 = 1.5.
        _shieldCheck = ImageVector.Builder(
            name = "Small.ShieldCheck",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // With stroke set to null, nothing is stroked, so the stroke width, cap, join and
            // miter values have no visible effect. Only the opaque black fill is drawn.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The first subpath traces the outer outline, spanning roughly x 1.19–14.81 and y
                // 0.22–15.76. Its long chains of tiny lineTo steps near (1.25, 2.93), (8, 15.74)
                // and (14.75, 2.93) keep the corners smooth.
                moveTo(8.335f, 0.329f)
                curveTo(8.124f, 0.224f, 7.876f, 0.224f, 7.665f, 0.329f)
                curveTo(7.535f, 0.394f, 7.408f, 0.458f, 7.282f, 0.521f)
                lineTo(7.282f, 0.521f)
                curveTo(5.415f, 1.459f, 3.894f, 2.223f, 1.989f, 2.25f)
                curveTo(1.605f, 2.256f, 1.288f, 2.55f, 1.253f, 2.932f)
                lineTo(2.0f, 3.0f)
                curveTo(1.253f, 2.932f, 1.253f, 2.932f, 1.253f, 2.932f)
                lineTo(1.253f, 2.933f)
                lineTo(1.253f, 2.934f)
                lineTo(1.253f, 2.938f)
                lineTo(1.251f, 2.953f)
                lineTo(1.247f, 3.005f)
                curveTo(1.244f, 3.049f, 1.239f, 3.113f, 1.234f, 3.195f)
                curveTo(1.224f, 3.359f, 1.212f, 3.595f, 1.203f, 3.885f)
                curveTo(1.187f, 4.466f, 1.187f, 5.273f, 1.252f, 6.178f)
                curveTo(1.379f, 7.957f, 1.763f, 10.247f, 2.876f, 11.916f)
                curveTo(3.948f, 13.524f, 5.164f, 14.475f, 6.128f, 15.026f)
                curveTo(6.609f, 15.301f, 7.025f, 15.475f, 7.329f, 15.582f)
                curveTo(7.48f, 15.636f, 7.604f, 15.672f, 7.693f, 15.697f)
                curveTo(7.738f, 15.709f, 7.774f, 15.718f, 7.801f, 15.724f)
                curveTo(7.806f, 15.725f, 7.812f, 15.726f, 7.816f, 15.728f)
                curveTo(7.823f, 15.729f, 7.829f, 15.73f, 7.834f, 15.731f)
                lineTo(7.845f, 15.734f)
                lineTo(7.85f, 15.735f)
                lineTo(7.851f, 15.735f)
                lineTo(7.852f, 15.735f)
                curveTo(7.853f, 15.735f, 7.853f, 15.735f, 8.0f, 15.0f)
                lineTo(7.853f, 15.735f)
                curveTo(7.95f, 15.755f, 8.05f, 15.755f, 8.147f, 15.735f)
                lineTo(8.0f, 15.0f)
                curveTo(8.147f, 15.735f, 8.147f, 15.735f, 8.148f, 15.735f)
                lineTo(8.149f, 15.735f)
                lineTo(8.15f, 15.735f)
                lineTo(8.155f, 15.734f)
                lineTo(8.166f, 15.731f)
                curveTo(8.175f, 15.73f, 8.186f, 15.727f, 8.199f, 15.724f)
                curveTo(8.226f, 15.718f, 8.262f, 15.709f, 8.307f, 15.697f)
                curveTo(8.396f, 15.672f, 8.52f, 15.636f, 8.672f, 15.582f)
                curveTo(8.975f, 15.475f, 9.391f, 15.301f, 9.872f, 15.026f)
                curveTo(10.836f, 14.475f, 12.052f, 13.524f, 13.124f, 11.916f)
                curveTo(14.237f, 10.247f, 14.621f, 7.957f, 14.748f, 6.178f)
                curveTo(14.813f, 5.273f, 14.813f, 4.466f, 14.797f, 3.885f)
                curveTo(14.788f, 3.595f, 14.776f, 3.359f, 14.766f, 3.195f)
                curveTo(14.761f, 3.113f, 14.756f, 3.049f, 14.753f, 3.005f)
                lineTo(14.749f, 2.953f)
                lineTo(14.748f, 2.939f)
                lineTo(14.747f, 2.934f)
                lineTo(14.747f, 2.933f)
                lineTo(14.747f, 2.932f)
                curveTo(14.747f, 2.932f, 14.747f, 2.932f, 14.0f, 3.0f)
                lineTo(14.747f, 2.932f)
                curveTo(14.713f, 2.56f, 14.411f, 2.27f, 14.038f, 2.251f)
                curveTo(11.886f, 2.141f, 10.694f, 1.532f, 9.06f, 0.697f)
                lineTo(9.06f, 0.697f)
                curveTo(8.829f, 0.579f, 8.589f, 0.456f, 8.335f, 0.329f)
                close()
                // The second subpath lies inside the first one. Under EvenOdd, a point such as (4,
                // 5) crosses two boundaries, which is an even count, so it stays unfilled. The
                // area between the two outlines crosses one boundary and gets filled, which leaves
                // a band about 1.5 units wide.
                moveTo(2.703f, 3.927f)
                curveTo(2.705f, 3.851f, 2.707f, 3.779f, 2.71f, 3.711f)
                curveTo(4.656f, 3.525f, 6.281f, 2.705f, 7.898f, 1.891f)
                lineTo(7.999f, 1.84f)
                curveTo(8.123f, 1.903f, 8.245f, 1.965f, 8.366f, 2.027f)
                curveTo(9.858f, 2.793f, 11.199f, 3.481f, 13.29f, 3.697f)
                curveTo(13.292f, 3.769f, 13.295f, 3.846f, 13.297f, 3.927f)
                curveTo(13.312f, 4.471f, 13.312f, 5.227f, 13.252f, 6.072f)
                curveTo(13.129f, 7.793f, 12.763f, 9.753f, 11.876f, 11.084f)
                curveTo(10.948f, 12.476f, 9.914f, 13.275f, 9.128f, 13.724f)
                curveTo(8.734f, 13.949f, 8.4f, 14.087f, 8.172f, 14.168f)
                curveTo(8.105f, 14.191f, 8.047f, 14.21f, 8.0f, 14.224f)
                curveTo(7.953f, 14.21f, 7.895f, 14.191f, 7.828f, 14.168f)
                curveTo(7.6f, 14.087f, 7.266f, 13.949f, 6.872f, 13.724f)
                curveTo(6.086f, 13.275f, 5.052f, 12.476f, 4.124f, 11.084f)
                curveTo(3.237f, 9.753f, 2.871f, 7.793f, 2.748f, 6.072f)
                curveTo(2.688f, 5.227f, 2.688f, 4.471f, 2.703f, 3.927f)
                close()
                // The third subpath is the tick, spanning about x 5.25–11.25 and y 5.75–10.25. It
                // sits inside the hole, so its points cross three boundaries and are filled again.
                moveTo(11.03f, 7.03f)
                curveTo(11.323f, 6.737f, 11.323f, 6.263f, 11.03f, 5.97f)
                curveTo(10.738f, 5.677f, 10.263f, 5.677f, 9.97f, 5.97f)
                lineTo(7.5f, 8.439f)
                lineTo(6.53f, 7.47f)
                curveTo(6.237f, 7.177f, 5.763f, 7.177f, 5.47f, 7.47f)
                curveTo(5.177f, 7.763f, 5.177f, 8.237f, 5.47f, 8.53f)
                lineTo(6.97f, 10.03f)
                curveTo(7.263f, 10.323f, 7.737f, 10.323f, 8.03f, 10.03f)
                lineTo(11.03f, 7.03f)
                close()
            }
        }.build()

        // The non-null assertion holds because the assignment above has just set the cache.
        return _shieldCheck!!
    }
