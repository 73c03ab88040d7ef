/*
 * Holds the colors for a text chip, pairing each unselected role (container, content, leading
 * icon, trailing content, trailing icon) with a selected counterpart.
 */
package ru.x5.una.ui.components.chip

import androidx.compose.ui.graphics.Color

/**
 * As a data class, equal color sets compare equal, and copy can change single roles.
 */
data class UnaTextChipColors @Suppress("LongParameterList") constructor(
    val containerColor: Color,
    val contentColor: Color,
    val leadingIconContentColor: Color,
    val trailingContentColor: Color,
    val trailingIconContentColor: Color,
    val selectedContainerColor: Color,
    val selectedContentColor: Color,
    val selectedLeadingIconContentColor: Color,
    val selectedTrailingContentColor: Color,
    val selectedTrailingIconContentColor: Color
)
