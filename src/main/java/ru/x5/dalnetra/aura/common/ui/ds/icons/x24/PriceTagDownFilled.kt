/*
 * Builds the 24 by 24 filled variant of the price-tag-down icon on HaloIcons.X24, using the same
 * lazy cache as the outline icon. The getter returns the private field when it is set, and
 * otherwise builds, stores and returns the vector. One even-odd path combines a solid tag with a
 * round hole and the same arrow, and the tag is notched so the tag and arrow stay apart.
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
 * Цена снижена filled
 */
val HaloIcons.X24.PriceTagDownFilled: ImageVector
    get() {
        // The !! is required since a mutable top-level var cannot be smart-cast.
        if (_priceTagDownFilled != null) {
            return _priceTagDownFilled!!
        }
        _priceTagDownFilled = ImageVector.Builder(
            name = "Medium.PriceTagDownFilled", defaultWidth = 24.dp, defaultHeight =
            24.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // Even-odd fill turns the circle subpath into a hole. Because the circle lies inside
            // the solid tag, it is enclosed twice and left unpainted.
            path(
                fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null,
                strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin =
                DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(20.017f, 12.307f)
                // The notch arc through (13.768, 11.232) and (10.232, 14.768) has radius 2.5 about
                // (12, 13). The arrow's rounded start there has radius 1, which leaves a 1.5-unit
                // gap.
                lineTo(17.43f, 14.894f)
                lineTo(13.768f, 11.232f)
                curveTo(12.792f, 10.256f, 11.208f, 10.256f, 10.232f, 11.232f)
                curveTo(9.256f, 12.209f, 9.256f, 13.792f, 10.232f, 14.768f)
                lineTo(13.894f, 18.43f)
                lineTo(11.872f, 20.452f)
                curveTo(11.091f, 21.233f, 9.824f, 21.233f, 9.043f, 20.452f)
                lineTo(3.176f, 14.584f)
                curveTo(2.395f, 13.803f, 2.395f, 12.537f, 3.176f, 11.756f)
                lineTo(11.321f, 3.611f)
                curveTo(11.696f, 3.236f, 12.205f, 3.025f, 12.735f, 3.025f)
                lineTo(18.603f, 3.025f)
                curveTo(19.707f, 3.025f, 20.603f, 3.92f, 20.603f, 5.025f)
                verticalLineTo(10.892f)
                curveTo(20.603f, 11.423f, 20.392f, 11.932f, 20.017f, 12.307f)
                close()
                // This hole has radius 1 and is centred at (16.849, 6.778), since √(0.707² +
                // 0.707²) ≈ 1.
                moveTo(16.142f, 7.485f)
                curveTo(16.533f, 7.876f, 17.166f, 7.876f, 17.556f, 7.485f)
                curveTo(17.947f, 7.095f, 17.947f, 6.462f, 17.556f, 6.071f)
                curveTo(17.166f, 5.681f, 16.533f, 5.681f, 16.142f, 6.071f)
                curveTo(15.752f, 6.462f, 15.752f, 7.095f, 16.142f, 7.485f)
                close()
                // This arrow matches the outline icon: a 2-unit shaft from (12, 13) to a rounded
                // corner at (22, 22). It lies outside the tag contour, so it is painted.
                moveTo(12.707f, 12.293f)
                curveTo(12.317f, 11.902f, 11.683f, 11.902f, 11.293f, 12.293f)
                curveTo(10.902f, 12.684f, 10.902f, 13.317f, 11.293f, 13.707f)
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
        return _priceTagDownFilled!!
    }

/**
 * This is the backing cache written only by the getter. The suppression silences the underscore
 * naming check.
 */
@Suppress("ObjectPropertyName")
private var _priceTagDownFilled: ImageVector? = null
