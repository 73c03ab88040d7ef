/*
 * Loads the coffee cups sold widget for the current store by reading its SAP code, requesting the
 * widget from the API and mapping the response to the domain model.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.coffeeCupsSold.widget.repository

import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.tsx.cafe.coffeeCupsSold.widget.api.CoffeeCupsSoldApi
import ru.x5.dalnetra.reporting.data.tsx.cafe.coffeeCupsSold.widget.mapper.CoffeeCupsSoldResponseToDomain
import ru.x5.dalnetra.reporting.domain.tsx.cafe.coffeeCupsSold.widget.model.CoffeeCupsSoldDomain
import ru.x5.dalnetra.reporting.domain.tsx.cafe.coffeeCupsSold.widget.repository.CoffeeCupsSoldRepository

internal class CoffeeCupsSoldRepositoryImpl(
    private val api: CoffeeCupsSoldApi,
    private val store: CurrentStoreProvider
) : CoffeeCupsSoldRepository {

    override suspend fun getWidget(): CoffeeCupsSoldDomain {
        // The store is read on every call, and its SAP code is passed to the API as a string.
        val sapCode = store.getCurrentSapCode().toString()
        return CoffeeCupsSoldResponseToDomain(api.getWidget(sapCode))
    }
}
