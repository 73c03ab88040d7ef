package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.dsl.module
import ru.x5.dalnetra.reporting.domain.ts5.promo.LoadPromoTS5UseCase
import ru.x5.dalnetra.reporting.domain.ts5.promo.detail.usecase.LoadEmployeePromoUseCase
import ru.x5.dalnetra.reporting.domain.ts5.promo.detail.usecase.LoadPromoDetailPageUseCase

/**
 * Use cases of the TS5 promo widget and detail. Factories give each injection a fresh use case;
 * the repositories come from the data module of the same report.
 */
val promoPresentationModule = module {
    factory { LoadPromoTS5UseCase(get()) }
    factory { LoadPromoDetailPageUseCase(get()) }
    factory { LoadEmployeePromoUseCase(get()) }
}
