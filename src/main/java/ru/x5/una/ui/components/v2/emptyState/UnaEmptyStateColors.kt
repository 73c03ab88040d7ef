package ru.x5.una.ui.components.v2.emptyState

import androidx.compose.ui.graphics.Color

/**
 * Colors of an empty state: container, icon, texts and button.
 *
 * @constructor Creates an instance of [UnaEmptyStateColors].
 */
data class UnaEmptyStateColors(
    val containerColor: Color,
    val iconContainerColor: Color,
    val iconColor: Color,
    val titleColor: Color,
    val descriptionColor: Color,
    val buttonTextColor: Color,
    val additionalTextColor: Color,
)
