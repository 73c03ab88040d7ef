/*
 * Immutable value pairing a product name with its plu string.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.components

data class MarkedProductDescriptionViewData(
    val name: String,
    val plu: String
) {
}
