package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.dsl.module
import ru.x5.dalnetra.reporting.domain.tsx.production.poultry.detail.usecase.LoadPoultryDetailUseCase
import ru.x5.dalnetra.reporting.domain.tsx.production.poultry.widget.usecase.LoadPoultryWidgetUseCase

/**
 * Use cases of the TSX poultry widget and detail. Factories give each injection a fresh use case;
 * the repositories come from the data module of the same report.
 */
val poultryPresentationModule = module {
    factory { LoadPoultryWidgetUseCase(get()) }
    factory { LoadPoultryDetailUseCase(get()) }
}
