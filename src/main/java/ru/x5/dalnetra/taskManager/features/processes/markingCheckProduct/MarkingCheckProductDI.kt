/*
 * Koin module that includes the marking product check's data and presentation modules, so loading
 * this single module registers both.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct

import org.koin.dsl.module

import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.di.markingCheckProductDataModule
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.markingCheckProductPresentationModule

@Deprecated(message = "")
val markingCheckProductModule = module {
    includes(markingCheckProductDataModule)
    includes(markingCheckProductPresentationModule)
}
