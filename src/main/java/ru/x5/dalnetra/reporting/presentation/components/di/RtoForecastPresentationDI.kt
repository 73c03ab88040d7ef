package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.dsl.module
import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.RtoForecastDetailTSXInteractor
import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.usecase.LoadNextRtoForecastDetailTSXUseCase
import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.usecase.LoadRtoForecastDetailTSXUseCase
import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.usecase.LoadRtoForecastDetailWidgetTSXUseCase
import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.usecase.LoadRtoForecastUseCase

/**
 * Use cases of the TSX RTO forecast widget and detail. Factories give each injection a fresh use
 * case; the repositories come from the data module of the same report.
 */
val rtoRtoForecastPresentationModule = module {
    factory { LoadRtoForecastUseCase(get()) }
    factory { LoadRtoForecastDetailWidgetTSXUseCase(get()) }
    factory { LoadRtoForecastDetailTSXUseCase(get()) }
    factory { LoadNextRtoForecastDetailTSXUseCase(get()) }
    factory { RtoForecastDetailTSXInteractor(get(), get(), get()) }
}
