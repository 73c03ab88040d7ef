/*
 * Lazily builds and caches a 20×20 grey vector icon made of two rounded corner brackets, one at
 * the bottom-left and one at the top-right. The first read of `Union` runs the builder and stores
 * the result in the private backing field, and every later read returns that same instance. A
 * private preview composable draws the icon inside a padded box.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Null until `Union` is first read; it then holds the built icon for the rest of the process.
 */
private var _Union: ImageVector? = null

val Union: ImageVector
    get() {
        // Returning here skips the builder, so the path is built only once.
        _Union?.apply {
            return this
        }

        // Viewport and default size are both 20, so one path unit equals 1 dp.
        _Union = ImageVector.Builder(
            name = "Union",
            defaultWidth = 20.dp,
            defaultHeight = 20.dp,
            viewportWidth = 20f,
            viewportHeight = 20f
        ).apply {
            path(fill = SolidColor(Color(0xFF7B8F9E))) {
                // Bottom-left bracket: a 2-unit-wide bar down from y 12 to 20 and across to x 8,
                // with rounded ends of radius 1 and an outer corner of radius 3.
                moveTo(1f, 11.999f)
                curveTo(1.552f, 11.999f, 2f, 12.447f, 2f, 12.999f)
                verticalLineTo(16.999f)
                curveTo(2f, 17.551f, 2.448f, 17.999f, 3f, 17.999f)
                horizontalLineTo(7f)
                curveTo(7.552f, 17.999f, 8f, 18.447f, 8f, 18.999f)
                curveTo(8f, 19.551f, 7.552f, 19.999f, 7f, 19.999f)
                horizontalLineTo(3f)
                curveTo(1.343f, 19.999f, 0f, 18.656f, 0f, 16.999f)
                verticalLineTo(12.999f)
                curveTo(0f, 12.447f, 0.448f, 11.999f, 1f, 11.999f)
                close()
                // Top-right bracket, the same shape turned 180 degrees: a bar across from x 12 to
                // 20 and down to y 8.
                moveTo(17f, 0f)
                curveTo(18.657f, 0f, 20f, 1.343f, 20f, 3f)
                verticalLineTo(7f)
                curveTo(20f, 7.552f, 19.552f, 8f, 19f, 8f)
                curveTo(18.448f, 8f, 18f, 7.552f, 18f, 7f)
                verticalLineTo(3f)
                curveTo(18f, 2.448f, 17.552f, 2f, 17f, 2f)
                horizontalLineTo(13f)
                curveTo(12.448f, 2f, 12f, 1.552f, 12f, 1f)
                curveTo(12f, 0.448f, 12.448f, 0f, 13f, 0f)
                horizontalLineTo(17f)
                close()
            }
        }.build()

        // Safe to assert non-null because the field was assigned just above.
        return _Union!!
    }

@Composable
@Preview
private fun UnionPreview() {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.padding(12.dp)
    ) {
        Image(imageVector = Union, contentDescription = null)
    }
}
