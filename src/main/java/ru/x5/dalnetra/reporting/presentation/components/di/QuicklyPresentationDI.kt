package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.dsl.module
import ru.x5.dalnetra.reporting.domain.tsx.quickly.detail.usecase.LoadQuicklyNextPageUseCase
import ru.x5.dalnetra.reporting.domain.tsx.quickly.detail.usecase.LoadQuicklyPageUseCase
import ru.x5.dalnetra.reporting.domain.tsx.quickly.widget.usecase.LoadQuicklyUseCase

/**
 * Use cases of the quick-delivery widget and detail pages. Factories give each injection a fresh
 * use case; the repositories come from the data module of the same report.
 */
val quicklyPresentationModule = module {
    factory { LoadQuicklyUseCase(get()) }
    factory { LoadQuicklyPageUseCase(get()) }
    factory { LoadQuicklyNextPageUseCase(get()) }
}
