/*
 * One chip: an integer id, display text, and a selection flag that defaults to unselected.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model

@Deprecated("")
class ChipData(
    val id: Int,
    val text: String,
    val isSelected: Boolean = false
)
