/*
 * Koin module that provides FetchTasksTodayStatisticsUseCase inside the scope of
 * TasksTodayStatisticsWidgetViewModel.
 */
@file:JvmName("TasksTodayStatisticsPresentationDIKt")

package ru.x5.una.features.statistics.tasksToday.presentation.widget

import org.koin.dsl.module

import ru.x5.una.features.statistics.tasksToday.domain.useCase.FetchTasksTodayStatisticsUseCase

val tasksTodayStatisticsPresentationModule = module {
    scope<TasksTodayStatisticsWidgetViewModel> {
        // Each scope instance gets its own use case, whose one dependency is resolved by get().
        scoped { FetchTasksTodayStatisticsUseCase(get()) }
    }
}
