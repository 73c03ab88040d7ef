/*
 * Koin module that makes FetchMonthlyRtoUseCase available inside the scope tied to
 * MonthlyRtoWidgetViewModel.
 */
package ru.x5.una.features.rto.monthly.presentation

import org.koin.dsl.module
import ru.x5.una.features.rto.monthly.presentation.widget.MonthlyRtoWidgetViewModel
import ru.x5.una.kmp.features.analytics.rto.monthly.domain.repository.MonthlyRtoRepository
import ru.x5.una.kmp.features.analytics.rto.monthly.domain.useCase.FetchMonthlyRtoUseCase

val monthlyRtoPresentationModule = module {
    scope<MonthlyRtoWidgetViewModel> {
        // One use case instance per scope, reused by everything resolving it there.
        scoped {
            FetchMonthlyRtoUseCase(
                get<MonthlyRtoRepository>()
            )
        }
    }
}
