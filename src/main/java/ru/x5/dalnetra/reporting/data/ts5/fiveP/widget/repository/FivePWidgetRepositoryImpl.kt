/*
 * Fetches the 5P widget for the current store and turns the API response into a domain item in one
 * call.
 */
package ru.x5.dalnetra.reporting.data.ts5.fiveP.widget.repository

import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.ts5.fiveP.widget.api.FivePWidgetApi
import ru.x5.dalnetra.reporting.data.ts5.fiveP.widget.mapper.FivePWidgetMapper
import ru.x5.dalnetra.reporting.domain.ts5.fiveP.model.FivePWidgetItem
import ru.x5.dalnetra.reporting.domain.ts5.fiveP.repository.FivePWidgetRepository

internal class FivePWidgetRepositoryImpl(
    private val fivePWidgetApi: FivePWidgetApi,
    private val storeProvider: CurrentStoreProvider,
) : FivePWidgetRepository {

    override suspend fun getFivePWidget(): FivePWidgetItem {
        val sapCode = storeProvider.getCurrentSapCode().toString()

        // The SAP code is sent as a string, and FivePWidgetMapper is applied to the response as a
        // function through let.
        return fivePWidgetApi.getFivePWidgetResponse(sapCode).let(FivePWidgetMapper)
    }

}
