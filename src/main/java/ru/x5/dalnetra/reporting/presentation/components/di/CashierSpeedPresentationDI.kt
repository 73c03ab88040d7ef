/*
 * Declares a Koin module providing the cashier speed widget and detail use cases, each created
 * anew per injection with its single dependency resolved by get().
 */
package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.detail.usecase.LoadCashierSpeedDetailUseCase
import ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.widget.usecase.LoadCashierSpeedWidgetUseCase

val cashierSpeedPresentationModule: Module = module {
    factory { LoadCashierSpeedWidgetUseCase(get()) }
    // The two factories are separate definitions, so their order in the block does not matter.
    factory { LoadCashierSpeedDetailUseCase(get()) }
}
