/*
 * Holds bakery positions as a list of manually added ones plus a list of keyed groups.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.list

import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPosition

data class BakeryPositionList(
    val manuallyAdded: List<BakeryPosition>,
    val groups: List<BakeryPositionGroup>,
)
