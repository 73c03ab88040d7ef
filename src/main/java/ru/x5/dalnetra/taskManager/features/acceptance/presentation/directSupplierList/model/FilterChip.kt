/*
 * Pairs a numeric chip id with the title shown for that filter chip.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList.model

data class FilterChip(
    val id: Int,
    val title: String,
)
