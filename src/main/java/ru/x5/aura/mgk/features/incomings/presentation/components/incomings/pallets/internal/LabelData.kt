/*
 * Holds the main text, extra info and background color used to draw one label.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal

import androidx.compose.ui.graphics.Color

internal data class LabelData(
    val text: String,
    val info: String,
    val backgroundColor: Color
)
