/*
 * Loads the bakery week for the current store. It reads the store's SAP code from
 * CurrentStoreProvider and passes it as text to BakeryApi. The response is then converted with
 * BakeryWeekMapper.
 */
package ru.x5.dalnetra.reporting.data.ts5.bakery.widget.repository

import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.ts5.bakery.widget.api.BakeryApi
import ru.x5.dalnetra.reporting.data.ts5.bakery.widget.mapper.BakeryWeekMapper
import ru.x5.dalnetra.reporting.domain.ts5.bakery.widget.model.BakeryWeek
import ru.x5.dalnetra.reporting.domain.ts5.bakery.widget.repository.BakeryRepository

internal class BakeryRepositoryImpl(
    private val bakeryApi: BakeryApi,
    private val storeProvider: CurrentStoreProvider,
) : BakeryRepository {

    override suspend fun getBakeryWeek(): BakeryWeek {
        val sapCode = storeProvider.getCurrentSapCode().toString()

        // BakeryWeekMapper is passed to let as the function, so it turns the raw API response into
        // the domain BakeryWeek.
        return bakeryApi.getBakeryWeek(sapCode).let(BakeryWeekMapper)
    }
}
