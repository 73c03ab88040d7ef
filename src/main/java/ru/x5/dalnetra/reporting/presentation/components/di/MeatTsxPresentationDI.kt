package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.dsl.module
import ru.x5.dalnetra.reporting.domain.tsx.meatTsx.detail.usecase.LoadMeatDetailUseCase
import ru.x5.dalnetra.reporting.domain.tsx.meatTsx.widget.usecase.LoadMeatTsxWidgetUseCase

/**
 * Use cases of the TSX meat widget and detail. Factories give each injection a fresh use case; the
 * repositories come from the data module of the same report.
 */
val meatTsxPresentationModule = module {
    factory { LoadMeatTsxWidgetUseCase(get()) }
    factory { LoadMeatDetailUseCase(get()) }
}
