/*
 * Holds one filter option for price tag results: which group it picks, a count, and a selection
 * flag that can change in place.
 */
package ru.x5.mrm.priceTagVerification.ui.component

data class UiPriceTagFilter(
    val type: Type,
    val count: Int,
    var isSelected: Boolean
) {

    enum class Type {
        ALL, CORRECT, INCORRECT
    }
}
