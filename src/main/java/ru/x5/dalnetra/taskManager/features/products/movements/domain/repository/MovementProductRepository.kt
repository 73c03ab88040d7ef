/*
 * Loads one product's movements by PLU, given a limit and an optional grouping string that may be
 * null.
 */
package ru.x5.dalnetra.taskManager.features.products.movements.domain.repository

import ru.x5.dalnetra.taskManager.features.products.movements.domain.model.MovementProduct

@Deprecated("")
interface MovementProductRepository {
    suspend fun loadMovements(plu: String, limit: Int, salesGroupCriteria: String?): MovementProduct
}
