/*
 * Defines a 16 dp black icon: a ring around a disc with one 60-degree wedge removed. It is built
 * on the first read of the extension property and then served from a private cache. When the cache
 * is empty, the getter puts three subpaths into one even-odd path, stores the built vector and
 * returns it.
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

/**
 * Null until CircleProgress3 is first read; after that, every read returns this same instance.
 */
private var _circleProgress3: ImageVector? = null

val UnaIcons.x16.CircleProgress3: ImageVector
    get() = _circleProgress3 ?: ImageVector.Builder(
        name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CircleProgress3",
        defaultWidth = 16.dp,
        defaultHeight = 16.dp,
        viewportWidth = 16f,
        viewportHeight = 16f
    ).apply {
        // Even-odd filling turns the two concentric circles into a ring. Points between radius 5.5
        // and 7 cross one boundary and are filled, and points inside radius 5.5 cross two and are
        // empty. The wedge shape adds a third crossing, so it shows filled.
        path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.EvenOdd
        ) {
            moveTo(13.5f, 8.00001f)
            curveTo(13.5f, 11.0376f, 11.0376f, 13.5f, 8.0f, 13.5f)
            curveTo(4.96243f, 13.5f, 2.5f, 11.0376f, 2.5f, 8.00001f)
            curveTo(2.5f, 4.96244f, 4.96243f, 2.50001f, 8.0f, 2.50001f)
            curveTo(11.0376f, 2.50001f, 13.5f, 4.96244f, 13.5f, 8.00001f)
            close()
            moveTo(15.0f, 8.00001f)
            curveTo(15.0f, 11.866f, 11.866f, 15.0f, 8.0f, 15.0f)
            curveTo(4.13401f, 15.0f, 1.0f, 11.866f, 1.0f, 8.00001f)
            curveTo(1.0f, 4.13401f, 4.13401f, 1.00001f, 8.0f, 1.00001f)
            curveTo(11.866f, 1.00001f, 15.0f, 4.13401f, 15.0f, 8.00001f)
            close()
            // Starts the radius-4 sector on its circle. The path runs to the top (8,4), down to
            // the centre, then out to (4.5359,6), which is 8 − 4·cos30° by 8 − 4·sin30°. The
            // cut-out wedge therefore spans 60 degrees, and the arcs cover the other 300.
            moveTo(10.435f, 4.82659f)
            curveTo(9.73647f, 4.29055f, 8.88054f, 4.0f, 8.0f, 4.0f)
            verticalLineTo(8.0f)
            lineTo(4.5359f, 6.0f)
            curveTo(4.09563f, 6.76257f, 3.91929f, 7.6491f, 4.03422f, 8.52211f)
            curveTo(4.14915f, 9.39511f, 4.54894f, 10.2058f, 5.17157f, 10.8284f)
            curveTo(5.79421f, 11.4511f, 6.60489f, 11.8508f, 7.4779f, 11.9658f)
            curveTo(8.3509f, 12.0807f, 9.23743f, 11.9044f, 10.0f, 11.4641f)
            curveTo(10.7626f, 11.0238f, 11.3586f, 10.3442f, 11.6955f, 9.53073f)
            curveTo(12.0325f, 8.71722f, 12.0916f, 7.81526f, 11.8637f, 6.96472f)
            curveTo(11.6358f, 6.11419f, 11.1336f, 5.36262f, 10.435f, 4.82659f)
            close()
        }
    }.build().also { _circleProgress3 = it }
