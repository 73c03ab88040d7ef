package ru.x5.una.ui.components.v2.emptyState

import androidx.compose.ui.graphics.Color

/**
 * Colors of a compact empty state: container, icon and description.
 *
 * @constructor Creates an instance of [UnaEmptyStateCompactColors].
 */
data class UnaEmptyStateCompactColors(
    val containerColor: Color,
    val iconColor: Color,
    val descriptionColor: Color,
)
