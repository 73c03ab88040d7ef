/*
 * Wraps the cashier speed repository in a callable use case, so callers run it with invoke syntax
 * and receive the widget model.
 */
package ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.widget.usecase

import ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.widget.model.CashierSpeedModel
import ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.widget.repository.CashierSpeedRepository

class LoadCashierSpeedWidgetUseCase(
  private val repository: CashierSpeedRepository
) {
  /**
   * Forwards straight to the repository, so any exception it throws reaches the caller unwrapped.
   */
  suspend operator fun invoke():CashierSpeedModel = repository.getWidget()
}
