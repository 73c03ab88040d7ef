/*
 * Supplies two suspending budget list queries, one for plain budgets and one for bush budgets.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.Budget

interface BudgetRepository {
    suspend fun fetchBudgets(): List<Budget>
    suspend fun fetchBushBudgets(): List<Budget>
}
