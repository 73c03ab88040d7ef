/*
 * Produces the crossed price tag ImageVector of the HaloIcons.X24 set. It is built lazily on first
 * access and cached in a private field for reuse. Its path repeats the check variant's tag band,
 * dot and badge circle point for point. Only the fourth subpath differs: an X is cut out of the
 * badge instead of a check.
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
 * Holds the built vector after the first read; no code here resets it to null.
 */
private var _PriceTagCross: ImageVector? = null

/**
 * Same lazy pattern as the check icon: read the cache, build only when it is empty, then return
 * the stored value.
 */
public val HaloIcons.X24.PriceTagCross: ImageVector
    get() {
        if (_PriceTagCross != null) {
            return _PriceTagCross!!
        }
        // Width, height and viewport all equal 24, so the coordinates below are in dp at default
        // size.
        _PriceTagCross = ImageVector.Builder(
            name = "Medium.PriceTagCross",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Black fill with the stroke disabled at zero width. EvenOdd turns the X, which sits
            // inside the circle, into a transparent hole.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Uses the same coordinates as the check icon's tag band, so the two icons overlay
                // exactly except for the mark in the badge.
                moveTo(19.385f, 5.243f)
                curveTo(19.385f, 4.69f, 18.937f, 4.243f, 18.385f, 4.243f)
                horizontalLineTo(12.728f)
                curveTo(12.463f, 4.243f, 12.208f, 4.348f, 12.021f, 4.536f)
                lineTo(4.121f, 12.435f)
                curveTo(3.731f, 12.826f, 3.731f, 13.459f, 4.121f, 13.849f)
                lineTo(6.95f, 16.678f)
                lineTo(8.01f, 17.738f)
                curveTo(8.401f, 18.129f, 8.401f, 18.762f, 8.01f, 19.153f)
                curveTo(7.62f, 19.543f, 6.987f, 19.543f, 6.596f, 19.153f)
                lineTo(5.536f, 18.092f)
                lineTo(2.707f, 15.264f)
                curveTo(1.536f, 14.092f, 1.536f, 12.192f, 2.707f, 11.021f)
                lineTo(10.607f, 3.121f)
                curveTo(11.169f, 2.559f, 11.932f, 2.243f, 12.728f, 2.243f)
                horizontalLineTo(18.385f)
                curveTo(20.042f, 2.243f, 21.385f, 3.586f, 21.385f, 5.243f)
                lineTo(21.385f, 7.485f)
                verticalLineTo(9.607f)
                curveTo(21.385f, 10.159f, 20.937f, 10.607f, 20.385f, 10.607f)
                curveTo(19.833f, 10.607f, 19.385f, 10.159f, 19.385f, 9.607f)
                verticalLineTo(7.485f)
                verticalLineTo(5.243f)
                close()
                // Round dot of radius 1 near (16.85, 6.78). It is clear of the band and so is
                // painted solid.
                moveTo(17.556f, 7.485f)
                curveTo(17.166f, 7.876f, 16.533f, 7.876f, 16.142f, 7.485f)
                curveTo(15.752f, 7.095f, 15.752f, 6.462f, 16.142f, 6.071f)
                curveTo(16.533f, 5.681f, 17.166f, 5.681f, 17.556f, 6.071f)
                curveTo(17.947f, 6.462f, 17.947f, 7.095f, 17.556f, 7.485f)
                close()
                // Radius 6 badge at (16, 17). For example, the first quarter runs from (22, 17) to
                // (16, 23) with a control offset of 3.314.
                moveTo(22.0f, 17.0f)
                curveTo(22.0f, 20.314f, 19.314f, 23.0f, 16.0f, 23.0f)
                curveTo(12.686f, 23.0f, 10.0f, 20.314f, 10.0f, 17.0f)
                curveTo(10.0f, 13.686f, 12.686f, 11.0f, 16.0f, 11.0f)
                curveTo(19.314f, 11.0f, 22.0f, 13.686f, 22.0f, 17.0f)
                close()
                // X mark symmetric about (16, 17). Each inner notch sits 1.414 from the centre, at
                // (17.414, 17), (16, 18.414), (14.586, 17) and (16, 15.586). Each arm ends in a
                // rounded tip near a corner such as (18.475, 14.525).
                moveTo(18.475f, 14.525f)
                curveTo(18.865f, 14.916f, 18.865f, 15.549f, 18.475f, 15.939f)
                lineTo(17.414f, 17.0f)
                lineTo(18.475f, 18.061f)
                curveTo(18.865f, 18.451f, 18.865f, 19.084f, 18.475f, 19.475f)
                curveTo(18.084f, 19.865f, 17.451f, 19.865f, 17.061f, 19.475f)
                lineTo(16.0f, 18.414f)
                lineTo(14.939f, 19.475f)
                curveTo(14.549f, 19.865f, 13.916f, 19.865f, 13.525f, 19.475f)
                curveTo(13.135f, 19.084f, 13.135f, 18.451f, 13.525f, 18.061f)
                lineTo(14.586f, 17.0f)
                lineTo(13.525f, 15.939f)
                curveTo(13.135f, 15.549f, 13.135f, 14.916f, 13.525f, 14.525f)
                curveTo(13.916f, 14.135f, 14.549f, 14.135f, 14.939f, 14.525f)
                lineTo(16.0f, 15.586f)
                lineTo(17.061f, 14.525f)
                curveTo(17.451f, 14.135f, 18.084f, 14.135f, 18.475f, 14.525f)
                close()
            }
        }.build()

        // The build assignment above runs whenever the cache was empty, so the field is set by the
        // time this line is reached.
        return _PriceTagCross!!
    }
