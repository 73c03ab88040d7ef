/*
 * A numbered shelf within a segment, with its positions and a selection flag.
 */
package ru.x5.mrm.planogram.placement.ui.model

class UiShelf(
    val number: Int,
    val isSelected: Boolean,
    val positions: List<UiPosition>
)
