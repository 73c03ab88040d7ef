package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.dsl.module
import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.detail.usecase.LoadEbitdarForecastDetailTS5UseCase
import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.detail.usecase.LoadEbitdarPreviousMonthDetailTS5UseCase
import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.widgetForecast.LoadEbitdarForecastTS5UseCase
import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.widgetPrevious.LoadEbitdarPreviousMonthTS5UseCase

/**
 * Use cases of the TS5 EBITDAR forecast and previous-month widgets and details. Factories give
 * each injection a fresh use case; the repositories come from the data module of the same report.
 */
val ts5EbitdarPresentationModule = module {
    factory { LoadEbitdarForecastTS5UseCase(get()) }
    factory { LoadEbitdarForecastDetailTS5UseCase(get()) }
    factory { LoadEbitdarPreviousMonthTS5UseCase(get()) }
    factory { LoadEbitdarPreviousMonthDetailTS5UseCase(get()) }
}
