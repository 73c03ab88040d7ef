/*
 * Combines the local inventory presentation and data Koin modules with the short-polling data
 * module into one module, so registering localInventoryModule brings in all three.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local

import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.tasks.details.local.data.di.localInventoryDataModule
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.localInventoryPresentationModule
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.data.shortPollingDataModule

val localInventoryModule = module {

    // presentation
    includes(localInventoryPresentationModule)

    // data
    includes(localInventoryDataModule)

    // short polling
    includes(shortPollingDataModule)
}
