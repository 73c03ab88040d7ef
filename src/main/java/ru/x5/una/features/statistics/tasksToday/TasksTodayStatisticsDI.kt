/*
 * Combines the data and presentation Koin modules, so registering this one module brings in the
 * whole tasks-today statistics feature.
 */
package ru.x5.una.features.statistics.tasksToday

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.x5.una.features.statistics.tasksToday.data.tasksTodayStatisticsDataModule
import ru.x5.una.features.statistics.tasksToday.presentation.widget.tasksTodayStatisticsPresentationModule

val tasksTodayStatisticsModule: Module = module {
    includes(tasksTodayStatisticsDataModule, tasksTodayStatisticsPresentationModule)
}
