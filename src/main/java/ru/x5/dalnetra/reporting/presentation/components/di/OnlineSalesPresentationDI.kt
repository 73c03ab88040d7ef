package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.dsl.module
import ru.x5.dalnetra.reporting.domain.ts4.onlineSales.detail.usecase.LoadOnlineSalesDetailUseCase
import ru.x5.dalnetra.reporting.domain.ts4.onlineSales.widget.usecase.LoadOnlineSalesWidgetUseCase

/**
 * Use cases of the online sales widget and detail. Factories give each injection a fresh use case;
 * the repositories come from the data module of the same report.
 */
val onlineSalesPresentationModule = module {
    factory { LoadOnlineSalesWidgetUseCase(get()) }
    factory { LoadOnlineSalesDetailUseCase(get()) }
}
