package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.dsl.module
import ru.x5.dalnetra.reporting.domain.ts5.mainIndicators.usecase.LoadMainIndicatorsDetailUseCase
import ru.x5.dalnetra.reporting.domain.ts5.mainIndicators.usecase.LoadMainIndicatorsUseCase

/**
 * Use cases of the TS5 main indicators widget and detail. Factories give each injection a fresh
 * use case; the repositories come from the data module of the same report.
 */
val ts5MainIndicatorsPresentationModule = module {
    factory { LoadMainIndicatorsUseCase(get()) }
    factory { LoadMainIndicatorsDetailUseCase(get()) }
}
