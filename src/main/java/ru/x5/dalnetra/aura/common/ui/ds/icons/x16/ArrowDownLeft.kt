/*
 * Supplies a 16 by 16 dp icon of an arrow pointing down and to the left, built on first access and
 * cached in the file-private field at the end.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X16.ArrowDownLeft: ImageVector
    get() {
        // The field is null only before the first build; after that the stored instance is
        // returned unchanged.
        if (_ArrowDownLeft != null) {
            return _ArrowDownLeft!!
        }
        _ArrowDownLeft = ImageVector.Builder(
            name = "Small.ArrowDownLeft",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
            ) {
                // Begins at the rounded upper-right end of the diagonal shaft; the two curves cap
                // it around (12, 3.75).
                moveTo(11.455f, 3.219f)
                curveTo(11.748f, 2.927f, 12.223f, 2.927f, 12.516f, 3.219f)
                curveTo(12.809f, 3.512f, 12.809f, 3.987f, 12.516f, 4.28f)
                lineTo(5.894f, 10.902f)
                // Bottom leg of the corner, 1.5 thick (y 10.902 to 12.402), ending in a round cap
                // at x of about 11.6.
                horizontalLineTo(10.857f)
                curveTo(11.271f, 10.902f, 11.606f, 11.238f, 11.607f, 11.652f)
                curveTo(11.607f, 12.066f, 11.271f, 12.402f, 10.857f, 12.402f)
                horizontalLineTo(4.083f)
                // These curves round the outer corner at (3.333, 12.402); then the left leg rises
                // to a capped end near y 4.1.
                curveTo(3.885f, 12.402f, 3.694f, 12.323f, 3.553f, 12.182f)
                curveTo(3.413f, 12.042f, 3.333f, 11.851f, 3.333f, 11.652f)
                verticalLineTo(4.879f)
                curveTo(3.334f, 4.465f, 3.669f, 4.129f, 4.083f, 4.129f)
                curveTo(4.497f, 4.129f, 4.833f, 4.465f, 4.833f, 4.879f)
                verticalLineTo(9.841f)
                lineTo(11.455f, 3.219f)
                close()
            }
        }.build()
        return _ArrowDownLeft!!
    }

private var _ArrowDownLeft: ImageVector? = null
