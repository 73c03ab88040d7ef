/*
 * Registers LoadRtoDailyUseCase in each widget view model's Koin scope, so each scope gets its own
 * instance built from an injected repository.
 */
package ru.x5.una.features.rto.daily.presentation

import org.koin.dsl.module
import ru.x5.una.features.rto.daily.presentation.widget.RtoDailyViewModel
import ru.x5.una.features.rto.daily.presentation.widget.v2.RtoDailyV2ViewModel
import ru.x5.una.kmp.features.analytics.daily.domain.useCase.LoadRtoDailyUseCase

val rtoDailyPresentationModule = module {
    scope<RtoDailyViewModel> {
        scoped { LoadRtoDailyUseCase(get()) }
    }
    scope<RtoDailyV2ViewModel> {
        scoped { LoadRtoDailyUseCase(get()) }
    }
}
