/*
 * Combines the data, GK data and presentation Koin modules into one module, so loading
 * priceCheckModule alone registers every definition from all three.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck

import org.koin.dsl.module
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.priceCheckDataModule
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.priceCheckGkDataModule
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.priceCheckPresentationModule

val priceCheckModule = module {
    includes(priceCheckDataModule)
    includes(priceCheckGkDataModule)
    includes(priceCheckPresentationModule)
}
