/*
 * Lazily builds a 16×16 dp vector icon and exposes it as an extension property on UnaIcons.x16,
 * caching the result in a private top-level variable. The first read runs the ImageVector builder
 * and stores the result. Later reads return that same instance without rebuilding. The whole image
 * is one black path whose subpaths use even-odd filling, so nested contours cut holes into the
 * shapes around them.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

public val UnaIcons.x16.SpinnerSelector: ImageVector
    get() {
        // Only the first read finds the cache empty and builds the vector. Every later read
        // returns here, so all callers share one ImageVector.
        if (_spinnerSelector != null) {
            // The `!!` is required because Kotlin does not smart-cast a mutable top-level var
            // after a null check.
            return _spinnerSelector!!
        }
        // The viewport is 16×16 units and the default size is 16×16 dp, so one path unit maps to
        // one dp. The `apply` block adds paths to the builder before `build()` produces the
        // immutable vector.
        _spinnerSelector = ImageVector.Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.SpinnerSelector", defaultWidth =
                16.0.dp, defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // Stroke is null, so the stroke width, cap, join and miter settings never draw
            // anything; only the black fill shows. With EvenOdd, a point is painted when it is
            // enclosed an odd number of times. For example, (2, 8) lies only inside the outer
            // contour and is filled, while (12, 8) lies inside both the outer contour and the
            // third contour and stays empty.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                // The first contour spans about x 2.75–10.18 and y 2.75–13.25. It sits entirely
                // inside the outer contour, so even-odd turns it into a hole and leaves a filled
                // band along the edge.
                moveTo(3.2973f, 3.99453f)
                curveTo(2.9671f, 4.98512f, 2.75f, 6.40132f, 2.75f, 8.0f)
                curveTo(2.75f, 9.59868f, 2.9671f, 11.0149f, 3.2973f, 12.0055f)
                curveTo(3.4637f, 12.5047f, 3.64532f, 12.8546f, 3.81057f, 13.0643f)
                curveTo(3.92343f, 13.2075f, 3.99223f, 13.2427f, 4.01142f, 13.25f)
                horizontalLineTo(10.1817f)
                curveTo(10.068f, 13.0127f, 9.96573f, 12.7542f, 9.87427f, 12.4798f)
                curveTo(9.46668f, 11.257f, 9.25f, 9.64618f, 9.25f, 8.0f)
                curveTo(9.25f, 6.35382f, 9.46668f, 4.74297f, 9.87427f, 3.52019f)
                curveTo(9.96573f, 3.24581f, 10.068f, 2.98729f, 10.1817f, 2.75f)
                horizontalLineTo(4.01141f)
                curveTo(3.99222f, 2.75731f, 3.92343f, 2.79254f, 3.81057f, 2.93574f)
                curveTo(3.64532f, 3.14542f, 3.4637f, 3.49531f, 3.2973f, 3.99453f)
                close()
                // The outer contour runs from 1.25 to 14.75 on both axes, with curved left and
                // right sides. Every other contour lies inside it.
                moveTo(4.0f, 14.75f)
                horizontalLineTo(12.0f)
                curveTo(12.6044f, 14.75f, 13.0609f, 14.3818f, 13.3675f, 13.9927f)
                curveTo(13.6809f, 13.5952f, 13.9302f, 13.0664f, 14.1257f, 12.4798f)
                curveTo(14.5194f, 11.2988f, 14.75f, 9.71503f, 14.75f, 8.0f)
                curveTo(14.75f, 6.28497f, 14.5194f, 4.70117f, 14.1257f, 3.52019f)
                curveTo(13.9302f, 2.93362f, 13.6809f, 2.40483f, 13.3675f, 2.00728f)
                curveTo(13.0609f, 1.61818f, 12.6044f, 1.25f, 12.0f, 1.25f)
                horizontalLineTo(4.0f)
                curveTo(3.39556f, 1.25f, 2.93909f, 1.61818f, 2.63245f, 2.00728f)
                curveTo(2.31915f, 2.40483f, 2.0698f, 2.93362f, 1.87427f, 3.52019f)
                curveTo(1.48061f, 4.70117f, 1.25f, 6.28497f, 1.25f, 8.0f)
                curveTo(1.25f, 9.71503f, 1.48061f, 11.2988f, 1.87427f, 12.4798f)
                curveTo(2.0698f, 13.0664f, 2.31915f, 13.5952f, 2.63245f, 13.9927f)
                curveTo(2.93909f, 14.3818f, 3.39556f, 14.75f, 4.0f, 14.75f)
                close()
                // The third contour spans about x 10.75–13.25 and y 2.75–13.25, to the right of
                // the first hole. Being enclosed twice, it is also left unfilled.
                moveTo(12.1894f, 2.93574f)
                curveTo(12.0939f, 2.81448f, 12.0299f, 2.77064f, 12.0009f, 2.75561f)
                curveTo(11.9724f, 2.77055f, 11.9106f, 2.81297f, 11.8189f, 2.92693f)
                curveTo(11.6552f, 3.1304f, 11.4694f, 3.47823f, 11.2973f, 3.99453f)
                curveTo(10.9547f, 5.02218f, 10.75f, 6.46358f, 10.75f, 8.0f)
                curveTo(10.75f, 9.53641f, 10.9547f, 10.9778f, 11.2973f, 12.0055f)
                curveTo(11.4694f, 12.5218f, 11.6552f, 12.8696f, 11.8189f, 13.0731f)
                curveTo(11.9106f, 13.187f, 11.9724f, 13.2294f, 12.0009f, 13.2444f)
                curveTo(12.0299f, 13.2294f, 12.0939f, 13.1855f, 12.1894f, 13.0643f)
                curveTo(12.3547f, 12.8546f, 12.5363f, 12.5047f, 12.7027f, 12.0055f)
                curveTo(13.0329f, 11.0149f, 13.25f, 9.59868f, 13.25f, 8.0f)
                curveTo(13.25f, 6.40132f, 13.0329f, 4.98512f, 12.7027f, 3.99453f)
                curveTo(12.5363f, 3.49531f, 12.3547f, 3.14542f, 12.1894f, 2.93574f)
                close()
                // This contour and the next one are each only a few thousandths of a unit across.
                // They sit at the first contour's corners near (4.01, 2.75) and (4.01, 13.25). At
                // 16 dp they cover far less than a pixel.
                moveTo(4.01694f, 2.74831f)
                curveTo(4.01695f, 2.74837f, 4.01611f, 2.74864f, 4.01442f, 2.74894f)
                curveTo(4.01609f, 2.74841f, 4.01694f, 2.74826f, 4.01694f, 2.74831f)
                close()
                moveTo(4.01694f, 13.2517f)
                curveTo(4.01694f, 13.2517f, 4.01611f, 13.2516f, 4.01446f, 13.2511f)
                curveTo(4.01612f, 13.2514f, 4.01695f, 13.2516f, 4.01694f, 13.2517f)
                close()
                // This contour spans x 4.0–8.0 and y 4.0–12.0, inside the first hole. Being
                // enclosed three times, it is painted again as a solid shape.
                moveTo(4.96613f, 11.7072f)
                curveTo(5.26432f, 11.9024f, 5.60425f, 12.0f, 5.98593f, 12.0f)
                curveTo(6.37783f, 12.0f, 6.72544f, 11.9011f, 7.02874f, 11.7034f)
                curveTo(7.33204f, 11.5057f, 7.56973f, 11.2345f, 7.74183f, 10.8897f)
                curveTo(7.91563f, 10.545f, 8.00168f, 10.1508f, 7.99998f, 9.70722f)
                curveTo(8.00168f, 9.22307f, 7.90115f, 8.82003f, 7.69838f, 8.4981f)
                curveTo(7.49732f, 8.17364f, 7.20424f, 7.97465f, 6.81915f, 7.90114f)
                verticalLineTo(7.8403f)
                curveTo(7.11223f, 7.76172f, 7.34993f, 7.57668f, 7.53225f, 7.28517f)
                curveTo(7.71627f, 6.99366f, 7.80743f, 6.62991f, 7.80573f, 6.19392f)
                curveTo(7.80743f, 5.78327f, 7.73246f, 5.41318f, 7.58081f, 5.08365f)
                curveTo(7.43086f, 4.75158f, 7.22043f, 4.48796f, 6.9495f, 4.29278f)
                curveTo(6.67858f, 4.09759f, 6.3625f, 4.0f, 6.00127f, 4.0f)
                curveTo(5.64344f, 4.0f, 5.32225f, 4.09759f, 5.03769f, 4.29278f)
                curveTo(4.75484f, 4.48542f, 4.52992f, 4.75285f, 4.36294f, 5.09506f)
                curveTo(4.19595f, 5.43726f, 4.1099f, 5.8327f, 4.10479f, 6.28137f)
                // `horizontalLineTo` keeps the current y. Here the path moves from (4.10479,
                // 6.28137) straight to (5.16549, 6.28137).
                horizontalLineTo(5.16549f)
                curveTo(5.1706f, 6.08365f, 5.21064f, 5.91128f, 5.28561f, 5.76426f)
                curveTo(5.36059f, 5.61724f, 5.46027f, 5.50444f, 5.58465f, 5.42586f)
                curveTo(5.70904f, 5.34474f, 5.84621f, 5.30418f, 5.99615f, 5.30418f)
                curveTo(6.1444f, 5.30418f, 6.27389f, 5.34601f, 6.38465f, 5.42966f)
                curveTo(6.49711f, 5.51331f, 6.58401f, 5.62991f, 6.64535f, 5.77947f)
                curveTo(6.7084f, 5.92649f, 6.73992f, 6.09759f, 6.73992f, 6.29278f)
                curveTo(6.73992f, 6.4981f, 6.70414f, 6.67807f, 6.63257f, 6.8327f)
                curveTo(6.56101f, 6.98479f, 6.46047f, 7.10393f, 6.33098f, 7.19011f)
                curveTo(6.20318f, 7.2763f, 6.05579f, 7.31939f, 5.88881f, 7.31939f)
                // These two steps draw a vertical edge at x 5.40063, from y 7.31939 down to
                // 8.52852, followed by a horizontal edge back to x 5.88881.
                horizontalLineTo(5.40063f)
                verticalLineTo(8.52852f)
                horizontalLineTo(5.88881f)
                curveTo(6.08646f, 8.52852f, 6.25686f, 8.57414f, 6.39999f, 8.6654f)
                curveTo(6.54482f, 8.75665f, 6.65557f, 8.8834f, 6.73225f, 9.04563f)
                curveTo(6.81063f, 9.20532f, 6.84982f, 9.3891f, 6.84982f, 9.59696f)
                curveTo(6.84982f, 9.80228f, 6.81319f, 9.98352f, 6.73992f, 10.1407f)
                curveTo(6.66665f, 10.2978f, 6.56527f, 10.4208f, 6.43577f, 10.5095f)
                curveTo(6.30627f, 10.5982f, 6.15718f, 10.6426f, 5.98849f, 10.6426f)
                curveTo(5.82661f, 10.6426f, 5.68093f, 10.6033f, 5.55143f, 10.5247f)
                curveTo(5.42193f, 10.4461f, 5.31799f, 10.3359f, 5.23961f, 10.1939f)
                curveTo(5.16293f, 10.0494f, 5.12119f, 9.88213f, 5.11437f, 9.69202f)
                // This jumps left to x 4.0 at the same y of 9.69202. The curves that follow close
                // the shape back at its start point (4.96613, 11.7072).
                horizontalLineTo(4.0f)
                curveTo(4.00511f, 10.1458f, 4.09286f, 10.5463f, 4.26326f, 10.8935f)
                curveTo(4.43535f, 11.2383f, 4.66964f, 11.5095f, 4.96613f, 11.7072f)
                close()
            }
        }
        .build()
        // The cache was just assigned, so this returns the freshly built instance.
        return _spinnerSelector!!
    }

/**
 * The backing cache is null until the getter first runs. It is private to this file, so only that
 * getter writes it.
 */
private var _spinnerSelector: ImageVector? = null
