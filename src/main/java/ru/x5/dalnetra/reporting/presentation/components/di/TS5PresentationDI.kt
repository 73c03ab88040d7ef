package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.dsl.module
import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.opexFact.LoadOpexFactTS5UseCase
import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.opexForecast.LoadOpexForecastTS5UseCase
import ru.x5.dalnetra.reporting.domain.ts5.lossesMonthTS5.detail.usecase.LoadLossesMonthDetailUseCase
import ru.x5.dalnetra.reporting.domain.ts5.lossesMonthTS5.widget.LoadLossesMonthTS5UseCase
import ru.x5.dalnetra.reporting.domain.ts5.npcTS5.LoadNpcTS5UseCase
import ru.x5.dalnetra.reporting.domain.ts5.npcTS5.detail.usecase.LoadNpcDetailUseCase
import ru.x5.dalnetra.reporting.domain.ts5.rtoForecastTS5.usecase.LoadRtoForecastDetailUseCase
import ru.x5.dalnetra.reporting.domain.ts5.rtoForecastTS5.usecase.LoadRtoForecastWidgetUseCase

/**
 * Use cases of the TS5 NPS, monthly losses, OPEX and RTO forecast widgets and details. Factories
 * give each injection a fresh use case; the repositories come from the data module of the same
 * report.
 */
val ts5PresentationModule = module {
    factory { LoadNpcTS5UseCase(get()) }
    factory { LoadNpcDetailUseCase(get()) }
    factory { LoadLossesMonthTS5UseCase(get()) }
    factory { LoadLossesMonthDetailUseCase(get()) }
    factory { LoadOpexFactTS5UseCase(get()) }
    factory { LoadOpexForecastTS5UseCase(get()) }
    factory { LoadRtoForecastWidgetUseCase(get()) }
    factory { LoadRtoForecastDetailUseCase(get()) }
}
