/*
 * Defines a 16×16 smiling-face icon as a Compose ImageVector, exposed as an extension property on
 * UnaIcons.x16. The getter builds the vector on first read, stores it in a file-private field, and
 * returns that stored instance on later reads. One even-odd filled path holds five contours: two
 * concentric circles that form a ring, two eye dots, and a curved mouth band.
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
 * Every read goes through the private _emojiSmile field. The builder runs only while that field is
 * null.
 */
val UnaIcons.x16.EmojiSmile: ImageVector
    get() {
        // A non-null field means an earlier read already built the vector, so this early return
        // skips rebuilding it.
        if (_emojiSmile != null) {
            return _emojiSmile!!
        }
        // Viewport and default size are both 16, so one path unit maps to one dp at the default
        // size.
        _emojiSmile = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.EmojiSmile",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // Even-odd fill paints a point when an odd number of contours surround it. The outer
            // circle alone paints the ring, and the eyes and mouth, lying inside both circles, are
            // painted again. No stroke is set, so the whole visible shape comes from the fill.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.Companion.EvenOdd
            ) {
                // Inner circle, centre (8, 8), radius 5.5 (13.5 − 8), drawn as four cubic quarter
                // arcs. The control points sit 5.5 × 0.5523 ≈ 3.0376 from each end, e.g. 8 +
                // 3.0376 = 11.0376.
                moveTo(13.5f, 8f)
                curveTo(13.5f, 11.0376f, 11.0376f, 13.5f, 8f, 13.5f)
                curveTo(4.9624300000000005f, 13.5f, 2.5f, 11.0376f, 2.5f, 8f)
                curveTo(2.5f, 4.9624300000000005f, 4.9624300000000005f, 2.5f, 8f, 2.5f)
                curveTo(11.0376f, 2.5f, 13.5f, 4.9624300000000005f, 13.5f, 8f)
                close()
                // Outer circle, same centre, radius 7. Its control offset is 7 × 0.5523 ≈ 3.866,
                // giving 11.866. The band between radius 5.5 and 7 is the 1.5-unit face outline.
                moveTo(15f, 8f)
                curveTo(15f, 11.866f, 11.865999999999998f, 15f, 8f, 15f)
                curveTo(4.134009999999999f, 15f, 1f, 11.866f, 1f, 8f)
                curveTo(1f, 4.134009999999999f, 4.134009999999999f, 1f, 8f, 1f)
                curveTo(11.865999999999998f, 1f, 15f, 4.134009999999999f, 15f, 8f)
                close()
                // Left eye: a circle of radius 1 around (6, 6), with control points 0.5523 from
                // the ends (6.55228).
                moveTo(6f, 7f)
                curveTo(6.55228f, 7f, 7f, 6.55228f, 7f, 6f)
                curveTo(7f, 5.44772f, 6.55228f, 5f, 6f, 5f)
                curveTo(5.44772f, 5f, 5f, 5.44772f, 5f, 6f)
                curveTo(5f, 6.55228f, 5.44772f, 7f, 6f, 7f)
                close()
                // Right eye: the same radius-1 circle, mirrored to (10, 6).
                moveTo(11f, 6f)
                curveTo(11f, 6.55228f, 10.552299999999999f, 7f, 10f, 7f)
                curveTo(9.44771f, 7f, 9f, 6.55228f, 9f, 6f)
                curveTo(9f, 5.44772f, 9.44771f, 5f, 10f, 5f)
                curveTo(10.552299999999999f, 5f, 11f, 5.44772f, 11f, 6f)
                close()
                // Mouth band: it starts near (11.86, 9.04) and rounds the right end. It follows
                // the upper arc down to (8, 10.5), rounds the left end near (4.14, 9.04), then
                // returns along the lower arc through (8, 12). The band is therefore 1.5 units
                // thick at its middle.
                moveTo(11.863699999999998f, 9.035280000000002f)
                curveTo(11.9709f, 8.63518f, 11.7335f, 8.223920000000001f, 11.3334f, 8.11672f)
                curveTo(10.9333f, 8.00951f, 10.522f, 8.24695f, 10.4148f, 8.647049999999998f)
                curveTo(10.2724f, 9.178630000000002f, 9.95851f, 9.64836f, 9.5219f, 9.983379999999999f)
                curveTo(9.08529f, 10.3184f, 8.550340000000002f, 10.5f, 8f, 10.5f)
                curveTo(7.44966f, 10.5f, 6.914710000000001f, 10.3184f, 6.4781f, 9.983379999999999f)
                curveTo(6.0414900000000005f, 9.64836f, 5.7276200000000005f, 9.178630000000002f, 5.58519f, 8.647049999999998f)
                curveTo(5.4779799999999994f, 8.24695f, 5.066730000000001f, 8.00951f, 4.66663f, 8.11672f)
                curveTo(4.26653f, 8.223920000000001f, 4.029090000000001f, 8.63518f, 4.1363f, 9.035280000000002f)
                curveTo(4.3642f, 9.885809999999998f, 4.866380000000002f, 10.6374f, 5.56495f, 11.1734f)
                curveTo(6.26353f, 11.7094f, 7.119460000000002f, 12f, 8f, 12f)
                curveTo(8.88054f, 12f, 9.736469999999999f, 11.7094f, 10.435f, 11.1734f)
                curveTo(11.1336f, 10.6374f, 11.6358f, 9.885809999999998f, 11.8637f, 9.035280000000002f)
                close()
            }
        }.build()
        // The field was assigned just above, so the non-null assertion holds here.
        return _emojiSmile!!
    }

/**
 * Cache for the built vector, visible only in this file. It stays null until the getter first runs
 * and is not cleared anywhere in this file.
 */
private var _emojiSmile: ImageVector? = null
