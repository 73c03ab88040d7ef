/*
 * Declares a Koin module that builds a new LoadCalendarUseCase each time one is injected,
 * resolving its dependency with get().
 */
package ru.x5.dalnetra.reporting.presentation.components.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.x5.dalnetra.reporting.domain.tsAll.calendar.usecase.LoadCalendarUseCase

val calendarPresentationModule: Module = module {
    factory { LoadCalendarUseCase(get()) }
}
