/*
 * Declares the suspending source that supplies the cashier speed widget model; callers get a model
 * directly, with no Result wrapper.
 */
package ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.widget.repository

import ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.widget.model.CashierSpeedModel

interface CashierSpeedRepository {
  suspend fun getWidget(): CashierSpeedModel
}
