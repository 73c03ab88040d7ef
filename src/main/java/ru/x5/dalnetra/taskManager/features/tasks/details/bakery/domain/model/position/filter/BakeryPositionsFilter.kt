/*
 * Bundles a status choice, a promo-only flag and selected position IDs; the defaults are ALL,
 * false and an empty set.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.filter

data class BakeryPositionsFilter(
    val status: BakeryPositionStatusFilter = BakeryPositionStatusFilter.ALL,
    val promoOnly: Boolean = false,
    val selectedPositionIds: Set<String> = emptySet()
)
