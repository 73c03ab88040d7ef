package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.dsl.module
import ru.x5.dalnetra.reporting.domain.tsx.priceVerification.detail.usecase.LoadPriceVerificationDetailCategoriesUseCase
import ru.x5.dalnetra.reporting.domain.tsx.priceVerification.detail.usecase.LoadPriceVerificationDetailUseCase
import ru.x5.dalnetra.reporting.domain.tsx.priceVerification.widget.LoadPriceVerificationUseCase

/**
 * Use cases of the price verification widget and detail. Factories give each injection a fresh use
 * case; the repositories come from the data module of the same report.
 */
val priceVerificationPresentationModule = module {
    factory { LoadPriceVerificationUseCase(get()) }
    factory { LoadPriceVerificationDetailUseCase(get()) }
    factory { LoadPriceVerificationDetailCategoriesUseCase(get()) }
}
