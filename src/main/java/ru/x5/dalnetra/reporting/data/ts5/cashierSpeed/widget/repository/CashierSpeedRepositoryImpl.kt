/*
 * Supplies the cashier-speed widget for the current store by asking the store provider for its SAP
 * code, requesting the widget from the API and mapping the reply to the domain model.
 */
package ru.x5.dalnetra.reporting.data.ts5.cashierSpeed.widget.repository

import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.ts5.cashierSpeed.widget.api.CashierSpeedApi
import ru.x5.dalnetra.reporting.data.ts5.cashierSpeed.widget.mapper.toDomain
import ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.widget.model.CashierSpeedModel
import ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.widget.repository.CashierSpeedRepository

class CashierSpeedRepositoryImpl(
    private val api: CashierSpeedApi,
    private val storeProvider: CurrentStoreProvider
) : CashierSpeedRepository {
    override suspend fun getWidget(): CashierSpeedModel {
        // The code is looked up anew on each call.
        val sapCode = storeProvider.getCurrentSapCode().toString()
        return api.getWidget(sapCode).toDomain()
    }
}
