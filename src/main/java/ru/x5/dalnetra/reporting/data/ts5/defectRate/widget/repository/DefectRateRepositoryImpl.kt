/*
 * Loads the defect-rate widget for the current store: it reads the store's SAP code from the store
 * provider, sends it as a string to the API, and turns the response into a domain widget item
 * through DefectRateMapper.
 */
package ru.x5.dalnetra.reporting.data.ts5.defectRate.widget.repository

import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.ts5.defectRate.widget.api.DefectRateApi
import ru.x5.dalnetra.reporting.data.ts5.defectRate.widget.mapper.DefectRateMapper
import ru.x5.dalnetra.reporting.domain.ts5.defectRate.widget.model.DefectRateWidgetItem
import ru.x5.dalnetra.reporting.domain.ts5.defectRate.widget.repository.DefectRateRepository

internal class DefectRateRepositoryImpl(
    private val defectRateApi: DefectRateApi,
    private val storeProvider: CurrentStoreProvider
) : DefectRateRepository {

    override suspend fun getWidgetInfo(): DefectRateWidgetItem {
        // The code is passed to the API as a string, so whatever type the provider returns is
        // converted here with toString().
        val sapCode = storeProvider.getCurrentSapCode().toString()
        return defectRateApi.getWidgetInfo(
            sapCode = sapCode
        ).let(DefectRateMapper)
    }
}
