/*
 * Declares suspending budget reads: a list, plus single details or info scoped by sapId, and bush
 * variants that take no sapId.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.BudgetDetailsDto
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.BudgetItemDto
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.BudgetItemInfoDto

interface BudgetApi {

    suspend fun fetchBudget(sapId: String, id: String): BudgetDetailsDto

    suspend fun fetchBudgets(sapId: String): List<BudgetItemDto>

    suspend fun fetchBudgetInfo(sapId: String, id: String): BudgetItemInfoDto

    /**
     * Returns the same BudgetDetailsDto type as fetchBudget, but is keyed by id alone.
     */
    suspend fun fetchBushBudget(id: String): BudgetDetailsDto

    suspend fun fetchBushBudgets(): List<BudgetItemDto>
}
