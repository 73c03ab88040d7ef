/*
 * Three-color data class for the compact empty state: container, icon and description.
 */
package ru.x5.una.kmp.ui.components.emptyState

import androidx.compose.ui.graphics.Color

public data class UnaEmptyStateCompactColors(
    public val containerColor: Color,
    public val iconColor: Color,
    public val descriptionColor: Color
)
