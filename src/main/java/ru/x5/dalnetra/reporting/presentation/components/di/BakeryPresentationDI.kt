package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.dsl.module
import ru.x5.dalnetra.reporting.domain.ts5.bakery.detail.usecase.LoadBakeryDetailUseCase
import ru.x5.dalnetra.reporting.domain.ts5.bakery.widget.usecase.LoadBakeryWeekUseCase

/**
 * Use cases of the TS5 bakery widget and detail. Factories give each injection a fresh use case;
 * the repositories come from the data module of the same report.
 */
val bakeryPresentationModule = module {
    factory { LoadBakeryWeekUseCase(get()) }
    factory { LoadBakeryDetailUseCase(get()) }
}
