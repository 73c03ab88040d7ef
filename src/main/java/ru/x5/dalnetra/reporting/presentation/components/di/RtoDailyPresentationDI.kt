package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.dsl.module
import ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.detail.usecase.LoadRtoDailyDetailNextPageUseCase
import ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.detail.usecase.LoadRtoDailyDetailPageUseCase
import ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.widget.usecase.LoadRtoDailyUseCase

/**
 * Use cases of the TSX daily RTO widget and detail pages. Factories give each injection a fresh
 * use case; the repositories come from the data module of the same report.
 */
val rtoDailyPresentationModule = module {
    factory { LoadRtoDailyUseCase(get()) }
    factory { LoadRtoDailyDetailPageUseCase(get()) }
    factory { LoadRtoDailyDetailNextPageUseCase(get()) }
}
