package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.dsl.module
import ru.x5.dalnetra.reporting.domain.tsx.bakery.detail.usecase.LoadBakeryTSXDetailUseCase
import ru.x5.dalnetra.reporting.domain.tsx.bakery.detail.usecase.LoadBakeryTSXProgramUseCase
import ru.x5.dalnetra.reporting.domain.tsx.bakery.widget.usecase.LoadBakeryTSXWidgetUseCase

/**
 * Use cases of the TSX bakery widget and detail. Factories give each injection a fresh use case;
 * the repositories come from the data module of the same report.
 */
val bakeryTSXPresentationModule = module {
    factory { LoadBakeryTSXWidgetUseCase(get()) }
    factory { LoadBakeryTSXDetailUseCase(get()) }
    factory { LoadBakeryTSXProgramUseCase(get()) }
}
