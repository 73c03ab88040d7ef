/*
 * Holds the text colours for a title and a description, each with a separate disabled colour.
 */
package ru.x5.aura.mgk.common.presentation.widget

import androidx.compose.ui.graphics.Color

data class ValueDescriptionColors(
    val titleColors: Color,
    val descriptionColor: Color,
    val titleDisabledColors: Color,
    val descriptionDisabledColor: Color,
)
