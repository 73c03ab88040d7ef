/*
 * A titled group of chips, with the chips kept in list order.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model

@Deprecated("")
class ChipGroupData(
    val title: String,
    val chips: List<ChipData>
)
