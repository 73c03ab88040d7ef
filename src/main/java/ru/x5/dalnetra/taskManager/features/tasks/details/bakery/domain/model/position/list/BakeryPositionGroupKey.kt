/*
 * Keys for grouping bakery positions: by order number and program, by program alone, or not
 * grouped at all.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.list

sealed interface BakeryPositionGroupKey {
    data class BakingOrderProgram(val orderNo: Int, val program: String): BakeryPositionGroupKey
    data class BakingProgram(val program: String): BakeryPositionGroupKey
    data object Ungrouped: BakeryPositionGroupKey
}
