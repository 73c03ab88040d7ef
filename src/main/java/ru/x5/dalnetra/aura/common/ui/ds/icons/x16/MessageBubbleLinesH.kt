/*
 * Defines a 16 by 16 chat bubble outline icon with a tail at the lower right and two rounded text
 * lines inside, built on first read and cached. The getter returns the cached ImageVector if there
 * is one. Otherwise it builds the vector, stores it in the private backing field below and returns
 * it. Every later read returns that same instance.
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

val HaloIcons.X16.MessageBubbleLinesH: ImageVector
    get() {
        // A null field means the vector has not been built yet, so only the first read pays the
        // cost of parsing the path commands.
        if (_MessageBubbleLinesH != null) {
            return _MessageBubbleLinesH!!
        }
        // The viewport and the default size are both 16, so one path unit maps to one dp, and the
        // coordinates below read directly as dp.
        _MessageBubbleLinesH = ImageVector.Builder(
            name = "Small.MessageBubbleLinesH",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f
        ).apply {
            // EvenOdd fill lets the outer and inner outlines overlap to leave only a ring,
            // whatever direction each one winds.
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
                // Inner edge of the bubble. Under even-odd, points inside both this and the outer
                // edge are crossed twice and stay empty, which makes the hollow middle.
                moveTo(12.726f, 10.058f)
                curveTo(12.491f, 10.416f, 12.419f, 10.857f, 12.53f, 11.27f)
                lineTo(12.939f, 12.797f)
                lineTo(10.686f, 12.193f)
                curveTo(10.407f, 12.118f, 10.112f, 12.126f, 9.837f, 12.214f)
                curveTo(9.265f, 12.399f, 8.648f, 12.5f, 8.0f, 12.5f)
                curveTo(4.856f, 12.5f, 2.5f, 10.159f, 2.5f, 7.5f)
                curveTo(2.5f, 4.841f, 4.856f, 2.5f, 8.0f, 2.5f)
                curveTo(11.144f, 2.5f, 13.5f, 4.841f, 13.5f, 7.5f)
                curveTo(13.5f, 8.431f, 13.221f, 9.305f, 12.726f, 10.058f)
                close()
                // Outer edge, including the tail that reaches down to about (14.6, 14.5). The
                // filled ring is about 1.5 units thick, from radius 6.5 out to 7 horizontally.
                moveTo(13.979f, 10.882f)
                curveTo(14.627f, 9.897f, 15.0f, 8.739f, 15.0f, 7.5f)
                curveTo(15.0f, 3.91f, 11.866f, 1.0f, 8.0f, 1.0f)
                curveTo(4.134f, 1.0f, 1.0f, 3.91f, 1.0f, 7.5f)
                curveTo(1.0f, 11.09f, 4.134f, 14.0f, 8.0f, 14.0f)
                curveTo(8.805f, 14.0f, 9.578f, 13.874f, 10.297f, 13.642f)
                lineTo(13.5f, 14.5f)
                curveTo(14.194f, 14.686f, 14.828f, 14.051f, 14.642f, 13.358f)
                lineTo(13.979f, 10.882f)
                close()
                // Shorter text line: a pill from x 5.25 to 8.75 centred on y 9, 1.5 units tall.
                // Its end arcs have radius 0.75, so the straight part runs from 6 to 8. It lies
                // inside both edges, so it is crossed three times and is filled.
                moveTo(5.25f, 9.0f)
                curveTo(5.25f, 8.586f, 5.586f, 8.25f, 6.0f, 8.25f)
                horizontalLineTo(8.0f)
                curveTo(8.414f, 8.25f, 8.75f, 8.586f, 8.75f, 9.0f)
                curveTo(8.75f, 9.414f, 8.414f, 9.75f, 8.0f, 9.75f)
                horizontalLineTo(6.0f)
                curveTo(5.586f, 9.75f, 5.25f, 9.414f, 5.25f, 9.0f)
                close()
                // Longer text line on y 6, from x 5.25 to 10.75, with the same 0.75 end radius.
                moveTo(6.0f, 5.25f)
                curveTo(5.586f, 5.25f, 5.25f, 5.586f, 5.25f, 6.0f)
                curveTo(5.25f, 6.414f, 5.586f, 6.75f, 6.0f, 6.75f)
                horizontalLineTo(10.0f)
                curveTo(10.414f, 6.75f, 10.75f, 6.414f, 10.75f, 6.0f)
                curveTo(10.75f, 5.586f, 10.414f, 5.25f, 10.0f, 5.25f)
                horizontalLineTo(6.0f)
                close()
            }
        }.build()

        // The field was assigned just above, so the non-null assertion cannot fail here.
        return _MessageBubbleLinesH!!
    }

/**
 * Holds the cached vector for the getter and is never reset.
 */
private var _MessageBubbleLinesH: ImageVector? = null
