/*
 * Registers a Koin module that builds a new LoadFivePWidgetUseCase whenever one is injected.
 */
package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.dsl.module
import ru.x5.dalnetra.reporting.domain.ts5.fiveP.usecase.LoadFivePWidgetUseCase

val fivePPresentationModule = module {
    factory { LoadFivePWidgetUseCase(get()) }
}
