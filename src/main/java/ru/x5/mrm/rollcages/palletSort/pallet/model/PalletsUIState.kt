/*
 * Screen state holding the UiPallet items currently listed.
 */
package ru.x5.mrm.rollcages.palletSort.pallet.model

data class PalletsUIState(
    val pallets: List<UiPallet>,
)
