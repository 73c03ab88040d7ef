/*
 * Pairs one of three filter types with its label text and checked flag.
 */
package ru.x5.mrm.acceptance.ui.orderDetails.model

data class OrderDetailsUiFilter(
    val type: FilterType,
    val text: String,
    val isChecked: Boolean
) {
    enum class FilterType {
        ALL, NOT_COUNTED, DISCREPANCY
    }
}
