/*
 * Koin module wiring the SRTO widget and table use cases to their repositories, under different
 * lifetimes.
 */
package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.dsl.module
import ru.x5.dalnetra.reporting.domain.ts4.srto.detail.repository.SrtoDetailRepository
import ru.x5.dalnetra.reporting.domain.ts4.srto.detail.usecase.LoadSrtoTableUseCase
import ru.x5.dalnetra.reporting.domain.ts4.srto.widget.repository.SrtoWidgetRepository
import ru.x5.dalnetra.reporting.domain.ts4.srto.widget.usecase.LoadSrtoWidgetUseCase

internal val srtoPresentationModule = module {
    // single: one widget use case is shared for the whole Koin context, created on first request.
    single { LoadSrtoWidgetUseCase(get<SrtoWidgetRepository>()) }
    // factory: a new table use case is built on each injection.
    factory { LoadSrtoTableUseCase(get<SrtoDetailRepository>()) }
}
