/*
 * Immutable data class, so state updates use copy and compare by value.
 */
package ru.x5.mrm.rollcages.manage.change.model

data class ChangeRcState(
    val rollCage: UiRollCage?,
    val products: List<UiProduct>,
    val isCompletionEnabled: Boolean,
    val highlightedProductPlu: String?
)
