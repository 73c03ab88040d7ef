package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.dsl.module
import ru.x5.dalnetra.reporting.domain.tsx.cafe.frontMargin.detail.usecase.LoadCafeFrontMarginPageUseCase
import ru.x5.dalnetra.reporting.domain.tsx.cafe.frontMargin.widget.usecase.LoadCafeFrontMarginUseCase

/**
 * Use cases of the cafe front margin widget and detail. Factories give each injection a fresh use
 * case; the repositories come from the data module of the same report.
 */
val cafeFrontMarginPresentationModule = module {
    factory { LoadCafeFrontMarginUseCase(get()) }
    factory { LoadCafeFrontMarginPageUseCase(get()) }
}
