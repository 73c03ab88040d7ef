/*
 * Defines a 24 by 24 dp vector icon as an extension property on UnaIcons.x24. The icon is built
 * from a single black even-odd path and cached in a file-private variable. The first read of the
 * getter constructs the ImageVector through ImageVector.Builder and stores it, and each later read
 * returns the stored instance without rebuilding. The path has four closed subpaths, and their
 * nesting under the even-odd rule decides which areas are filled and which become holes.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * This getter is the only code that assigns _spinnerSelector, so the cache changes from null to a
 * built vector once and then stays set.
 */
val UnaIcons.x24.SpinnerSelector: ImageVector
    get() {
        // Fast path after the first build: the null check on the same field is what lets the !!
        // reads here and at the return below go through.
        if (_spinnerSelector != null) {
            return _spinnerSelector!!
        }
        // The viewport and the default size are both 24, so one path unit equals one dp at default
        // size, and every coordinate below lies within 0 to 24.
        _spinnerSelector = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.SpinnerSelector",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The stroke is null and strokeLineWidth is 0, so only the fill is drawn and the cap,
            // join and miter values have no visible effect. With EvenOdd, a point is filled when
            // it lies inside an odd number of the subpaths below. For example, a point inside the
            // outer outline only has a count of 1 and is filled, while a point inside the outer
            // outline and the left oval has a count of 2 and is a hole.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // First subpath: a closed oval-like loop of cubic curves spanning x 3 to 9 and y 4
                // to 20. It lies inside the outer outline, so it becomes a hole.
                moveTo(4.08538f, 6.04218f)
                curveTo(3.43054f, 7.51558f, 3f, 9.62114f, 3f, 12f)
                curveTo(3f, 14.3789f, 3.43054f, 16.4844f, 4.08538f, 17.9578f)
                curveTo(4.41337f, 18.6958f, 4.77801f, 19.2311f, 5.1324f, 19.5683f)
                curveTo(5.48164f, 19.9007f, 5.7731f, 20f, 6f, 20f)
                curveTo(6.42742f, 20f, 7.19822f, 19.5697f, 7.91462f, 17.9578f)
                curveTo(8.59391f, 16.4294f, 9f, 14.2863f, 9f, 12f)
                curveTo(9f, 9.71375f, 8.59391f, 7.5706f, 7.91462f, 6.04218f)
                curveTo(7.19822f, 4.4303f, 6.42742f, 4f, 6f, 4f)
                curveTo(5.7731f, 4f, 5.48164f, 4.0993f, 5.1324f, 4.43166f)
                curveTo(4.77801f, 4.76892f, 4.41337f, 5.30422f, 4.08538f, 6.04218f)
                close()
                // Second subpath: a shape spanning x 9.08 to 21 and y 4 to 20. Its right side
                // mirrors the first oval, and its left edge curves inward to x 11 at y 12. That
                // leaves a filled band between it and the first subpath, at least 2 units wide at
                // y 12, and the shape itself is also a hole.
                moveTo(9.74224f, 18.7701f)
                curveTo(9.54946f, 19.2039f, 9.32763f, 19.6196f, 9.07751f, 20f)
                horizontalLineTo(18f)
                curveTo(18.2269f, 20f, 18.5184f, 19.9007f, 18.8676f, 19.5683f)
                curveTo(19.222f, 19.2311f, 19.5866f, 18.6958f, 19.9146f, 17.9578f)
                curveTo(20.5695f, 16.4844f, 21f, 14.3789f, 21f, 12f)
                curveTo(21f, 9.62114f, 20.5695f, 7.51558f, 19.9146f, 6.04218f)
                curveTo(19.5866f, 5.30422f, 19.222f, 4.76892f, 18.8676f, 4.43166f)
                curveTo(18.5184f, 4.0993f, 18.2269f, 4f, 18f, 4f)
                horizontalLineTo(9.07751f)
                curveTo(9.32763f, 4.38038f, 9.54946f, 4.79614f, 9.74224f, 5.2299f)
                curveTo(10.5632f, 7.07714f, 11f, 9.51236f, 11f, 12f)
                curveTo(11f, 14.4876f, 10.5632f, 16.9229f, 9.74224f, 18.7701f)
                close()
                // Third subpath: the outer outline spanning x 1 to 23 and y 2 to 22, with straight
                // top and bottom edges from x 6 to 18 and curved ends. Every other subpath lies
                // inside it, which is why the area between them gets a count of 1 and is filled.
                moveTo(18f, 2f)
                horizontalLineTo(6f)
                curveTo(5.12233f, 2f, 4.3615f, 2.40438f, 3.75363f, 2.98287f)
                curveTo(3.15092f, 3.55645f, 2.65364f, 4.33918f, 2.25776f, 5.2299f)
                curveTo(1.46489f, 7.01386f, 1f, 9.40829f, 1f, 12f)
                curveTo(1f, 14.5917f, 1.46489f, 16.9861f, 2.25776f, 18.7701f)
                curveTo(2.65364f, 19.6608f, 3.15092f, 20.4435f, 3.75363f, 21.0171f)
                curveTo(4.3615f, 21.5956f, 5.12233f, 22f, 6f, 22f)
                horizontalLineTo(18f)
                curveTo(18.8777f, 22f, 19.6385f, 21.5956f, 20.2464f, 21.0171f)
                curveTo(20.8491f, 20.4435f, 21.3464f, 19.6608f, 21.7422f, 18.7701f)
                curveTo(22.5351f, 16.9861f, 23f, 14.5917f, 23f, 12f)
                curveTo(23f, 9.40829f, 22.5351f, 7.01386f, 21.7422f, 5.2299f)
                curveTo(21.3464f, 4.33918f, 20.8491f, 3.55645f, 20.2464f, 2.98287f)
                curveTo(19.6385f, 2.40438f, 18.8777f, 2f, 18f, 2f)
                close()
                // Fourth subpath: a glyph inside x 13 to 19 and y 6 to 18, wholly within the
                // second subpath. Points in it lie inside three loops, an odd count, so it is
                // filled again within that hole.
                moveTo(14.4492f, 17.5608f)
                curveTo(14.8965f, 17.8536f, 15.4064f, 18f, 15.9789f, 18f)
                curveTo(16.5668f, 18f, 17.0882f, 17.8517f, 17.5431f, 17.5551f)
                curveTo(17.9981f, 17.2586f, 18.3546f, 16.8517f, 18.6127f, 16.3346f)
                curveTo(18.8734f, 15.8175f, 19.0025f, 15.2262f, 19f, 14.5608f)
                curveTo(19.0025f, 13.8346f, 18.8517f, 13.23f, 18.5476f, 12.7471f)
                curveTo(18.246f, 12.2605f, 17.8064f, 11.962f, 17.2287f, 11.8517f)
                verticalLineTo(11.7605f)
                curveTo(17.6683f, 11.6426f, 18.0249f, 11.365f, 18.2984f, 10.9278f)
                curveTo(18.5744f, 10.4905f, 18.7111f, 9.94487f, 18.7086f, 9.29087f)
                curveTo(18.7111f, 8.67491f, 18.5987f, 8.11977f, 18.3712f, 7.62547f)
                curveTo(18.1463f, 7.12738f, 17.8306f, 6.73194f, 17.4243f, 6.43916f)
                curveTo(17.0179f, 6.14639f, 16.5437f, 6f, 16.0019f, 6f)
                curveTo(15.4652f, 6f, 14.9834f, 6.14639f, 14.5565f, 6.43916f)
                curveTo(14.1323f, 6.72814f, 13.7949f, 7.12928f, 13.5444f, 7.64259f)
                curveTo(13.2939f, 8.15589f, 13.1649f, 8.74905f, 13.1572f, 9.42205f)
                horizontalLineTo(14.7482f)
                curveTo(14.7559f, 9.12548f, 14.816f, 8.86692f, 14.9284f, 8.64639f)
                curveTo(15.0409f, 8.42586f, 15.1904f, 8.25665f, 15.377f, 8.13878f)
                curveTo(15.5636f, 8.01711f, 15.7693f, 7.95627f, 15.9942f, 7.95627f)
                curveTo(16.2166f, 7.95627f, 16.4108f, 8.01901f, 16.577f, 8.14449f)
                curveTo(16.7457f, 8.26996f, 16.876f, 8.44487f, 16.968f, 8.6692f)
                curveTo(17.0626f, 8.88973f, 17.1099f, 9.14639f, 17.1099f, 9.43916f)
                curveTo(17.1099f, 9.74715f, 17.0562f, 10.0171f, 16.9489f, 10.2491f)
                curveTo(16.8415f, 10.4772f, 16.6907f, 10.6559f, 16.4965f, 10.7852f)
                curveTo(16.3048f, 10.9144f, 16.0837f, 10.9791f, 15.8332f, 10.9791f)
                horizontalLineTo(15.1009f)
                verticalLineTo(12.7928f)
                horizontalLineTo(15.8332f)
                curveTo(16.1297f, 12.7928f, 16.3853f, 12.8612f, 16.6f, 12.9981f)
                curveTo(16.8172f, 13.135f, 16.9834f, 13.3251f, 17.0984f, 13.5684f)
                curveTo(17.2159f, 13.808f, 17.2747f, 14.0837f, 17.2747f, 14.3954f)
                curveTo(17.2747f, 14.7034f, 17.2198f, 14.9753f, 17.1099f, 15.211f)
                curveTo(17f, 15.4468f, 16.8479f, 15.6312f, 16.6537f, 15.7643f)
                curveTo(16.4594f, 15.8973f, 16.2358f, 15.9639f, 15.9827f, 15.9639f)
                curveTo(15.7399f, 15.9639f, 15.5214f, 15.9049f, 15.3271f, 15.7871f)
                curveTo(15.1329f, 15.6692f, 14.977f, 15.5038f, 14.8594f, 15.2909f)
                curveTo(14.7444f, 15.0741f, 14.6818f, 14.8232f, 14.6716f, 14.538f)
                horizontalLineTo(13f)
                curveTo(13.0077f, 15.2186f, 13.1393f, 15.8194f, 13.3949f, 16.3403f)
                curveTo(13.653f, 16.8574f, 14.0045f, 17.2643f, 14.4492f, 17.5608f)
                close()
            }
        }.build()

        // Reached only after the build just above has assigned the field, so it is non-null here.
        return _spinnerSelector!!
    }

/**
 * Backing cache for the getter: null until the first access, then holding the built vector. It is
 * private to this file, and nothing shown here resets it.
 */
private var _spinnerSelector: ImageVector? = null
