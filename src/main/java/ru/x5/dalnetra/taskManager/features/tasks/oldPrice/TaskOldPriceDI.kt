/*
 * Bundles the old-price task data and presentation Koin modules into one deprecated module.
 * Loading it registers both modules' definitions and adds none of its own.
 */
package ru.x5.dalnetra.taskManager.features.tasks.oldPrice

import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.data.storage.oldPriceTaskDataModule
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.oldPriceTaskPresentationModule

/**
 * DI-модуль для TaskOldPrice.
 */
@Deprecated("")
val taskOldPriceModule = module {
    includes(oldPriceTaskDataModule)
    includes(oldPriceTaskPresentationModule)
}
