/*
 * Declares a suspending fetch of the cashier speed widget for one store, given its SAP code.
 */
package ru.x5.dalnetra.reporting.data.ts5.cashierSpeed.widget.api

import ru.x5.dalnetra.reporting.data.ts5.cashierSpeed.widget.model.CashierSpeedResponse

interface CashierSpeedApi {
    suspend fun getWidget(
        sapCode: String,
    ): CashierSpeedResponse
}
