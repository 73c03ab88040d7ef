/*
 * Builds the 24 by 24 outline icon of a price tag with a down-right arrow and exposes it as an
 * extension property on HaloIcons.X24. The getter returns the private backing field when it is
 * set. Otherwise it runs the ImageVector builder once, stores the result and returns that same
 * instance on later reads. One path holds three subpaths: an open tag band, a round hole and the
 * arrow.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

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
 * Цена снижена
 */
val HaloIcons.X24.PriceTagDown: ImageVector
    get() {
        // The !! is needed because a mutable top-level var cannot be smart-cast after the null
        // check.
        if (_priceTagDown != null) {
            return _priceTagDown!!
        }
        // The 24 dp default size matches the 24-unit viewport, so one path unit draws as one dp.
        _priceTagDown = ImageVector.Builder(
            name = "Medium.PriceTagDown", defaultWidth = 24.dp, defaultHeight =
            24.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // The fill is opaque black with no stroke, so only the filled contours give the shape.
            path(
                fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null,
                strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin =
                DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd
            ) {
                // The tag band is one closed contour: the outer edge, then back along an inner
                // edge 2 units in (x 21.385 versus 19.385). It opens between rounded ends near
                // (17.9, 14.2) and (13.0, 19.2), where the arrow shaft passes.
                moveTo(18.385f, 2.243f)
                curveTo(20.042f, 2.243f, 21.385f, 3.586f, 21.385f, 5.243f)
                lineTo(21.385f, 10.899f)
                curveTo(21.385f, 11.695f, 21.069f, 12.458f, 20.506f, 13.021f)
                lineTo(18.617f, 14.91f)
                curveTo(18.227f, 15.3f, 17.593f, 15.3f, 17.203f, 14.91f)
                curveTo(16.812f, 14.519f, 16.812f, 13.886f, 17.203f, 13.496f)
                lineTo(19.092f, 11.607f)
                curveTo(19.279f, 11.419f, 19.385f, 11.165f, 19.385f, 10.899f)
                verticalLineTo(5.243f)
                curveTo(19.385f, 4.69f, 18.937f, 4.243f, 18.385f, 4.243f)
                horizontalLineTo(12.728f)
                curveTo(12.463f, 4.243f, 12.208f, 4.348f, 12.021f, 4.536f)
                lineTo(4.121f, 12.435f)
                curveTo(3.731f, 12.826f, 3.731f, 13.459f, 4.121f, 13.849f)
                lineTo(9.778f, 19.506f)
                curveTo(10.169f, 19.897f, 10.802f, 19.897f, 11.193f, 19.506f)
                lineTo(12.253f, 18.445f)
                curveTo(12.644f, 18.055f, 13.277f, 18.055f, 13.667f, 18.445f)
                curveTo(14.058f, 18.836f, 14.058f, 19.469f, 13.667f, 19.86f)
                lineTo(12.607f, 20.92f)
                curveTo(11.435f, 22.092f, 9.536f, 22.092f, 8.364f, 20.92f)
                lineTo(2.707f, 15.264f)
                curveTo(1.536f, 14.092f, 1.536f, 12.192f, 2.707f, 11.021f)
                lineTo(10.607f, 3.121f)
                curveTo(11.169f, 2.559f, 11.932f, 2.243f, 12.728f, 2.243f)
                horizontalLineTo(18.385f)
                close()
                // This is a circle of radius 1 centred at (16.849, 6.778). Each point is 0.707 off
                // on both axes, and √(0.707² + 0.707²) ≈ 1.
                moveTo(17.556f, 7.485f)
                curveTo(17.166f, 7.876f, 16.533f, 7.876f, 16.142f, 7.485f)
                curveTo(15.752f, 7.095f, 15.752f, 6.462f, 16.142f, 6.071f)
                curveTo(16.533f, 5.681f, 17.166f, 5.681f, 17.556f, 6.071f)
                curveTo(17.947f, 6.462f, 17.947f, 7.095f, 17.556f, 7.485f)
                close()
                // The arrow shaft is 2 units wide and runs from a round start of radius 1 at (12,
                // 13) to a corner rounded at (22, 22). Its 2-unit arms reach x = 15 and y = 16.
                moveTo(12.707f, 12.293f)
                curveTo(12.317f, 11.902f, 11.683f, 11.902f, 11.293f, 12.293f)
                curveTo(10.902f, 12.683f, 10.902f, 13.317f, 11.293f, 13.707f)
                lineTo(18.586f, 21.0f)
                horizontalLineTo(15.0f)
                curveTo(14.448f, 21.0f, 14.0f, 21.448f, 14.0f, 22.0f)
                curveTo(14.0f, 22.552f, 14.448f, 23.0f, 15.0f, 23.0f)
                horizontalLineTo(21.0f)
                curveTo(21.552f, 23.0f, 22.0f, 22.552f, 22.0f, 22.0f)
                verticalLineTo(16.0f)
                curveTo(22.0f, 15.448f, 21.552f, 15.0f, 21.0f, 15.0f)
                curveTo(20.448f, 15.0f, 20.0f, 15.448f, 20.0f, 16.0f)
                verticalLineTo(19.586f)
                lineTo(12.707f, 12.293f)
                close()
            }
        }
            .build()
        return _priceTagDown!!
    }

/**
 * This is the backing cache for the getter above, which is its only writer. The suppression
 * silences the naming check on the leading underscore.
 */
@Suppress("ObjectPropertyName")
private var _priceTagDown: ImageVector? = null
