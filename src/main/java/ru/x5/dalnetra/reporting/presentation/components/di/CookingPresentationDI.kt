package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.dsl.module
import ru.x5.dalnetra.reporting.domain.tsx.production.cooking.detail.usecase.LoadCookingTSXDetailUseCase
import ru.x5.dalnetra.reporting.domain.tsx.production.cooking.widget.usecase.LoadCookingWidgetInfoUseCase

/**
 * Use cases of the TSX cooking widget and detail. Factories give each injection a fresh use case;
 * the repositories come from the data module of the same report.
 */
val cookingPresentationModule = module {
    factory { LoadCookingWidgetInfoUseCase(get()) }
    factory { LoadCookingTSXDetailUseCase(get()) }
}
