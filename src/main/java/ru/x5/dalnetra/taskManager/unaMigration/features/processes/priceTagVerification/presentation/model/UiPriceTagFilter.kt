/*
 * Holds one filter option for the verification list: its kind, an item count and a mutable
 * selection flag.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.model

class UiPriceTagFilter(
    val type: Type,
    val count: Int,
    var isSelected: Boolean,
) {

    enum class Type {
        ALL,
        CORRECT,
        INCORRECT
    }
}
