package ru.x5.una.ui.components.v2.placeholder

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import ru.x5.una.ui.components.placeholder.placeholder as unaPlaceholder

/**
 * The Una placeholder without a highlight: while [visible], the content is replaced by a [shape]
 * of [color] inset by [contentPadding].
 */
fun Modifier.placeholder(
    visible: Boolean,
    color: Color = Color.Unspecified,
    shape: Shape? = null,
    contentPadding: PaddingValues = PaddingValues(),
): Modifier = unaPlaceholder(visible = visible, color = color, shape = shape, contentPadding = contentPadding)
