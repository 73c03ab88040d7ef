package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.dsl.module
import ru.x5.dalnetra.reporting.domain.ts4.nps.detail.usecase.LoadNpsTSHDChartUseCase
import ru.x5.dalnetra.reporting.domain.ts4.nps.detail.usecase.LoadNpsTSHDDetailUseCase
import ru.x5.dalnetra.reporting.domain.ts4.nps.widget.usecase.LoadNpsTSHDUseCase

/**
 * Use cases of the TSHD NPS widget, detail and chart. Factories give each injection a fresh use
 * case; the repositories come from the data module of the same report.
 */
val npsTSHDPresentationModule = module {
    factory { LoadNpsTSHDUseCase(get()) }
    factory { LoadNpsTSHDDetailUseCase(get()) }
    factory { LoadNpsTSHDChartUseCase(get()) }
}
