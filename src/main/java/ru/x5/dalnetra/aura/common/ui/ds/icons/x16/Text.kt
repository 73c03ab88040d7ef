/*
 * Builds the 16-dp vector icon exposed as HaloIcons.X16.Text and caches it in a file-private
 * variable, so the ImageVector is built only once. It is a single black-filled path without a clip
 * group. Two clockwise outlines, one larger and one smaller, each have a counter-clockwise
 * triangle that the default non-zero fill rule cuts out as a hole.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Stays null until the first read of HaloIcons.X16.Text, then holds the one shared instance.
 */
private var cachedText: ImageVector? = null

public val HaloIcons.X16.Text: ImageVector
    get() {
        if (cachedText != null) {
            // A smart cast is not possible on a mutable top-level var, hence the `!!` even right
            // after the null check.
            return cachedText!!
        }
        cachedText = Builder(name = "Small.Text", defaultWidth = 16.0.dp, defaultHeight = 16.0.dp,
                viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                // The larger outline spans x from about 1.06 to 8.82 and y from about 2.0 to
                // 14.48. It runs clockwise, starting across the rounded top at y 3.019.
                moveTo(3.565f, 3.019f)
                curveTo(3.996f, 1.711f, 5.881f, 1.711f, 6.312f, 3.019f)
                lineTo(6.35f, 3.153f)
                lineTo(8.818f, 13.577f)
                curveTo(8.914f, 13.98f, 8.664f, 14.385f, 8.261f, 14.481f)
                curveTo(7.858f, 14.576f, 7.454f, 14.326f, 7.358f, 13.923f)
                lineTo(6.666f, 11.0f)
                horizontalLineTo(3.21f)
                lineTo(2.518f, 13.923f)
                curveTo(2.422f, 14.326f, 2.018f, 14.576f, 1.615f, 14.481f)
                curveTo(1.212f, 14.385f, 0.963f, 13.98f, 1.059f, 13.577f)
                lineTo(3.527f, 3.153f)
                lineTo(3.565f, 3.019f)
                close()
                // The smaller outline sits to the right, spanning x from about 9.46 to 15.19 and y
                // from about 6.5 to 14.48. It is also drawn clockwise.
                moveTo(10.921f, 7.752f)
                curveTo(11.361f, 6.465f, 13.216f, 6.465f, 13.656f, 7.752f)
                lineTo(13.695f, 7.885f)
                lineTo(15.116f, 13.569f)
                lineTo(15.131f, 13.644f)
                curveTo(15.185f, 14.021f, 14.947f, 14.384f, 14.57f, 14.479f)
                curveTo(14.194f, 14.573f, 13.813f, 14.363f, 13.684f, 14.006f)
                lineTo(13.661f, 13.933f)
                lineTo(13.278f, 12.4f)
                horizontalLineTo(11.299f)
                lineTo(10.916f, 13.933f)
                curveTo(10.816f, 14.334f, 10.408f, 14.579f, 10.007f, 14.479f)
                curveTo(9.605f, 14.378f, 9.361f, 13.971f, 9.461f, 13.569f)
                lineTo(10.882f, 7.885f)
                lineTo(10.921f, 7.752f)
                close()
                // The triangle (11.674, 10.9) → (12.902, 10.9) → (12.288, 8.442) goes along the
                // bottom edge and then up, which is counter-clockwise, so it becomes a hole in the
                // smaller outline.
                moveTo(11.674f, 10.9f)
                horizontalLineTo(12.902f)
                lineTo(12.288f, 8.442f)
                lineTo(11.674f, 10.9f)
                close()
                // Same idea for the larger outline: the triangle from y 9.5 up to its tip at
                // (4.938, 3.703) winds against the outline and is left unfilled.
                moveTo(3.564f, 9.5f)
                horizontalLineTo(6.311f)
                lineTo(4.938f, 3.703f)
                lineTo(3.564f, 9.5f)
                close()
            }
        }.build()
        return cachedText!!
    }
