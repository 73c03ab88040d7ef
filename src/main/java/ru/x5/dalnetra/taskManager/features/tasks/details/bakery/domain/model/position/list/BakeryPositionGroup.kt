/*
 * Pairs a grouping key with the bakery positions listed under that key.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.list

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPosition

data class BakeryPositionGroup(
    val key: BakeryPositionGroupKey,
    val positions: List<BakeryPosition>,
)
