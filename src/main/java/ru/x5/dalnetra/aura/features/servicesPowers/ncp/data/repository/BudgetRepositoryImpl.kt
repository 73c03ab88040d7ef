/*
 * Repository that loads budgets from BudgetApi and maps each one to a domain Budget. One endpoint
 * is scoped to the current store by the SAP code read from StoreInfoStorage, and the bush endpoint
 * takes no store argument.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.repository

import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api.BudgetApi
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.mapper.BudgetMapper
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.Budget
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository.BudgetRepository

internal class BudgetRepositoryImpl(
    private val api: BudgetApi,
    private val storeInfoStorage: StoreInfoStorage,
) : BudgetRepository {

    override suspend fun fetchBudgets(): List<Budget> {
        // When no store info is stored or it has no SAP code, an empty string is sent as sapId
        // instead of failing.
        val sapCode = storeInfoStorage.get()?.sapCode.orEmpty()

        return api.fetchBudgets(sapId = sapCode).map(BudgetMapper::invoke)
    }

    override suspend fun fetchBushBudgets(): List<Budget> {
        return api.fetchBushBudgets().map(BudgetMapper::invoke)
    }
}
