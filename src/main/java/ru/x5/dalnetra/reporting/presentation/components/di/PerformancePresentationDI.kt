package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.dsl.module
import ru.x5.dalnetra.reporting.domain.ts4.performance.detail.usecase.LoadPerformanceDetailUseCase
import ru.x5.dalnetra.reporting.domain.ts4.performance.widget.usecase.LoadPerformanceWidgetUseCase

/**
 * Use cases of the performance widget and detail. Factories give each injection a fresh use case;
 * the repositories come from the data module of the same report.
 */
val performancePresentationModule = module {
    factory { LoadPerformanceWidgetUseCase(get()) }
    factory { LoadPerformanceDetailUseCase(get()) }
}
