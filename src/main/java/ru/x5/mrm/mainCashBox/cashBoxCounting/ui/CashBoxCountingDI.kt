/*
 * Sets up Koin dependency injection for cash box counting. It pulls in the domain module and gives
 * the recount reason and calculation screens separate scopes, each keyed by a Screens name. Scoped
 * instances are created and released together with their scope.
 */
package ru.x5.mrm.mainCashBox.cashBoxCounting.ui

import org.koin.core.module.dsl.scopedOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.mrm.mainCashBox.cashBoxCounting.domain.cashBoxCountingDomainModule
import ru.x5.mrm.mainCashBox.cashBoxCounting.ui.calculation.CalculationStateManager
import ru.x5.mrm.mainCashBox.cashBoxCounting.ui.calculation.QuantityCalculator
import ru.x5.mrm.mainCashBox.cashBoxCounting.ui.recountReason.RecountReasonStateManager
import ru.x5.una.features.employees.profile.domain.useCase.SubscribeOnProfileUseCase

val cashBoxCountingModule = module {
    // Loads the domain definitions whenever this module is loaded, so callers register only this
    // module.
    includes(cashBoxCountingDomainModule)
    // Each screen gets its own scope, named after its Screens entry
    scope(named(Screens.RECOUNT_REASON.name)) {
        scopedOf(::SubscribeOnProfileUseCase)
        scopedOf(::RecountReasonStateManager)
    }
    scope(named(Screens.CALCULATION.name)) {
        // Declared again because a scoped definition resolves only inside its own scope, so each
        // scope gets its own instance.
        scopedOf(::SubscribeOnProfileUseCase)
        scopedOf(::CalculationStateManager)
        scopedOf(::QuantityCalculator)
    }
}
