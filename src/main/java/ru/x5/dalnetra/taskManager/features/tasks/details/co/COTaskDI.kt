/*
 * Combines this feature's data and presentation Koin modules into one module for registration.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co

import org.koin.dsl.module

import ru.x5.dalnetra.taskManager.features.tasks.details.co.data.coTaskDataModule
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.coTaskPresentationModule

val coTaskModule = module {
    includes(coTaskDataModule)
    includes(coTaskPresentationModule)
}
