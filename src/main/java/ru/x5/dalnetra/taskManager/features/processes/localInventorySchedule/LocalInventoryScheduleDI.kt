/*
 * Builds one Koin module for the local inventory schedule feature by including its data and
 * presentation modules and the short-polling data module.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.localInventoryScheduleDataModule
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.localInventorySchedulePresentationModule
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.data.shortPollingDataModule

val localInventoryScheduleModule: Module = module {
    includes(localInventoryScheduleDataModule)
    includes(localInventorySchedulePresentationModule)
    // Included here, so short-polling data definitions resolve wherever this feature module is
    // loaded.
    includes(shortPollingDataModule)
}
