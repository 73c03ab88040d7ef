/*
 * Screen state holding the price tags to show, an empty list by default.
 */
package ru.x5.mrm.activatedPriceTag.ui.model

data class PrintActivatedPriceTagTaskUiState(
    val priceTags: List<UiActivatedPriceTag> = emptyList()
)
