/*
 * Immutable data class of seven empty-state colors; equal sets compare equal and copy() can
 * replace one slot.
 */
package ru.x5.una.kmp.ui.components.emptyState

import androidx.compose.ui.graphics.Color

public data class UnaEmptyStateColors(
    public val containerColor: Color,
    public val iconContainerColor: Color,
    public val iconColor: Color,
    public val titleColor: Color,
    public val descriptionColor: Color,
    public val buttonTextColor: Color,
    public val additionalTextColor: Color
)
